/*
 * Pairs a driver with a bound vehicle, with default and unbind flags. other_drivers nests more
 * entries of the same type when several drivers share the vehicle.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 司机和车辆信息
 */
public class DriverVehiclesResult implements Serializable {

    public String driver_sn;
    public String driver_name;
    public String driver_phone;

    public String vehicle_sn;
    public String vehicle_id;
    public String plate_number;

    public int type;
    public int is_default;
    public int driving_status;
    /**
     * 1.解绑弹框 (确定，取消，是否解绑车辆：XXX车辆）
     2.自己为默认的，处理中的单解绑，处于提示不能解绑（确定） （取消当前订单，或者完成订单再解绑！）
     3.非默认车辆，【解绑】其他司机进行中订单，处于提示不能解绑。（取消当前订单，或者完成订单再解绑,确定）
     */
    public int can_unbind;
    /**
     * Each entry has the same type, so it can carry its own other_drivers list.
     */
    public List<DriverVehiclesResult>  other_drivers;//存在多个司机的情况
}
