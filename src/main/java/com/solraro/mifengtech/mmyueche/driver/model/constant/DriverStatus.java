/*
 * Driver dispatch states: 0 not dispatched, 1 dispatched, 2 on a trip.
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

public interface DriverStatus {
    int NOT_DISPATCH_VEHICLE = 0;//未调度车辆
    int ALREADY_DISPATCH_VEHICLE = 1;//已调度
    int GOING = 2;//行程中
}
