/*
 * List row for an order. setUse_time also splits the time string into year, month, day and an
 * HH:mm label for display.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import com.common.core.utils.DateUtils;

import java.util.Calendar;

public class OrdersResult {

    public String start_place;
    public String end_place;
    public int type;
    public String use_time;
    public String amount_money;
    //0：进行中  1：待支付  2：已支付
    public int status;
    public int month;
    public int day;
    public int year;
    public String timeStr;
    public String status_zh;
    public String id;

    public void setUse_time(String use_time) {
        this.use_time = use_time;
        // Any exception, from parsing or from a null calendar, is swallowed, and the split fields
        // keep their earlier values.
        try {
            Calendar calendar = DateUtils.getCalendar(use_time);
            // Calendar months start at 0, so 1 is added. A time of March 5 at 09:07 gives month 3,
            // day 5 and timeStr "09:07".
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            year = calendar.get(Calendar.YEAR);
            timeStr = String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        } catch (Exception ignored) {
        }
    }
}
