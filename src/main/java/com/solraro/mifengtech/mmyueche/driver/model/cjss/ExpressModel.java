/*
 * A serializable parcel booking that holds the pickup time, requester and platform fields, with
 * the sender, receiver and goods details nested as separate models.
 */
package com.solraro.mifengtech.mmyueche.driver.model.cjss;

import java.io.Serializable;

public class ExpressModel implements Serializable{

    public String booking_collection_time;
    public String user_id;
    public String openid;
    public String source_platform;
    public String classes_id;
    public SenderModel sender_info;
    public ReceiverModel receiver_info;
    public GoodsInfoModel goods_info;
}
