/*
 * Registration payload that groups device and account fields with nested blocks: qualification and
 * vehicle extend results, plus request objects for vehicle, driver, taxi vehicle and taxi driver
 * info. A caller fills whichever blocks its registration path uses; the rest stay null.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.response.AptitudesResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.VehicleInfoResult;

public class DriverRegRequest extends BaseRequest.BusinessParamBean {

    public String imei;
    public String mac;
    public String mobile_phone_model;
    public String phone;
    public String platform;
    public String platform_name;
    public String area_code;
    public String driver_sn;
    public String vehicle_sn;
    public int register_type;
    public String imsi;
    public String app_version;//版本号
    public String password;
    public String invite_code;//邀请码
    public AptitudesResult driver_extend_info;
    public VehicleInfoResult vehicle_extend_info;
    /**
     * Boxed Doubles, so the location can be left null, unlike the primitive coordinates in
     * DriverLoginParam.
     */
    public Double longitude;
    public Double latitude;
    public String driver_id;
    public String driver_manager_company_id;

    /**
     * Nested request objects kept apart from the extend results above, each serialised under its
     * own key.
     */
    public VehicleInfoRequest vehicle_info;

    public DriverInfoRequest driver_info;

    public VehicleTaxiInfoRequest vehicle_taxi_info;

    public DriverTaxiInfoRequest driver_taxi_info;
}
