/*
 * Push payload that adds three string identifiers to BasePushMessage: customer_id, order_id and
 * driver_id.
 */
package com.solraro.mifengtech.mmyueche.driver.model.pushmessage;

import com.solraro.mifengtech.mmyueche.driver.model.BasePushMessage;

//司机应约接单成功
public class CallOrderSucesses extends BasePushMessage {
    public String customer_id;
    public String order_id;
    public String driver_id;
}
