/*
 * Plain holder whose public string fields startBaiduNavigation reads to build the Baidu Maps
 * direction intent URI.
 */
package com.solraro.mifengtech.mmyueche.driver.map.model;

public class BaiduNavigationParam {
    public String origin;
    public String destination;
    public String mode;//交通方式
    public String src;//appName
    public String region;
    public String origin_region;
    public String destination_region;
    public String zoom;
    public String coord_type;//坐标类型
}
