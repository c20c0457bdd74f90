/*
 * Holds one complaint or feedback record with its reply, trip places and order status.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 投诉详情信息
 */
public class FeedbackInfoResult {

    public String fb_id;
    public String fb_time;
    public String fb_content;
    public String end_place;
    public String re_time;
    public String re_content;
    public String re_name;

    public String start_place;

    public String use_time;
    public int feedback_type;   //1乘客投诉,2平台反馈,3系统反馈
    public int order_status;
    public String order_status_zh;

    /**
     * order_type is a String that holds numeric codes, unlike the int fields feedback_type and
     * type, so it has to be compared as text.
     */
    public String order_type;   // 0 巡游车 1约租车/次约车 2普通专车 3商务专车
    public int type;   //0表示 投诉，1表示 反馈
    public String fb_images;  //投诉图片

}
