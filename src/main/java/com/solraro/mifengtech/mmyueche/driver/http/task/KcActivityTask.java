/*
 * Builds and posts the driver app's remote calls for activities, journey orders, cancellation,
 * registration, vehicle checks, performance figures and service-fee bills, with one public method
 * per remote operation. Every method follows the same path: create a BaseRequest, fill its
 * business_param with a fastjson JSONObject or a DriverRegRequest, and name the operation in
 * optid. Some methods also set common_param or version. The request then goes to the inherited
 * sendPost, together with a URL from CommonHttpConstant.getNewApiUrl, the request's version, the
 * shared requestCode and the caller's callback. The first five methods use service name MKC and
 * the rest use KC, all with Project.INVALID; results reach the caller only through the
 * ResponseCallback, since every method returns void.
 */
package com.solraro.mifengtech.mmyueche.driver.http.task;

import com.alibaba.fastjson.JSONObject;
import com.solraro.mifengtech.mmyueche.driver.common.constant.CommonHttpConstant;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverRegRequest;
import com.solraro.mifengtech.mmyueche.driver.model.response.ActivityResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.AreaResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.BillsResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverPerformanceDayResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.JourneyListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcCostInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcOrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderPayResult;

/**
 * All transport work is delegated to BaseTask.sendPost. This subclass only chooses the service
 * name, optid, version and payload for each call, so adding an operation means writing one more
 * method that sets those values.
 */
public class KcActivityTask extends BaseTask {
    /**
     * Passed as the request code to every sendPost call in this class. No method here assigns it,
     * so every request from this task carries -1 unless code elsewhere in the package changes the
     * field.
     */
    int requestCode = -1;

    /**
     * The tag is forwarded untouched to BaseTask; nothing in this class reads it.
     */
    public KcActivityTask(Object tag) {
        super(tag);
    }

    /**
     * 获取司机可以报名的活动接口
     *
     * @param driver_sn
     * @param callback
     */
    public void getKcDriverCanJoinAvtivity(String driver_sn, ResponseCallback<BaseResponse<ActivityResult>> callback) {
        // The payload is a fastjson JSONObject keyed by the server's snake_case field names.
        // driver_sn is put exactly as given, with no null or empty check here.
        JSONObject business_param = new JSONObject();
        business_param.put("driver_sn", driver_sn);

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = business_param;
        // The five MKC methods share one URL, so optid and the payload are what tell the server
        // which activity query to run.
        baseRequest.optid = "kc_driver_can_join_activity";
        // version is set to "1" and then read back as the second sendPost argument, so the version
        // passed separately always matches the one inside the request.
        baseRequest.version = "1";
        // MKC is the service-name argument that separates these activity calls from the KC calls
        // further down; Project.INVALID is the same in every call in this class.
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.MKC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 获取司机已经报名的活动列表（未开始）接口
     *
     * @param driver_sn
     * @param callback
     */
    public void getKcDriverJoiningAvtivity(String driver_sn, ResponseCallback<BaseResponse<ActivityResult>> callback) {
        JSONObject business_param = new JSONObject();
        // The payload is identical to the can-join query, and the callback type is the same
        // ActivityResult, so only optid decides which list comes back.
        business_param.put("driver_sn", driver_sn);

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = business_param;
        // kc_driver_joining_activity is the not-yet-started list; the ended list differs only in
        // this string.
        baseRequest.optid = "kc_driver_joining_activity";
        baseRequest.version = "1";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.MKC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 获取司机已经报名的活动列表（已经结束）接口
     *
     * @param driver_sn
     * @param callback
     */
    public void getKcDriverJoinedAvtivity(String driver_sn, ResponseCallback<BaseResponse<ActivityResult>> callback) {
        JSONObject business_param = new JSONObject();
        business_param.put("driver_sn", driver_sn);

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = business_param;
        // The ended-activities query is the third driver_sn-only ActivityResult call; keep the
        // optid strings distinct when editing these three copies.
        baseRequest.optid = "kc_driver_joined_activity";
        baseRequest.version = "1";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.MKC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 获取司机活动详情接口
     *
     * @param activity_sn
     * @param job_sn
     * @param callback
     */
    public void getKcDriverAvtivityInfo(String activity_sn, String job_sn, ResponseCallback<BaseResponse<ActivityResult>> callback) {
        JSONObject business_param = new JSONObject();
        // Activity detail is keyed by both activity_sn and job_sn; neither is checked, so a null
        // job_sn is put into the map as given.
        business_param.put("activity_sn", activity_sn);
        business_param.put("job_sn", job_sn);

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = business_param;
        baseRequest.optid = "kc_driver_activity_info";
        baseRequest.version = "1";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.MKC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 司机查看是否可以报名活动接口
     *
     * @param activity_sn
     * @param job_sn
     * @param common_param
     * @param callback
     */
    public void getKcDriverAvtivityJoinDetail(String activity_sn, String job_sn, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<ActivityResult>> callback) {
        JSONObject business_param = new JSONObject();
        business_param.put("activity_sn", activity_sn);
        business_param.put("job_sn", job_sn);

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = business_param;
        // Unlike the four activity calls above it, this one also attaches the caller's
        // common_param to the request alongside the two identifiers.
        baseRequest.common_param = common_param;
        baseRequest.optid = "kc_driver_activity_join_detail";
        baseRequest.version = "1";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.MKC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 过程单-过程单列表
     *
     * @param driver_sn
     * @param common_param
     * @param callback
     */
    public void getDriverJourneyList(String driver_sn, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<JourneyListResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        JSONObject business_param = new JSONObject();
        business_param.put("driver_sn", driver_sn);
        // From this method on, most calls do not set version, so sendPost receives whatever
        // version BaseRequest holds when it is constructed, not "1".
        baseRequest.optid = "driver_journey_list";
        baseRequest.business_param = business_param;
        // The journey list carries the caller's common_param; the detail call below does not
        // attach one.
        baseRequest.common_param = common_param;

        // This is the first KC call; the remaining methods all use ServiceName.KC.
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 过程单-过程单详情
     *
     * @param order_sn
     * @param callback
     */
    public void getDriverJourneyInfo(String order_sn, ResponseCallback<BaseResponse<JourneyListResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        JSONObject business_param = new JSONObject();
        business_param.put("order_sn", order_sn);
        // Detail needs only order_sn, with no driver_sn, yet its callback is typed to the same
        // JourneyListResult as the list call.
        baseRequest.optid = "driver_journey_info";
        baseRequest.business_param = business_param;

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 过程单-过程单-获取取消规则接口
     *
     * @param area_code
     * @param callback
     */
    public void get_cancel_rule(String area_code, ResponseCallback<BaseResponse<JourneyListResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        JSONObject business_param = new JSONObject();
        business_param.put("area_code", area_code);
        // client_type goes out as the integer 2, not a string. The same literal appears in
        // getCancelCase, getCancelPrefixInfo and payServiceAmountBill, so a change to it must be
        // made in all four places.
        business_param.put("client_type", 2);
        baseRequest.optid = "get_cancel_rule";
        baseRequest.business_param = business_param;

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }


    /**
     * 过程单-过程单-司机取消订单接口
     *
     * @param driver_sn
     * @param order_sn
     * @param callback
     */
    public void driverCancelOrder(String driver_sn, String order_sn, String cancel_case, String longitude, String latitude, ResponseCallback<BaseResponse<JourneyListResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        JSONObject business_param = new JSONObject();
        business_param.put("driver_sn", driver_sn);
        business_param.put("order_sn", order_sn);
        // cancel_case, longitude and latitude are all strings that are sent verbatim. The
        // coordinates are neither parsed nor range-checked, so their format is whatever the caller
        // produced.
        business_param.put("cancel_case", cancel_case);
        business_param.put("longitude", longitude);
        business_param.put("latitude", latitude);
        // The cancel call names the driver and the order in the payload. Its reply is parsed into
        // JourneyListResult, the same type as the journey queries.
        baseRequest.optid = "driver_cancel_order";
        baseRequest.business_param = business_param;

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 过程单-过程单-司机提醒支付订单接口
     *
     * @param driver_sn
     * @param order_sn
     * @param callback
     */
    public void driverRemindOrderPay(String driver_sn, String order_sn, ResponseCallback<BaseResponse<JourneyListResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        JSONObject business_param = new JSONObject();
        business_param.put("driver_sn", driver_sn);
        business_param.put("order_sn", order_sn);
        // This call sends the same two identifiers as the cancel call, without reason or location;
        // only optid separates them.
        baseRequest.optid = "driver_remind_order_pay";
        baseRequest.business_param = business_param;

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * kc司机注册-可注册选城列表
     */
    public void driverRegisterCitySelect(String platform, ResponseCallback<BaseResponse<AreaResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        // This is the only method that calls BaseRequest.put instead of assigning a JSONObject to
        // business_param. Where the platform value ends up inside the request is decided by
        // BaseRequest.
        baseRequest.put("platform", platform);
        baseRequest.optid = "driver_register_city_select";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * kc司机注册提交注册信息
     */
    public void kcDriverRegister(DriverRegRequest business_param, ResponseCallback<BaseResponse<DriverRegRequest>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.optid = "driver_register";
        // A typed DriverRegRequest is assigned as business_param here, so that field's declared
        // type accepts it as well as a JSONObject. The callback is typed to receive a
        // DriverRegRequest back.
        baseRequest.business_param = business_param;
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * kc司机完善信息-车辆所属平台列表
     */
    public void kcPlatforms(DriverRegRequest business_param, ResponseCallback<BaseResponse<DriverRegRequest>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        // The platform lookup reuses the registration object as its payload, so callers pass a
        // DriverRegRequest carrying whatever fields this lookup needs.
        baseRequest.optid = "get_kc_platforms";
        baseRequest.business_param = business_param;
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * KC司机重新提交注册资料
     *
     * @param business_param
     * @param callback
     */
    public void kcEditDriverBaseInfo(DriverRegRequest business_param, ResponseCallback<BaseResponse<DriverRegRequest>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        // Resubmitting registration data sends the same request type as kcDriverRegister and
        // differs only in optid.
        baseRequest.optid = "edit_driver_base_info";
        baseRequest.business_param = business_param;
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 修改司机默认车辆接口
     *
     * @param driver_sn
     * @param vehicle_sn
     * @param callback
     */
    public void changeDefaultVehicle(String driver_sn, String vehicle_sn, ResponseCallback<BaseResponse<JourneyListResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        JSONObject business_param = new JSONObject();
        business_param.put("driver_sn", driver_sn);
        business_param.put("vehicle_sn", vehicle_sn);
        // This three-argument overload, which takes a vehicle_sn, is the one that sends
        // change_default_vehicle.
        baseRequest.optid = "change_default_vehicle";
        baseRequest.business_param = business_param;

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 检查司机信息是否完善接口
     *
     * @param driver_sn
     * @param callback
     */
    public void changeDefaultVehicle(String driver_sn, ResponseCallback<BaseResponse<JourneyListResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        JSONObject business_param = new JSONObject();
        business_param.put("driver_sn", driver_sn);
        // This two-argument overload of changeDefaultVehicle sends check_driver_perfect_info, not
        // change_default_vehicle. Java picks between the overloads by argument count, so dropping
        // vehicle_sn at a call site switches the remote operation.
        baseRequest.optid = "check_driver_perfect_info";
        baseRequest.business_param = business_param;

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * KC司机完善信息
     *
     * @param business_param
     * @param callback
     */
    public void kcPerfectDriverInfo(DriverRegRequest business_param, ResponseCallback<BaseResponse<DriverRegRequest>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        // Completing driver info uses the same DriverRegRequest pattern as registration, with
        // optid perfect_driver_info.
        baseRequest.optid = "perfect_driver_info";
        baseRequest.business_param = business_param;
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 司机成绩详情
     *
     * @param driver_sn
     * @param type
     * @param interval
     * @param callback
     */
    public void driverAchievementDetail(String driver_sn, int type, String interval, ResponseCallback<BaseResponse<DriverPerformanceDayResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        JSONObject business_param = new JSONObject();
        business_param.put("driver_sn", driver_sn);
        // type goes out as a JSON number and interval as a string; neither is validated here.
        business_param.put("type", type);
        business_param.put("interval", interval);
        // driverAchievementTotal below builds an identical three-field payload, so
        // driver_achievement_detail is the only difference between the two calls.
        baseRequest.optid = "driver_achievement_detail";
        baseRequest.business_param = business_param;

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 司机成绩统计
     *
     * @param driver_sn
     * @param type
     * @param interval
     * @param callback
     */
    public void driverAchievementTotal(String driver_sn, int type, String interval, ResponseCallback<BaseResponse<DriverPerformanceDayResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        JSONObject business_param = new JSONObject();
        business_param.put("driver_sn", driver_sn);
        business_param.put("type", type);
        business_param.put("interval", interval);
        // This call uses the same inputs as the detail call, and both reply into
        // DriverPerformanceDayResult, so callers must read the result in light of which optid they
        // sent.
        baseRequest.optid = "driver_achievement_total";
        baseRequest.business_param = business_param;

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 获取取消原因接口
     *
     * @param callback
     */
    public void getCancelCase(ResponseCallback<BaseResponse<ActivityResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        JSONObject business_param = new JSONObject();
        // The cancel-reason list sends no driver or order identifier; client_type is the whole
        // payload.
        business_param.put("client_type", 2);
        baseRequest.optid = "get_cancel_case";
        baseRequest.business_param = business_param;

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 获取订单取消前缀说明接口
     *
     * @param user_sn
     * @param order_sn
     * @param callback
     */
    public void getCancelPrefixInfo(String user_sn, String order_sn, ResponseCallback<BaseResponse<ActivityResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        JSONObject business_param = new JSONObject();
        // The prefix info pairs the same client_type 2 with user_sn and order_sn. The key is
        // user_sn, not driver_sn.
        business_param.put("client_type", 2);
        business_param.put("user_sn", user_sn);
        business_param.put("order_sn", order_sn);
        baseRequest.optid = "get_cancel_prefix_info";
        baseRequest.business_param = business_param;

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 根据拼车单子sn查拼车详情
     *
     * @param driver_sn
     * @param callOrderSn
     * @param callback
     */
    public void driver_get_call_order_info(String driver_sn, String callOrderSn, ResponseCallback<BaseResponse<KcOrderInfoResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        JSONObject business_param = new JSONObject();
        business_param.put("driver_sn", driver_sn);
        // The Java parameter callOrderSn is sent under the key call_order_sn; the key string, not
        // the parameter name, is what the server reads.
        business_param.put("call_order_sn", callOrderSn);
        baseRequest.optid = "driver_get_call_order_info";
        baseRequest.business_param = business_param;

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 根据order_sn 查费用详情
     *
     * @param order_sn
     * @param callback
     */
    public void order_amount_detail(String order_sn, ResponseCallback<BaseResponse<KcCostInfoResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        JSONObject business_param = new JSONObject();
        // Fee details are requested by order_sn alone and parsed into KcCostInfoResult.
        business_param.put("order_sn", order_sn);
        baseRequest.optid = "order_amount_detail";
        baseRequest.business_param = business_param;

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 获取司机入驻类型
     *
     * @param callback
     */
    public void driver_join_in_type(ResponseCallback<BaseResponse<ActivityResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        // No business_param is assigned here. This method and the five MKC activity methods are
        // the only six that set version to "1".
        baseRequest.optid = "driver_join_in_type";
        baseRequest.version = "1";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 司机未支付的服务费账单
     *
     * @param driver_sn
     * @param callback
     */
    public void unpaidServiceAmountBill(String driver_sn, ResponseCallback<BaseResponse<BillsResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        JSONObject business_param = new JSONObject();
        // The unpaid-bill query sends only driver_sn and returns BillsResult, the same type as the
        // paid-bill list and the bill detail below.
        business_param.put("driver_sn", driver_sn);
        baseRequest.optid = "unpaid_service_amount_bill";
        baseRequest.business_param = business_param;

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 支付服务费账单
     *
     * @param driver_sn
     * @param billSn
     * @param payType
     * @param callback
     */
    public void payServiceAmountBill(String driver_sn, String billSn, int payType, ResponseCallback<BaseResponse<OrderPayResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        JSONObject business_param = new JSONObject();
        business_param.put("driver_sn", driver_sn);
        business_param.put("bill_sn", billSn);
        // pay_type is sent as an integer next to bill_sn and the fixed client_type 2, and the
        // reply is parsed as OrderPayResult rather than BillsResult.
        business_param.put("pay_type", payType);
        business_param.put("client_type", 2);
        // This four-argument overload pays a bill, while the three-argument overload with the same
        // name lists paid bills. Java selects between them by argument count and the second
        // argument's type: (sn, "B1", 1, cb) pays, and (sn, commonParam, cb) lists.
        baseRequest.optid = "pay_service_amount_bill";
        baseRequest.business_param = business_param;

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 司机账单列表（已支付）
     *
     * @param driver_sn
     * @param common_param
     * @param callback
     */
    public void payServiceAmountBill(String driver_sn, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<BillsResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        JSONObject business_param = new JSONObject();
        business_param.put("driver_sn", driver_sn);
        // The paid-bill list carries the caller's common_param, like the journey list, and replies
        // into BillsResult.
        baseRequest.optid = "payed_service_amount_bills";
        baseRequest.business_param = business_param;
        baseRequest.common_param = common_param;

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 已支付详情
     *
     * @param driver_sn
     * @param bill_sn
     * @param callback
     */
    public void serviceAmountBillInfo(String driver_sn, String bill_sn, ResponseCallback<BaseResponse<BillsResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        JSONObject business_param = new JSONObject();
        business_param.put("driver_sn", driver_sn);
        // One paid bill is identified by driver_sn together with bill_sn; both keys are sent as
        // given, and the result arrives as BillsResult through the callback.
        business_param.put("bill_sn", bill_sn);
        baseRequest.optid = "service_amount_bill_info";
        baseRequest.business_param = business_param;

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), baseRequest.version, baseRequest, requestCode, callback);
    }
}
