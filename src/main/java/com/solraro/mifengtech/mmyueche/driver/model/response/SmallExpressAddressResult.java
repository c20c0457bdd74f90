/*
 * Holds sender and receiver addresses, contacts, coordinates and site details for a small-express
 * order. The class nests itself: send_customer_info and receive_customer_info are further
 * instances of the same type, so one object can carry flat fields and per-party sub-objects
 * together.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class SmallExpressAddressResult implements Serializable {
    public String send_area_id;
    public String send_address;
    public String receive_address;
    public String send_site_lon_lat;
    public String send_customer_name;
    public String send_customer_phone;
    public String receive_area_id;
    public String receive_customer_name;
    public String receive_customer_phone;
    public String receive_site_lon_lat;
    public String send_site_sn;
    public String send_site_name;
    public String send_site_address;
    public String send_site_phone;
    public String send_site_business_hour;
    public String send_site_image_path;
    /**
     * These self-references are serialized along with the object, and a chain ends wherever the
     * field is null.
     */
    public SmallExpressAddressResult send_customer_info;
    public SmallExpressAddressResult receive_customer_info;
    public String receive_site_image_path;
    public String receive_site_sn;
    public String receive_site_name;
    public String receive_site_address;
    public String receive_site_phone;
    public String receive_site_business_hour;
    public String lon_lat;
}
