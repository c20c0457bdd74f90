package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

/**
 * 车次待抢跳转页数据实体类
 */
public class DriverWaitReadOrderListResult implements Serializable {

    /**
     * order_id : 4736ed1f83544624afdc64b4dd7519d9
     * send_time_suffix : 次
     * send_time : 00:00
     * get_on_address : 广州北站计程车下客集合点
     * get_on_address_remark : 大堂门口
     * get_down_address : 新密往返方特
     * get_down_address_remark :
     * source : 1
     * amount : 15.0
     * adult_num : 1
     * children_num : 0
     * baby_num : 0
     */

    public String order_id;
    /**
     * The sample response pairs send_time "00:00" with this suffix.
     */
    public String send_time_suffix;
    /**
     * 乘车时间
     **/
    public String send_time;
    public String get_on_address;
    public String get_on_address_remark;
    public String get_down_address;
    public String get_down_address_remark;
    /**
     * source is an int, and the sample value is 1.
     */
    public int source;
    /**
     * 订单金额
     **/
    public String amount;
    /**
     * Counts arrive per age group; no total field is provided.
     */
    public int adult_num;
    public int children_num;
    public int baby_num;
}
