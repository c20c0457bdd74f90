/*
 * Holds a vehicle's registration details: plate, VIN, registration date, brand and series ids,
 * ownership, type, color and fuel keys, and image paths.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

/**
 * 功能：上传车辆行驶证
 */
public class VehicleInfoRequest extends BaseRequest.BusinessParamBean {

    public String plate_number;

    public String vin_num;

    public String register_date;

    public String brand_id;

    public String vehicle_img_path;

    public String car_affiliation;

    public String vehicle_type_key;

    public String color_key;

    public String fuel_type_key;

    public String series_id;

    /**
     * Front and back images of the driving licence, held alongside the vehicle photo path above.
     */
    public String driving_licence_front_img;

    public String driving_licence_behind_img;
}
