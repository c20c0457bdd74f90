/*
 * Serializable description of one class on sale. It covers route areas and sites, prices, seat and
 * child or baby ticket rules, driver payment options, rebook and share flags, comments and
 * preferred addresses. Many flags are Integer, so they can be null, and isAuthAutoNym folds
 * is_auth_autonym into a boolean that treats null as false. Prices such as price and
 * children_price are strings, so any arithmetic needs parsing first.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.util.List;

public class ClassesInfoResult implements Serializable {
    public Integer line_type;
    public List<SiteResult> site_list;
    public String sell_num;
    public String price;
    public Integer is_auth_autonym;
    public List<SiteResult> arrive_site_list;

    public Integer baby_sell_num;
    public String not_sell_children_baby;
    public String arrive_area_name;
    public String line_sub_id;

    public String seat_no;
    public String send_end_time;

    public String children_price;

    public Integer category;
    public int pay_type_driver;
    public int payment_code_button;
    public Integer start_area_type;
    public String refund_protocol;
    public String children_price_scale;
    public String start_area_name;
    public Integer classes_type;
    public int rolling_max_passenger_num;
    public String subscribe_advance_time;

    public String line_id;
    public Integer is_sell_baby_ticket;

    public String send_time;
    public int can_share;
    public Integer end_area_type;
    public SeatInfoResult seat_info;


    public Integer is_stop_classes;


    public String send_start_time;
    public Integer product_type;

    public int is_choose_seat; // 0或null:用户不可选座站
    //1:用户可选座
    public int type;
    public List<CommentInfoResult> comment_info;
    public int passenger_seats;

    public String send_date;
    public String passenger_notice_url;

    public int business_mode;// 0 专线运营；1 随心约，随到随发
    // 2 包车,3临时车线
    public Integer is_sell_children_ticket;
    public String can_sell_baby;
    public String can_not_sell_baby;
    public int task_sell_num;
    public String children_choose_tips;
    public int task_baby_sell_num;

    /**
     * Elements are the inner PreferredAddress type, which needs an enclosing ClassesInfoResult
     * instance to be created.
     */
    public List<PreferredAddress> preferred_address;

    public int can_rebook;
    // 价格 浮动类型 0 工作日；1 节假日；2 周末
    public int price_model;

    /**
     * Any nonzero is_auth_autonym returns true; a missing one returns false.
     */
    public boolean isAuthAutoNym() {
        return is_auth_autonym != null && is_auth_autonym != 0;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to its enclosing
     * ClassesInfoResult. Serialising an address therefore also serialises that outer object.
     * Latitude and longitude are strings here, unlike the doubles used in ClassesSiteSortResult.
     */
    public class PreferredAddress implements Serializable {
        public String name;
        public String address;
        public int type;
        public String latitude;
        public String longitude;
    }

    public List<Scope> area_scope_list;

}
