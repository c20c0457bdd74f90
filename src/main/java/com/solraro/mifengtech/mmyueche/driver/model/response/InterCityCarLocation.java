/*
 * Holds the pickup and drop-off points of an intercity carpool order, each with site and scope
 * ids, a title, an address, coordinates and an extra fee.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

/**
 * 城际拼车下客地点实体类
 */
public class InterCityCarLocation implements Serializable {

    public String get_on_site_id;
    public String get_on_scope_id;      //上车区域编号
    public String get_on_title;     //上车主标题
    public String get_on_address;   //上车地址
    /**
     * Coordinates and added prices are strings, so callers must parse them before using them as
     * numbers.
     */
    public String get_on_longitude;
    public String get_on_latitude;
    public String get_on_addprice;  //上车附加费用
    public String get_down_site_id;
    public String get_down_scope_id;    //下车区域编号
    public String get_down_title;   //下车主标题
    public String get_down_address; //下车地址
    public String get_down_longitude;
    public String get_down_latitude;
    public String get_down_addprice; //下车附加费用
}
