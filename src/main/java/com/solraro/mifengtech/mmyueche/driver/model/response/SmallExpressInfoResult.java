/*
 * Holds the item details of a small-express order, all as strings, including weight, volume, fees
 * and image fields, so any arithmetic needs parsing by the caller.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class SmallExpressInfoResult implements Serializable {
    public String order_time;
    public String verification_code;
    public String item_type;
    public String item_name;
    public String courier_code;
    public String estimate_weight;
    public String item_images;
    public String volumn;
    public String sign_time;
    public String sign_images;
    public String remark;
    public String first_weight_fee;
    public String continued_weight_fee;
}
