package com.solraro.mifengtech.mmyueche.driver.model.response;

public class CommonCarcolorSelectResult {
    public String color_value;//color_value       string　颜色值
    public String color_name;//color_name       string 颜色名称
    public String id;//id       string  id值

}
