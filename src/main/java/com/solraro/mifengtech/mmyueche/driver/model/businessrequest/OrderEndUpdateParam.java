/*
 * Ends a ride with the order id, total distance, end position and the waypoints collected along
 * the route.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetOrderWaypointResult;

import java.util.List;

/**
 * 功能：结束接客参数
 */
public class OrderEndUpdateParam extends BaseRequest.BusinessParamBean {
    public String order_id;

    public String tataldistace;
    //结束经纬度
    public String longitude;

    public String latitude;

    /**
     * Reuses the response type GetOrderWaypointResult, so a change to that response model also
     * changes this request.
     */
    public List<GetOrderWaypointResult> waypoints;
}
