/*
 * One service quality deduction record: the reason code, date and time, task name, serial numbers,
 * the points deducted and the remaining base score. getReasonText turns the reason code into
 * display text.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

/**
 * 服务质量扣分记录
 */
public class ServiceQualityDeductionResult implements Serializable {

    /**
     * 扣分原因
     */
    public int reason;

    /**
     * 扣分日期
     */
    public String deduction_date;

    /**
     * 扣分时间
     */
    public String deduction_time;

    /**
     * 任务说明
     */
    public String task_name;

    /**
     * 扣分流水号
     */
    public String deduction_sn;

    /**
     * 剩余基础积分
     */
    public int remaining_score;

    /**
     * 扣分
     */
    public int deduction_score;

    /**
     * 服务任务单号
     */
    public String service_task_sn;


    /**
     * 返回扣分的原因文字
     *
     * @return 文字
     */
    public String getReasonText() {
        // Only reason code 1 gives the incomplete text. The code 0, 2 or any other value gives the
        // invalid text.
        if (reason == 1) {
            return "未完成";
        } else {
            return "无效";
        }
    }
}
