/*
 * Confirms an accepted order for a driver.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

/**
 * 功能：确认接单参数
 */
public class OrderConfirmorderUpdateParam extends BaseRequest.BusinessParamBean {
    public String order_id;

    public String driver_id;

    /**
     * Kept as a string, so no numeric check is made in this class.
     */
    public String road_brige_amount;//过路桥费金额
}
