/*
 * Parameters shared by class and site calls, such as boarding points, extra fares and extra
 * passengers.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class ClassesParam extends BaseRequest.BusinessParamBean {

    /**
     * Read from the application's user manager when the object is built, so a later change of
     * driver does not update an existing instance.
     */
    public String driver_id = MmApplication.getInstance().getUserManager().getDriverId();
    public String order_id;//订单id
    public String classes_id;
    public String site_id;
    public String dt_id;
    public int type;//1上车点 2下车点
    public String add_amount;
    public String task_id;//业务班次id
    public String long_lat;
    public int site_type;//站点类型 0-上车点 ，1-下车点
    public String add_people_num;
    /**
     * Boxed Integer, so it can stay null, whereas type and site_type default to 0.
     */
    public Integer riding_status;//0 未出车  1 已出车
}
