/*
 * Holds the parameters for a small-express operation, with operate_type and business_type as
 * integer codes and the rest as string identifiers, images and a refund reason.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class SmallExpressParam implements Serializable {
    public String driver_sn;
    public String order_sn;
    public String site_sn;
    public String verification_code;
    public String dt_id;
    public String item_images;
    public String refund_reason;
    public String courier_code;
    public int operate_type;
    public int business_type;
}
