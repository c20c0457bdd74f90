/*
 * Package-name constants that startNav compares against the user's stored navigation choice to
 * pick an app.
 */
package com.solraro.mifengtech.mmyueche.driver.map.model;

public class MapType {
    /* 百度地图包名 */
    public static final String BAIDU_MAP = "com.baidu.BaiduMap";
    /* 高德地图包名 */
    public static final String LBS_MAP = "com.autonavi.minimap";
    /* 腾讯地图包名 */
    public static final String TECENT_MAP = "com.tencent.map";
}
