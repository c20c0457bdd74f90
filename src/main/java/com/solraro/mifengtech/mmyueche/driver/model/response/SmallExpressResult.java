/*
 * Holds a small-express order with its nested address and item details. The items list holds
 * further instances of the same type, so one result can carry an order along with child entries.
 * The money and weight totals stay as strings.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.util.List;

public class SmallExpressResult implements Serializable {
    public String order_sn;
    public int order_status;
    public String item_name;
    public SmallExpressAddressResult customer_info;
    public SmallExpressInfoResult item_info;
    public String remark;
    public String total_weight;
    public String total_price;
    public List<SmallExpressResult> items;
    public int num;
    public int service_type;
    public String return_cause;
    public int total_num;
    public String sign_images;
    public boolean is_valid;
    public int is_show_tab;
}
