/*
 * Holds the detail of one service-quality task as public fields and adds three derived views. The
 * comma-separated upload_images and photo_examples strings are split into arrays, and the
 * reporting window given by exec_start_time and exec_end_time is checked against the device clock.
 * None of the methods change state, so they can be called repeatedly and in any order.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 任务详情
 */

public class ServiceQualityTaskDetailResult implements Serializable {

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
     * 任务类型(0:上下互动,1:地图扫描)
     */
    public int task_type;
    /**
     * 所需上传图片数量
     */
    public int need_upload_num;
    /**
     * 状态(0:待执行,1:待开始,2:已完成,3:未完成)
     */
    public int task_status;
    /**
     * 上传图片
     */
    public String upload_images;
    /**
     * 相册示例
     */
    public String photo_examples;

    /**
     * 任务号
     */
    public String service_task_sn;

    public int score_value;

    /**
     * 完成时间
     */
    public String completion_time;

    /**
     * 完成标准
     */
    public String completion_standard;

    /**
     * Splits on commas with no trimming, so "a.jpg, b.jpg" keeps the space before the second
     * entry, and split drops trailing empty entries. Null or empty input gives a new zero-length
     * array, never null; getPhotoExampleArray below works the same way.
     */
    public String[] getUploadImageArray(){
        if(upload_images != null && !upload_images.isEmpty()){
            return upload_images.split(",");
        }
        return new String[0];
    }

    public String[] getPhotoExampleArray(){

        if(photo_examples != null && !photo_examples.isEmpty()){
            return photo_examples.split(",");
        }
        return new String[0];
    }

    /**
     * The window is inclusive at both ends, so this is true when now equals the start or end
     * instant. Times are read in the device's default time zone. Returns false when either time is
     * null, and also when it does not parse as yyyy-MM-dd HH:mm:ss, after printing the stack
     * trace.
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
