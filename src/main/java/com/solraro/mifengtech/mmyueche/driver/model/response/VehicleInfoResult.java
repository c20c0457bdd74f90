/*
 * Holds one vehicle's registration, licence, photo and insurance data as string fields. Codes such
 * as vehicle_type_key are paired with display names such as vehicle_type_name. The class nests
 * itself through vehicle_extend_info, so extended data arrives as a second instance of the same
 * type.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

/**
 * 车辆实体模型
 */

public class VehicleInfoResult implements Serializable{

    /**
     * 车id
     */
    public String vehicle_id;
    /**
     * 车牌号
     */
    public String plate_number;
    /**
     * 车辆类型
     */
    public String vehicle_type_key;

    /**
     * 品牌id
     */
    public String brand_id;

    /**
     * 品牌名称前缀
     */
    public String brand_name;
    /**
     * 车系
     */
    public String series_id;

    /**
     * 车系名称
     */
    public String series_name;
    /**
     * 车辆颜色
     */
    public String color_key;

    /**
     * 车辆颜色显示
     */
    public String color_name;
    /**
     * 车辆类型名
     */
    public String vehicle_type_name;

    /**
     * 燃料类型
     */
    public String fuel_type_key;

    public String fuel_type_name;


    /**
     * 注册日期
     */
    public String register_date;


    /**
     * 车主姓名
     */
    public String trans_agency;

    /**
     * 行驶证初次领证日期
     */
    public String trans_register_date;

    /**
     * 行驶证证号
     */
    public String trans_certificate_num;

    /**
     * 年检日期开始时间
     */
    public String trans_date_start;

    /**
     * 年检日期结束时间
     */
    public String trans_date_stop;

    /**
     * 车辆标识
     */
    public String vehicle_sn;

    /**
     * 车辆图片
     */
    public String vehicle_img_path;

    /**
     * 行驶证正面照
     */
    public String driving_licence_front_img;

    /**
     * 行驶证反面照
     */
    public String driving_licence_behind_img;

    /**
     * 行驶证正面照地址
     */
    public String tc_front_img_path;

    /**
     * 行驶证反面照地址
     */
    public String tc_back_img_path;

    /**
     * 车架号
     */
    public String vin_num;

    /**
     * 车源归属
     */
    public String car_affiliation;

    /**
     * This is a self-reference, and a chain of nested objects ends where it is null.
     */
    public VehicleInfoResult vehicle_extend_info;

    /**
     * This is an Integer, so it may be null and must be checked before unboxing.
     */
    public Integer is_default;

    /**
     * The insurance fields, dates and amount included, are strings, so any comparison or
     * arithmetic needs parsing first.
     */
    public String insur_com;

    public String insur_eff;

    public String insur_exp;

    public String insur_num;

    public String insur_amount;

    public String commercial_insurance_image_path;
}
