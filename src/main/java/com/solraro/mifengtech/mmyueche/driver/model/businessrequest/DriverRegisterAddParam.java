package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

import java.io.Serializable;

/**
 * Serializable, so the whole form can be passed through Java serialization.
 */
public class DriverRegisterAddParam extends BaseRequest.BusinessParamBean implements Serializable {

    /**
     * Preset to "1", so a caller only overrides it for another source.
     */
    public String source = "1";//司机来源，写死，必填，默认为1，即自主注册
    public String areaid;//地区
    /**
     * The coordinates are doubles, so an unset position reads as 0.0, 0.0.
     */
    public double latitude;
    public double longitude;
    public String plate_number;//车牌号
    public String business_id;//合作商户id
    public String register_date;//注册日期
    public String dl_number;//驾照证件号码
    public String driver_id;//司机唯一id
    public String name;//名字
    public String brand;//车辆品牌
    public String brand_series;//车辆型号
    /**
     * sex is an int and is 0 when not set.
     */
    public int sex;//性别
    public String cartype_id;//车辆类型，车辆品牌id，数据字典表
    public String color_id;//车辆颜色，车身颜色id，数据字典表
    /**
     * drivername is separate from name, so both must be filled where they differ.
     */
    public String drivername;//实际驾驶员名
    public String idcard_front;//身份证正面
    public String idcard_behind;//身份证背面
    public String imei;//设备imei号
    public String imsi;//移动用户识别码
    public String mac;//设备mac号
    public String app_version;//客户端版本

    public String dl_first_date;//初次领证日期
    public String driver_licence_front;//驾驶证正面
    public String driver_licence_behind;//驾驶证背面
    public String driving_licence_front;//行驶证正面
    public String driving_licence_behind;//行驶证背面
    public String phone;//手机号
    public String invitation_code;//邀请码
    /**
     * An unset register_page is 0, which matches none of the three listed sources.
     */
    public int register_page;//注册页面来源 1-新司机注册页面 2-已有账号注册页面 3-邀请页面分享
}
