package com.solraro.mifengtech.mmyueche.driver.model.bc;

import java.io.Serializable;
import java.util.List;

public class BcTaskListResult implements Serializable {

    public String id;
    public String use_days;//用车天数
    /**
     * type is an int, so an unset value reads as 0, which is not among the listed codes.
     */
    public int type;//订单类型 1 呼叫订单  2 预约订单 3 临时订单 4 充电厂订单
    public int status;
    public String driver_task_sn;
    public String get_down_address;/**下车地点**/
    public String get_on_address;/**上车地点**/
    public String plate_num;/**车牌号**/
    public String contacts;/**联系人**/
    public String contacts_phone;/**联系人电话**/
    public String remark;/**备注**/
    public String lon_lat;/**下客点的经纬度**/
    public String address;//地址
    public String vehicle_id;
    /**
     * Kept as the raw string. No date parsing happens here.
     */
    public String sent_date_time;
    /**
     * Pass points and will_goto_point reuse this class, so each point carries the same fields and
     * may nest further.
     */
    public List<BcTaskListResult> pass_point_list; //途径点列表
    public BcTaskListResult will_goto_point; //去往的途径点
    public String remarkDescription; //备注说明
    public String product_name;
    public String product_icon_url;
    public int is_fix_site;//上车点是否为固定站点 0--否 1--是
    public int trip_type;//行程类型 1 单程 2 往返
    public String plan_mileage;//行驶里程
    public FlightInfoResult flight_info;//航班信息
    public String tags;

}
