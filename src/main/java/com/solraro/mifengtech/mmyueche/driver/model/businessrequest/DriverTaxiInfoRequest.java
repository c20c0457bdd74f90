/*
 * Carries a driver's license number, license and supervision card image paths, issuing agency and
 * validity dates as plain public fields.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class DriverTaxiInfoRequest extends BaseRequest.BusinessParamBean {
    public String license_num;
    public String license_back_img_path;
    public String license_front_img_path;
    public String supervision_card_front_img_path;
    public String issuing_agency;
    /**
     * All dates here are plain strings, so no format or start-before-end order is checked.
     */
    public String first_license_date;
    public String license_start_valid_date;
    public String license_end_valid_date;
    public String license_date;
}
