/*
 * Extends OrdersBase with intercity carpool order fields, status code constants and yes/no flags.
 * getSendTime builds the departure text from send_date, send_time and the booking window, and
 * classes_type decides which form it takes. The Integer flags start at -1, so they stay non-null
 * until the server supplies values. The is* helpers depend on that because they unbox the flags to
 * compare them.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

/**
 * 城际拼车订单
 */
public class InterCityCarOrdersBean extends OrdersBase implements Serializable {

    /** 订单状态：1.待支付  2.已支付  3.待成行 4.行程中 5.已完成  6.已取消 7.待退款, 8.已退款 , 9.退款失败, 10.无效订单 */
    public static final int ORDERS_STATUS_WAIT_PAY = 1; //待支付
    public static final int ORDERS_STATUS_ALREADY_PAY = 2; //已支付
    public static final int ORDERS_STATUS_WAIT_TRANSFER = 3; //待成行
    public static final int ORDERS_STATUS_STROKE_GOING = 4; //行程中
    public static final int ORDERS_STATUS_FINISH = 5; // 已完成
    public static final int ORDERS_STATUS_CANCEL = 6; // 已取消
    public static final int ORDERS_STATUS_WAIT_REFUND = 7; // 待退款
    public static final int ORDERS_STATUS_ALREADY_REFUND = 8; // 已退款
    public static final int ORDERS_STATUS_REFUND_FAIL = 9; // 退款失败
    public static final int ORDERS_STATUS_FAILURE = 10; // 无效订单

    public String status_show;
    public String get_on_address;//上车地点
    public String get_down_address;//下车地点
    public String send_time;//发车时间
    public String send_date;//发车日期
    public String booking_go_time_begin;//最早发车时间
    public String booking_go_time_end;//最晚发车时间

    /**
     * 发车时间
     */
    public String getSendTime(){
        String send_time = null;

        // classes_type is unboxed here, so it must not be null; with its -1 default, an unset
        // value takes the carpool branch.
        if (classes_type == 1) {
            //当是定时班时，直接返回发车时间
            if (this.send_date != null && !"".equals(this.send_date)) {
                // A scheduled trip joins the date and time with a space; for example, send_time
                // 08:00 gives send_date followed by " 08:00".
                send_time = this.send_date + " " + this.send_time;
            } else {
                send_time = this.send_time;
            }
        } else {
            send_time = this.send_date;
            // 有开始发车时间
            if (this.booking_go_time_begin != null) {
                send_time = send_time + " " + this.booking_go_time_begin;
            }

            // 有最晚发车时间
            if (this.booking_go_time_end != null) {
                // For a carpool trip with send_date set, a begin of 08:00 and an end of 09:00 give
                // send_date plus " 08:00-09:00". With no date and no begin, only the end time is
                // returned.
                if (send_time != null && !"".equals(send_time)) {
                    send_time = send_time + "-" + this.booking_go_time_end;
                } else {
                    send_time = this.booking_go_time_end;
                }
            }
        }

        return send_time;
    }

    public String send_start_time;//发车开始时间
    public String send_end_time;//发车结束时间
    public String pay_over_time;//支付过期时间
    public Integer line_type = -1;//班次类型（0:途经班, 1:直达班）
    public Integer product_type = -1;//产品类型（1拼车、2包车、3排班）
    public Integer classes_type = -1;//班次类型（1 定时班  2拼车班）
    public int is_close;//是否终结（1是  0否）
    public Integer is_over_time = -1;//车次已经过期（1是  0否）
    public Integer is_comment = -1;//是否已点评(1已点评, 0未点评)


    public Integer is_stop_classes = -1;//是否已停班(1已停班, 0未停班)

    /**
     * True only when the value is exactly 1; the -1 default and 0 both give false, and isComment
     * and isStopClasses follow the same rule.
     */
    public boolean isOverTime() {
        return is_over_time == 1;
    }

    public boolean isComment() {
        return is_comment == 1;
    }

    public boolean isStopClasses() {
        return is_stop_classes == 1;
    }

}
