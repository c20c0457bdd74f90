/*
 * A site or position on a route: its name, address, coordinates and a default address. It also
 * carries prices, sale counts, sell and transfer flags, a site model code, and boxed flag and sort
 * values. Coordinates are kept as strings, and long_lati_tude also holds both in one field.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

/**
 * 位置信息
 */
public class Scope implements Serializable {

    /**
     * These values, 1 and 2, match the boarding and alighting codes listed for site_model.
     */
    public static final int GET_ON = 1;
    public static final int GET_OFF = 2;

    public String site_time;

    public String add_price;
    /**
     * 地址 名称
     */
    public String site_name;
    /**
     * 经纬度
     */
    public String long_lati_tude;
    /**
     * 位置信息
     */
    public String address;
    /**
     * 位置id
     */
    public String scope_id;

    public String site_time_suffix;

    /**
     * 默认位置信息
     */
    public String default_address;

    /**
     * 默认地址经纬度
     */
    public String default_lonlat;

    /**
     * 婴儿价格
     */
    public String baby_price;
    /**
     * 成人价格
     */
    public String adult_price;
    /**
     * 位置经纬度
     */
    public String longitude;
    public String latitude;

    /**
     * 温馨提示(0：有 1：无)
     */
    public String site_tips;

    /**
     * 是否可以卖票(0：可以 1：不可以)
     */
    public int buy_status;

    /**
     * 是否可以中转(0：可以 1：不可以)
     */
    public int is_tranship;

    public int sell_num;

    public int baby_sell_num;

    public String scope_name;

    /**
     * 站点模式：0，全部 1上车点 2下车点 3预览点
     */
    public int site_model;

    /**
     * Boxed so they stay null when absent. Compare them without unboxing.
     */
    public Integer flag;
    public Integer sort;

}
