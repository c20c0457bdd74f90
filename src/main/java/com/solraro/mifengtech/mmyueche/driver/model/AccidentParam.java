/*
 * Serializable holder of accident-report fields, all public and mutable. Nothing here validates
 * them, so a caller fills only the fields its report needs.
 */
package com.solraro.mifengtech.mmyueche.driver.model;

import java.io.Serializable;

public class AccidentParam implements Serializable {
    public String accident_sn;
    public String address;
    public String class_sn;
    public String content;
    public String customer_sn;
    public String driver_id;
    public String phone;
    public String driver_sn;
    public String line_id;
    public String order_sn;
    public Integer status;
    public int type;
    public String lon_lat;
    /**
     * source is 2 on every new instance until a caller overwrites it.
     */
    public int source = 2;
    public int business_type;
    public String itinerary_desc;
    public String image_urls;
}
