/*
 * Carries a transport certificate's validity start and stop dates as strings, with its front and
 * back image paths.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

/**
 * 功能：车辆信息
 */
public class VehicleTaxiInfoRequest extends BaseRequest.BusinessParamBean {

    public String trans_date_start;

    public String trans_date_stop;

    public String tc_front_img_path;

    public String tc_back_img_path;
}
