/*
 * Push payload that adds customer_id, order_id and call_sn strings to BasePushMessage, with no
 * methods or logic.
 */
package com.solraro.mifengtech.mmyueche.driver.model.pushmessage;

import com.solraro.mifengtech.mmyueche.driver.model.BasePushMessage;

/**
 * 接指定订单
 */
public class DesignateOrderPushMessage extends BasePushMessage {
     public String customer_id;
     public String order_id;
     public String call_sn;
}
