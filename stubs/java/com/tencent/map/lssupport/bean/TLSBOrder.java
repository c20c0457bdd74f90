// Stand-in for the Tencent driver/passenger sync SDK (service not reachable here): the order a position belongs to.
package com.tencent.map.lssupport.bean;

public class TLSBOrder {
    private String orderId;

    public TLSBOrder() {
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
