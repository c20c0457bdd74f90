/*
 * Holds one row of the service-quality task list, with a label derived from task_status and a
 * check on whether the task can be reported now. Unlike the detail classes, the time check also
 * depends on the status, so only statuses 0 and 1 can ever pass it.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 任务列表
 */

public class ServiceQualityTaskResult implements Serializable {

    /**
     * 班次
     */
    public String classes_sn;
    /**
     * 班次时间
     */
    public String classes_time;
    /**
     * 任务名称
     */
    public String task_name;
    /**
     * 任务描述
     */
    public String task_desc;

    /**
     * 开始上报时间
     */
    public String exec_start_time;

    /**
     * 结束上报时间
     */
    public String exec_end_time;
    /**
     * 状态(0:待执行,1:待开始,2:已完成,3:未完成,4:无效)
     */
    public int task_status;

    /**
     * 任务标识
     */
    public String service_task_sn;

    /**
     * 得分
     */
    public int score_value;

    /**
     * 是否可以上报
     */
    public int can_submit;

    /**
     * 业务类型
     */
    public String business_type;

    /**
     * Statuses 0 and 1 share the label "待开始"; values outside 0 to 4 return the empty string.
     */
    public String getUiStatusText(){
        String text = "";
        switch (task_status){
            case 0:
            case 1:
                text = "待开始";
                break;
            case 2:
                text = "已完成";
                break;
            case 3:
                text = "未完成";
                break;
            case 4:
                text = "无效";
                break;
        }
        return text;
    }

    public boolean isInTaskTime(){

        if (exec_start_time == null || exec_end_time == null){
            return false;
        }
        // A completed, unfinished or invalid task returns false here, before any parsing.
        if(task_status != 0 && task_status != 1){
            return false;
        }
        try {
            // No locale is given, so the device default is used, and the times are read in the
            // default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startDate = sdf.parse(exec_start_time);
            Date endDate = sdf.parse(exec_end_time);
            long startTime = startDate.getTime();
            long endTime = endDate.getTime();
            long currentTime = System.currentTimeMillis();
            // Compares epoch milliseconds, inclusive at both ends. For example, with start
            // 08:00:00 and end 09:00:00, this passes at exactly 09:00:00.000 but not at
            // 09:00:00.001.
            return (currentTime >= startTime && currentTime <= endTime);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
