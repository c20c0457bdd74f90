/*
 * Carries one driver's profile from a query as plain public fields with no logic. The fields cover
 * identity and area, document photo references, vehicle and plate details, fleet company links,
 * licence (dl_) data and audit fields. The class is Serializable, so a profile can be passed whole
 * between components, and its nested AptitudesResult, VehicleInfoResult and DriverInfoSelectResult
 * members travel with it. Through driver_info the type nests itself, so one response can wrap a
 * second profile object.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.util.List;

public class DriverInfoSelectResult implements Serializable {

    public String name;
    public String phone;
    public String sn;
    public String area_code;
    public String area_id;
    public String area_name;
    public String head_image;
    /**
     * Kept as an int flag, so a value missing from the source reads as 0.
     */
    public int is_auth_autonym;

    /**
     * 身份证照片正面
     */
    public String idcard_front;
    /**
     * 身份证照片反面
     */
    public String idcard_behind;
    /**
     * 驾驶证正面照
     */
    public String driving_licence_front;
    /**
     * 驾驶证反面照
     */
    public String driving_licence_behind;

    public String business_id;
    public String cartype_id;
    public String cartype_name;
    public String driver_sn;
    public String vehicle_sn;
    public String drivername;
    public String score;
    public String service_score;
    public int sex;
    public int is_perfect_info;
    public String color_id;
    public String color_name;
    public String invite_code;

    public String plate_number;
    public String plate_number_prefix;
    /**
     * plate_number_prefix and plate_number_noprefix are separate fields, and nothing here derives
     * them from plate_number, so all three have to come filled from the source.
     */
    public String plate_number_noprefix;
    public String driver_manager_company_id;
    public String driver_manager_company_name;
    public String vehicle_manager_company_id;
    public boolean isFormParam;         //是否form表单提交
    public String platform;
    public String platform_name;
    public int register_type;           //注册车队类型，仅在快车和出租车平台使用（0车队司机注册，1平台司机注册）
    public String register_date;         //注册时间
    public String invite_code_url;        //邀请码地址
    public String vehicle_company_name;   //网络约租车公司名称
    public String admir_num; //校长编号
    /**"car_type": 1, l类型
     "car_type_zh": "l",*/
    public int car_type;
    /**
     * car_type_zh holds the display text that goes with the numeric car_type.
     */
    public String car_type_zh;

    public String driver_licence_front;
    public String driver_licence_behind;
    public String driver_licence_front_img;
    public String driver_licence_behind_img;
    public String idcard_front_img;
    public String idcard_behind_img;

    public String audit_reason;
    public String dl_number;
    public String dl_first_date;
    public String dl_class_key;
    public String dl_class_name;
    public String dl_valid_start_date;
    public String dl_valid_end_date;

    /**
     * 司机的证件信息
     */
    public AptitudesResult driver_taxi_info;

    /**
     * 司机车辆信息
     */
    public List<VehicleInfoResult> vehicle_info;

    /**
     * 经营方式信息
     */
    public AptitudesResult driver_extend_info;

    /**
     * 司机信息
     */
    public DriverInfoSelectResult driver_info;
}
