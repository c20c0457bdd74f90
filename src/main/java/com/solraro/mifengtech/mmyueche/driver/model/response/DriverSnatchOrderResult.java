/*
 * Carries the outcome of grabbing an order: ids, a result flag, the order kind and the server
 * time.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

/**
 * 抢单接口详情
 */
public class DriverSnatchOrderResult implements Serializable {

    public String order_id;//订单id
    public String order_sn;//订单sn
    public String customer_id;//乘客编号
    public int flag;  //1抢单成功 ,0抢单失败
    public int success_status;//1快车订单，8出租车订单
    public long server_timestamp; //服务器时间戳

    /**
     * True only when flag is exactly 1; 0 or any other value means the grab failed.
     */
    public boolean isSnatchSuccess() {
        return flag == 1;
    }
}
