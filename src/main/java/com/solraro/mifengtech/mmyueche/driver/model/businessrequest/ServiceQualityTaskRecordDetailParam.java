/*
 * Asks for one day's task record detail for a driver number and business type.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class ServiceQualityTaskRecordDetailParam extends BaseRequest.BusinessParamBean {
    //司机编号
    public String driver_sn;

    //业务类型
    public String business_type;

    //查询日期
    public String search_date;

    /**
     * Kept so the class can still be built empty and filled field by field, since the
     * three-argument constructor replaces the implicit one.
     */
    public ServiceQualityTaskRecordDetailParam() {
    }

    /**
     * Argument order is driver_sn, business_type, search_date; all are Strings, so a mix-up is not
     * caught at compile time.
     */
    public ServiceQualityTaskRecordDetailParam(String driver_sn, String business_type, String search_date) {
        this.driver_sn = driver_sn;
        this.business_type = business_type;
        this.search_date = search_date;
    }
}
