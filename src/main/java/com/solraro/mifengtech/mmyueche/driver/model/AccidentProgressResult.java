package com.solraro.mifengtech.mmyueche.driver.model;

import java.util.List;

/**
 * One class serves both the record and its entries, so an entry that lacks a field keeps that
 * field's Java default.
 */
public class AccidentProgressResult {
    public String accident_sn;              //事故编号
    public int operator_type;    //处理人类型
    public int type; //事故类型
    public int status;   //事故状态
    public String send_datetime;    //事故时间
    public String creator;  //处理人姓名
    public String reply_images; //回复照片
    public String reply_content;    //回复内容
    public String end_area_name;    //目的地
    public String get_down_address; //下客点
    public String create_datetime;  //创建时间
    public String reply_datetime;   //处理时间
    public String classes_send_datetime;    //发车时间
    public String classes_send_date;    //班车发班时间
    public String get_on_address;   //上客点
    public String start_area_name;  //起始地
    public String address;
    public String classes_send_time; //班车发车时间
    public int source;  //流水状态
    public int business_type;   //事故上报类型
    /**
     * The nested entries are the same type. They can nest further, and each may leave most fields
     * unset.
     */
    public List<AccidentProgressResult> accident_progress; //处理进度
    public int deal_status; //处理状态
}
