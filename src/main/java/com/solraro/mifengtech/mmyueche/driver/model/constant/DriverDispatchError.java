/*
 * Server error codes from 324 to 330, each naming a reason why a driver cannot be dispatched to a
 * trip.
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

public interface DriverDispatchError {

    int DRIVERNOTCAR = 324;//司机还没有车辆

    int DRIVERWAITEXAMINE = 325;//司机待审核

    int DRIVEREXAMINEFAIL = 326;

    int DRIVEREMBARGO = 327;//司机禁运

    int DRIVERRUNNINGNOW = 328;//行程已调度

    int DRIVERCAREXAMINEFAIL = 329;//司机所属车辆审核失败

    int DRIVERCARMANYTIMES = 330;//司机所属车辆无法派单次数超限
}
