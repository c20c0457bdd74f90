package com.solraro.mifengtech.mmyueche.driver.model.response;

public class CommonHtmltemplatesSelectResult {
    public String url;//       string 链接
    public int type; //type       int 链接类型
}
