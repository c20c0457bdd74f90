/*
 * Performance query by driver id, with month and day as date strings in the formats its comments
 * give.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class DriverPerformanceDayParam extends BaseRequest.BusinessParamBean {

    public String driver_id;//司机id
    public String month;//月份 2017-04 这种格式
    public String day;//日期 2017-04-03 这种格式
}
