/*
 * Posts order-center requests: reminders, order info lookup, cancel confirmation, cancellation,
 * unfinished and history order lists, charging rules and unpaid orders. Only the reminder goes to
 * the order endpoint, with a body built from an order_id JSONObject. Every other method sends the
 * caller's param object to the common endpoint. Methods that take an int tag forward it to
 * sendPost, while the two list queries pass -1 and instead forward a caller-built CommonParamBean
 * as common_param.
 */
package com.solraro.mifengtech.mmyueche.driver.http.task;

import com.alibaba.fastjson.JSONObject;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.CustomerOrderGetorderinfo;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.HistoryOrders;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.NonPay;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.OrderCancelaffirmUpdate;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.OrderCancelorderUpdate;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.OrderChargingRule;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.UnfinishedOrders;
import com.solraro.mifengtech.mmyueche.driver.model.response.CustomerOrderGetorderinfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.HistoryOrdersResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.NonPayResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderChargingRuleResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrdersResult;

/**
 * 订单中心接口
 */

public class OrderServiceTask extends BaseTask {

    /**
     * Forwards requestObj unchanged to BaseTask; the class holds no fields, so its methods share
     * no state.
     */
    public OrderServiceTask(Object requestObj) {
        super(requestObj);
    }

    /**
     * 发送提醒
     *
     * @param order_id 订单ID
     */
    public void order_reminder_update(String order_id, int tag,
                                      ResponseCallback<BaseResponse> callback) {

        // The reminder body is a one-key JSONObject holding order_id with no null check, and it is
        // the only method here that posts to the order endpoint rather than the common one.
        JSONObject json = new JSONObject();
        json.put("order_id", order_id);
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.business_param = json;
        requestInfo.optid = "order_reminder_update";
        String url = "https://api.ride.example:443/ap/order";
        sendPost(url, requestInfo, tag, callback);
    }

    /**
     * 查询订单信息
     */
    public void customer_order_getorderinfo(CustomerOrderGetorderinfo business_param, int tag,
                                            ResponseCallback<BaseResponse<CustomerOrderGetorderinfoResult>> callback) {

        // The caller's CustomerOrderGetorderinfo object becomes the body by reference and goes to
        // the common endpoint with the caller's tag.
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "customer_order_getorderinfo";
        requestInfo.business_param = business_param;
        String url = "https://api.ride.example:443/ap/common";
        sendPost(url, requestInfo, tag, callback);
    }

    /**
     * 取消确认
     */
    public void order_cancelaffirm_update(OrderCancelaffirmUpdate business_param, int tag,
                                          ResponseCallback<BaseResponse> callback) {

        // Cancel confirmation and cancellation below both declare a plain BaseResponse callback,
        // so no result type is fixed for either response.
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "order_cancelaffirm_update";
        requestInfo.business_param = business_param;
        String url = "https://api.ride.example:443/ap/common";
        sendPost(url, requestInfo, tag, callback);
    }

    /**
     * 取消订单
     */
    public void order_cancelorder_update(OrderCancelorderUpdate business_param, int tag,
                                         ResponseCallback<BaseResponse> callback) {

        // Cancellation uses its own OrderCancelorderUpdate param type, separate from the
        // cancel-confirmation call, with the same endpoint and tag handling.
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "order_cancelorder_update";
        requestInfo.business_param = business_param;
        String url = "https://api.ride.example:443/ap/common";
        sendPost(url, requestInfo, tag, callback);
    }

    /**
     * 未完成订单查询
     */
    public void unfinished_orders(UnfinishedOrders request, BaseRequest.CommonParamBean commonParam,
                                  ResponseCallback<BaseResponse<OrdersResult>> callback) {

        // Unfinished orders take both the body and the common_param from the caller, and post with
        // tag -1 since the method takes no tag.
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "unfinished_orders";
        requestInfo.business_param = request;
        requestInfo.common_param = commonParam;
        String url = "https://api.ride.example:443/ap/common";
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 历史订单查询
     */
    public void history_orders(HistoryOrders business_param,
                               BaseRequest.CommonParamBean common_param,
                               ResponseCallback<BaseResponse<HistoryOrdersResult>> callback) {

        // Same shape as unfinished_orders: the body and common_param come from the caller, and the
        // tag is fixed at -1.
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "history_orders";
        requestInfo.business_param = business_param;
        requestInfo.common_param = common_param;
        String url = "https://api.ride.example:443/ap/common";
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 计费规则
     */
    public void order_charging_rule(OrderChargingRule request, int tag,
                                    ResponseCallback<BaseResponse<OrderChargingRuleResult>> callback) {

        // Charging rules send the caller's OrderChargingRule as the body and forward the caller's
        // tag.
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "order_charging_rule";
        requestInfo.business_param = request;
        String url = "https://api.ride.example:443/ap/common";
        sendPost(url, requestInfo, tag, callback);
    }

    /**
     * 未支付订单查询
     */
    public void non_pay(NonPay request, int tag,
                        ResponseCallback<BaseResponse<NonPayResult>> callback) {

        // Unpaid-order lookup follows the same tag-forwarding shape as order_charging_rule,
        // differing only in optid and types.
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "non_pay";
        requestInfo.business_param = request;
        String url = "https://api.ride.example:443/ap/common";
        sendPost(url, requestInfo, tag, callback);
    }

}
