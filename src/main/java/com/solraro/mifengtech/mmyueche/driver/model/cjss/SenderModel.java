/*
 * Serializable sender details that hold two separate locations, the collection point and the call
 * point, each with an address and string coordinates, plus the collection site id.
 */
package com.solraro.mifengtech.mmyueche.driver.model.cjss;

import java.io.Serializable;

public class SenderModel implements Serializable{

    public String sender;
    public String sender_phone;
    public String collection_address;
    public String collection_longitude;
    public String collection_latitude;
    public String call_address;
    public String call_longitude;
    public String call_latitude;
    public String collection_site_id;
}
