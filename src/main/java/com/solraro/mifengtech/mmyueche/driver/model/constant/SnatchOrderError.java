/*
 * Server error codes from three ranges, returned when a driver's attempt to grab an order is
 * refused.
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

public interface SnatchOrderError {

    int DRIVERSNATCHORDER = 334;//司机正在抢单

    int CALLORDERNOTVALID = 653;//电召订单失效

    int NONARRIVALSNATCHTIME  = 657;//未到抢单时间
}
