/*
 * Asks for a driver's task records over a date range and business type.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class ServiceQualityTaskRecordParam extends BaseRequest.BusinessParamBean {
    //司机编号
    public String driver_sn;

    //查询开始时间
    public String start_date;

    //查询结束时间
    public String end_date;

    //业务类型
    public String business_type;

    /**
     * An empty constructor for field-by-field filling; the four-argument one below would otherwise
     * remove it.
     */
    public ServiceQualityTaskRecordParam() {
    }

    /**
     * Order is driver_sn, start_date, end_date, business_type; swapping start and end compiles
     * fine, and no range check is made here.
     */
    public ServiceQualityTaskRecordParam(String driver_sn, String start_date, String end_date, String business_type) {
        this.driver_sn = driver_sn;
        this.start_date = start_date;
        this.end_date = end_date;
        this.business_type = business_type;
    }
}
