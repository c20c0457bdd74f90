/*
 * Holds one historical service-quality task record and derives display values from it. task_status
 * is remapped to a UI style code and to a label, and the reporting window is checked against the
 * current time. The methods only read fields, so call order does not matter.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 历史任务详情
 */

public class ServiceQualityTaskRecordDetailResult implements Serializable {

    /**
     * 班次
     */
    public String classes_sn;
    /**
     * 班次时间
     */
    public String classes_time;
    /**
     * 路线
     */
    public String line_name;


    /**
     * 车牌号
     */
    public String plate_num;
    /**
     * 任务名称
     */
    public String task_name;
    /**
     *  任务描述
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
     * 状态(0:待执行,1:待开始,2:已完成,3:未完成)
     */
    public int task_status;
    /**
     * 上传图片
     */
    public String upload_images;
    /**
     *  完成时间
     */
    public String completion_time;

    public String business_type;

    public int can_submit;

    /**
     * 得分
     */
    public int score_value;

    /**
     * 任务编号
     */
    public String service_task_sn;

    /**
     * 获取详情页Ui样式
     * @return 0:待执行,1:待开始,2:已完成,3:未完成
     */
    public int getUiStatus(){
        // Swaps the status codes in pairs: 0 and 1 trade places, as do 2 and 3. For example,
        // task_status 2 returns 3. Any other value returns -1.
        switch (task_status){
            case 0:
                return 1;
            case 1:
                return 0;
            case 2:
                return 3;
            case 3:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Only statuses 2 and 3 get a label; 0, 1 and any other value return the empty string. Case 3
     * needs no break because it is the last case.
     */
    public String getStatusText(){
        String ret = "";
        switch (task_status){
            case 2:
                ret = "已完成";
                break;
            case 3:
                ret = "未完成";
        }
        return ret;
    }

    /**
     * Uses the same inclusive window test as the current-task detail. Null or unparseable times
     * give false, and the exception is printed.
     */
    public boolean isInTaskTime(){
        if (exec_start_time == null || exec_end_time == null){
            return false;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
            Date startDate = sdf.parse(exec_start_time);
            Date endDate = sdf.parse(exec_end_time);
            Date curDate = new Date();
            return (curDate.after(startDate) || curDate.equals(startDate)) &&
                    (curDate.before(endDate) || curDate.equals(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
