/*
 * Holds the details of a call order that can be grabbed, parsed with fastjson. setSnach_time keeps
 * a Calendar copy of the grab time in step with the string. setCallSN maps the JSON key callSN
 * onto call_sn.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.core.utils.DateUtils;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 抢单详情信息
 */
public class GetCallOrderInfoResult implements Serializable {

    public String order_id;
    public String call_sn;
    public double tip;//小费
    public String startaddress;
    public String endaddress;
    public String useman;
    public String usemanphone;
    public double startlatitude;
    public double startlongitude;
    public double endlatitude;
    public double endlongitude;

    public String usetime;
    public String calltime;

    public String snach_time;

    /**
     * 转化后的即刻抢单时间
     */
    public Calendar snach_datetime;

    public int is_has_apt_order; //立即单是否有前置预约单
    public int call_type;   //"call_type":0,   1巡游 ,2顺风，3优选，4出租车 5优选商务 6休闲娱乐 (区分平台)

    public void setSnach_time(String snach_time) {
        this.snach_time = snach_time;
        // A null or empty string leaves snach_datetime as it was, so it can still hold an earlier
        // value.
        if (!TextUtils.isEmpty(snach_time)) {
            // 将抢单时间转换为Calendar类型
            snach_datetime = DateUtils.getCalendar(snach_time);
        }
    }

    /**
     * Lets a payload that spells the key callSN fill the same field as call_sn.
     */
    @JSONField(name = "callSN")
    public void setCallSN(String callSN){
        this.call_sn = callSN;
    }
}
