/*
 * Holds one stop on a route as public fields: location and fence data, prices, ticket and boarding
 * counts, and button text. The only logic is isUserSite, which reads is_user_site.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class SiteResult implements Serializable {

    public final static int STATUS_START = 1;
    public final static int STATUS_END = 2;

    public String site_id;
    public int site_model;
    public int is_default_choose;
    public String default_address;
    public String default_lonlat;
    public String site_name;
    public String site_address;
    public int is_can_play_get_on_voice;
    public String site_tips;
    public String site_time;
    public String site_lonlat;
    public String site_longitude;
    public String site_latitude;
    public String city_name;
    public String cityName;
    public String city_code;
    public int is_car_parking;
    /**
     * is_rest_site, parking_status and site_type are Integer, so they stay null when not set,
     * unlike the int fields, which default to 0.
     */
    public Integer is_rest_site;
    public Integer parking_status;
    public int baby_sell_num;
    public Integer site_type;
    public int is_has_voice_device;
    public String add_price;
    public int requestCode;
    public String lon_lat;
    public String name;
    public int buy_status;
    public String adult_price;
    public String baby_price;
    public String send_time;
    public String fence_lon_lat;
    public int fence_shape;
    public String fence_radius;

    public String site_time_suffix;

    /**
     * Starts at 0, so isUserSite reads false on a new object. If it is later set to null, the
     * unboxing in isUserSite throws NullPointerException.
     */
    public Integer is_user_site = 0;
    public int sold_num;
    public int sell_num;

    public int ticket_num;

    public String sort;

    public int get_on_num;

    public int get_down_num;

    public int uncheck_ticket_num;

    public int check_ticket_num;

    public int get_on_ticket_num ;

    public int get_off_ticket_num;

    public String btn_view_text;

    public int btn_type;

    public boolean isFixedSite = false;

    public boolean isUserSite(){
        return is_user_site != 0;
    }
}
