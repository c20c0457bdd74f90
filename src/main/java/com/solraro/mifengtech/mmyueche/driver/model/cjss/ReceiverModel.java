/*
 * Serializable receiver details: name, phone, site, address and coordinates, with the coordinates
 * held as strings rather than numbers.
 */
package com.solraro.mifengtech.mmyueche.driver.model.cjss;

import java.io.Serializable;

public class ReceiverModel implements Serializable{

    public String receiver;
    public String receiver_phone;
    public String receive_site_id;
    public String receive_address;
    public String receive_longitude;
    public String receive_latitude;
}
