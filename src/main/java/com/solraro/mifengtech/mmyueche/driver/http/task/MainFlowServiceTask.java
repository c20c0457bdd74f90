/*
 * Wraps each driver-side step of the ride flow into a BaseRequest and hands it to the inherited
 * sendPost. The steps are the main page, going online and offline, grabbing or refusing orders,
 * greetings, billing start and end, order confirmation, track upload, vehicle state and waypoints.
 * Every method follows one recipe: set optid to the operation string, set business_param to the
 * caller's param object or to a JSONObject built from one or two ids, pick an endpoint, then post
 * with the caller's callback. The class keeps no fields, so calls share no state here and can be
 * made in any order. Every method returns void, so results reach the caller only through the
 * callback.
 */
package com.solraro.mifengtech.mmyueche.driver.http.task;

import com.alibaba.fastjson.JSONObject;
import com.solraro.mifengtech.mmyueche.driver.common.constant.CommonHttpConstant;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverDispatchVehicleParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverPatternChangeParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverPositionUpdateParam2;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverSnatchOrderParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.GetCallOrderInfoParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.GetLiquidityInfoParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.GetOrderWaypointRequest;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.OrderConfirmorderSelectParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.OrderConfirmorderUpdateParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.OrderEndUpdateParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.OrderGreetingUpdateParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.OrderLqAmountParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.OrderStartUpdateParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverDispatchVehicleResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverMainpageInfoSelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverPatternChangeResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverPositionUpdateResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverSnatchOrderResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverUnfinishOrderResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetCallOrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetLiquidityInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetOrderWaypointResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderConfirmorderSelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderDistanceinfoSelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderEndUpdateResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderGreetSelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderGreetingUpdateResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderLqAmountResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderReceivingguestResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderStartUpdateResult;

/**
 * Declares no fields of its own; the only state is whatever the constructor passes up to BaseTask.
 */
public class MainFlowServiceTask extends BaseTask {

    /**
     * Forwards requestObj unchanged to BaseTask; nothing in this class reads it afterwards.
     */
    public MainFlowServiceTask(Object requestObj) {
        super(requestObj);
    }

    /**
     * 查询司机主页信息
     */
    public void driver_mainpage_info_select(String driver_sn, ResponseCallback<BaseResponse<DriverMainpageInfoSelectResult>> callback) {
        // driver_sn is wrapped in a fresh JSONObject rather than a param class, so the key spelled
        // here is the whole contract for the body; the value is put with no null or empty check.
        JSONObject json = new JSONObject();
        json.put("driver_sn", driver_sn);
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "driver_mainpage";
        requestInfo.business_param = json;
        // Endpoint comes from CommonHttpConstant.getNewApiUrl with Project.INVALID and the KC
        // service, rather than the fixed driver endpoint string used by most later calls; the
        // online, offline, snatch, refuse-call and cancel-info calls use the same pairing.
        String url = CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC);
        // Tag -1 is passed rather than a caller value; no method in this class takes a tag
        // parameter, so every call here posts with -1.
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 获取预计收入
     */
    public void get_liquidity_info(GetLiquidityInfoParam liquidityInfoParam,
                                   ResponseCallback<BaseResponse<GetLiquidityInfoResult>> callback) {
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "get_liquidity_info";
        // The caller's GetLiquidityInfoParam is assigned by reference as the body, so its fields
        // alone decide what is sent.
        requestInfo.business_param = liquidityInfoParam;
        // Literal endpoint string, so changing the URLs produced by CommonHttpConstant does not
        // move this call; the same literal is repeated in each method that uses it.
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 司机调度(上班)
     */
    public void driver_dispatch_vehicle(DriverDispatchVehicleParam param,
                                        ResponseCallback<BaseResponse<DriverDispatchVehicleResult>> callback) {
        BaseRequest requestInfo = new BaseRequest();
        // The optid sent is driver_online, not the method name; driver_allback_vehicle below sends
        // driver_offline with the same DriverDispatchVehicleParam type, so only this string tells
        // the two shift calls apart.
        requestInfo.optid = "driver_online";
        requestInfo.business_param = param;
        String url = CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC);
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 司机调度（收车）
     */
    public void driver_allback_vehicle(DriverDispatchVehicleParam param,
                                       ResponseCallback callback) {
        // Takes a raw ResponseCallback, so unlike the online call no result type is fixed at
        // compile time for the offline response.
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "driver_offline";
        requestInfo.business_param = param;
        String url = CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC);
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 司机抢单
     */
    public void driver_snatch_order(DriverSnatchOrderParam param,
                                    ResponseCallback<BaseResponse<DriverSnatchOrderResult>> callback) {
        BaseRequest requestInfo = new BaseRequest();
        // Grabbing an order and refusing a dispatched call order share DriverSnatchOrderParam,
        // DriverSnatchOrderResult and the KC endpoint; only the optid string differs between them.
        requestInfo.optid = "driver_snatch_order";
        requestInfo.business_param = param;
        String url = CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC);
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 司机拒绝接电召单
     */
    public void driver_refuse_call_order(DriverSnatchOrderParam param,
                                         ResponseCallback<BaseResponse<DriverSnatchOrderResult>> callback) {
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "driver_refuse_call_order";
        requestInfo.business_param = param;
        String url = CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC);
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 订单是否异常
     */
    public void comfirm_order_cancel_info(String orderSn,
                                          int isIdentical,
                                          ResponseCallback<BaseResponse<DriverSnatchOrderResult>> callback) {
        BaseRequest requestInfo = new BaseRequest();
        // Body has exactly two keys, order_sn and is_identical, with isIdentical stored as an int;
        // the callback reuses DriverSnatchOrderResult as its response type.
        JSONObject json = new JSONObject();
        json.put("order_sn", orderSn);
        json.put("is_identical", isIdentical);
        requestInfo.optid = "comfirm_order_cancel_info";
        requestInfo.business_param = json;
        String url = CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC);
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 获取服务器时间
     */
    public void getServerTimestamp(ResponseCallback<BaseResponse<DriverSnatchOrderResult>> callback) {
        BaseRequest requestInfo = new BaseRequest();
        // An empty JSONObject is still assigned as business_param because the call needs no
        // inputs.
        JSONObject json = new JSONObject();
        requestInfo.optid = "get_server_timestamp";
        requestInfo.business_param = json;
        // The only call in this class that targets the USER_CENTER service; its response is
        // declared with the DriverSnatchOrderResult type.
        String url = CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER);
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 查询问候信息
     */
    public void order_greet_select(String order_id, ResponseCallback<BaseResponse<OrderGreetSelectResult>> callback) {
        // Looks greetings up by order_id in a one-key JSONObject, while the paired
        // order_greeting_update below sends a full OrderGreetingUpdateParam.
        JSONObject json = new JSONObject();
        json.put("order_id", order_id);
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "order_greet_select";
        requestInfo.business_param = json;
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 发送问候
     */
    public void order_greeting_update(OrderGreetingUpdateParam greetingUpdateParam,
                                      ResponseCallback<BaseResponse<OrderGreetingUpdateResult>> callback) {

        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "order_greeting_update";
        requestInfo.business_param = greetingUpdateParam;
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 开始计费(到达)
     */
    public void order_start_update(OrderStartUpdateParam param, ResponseCallback<BaseResponse<OrderStartUpdateResult>> callback) {
        // OrderStartUpdateParam also feeds order_receivingguest_update, so changing its fields
        // changes the body of both calls.
        BaseRequest request = new BaseRequest();
        request.optid = "order_start_update";
        request.business_param = param;
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, request, -1, callback);
    }

    /**
     * 结束计费
     */
    public void order_end_update(OrderEndUpdateParam param, ResponseCallback<BaseResponse<OrderEndUpdateResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "order_end_update";
        request.business_param = param;
        String url = "https://api.ride.example:443/ap/driver";
        // Uses the five-argument sendPost overload with the literal string "2" in the slot where
        // driver_position_update passes requestInfo.version; order_end_update and
        // driver_position_update are the only methods here that call this overload.
        sendPost(url, "2", request, -1, callback);
    }

    /**
     * 订单查询
     */
    public void order_confirmorder_select(OrderConfirmorderSelectParam param,
                                          ResponseCallback<BaseResponse<OrderConfirmorderSelectResult>> callback) {
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "order_confirmorder_select";
        requestInfo.business_param = param;
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 订单确认
     */
    public void order_confirmorder_update(OrderConfirmorderUpdateParam param, ResponseCallback<BaseResponse> callback) {
        // Callback is typed as plain BaseResponse with no result parameter, so the caller gets
        // only the outer response type.
        BaseRequest request = new BaseRequest();
        request.optid = "order_confirmorder_update";
        request.business_param = param;
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, request, -1, callback);
    }

    /**
     * 订单距离详情
     */
    public void order_distanceinfo_select(String order_id, ResponseCallback<BaseResponse<OrderDistanceinfoSelectResult>> callback) {
        // Same one-key order_id body and fixed endpoint as order_greet_select; only the optid
        // differs.
        JSONObject json = new JSONObject();
        json.put("order_id", order_id);
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "order_distanceinfo_select";
        requestInfo.business_param = json;
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 实时位置更新
     */
    public void driver_position_update(DriverPositionUpdateParam2 param,
                                       ResponseCallback<BaseResponse<DriverPositionUpdateResult>> callback) {
        BaseRequest requestInfo = new BaseRequest();
        // optid is driver_upload_track rather than the method name, and the endpoint is the TRACK
        // service from getNewApiUrl, the only call routed there.
        requestInfo.optid = "driver_upload_track";
        requestInfo.business_param = param;
        String url = CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TRACK);
        // Passes whatever BaseRequest holds in its version field as the extra argument of the
        // five-argument sendPost; nothing in this method sets version.
        sendPost(url, requestInfo.version, requestInfo, -1, callback);
    }

    /**
     * 车辆状态更新
     */
    public void driver_pattern_change(DriverPatternChangeParam param, ResponseCallback<BaseResponse<DriverPatternChangeResult>> callback) {
        BaseRequest requestInfo = new BaseRequest();
        // Vehicle state change sends the caller's DriverPatternChangeParam by reference to the
        // fixed driver endpoint.
        requestInfo.optid = "driver_pattern_change";
        requestInfo.business_param = param;
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * --接驾（拒绝）
     */
    public void driver_refuse_order(String driver_id, ResponseCallback<BaseResponse> callback) {
        // Refusing a pickup is keyed by driver_id alone, with no order id in the body, unlike
        // driver_refuse_call_order, which sends a DriverSnatchOrderParam to the KC endpoint.
        JSONObject json = new JSONObject();
        json.put("driver_id", driver_id);
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "driver_refuse_order";
        requestInfo.business_param = json;
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 未完成订单查询
     */
    public void driver_unfinish_order(String driver_id, ResponseCallback<BaseResponse<DriverUnfinishOrderResult>> callback) {
        // Keyed by driver_id in a one-key JSONObject; OrderServiceTask.unfinished_orders is a
        // separate call with its own param type, common_param and endpoint.
        JSONObject json = new JSONObject();
        json.put("driver_id", driver_id);
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "driver_unfinish_order";
        requestInfo.business_param = json;
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 查询评价信息
     */
    public void order_appreciateinfo_select(String order_id, ResponseCallback callback) {
        // Raw ResponseCallback, so no result type is declared for the evaluation response.
        JSONObject json = new JSONObject();
        json.put("order_id", order_id);
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "order_appreciateinfo_select";
        requestInfo.business_param = json;
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 接乘客
     */
    public void order_receivingguest_update(OrderStartUpdateParam param,
                                            ResponseCallback<BaseResponse<OrderReceivingguestResult>> callback) {
        // Reuses OrderStartUpdateParam with its own optid, so the body has the same fields as the
        // billing-start call.
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "order_receivingguest_update";
        requestInfo.business_param = param;
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 电召详情
     */
    public void get_call_order_info(GetCallOrderInfoParam param,
                                    ResponseCallback<BaseResponse<GetCallOrderInfoResult>> callback) {
        // Call-order details are requested with the caller's GetCallOrderInfoParam as the body.
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "get_call_order_info";
        requestInfo.business_param = param;
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 进单流水号查询任务
     */
    public void order_lq_amount(OrderLqAmountParam param, ResponseCallback<BaseResponse<OrderLqAmountResult>> callback) {
        // Sends the caller's OrderLqAmountParam unchanged as business_param to the fixed driver
        // endpoint.
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "order_lq_amount";
        requestInfo.business_param = param;
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, -1, callback);
    }


    /*
    获取订单途经点
     */
    public void get_order_waypoint(GetOrderWaypointRequest request, ResponseCallback<BaseResponse<GetOrderWaypointResult>> callback) {
        // The local is named baseRequest because the parameter already takes the name request;
        // otherwise the method follows the same recipe as the others.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.optid = "get_order_waypoint";
        baseRequest.business_param = request;
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, baseRequest, -1, callback);
    }
}
