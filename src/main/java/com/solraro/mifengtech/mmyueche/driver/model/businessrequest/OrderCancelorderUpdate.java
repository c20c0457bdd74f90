/*
 * Holds one order cancellation: order id, reason, time, whether a penalty applies, and its amount,
 * which starts at 0. It implements Serializable without a serialVersionUID, so changing its fields
 * changes the computed serial id.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

import java.io.Serializable;

/**
 * 功能：取消订单参数
 */
public class OrderCancelorderUpdate extends BaseRequest.BusinessParamBean implements Serializable {

    public String type = "2";

    public String order_id;

    //是否违约
    public String ispay;
    // 取消理由
    public String cause;
    //取消时间
    public String canceltime;
    //违约金额
    public double amount = 0;
}
