/*
 * Push payload of three ints, message, rec_status and recharge_id, in the same three-int shape as
 * ExtractMoneyDriverPushMessage.
 */
package com.solraro.mifengtech.mmyueche.driver.model.pushmessage;

import com.solraro.mifengtech.mmyueche.driver.model.BasePushMessage;

public class RechargeCustomerPushMessage extends BasePushMessage{
    public int message;
    public int rec_status;
    public int recharge_id;
}
