package com.solraro.mifengtech.mmyueche.driver.model.nk;

import java.io.Serializable;
import java.util.List;

/**
 * Site choices and current pooling numbers.
 */
public class SiteSelectionResult implements Serializable {


    public String site_id;//site_id string 是 站点ID
    public String site_name;//site_name string 是 站点名称
    public String current_site_id;//current_site_id string 是 用户当前站点ID
    /**
     * Optional lists that may be null. Entries reuse this type.
     */
    public List<SiteSelectionResult> start_site_list;//start_site_list array 否 可选上车点
    public List<SiteSelectionResult> end_site_list;//end_site_list array 否 可选下车点
    /**
     * Optional ints read as 0 when they are not set.
     */
    public int price;//price int 否 预计价格
    public int site_goods_num;//site_goods_num int 否 地点当前拼货商品数量
    public int site_passenger_num;//site_passenger_num int 否 地点当前拼车人数
    public int site_goods_price;//site_goods_price int 否 地点当前拼货总价格
    public int site_passenger_price;//site_passenger_price int 否 地点当前总价格

}
