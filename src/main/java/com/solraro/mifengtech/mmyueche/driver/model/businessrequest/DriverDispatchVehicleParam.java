/*
 * Dispatch action parameters: type picks the action by string code 0 to 5, per its comment, sent
 * along with coordinates, position, address and area code.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class DriverDispatchVehicleParam extends BaseRequest.BusinessParamBean {

    public String driver_id;
    public String driver_sn;
    public String type;//类型 0 调班；1-下客；2-入钥匙柜；3—接单；4-拒绝;5-上车；
    public String longitude;
    public String latitude;
    public String position;
    public String address;
    public String area_code;
}
