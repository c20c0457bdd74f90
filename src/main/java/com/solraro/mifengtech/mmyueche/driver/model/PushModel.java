/*
 * Serializable push payload of strings; per its comments, business_type 13 carries a tip and the
 * raised order's id.
 */
package com.solraro.mifengtech.mmyueche.driver.model;

import java.io.Serializable;

public class PushModel implements Serializable{

    public String order_sn;
    public String business_type;//type为13有小费信息
    public String gratuity;//小费
    public String call_order_sn;//类型为13， 加价的订单id
    public String ticket_num;//售卖出票数
    public String amount;//售卖出票收入

}
