package com.solraro.mifengtech.mmyueche.driver.model.nk;

import java.io.Serializable;
import java.util.List;

/**
 * Goods pooling totals for one route.
 */
public class RoadInfoResult implements Serializable {

    public String start_site_id;//start_site_id string 是 起点站点ID
    public String start_site_name;//start_site_name string 是 起点站点名称
    public String goods_id;//goods_id string 是 商品ID
    /**
     * The int fields stay 0 when they are not set.
     */
    public int num;//num int 是 商品总数
    public int price;//price int 是 商品总价
    public int inner_price;//inner_price int 是 本航班已经拼货价格
    public int inner_num;//inner_num int 是 本航班已经拼货商品数量
    public int outer_price;//outer_price int 是 其他航班已经拼货商品总价
    public int outer_num;//outer_num int 是 其他航班已经拼货数量
    public String end_site_id;//end_site_id string 是 目标站点
    public String end_site_name;//end_site_name string 是 目标站点名称
    /**
     * Optional, so it may be null.
     */
    public String time;//time string 否 预约时间
    /**
     * Nested entries use the same type. This list may be null or empty.
     */
    public List<RoadInfoResult> outer_list;//outer_list array 是 其他拼货信息

}
