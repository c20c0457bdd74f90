package com.solraro.mifengtech.mmyueche.driver.model.response;

public class CommonAdsGetResult {
    public String name;//      string 名称
    public String description;//      string 描述
    public String image;//image       string 图片
    public String html;//html       string　html 所有html仅提供乘客端
}
