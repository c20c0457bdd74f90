/*
 * Builds and sends the driver app's intercity backend requests. Each public method fills a new
 * BaseRequest with an operation id (optid), business fields and sometimes common_param and a
 * version, then hands it to the inherited sendPost together with a URL from
 * CommonHttpConstant.getNewApiUrl and a callback that receives the typed BaseResponse. The methods
 * share no request state: each builds its own request, and the only instance field is requestCode,
 * which nearly every call forwards. The version reaches sendPost in one of four ways: set on the
 * request and passed along, passed as a literal without touching request.version, forwarded from a
 * request.version this method never sets, or left out by using the sendPost overload with no
 * version argument. Most calls go to the intercity driver service. The rest go to the intercity
 * customer service, or to the track, user-center and message-center services under
 * Project.INVALID.
 */
package com.solraro.mifengtech.mmyueche.driver.http.task;

import com.alibaba.fastjson.JSONObject;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.constant.CommonHttpConstant;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.BindDriverBankParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.CheckTicketParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesListParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverCreateOrderParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverPerformanceDayParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverStartClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverUploadTrackParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.OrderPayParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.TrackParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.VehicleParam;
import com.solraro.mifengtech.mmyueche.driver.model.nk.RoadInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.nk.SiteSelectionResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.AgreementUrlResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.CheckTicketResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesDetailResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesSiteSortResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverCreateOrderResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverJourneyListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverPerformanceDayResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverWaitReadOrderListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetDriverAllClassesListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderPayQrCodePayResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderPayQrCodeResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderPayResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SeatInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServiceProtocolResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.TaskDetailResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.UnPayOrderResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.VehicleResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.WaitforRideOrderListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.WalletInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.WithdrawListResult;

/**
 * Every method returns void, so results reach the caller only through the callback it passes in.
 * Nothing here stores or returns a response.
 */
public class InterCityCarServiceTask extends BaseTask {

    /**
     * Request code forwarded to sendPost by every method except expressOrderInfo and
     * idCardRecognition, which pass the literal 1. Nothing in this class reassigns it, so it stays
     * -1 unless code in the same package changes it.
     */
    int requestCode = -1;

    public InterCityCarServiceTask(Object target) {
        // Only forwards target to BaseTask. This class keeps no reference of its own to it.
        super(target);
    }

    /**
     * 获取司机选择历史上车点天数的班次列表
     *
     * @param business_param
     * @param common_param
     * @param callback
     */
    public void getDriverClassesList(ClassesListParam business_param, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<ClassesResult>> callback) {
        // Version "6" is written into the request, and that same field is then passed to sendPost.
        // Editing this one assignment therefore changes both the request body and the version
        // argument.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.common_param = common_param;
        request.optid = "get_driver_classes_list";
        request.version = "6";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }

    /**
     * 获取司机所有班次列表
     *
     * @param business_param
     * @param common_param
     * @param callback
     */
    public void getDriverAllClassesList(ClassesListParam business_param, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<GetDriverAllClassesListResult>> callback) {
        // Takes the same ClassesListParam as getDriverClassesList, but sends a different optid and
        // version "2", and parses the reply as GetDriverAllClassesListResult. One param object can
        // feed both calls.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.common_param = common_param;
        request.optid = "get_driver_all_classes_list";
        request.version = "2";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }

    /**
     * 班次任务列表
     *
     * @param business_param
     * @param common_param
     * @param callback
     */
    public void getOrderDetailList(ClassesParam business_param, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<ClassesDetailResult>> callback) {
        // Shares ClassesParam with the boarding, delivery and not-aboard calls below. The reply is
        // parsed as ClassesDetailResult, the same type notAboard expects.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.common_param = common_param;
        request.version = "5";
        request.optid = "get_order_detail_list";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }

    /**
     * 待乘车订单列表
     *
     * @param business_param
     * @param common_param
     * @param callback
     */
    public void getWaitforRideOrderList(ClassesParam business_param, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<WaitforRideOrderListResult>> callback) {
        // Version "2" is forwarded through request.version. affirmPassengerGetOn and
        // affirmPassengerDeliver reuse WaitforRideOrderListResult as their response type, so a
        // change to that class affects all three calls.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.common_param = common_param;
        request.version = "2";
        request.optid = "get_waitfor_ride_order_list";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }

    /**
     * 确认乘客上车
     *
     * @param business_param
     * @param common_param
     * @param callback
     */
    public void affirmPassengerGetOn(ClassesParam business_param, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<WaitforRideOrderListResult>> callback) {
        // Identical to affirmPassengerDeliver except for the optid: both send version "1" through
        // request.version and expect a WaitforRideOrderListResult.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.common_param = common_param;
        request.version = "1";
        request.optid = "affirm_passenger_get_on";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }

    /**
     * 确认送达
     *
     * @param business_param
     * @param common_param
     * @param callback
     */
    public void affirmPassengerDeliver(ClassesParam business_param, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<WaitforRideOrderListResult>> callback) {
        // Differs from affirmPassengerGetOn only in optid; param type, version and response type
        // are the same.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.common_param = common_param;
        request.version = "1";
        request.optid = "affirm_passenger_deliver";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }

    /**
     * 未上车
     *
     * @param business_param
     * @param common_param
     * @param callback
     */
    public void notAboard(ClassesParam business_param, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<ClassesDetailResult>> callback) {
        // The reply is read as ClassesDetailResult, like getOrderDetailList, not as the
        // waiting-list type the two confirmation calls use.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.common_param = common_param;
        request.version = "1";
        request.optid = "not_aboard";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }

    /**
     * 查询班次信息
     *
     * @param business_param
     * @param callback
     */
    public void getClassesInfo(ClassesParam business_param, ResponseCallback<BaseResponse<ClassesInfoResult>> callback) {
        // Sends no common_param and sets no request.version. The version "4" is passed straight to
        // sendPost, so request.version keeps whatever BaseRequest starts it with. The call goes to
        // the customer service, not the driver service, although the optid ends in "driver".
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.optid = "get_classes_info_driver";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.CUSTOMER),
                "4", request, requestCode, callback);
    }

    /**
     * 获取车辆信息
     *
     * @param business_param
     * @param callback
     */
    public void getVehicleInfo(VehicleParam business_param, ResponseCallback<BaseResponse<VehicleResult>> callback) {
        // Uses the sendPost overload without a version argument and sets no request.version, so
        // this method chooses no version itself.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.optid = "get_vehicle_info";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 检票
     *
     * @param business_param
     * @param callback
     */
    public void checkTicket(CheckTicketParam business_param, ResponseCallback<BaseResponse<CheckTicketResult>> callback) {
        // Version "2" travels through request.version. Unlike the list queries, no common_param is
        // attached.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.optid = "check_ticket";
        request.version = "2";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }

    /**
     * 获取班次自定义排序
     *
     * @param business_param
     * @param callback
     */
    public void getClassesSiteSort(ClassesParam business_param, ResponseCallback<BaseResponse<ClassesSiteSortResult>> callback) {
        // Reads the custom site order that editClassesSiteSort writes. Like getVehicleInfo, it
        // uses the overload without a version argument.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.optid = "get_classes_site_sort";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 司机手动下单
     *
     * @param business_param
     * @param callback
     */
    public void driverCreateOrder(DriverCreateOrderParam business_param, ResponseCallback<BaseResponse<DriverCreateOrderResult>> callback) {
        // The literal version "5" goes only to sendPost; request.version is left untouched.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.optid = "driver_create_order";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                "5", request, requestCode, callback);
    }

    /**
     * 司机订单支付
     *
     * @param business_param
     * @param callback
     */
    public void orderPay(OrderPayParam business_param, ResponseCallback<BaseResponse<OrderPayResult>> callback) {
        // Routed to the customer service rather than the driver service, through the overload
        // without a version argument.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.optid = "order_pay";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.CUSTOMER),
                request, requestCode, callback);
    }

    /**
     * 获取二维码订单支付链接
     *
     * @param order_id
     * @param callback
     */
    public void orderPayQrCode(String order_id, ResponseCallback<BaseResponse<OrderPayQrCodeResult>> callback) {
        // The order id is the only field and is put directly on the request rather than in a
        // business_param object. orderPayQrCodePayResult sends the same single field under a
        // different optid, so both calls take the same id.
        BaseRequest request = new BaseRequest();
        request.put("order_id", order_id);
        request.optid = "order_pay_qr_code";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 查询二维码订单支付结果
     *
     * @param order_id
     * @param callback
     */
    public void orderPayQrCodePayResult(String order_id, ResponseCallback<BaseResponse<OrderPayQrCodePayResult>> callback) {
        // Same shape as orderPayQrCode, differing only in optid, so it can be sent with the id
        // that was used for orderPayQrCode.
        BaseRequest request = new BaseRequest();
        request.put("order_id", order_id);
        request.optid = "qr_code_payment_result_info";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 司机发车
     *
     * @param business_param
     * @param callback
     */
    public void driverStartClasses(DriverStartClassesParam business_param, ResponseCallback<BaseResponse<String>> callback) {
        // The reply is only a String payload. driverFinishClasses and getDriverJourneyList take
        // the same DriverStartClassesParam, so one param object can serve start and finish.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.optid = "driver_start_classes";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 司机结束发车
     *
     * @param business_param
     * @param callback
     */
    public void driverFinishClasses(DriverStartClassesParam business_param, ResponseCallback<BaseResponse<String>> callback) {
        // Mirror of driverStartClasses with only the optid changed.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.optid = "driver_finish_classes";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 上传司机轨迹
     *
     * @param business_param
     * @param callback
     */
    public void driverUploadTrack(DriverUploadTrackParam business_param, ResponseCallback<BaseResponse<String>> callback) {
        // An empty or null driver id, or a null or empty track list, ends the call before any
        // request is built. In these cases the callback is never invoked, so a caller must not
        // wait on it.
        if (business_param.driver_id == null || "".equals(business_param.driver_id) || business_param.track_list == null || business_param.track_list.size() == 0) {
            return;
        }

        // Only the first point is checked, and later points in track_list are passed on unchecked.
        // For example, a list whose first point has latitude "" is dropped entirely even if its
        // second point is complete. A list whose first point is complete but whose second point
        // lacks coordinates is sent.
        TrackParam trackParam = business_param.track_list.get(0);
        // Both coordinates of the first point must be non-null and non-empty strings. A null first
        // element also returns silently, with no callback.
        if (trackParam == null || trackParam.latitude == null || trackParam.longitude == null || "".equals(trackParam.latitude) || "".equals(trackParam.longitude)) {
            return;
        }

        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.optid = "driver_upload_track";
        // Goes to the track service under Project.INVALID and forwards request.version, which this
        // method never sets.
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TRACK),
                request.version, request, requestCode, callback);
    }

    /**
     * 行程记录
     *
     * @param business_param
     * @param common_param
     * @param callback
     */
    public void getDriverJourneyList(DriverStartClassesParam business_param, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<DriverJourneyListResult>> callback) {
        // Uses DriverStartClassesParam as its filter, together with the caller's common_param.
        // Version "2" is set on the request and forwarded.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.common_param = common_param;
        request.version = "2";
        request.optid = "get_driver_journey_list";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }

    /**
     * 司机日绩效
     *
     * @param business_param
     * @param common_param
     * @param callback
     */
    public void driverPerformanceDay(DriverPerformanceDayParam business_param, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<DriverPerformanceDayResult>> callback) {
        // The literal "2" goes to sendPost while request.version stays unset.
        // driverPerformanceMonth is the same call with another optid and the same param and result
        // types.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.common_param = common_param;
        request.optid = "driver_performance_day";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                "2", request, requestCode, callback);
    }

    /**
     * 司机月绩效
     *
     * @param business_param
     * @param common_param
     * @param callback
     */
    public void driverPerformanceMonth(DriverPerformanceDayParam business_param, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<DriverPerformanceDayResult>> callback) {
        // Same DriverPerformanceDayParam, DriverPerformanceDayResult and literal version "2" as
        // the daily call; only the optid differs.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.common_param = common_param;
        request.optid = "driver_performance_month";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                "2", request, requestCode, callback);
    }

    /**
     * 取消订单
     *
     * @param orderId
     * @param callback
     */
    public void cancleOrder(String orderId, ResponseCallback<BaseResponse<String>> callback) {
        // Any exception thrown while building or dispatching the request is caught and only
        // printed. On such a failure this method never calls the callback, so the caller gets no
        // signal.
        try {
            BaseRequest requet = new BaseRequest();
            requet.put("order_id", orderId);
            requet.optid = "order_cancel";
            // Targets the customer service with only order_id, through the overload without a
            // version argument.
            sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.CUSTOMER),
                    requet, requestCode, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询订单详情
     *
     * @param orderId
     * @param callback
     */
    public void getOrderInfo(String orderId, ResponseCallback<BaseResponse<OrderInfoResult>> callback) {
        // Same catch-and-print pattern as cancleOrder. Version "4" is passed directly, matching
        // the customer-service call in getClassesInfo.
        try {
            BaseRequest requet = new BaseRequest();
            requet.put("order_id", orderId);
            requet.optid = "get_order_info";
            sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.CUSTOMER),
                    "4", requet, requestCode, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 司机查询钱包
     *
     * @param driver_id
     * @param callback
     */
    public void getWalletInfo(String driver_id, ResponseCallback<BaseResponse<WalletInfoResult>> callback) {
        // The driver id travels as a single put field, not in a typed param. The callback receives
        // WalletInfoResult.
        BaseRequest requet = new BaseRequest();
        requet.put("driver_id", driver_id);
        requet.optid = "get_wallet_info";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                requet, requestCode, callback);
    }

    /**
     * 司机提现
     *
     * @param driver_id
     * @param withdraw_amount
     * @param callback
     */
    public void driverWithdraw(String driver_id, String withdraw_amount, ResponseCallback<BaseResponse<String>> callback) {
        // The amount is sent as a string exactly as the caller formatted it. This method does no
        // parsing or range check, so empty, negative or malformed amounts must be rejected before
        // the call if they are to be rejected at all.
        BaseRequest request = new BaseRequest();
        request.put("driver_id", driver_id);
        request.put("withdraw_amount", withdraw_amount);
        request.optid = "driver_withdraw";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 查询提现记录
     *
     * @param driver_id
     * @param withdraw_date
     * @param callback
     */
    public void getWithdrawList(String driver_id, String withdraw_date, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<WithdrawListResult>> callback) {
        // Unlike getWalletInfo, this attaches the caller's common_param. getIncomeList has the
        // same shape and response type, differing only in the date key (income_date instead of
        // withdraw_date) and the optid.
        BaseRequest request = new BaseRequest();
        request.put("driver_id", driver_id);
        request.put("withdraw_date", withdraw_date);
        request.common_param = common_param;
        request.optid = "get_withdraw_list";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 查询收入明细
     *
     * @param driver_id
     * @param income_date
     * @param callback
     */
    public void getIncomeList(String driver_id, String income_date, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<WithdrawListResult>> callback) {
        // Parsed as WithdrawListResult, the same type the withdrawal history uses, so a change to
        // that class touches both calls.
        BaseRequest request = new BaseRequest();
        request.put("driver_id", driver_id);
        request.put("income_date", income_date);
        request.common_param = common_param;
        request.optid = "get_income_list";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 绑定司机银行卡
     *
     * @param business_param
     * @param callback
     */
    public void bindDriverBank(BindDriverBankParam business_param, ResponseCallback<BaseResponse<String>> callback) {
        // Card details travel in BindDriverBankParam, whereas unbindDriverBank needs only the
        // driver id.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.optid = "bind_driver_bank";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 解绑司机银行卡
     *
     * @param driver_id
     * @param callback
     */
    public void unbindDriverBank(String driver_id, ResponseCallback<BaseResponse<String>> callback) {
        // Removes the binding by driver id alone; no card identifier is sent.
        BaseRequest request = new BaseRequest();
        request.put("driver_id", driver_id);
        request.optid = "unbind_driver_bank";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 查询银行卡号银行信息
     *
     * @param bank_account
     * @param callback
     */
    public void getBankInfo(String bank_account, ResponseCallback<BaseResponse<String>> callback) {
        // The account number is the only field, and the reply stays a raw String payload, so the
        // caller does any parsing.
        BaseRequest request = new BaseRequest();
        request.put("bank_account", bank_account);
        request.optid = "get_bank_info";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 查询银行列表
     *
     * @param callback
     */
    public void getBankList(BaseRequest.CommonParamBean business_param, ResponseCallback<BaseResponse<String>> callback) {
        BaseRequest request = new BaseRequest();
        request.put("", "");
        request.business_param = business_param;
        // The bank list comes back as a raw String inside BaseResponse, and the caller parses it.
        request.optid = "get_bank_list";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 编辑班次自定义排序
     *
     * @param classesId
     * @param dtId
     * @param sort
     * @param callback
     */
    public void editClassesSiteSort(String classesId, String dtId, String sort, ResponseCallback<BaseResponse<String>> callback) {
        // classes_id, dt_id and sort come from the caller, but driver_id is read from the
        // application's user manager at call time. The request therefore carries whichever driver
        // id is stored there at that moment.
        BaseRequest request = new BaseRequest();
        request.put("classes_id", classesId);
        request.put("dt_id", dtId);
        request.put("sort", sort);
        request.put("driver_id", MmApplication.getInstance().getUserManager().getDriverId());
        request.optid = "edit_classes_site_sort";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 绑定手机号码
     *
     * @param phone
     * @param verification_code
     * @param callback
     */
    public void tradingBindPhone(String phone, String verification_code, ResponseCallback<BaseResponse> callback) {
        // The callback is a raw BaseResponse, so no typed payload is expected, only the envelope.
        // Phone and code are sent as given, with no check here.
        BaseRequest request = new BaseRequest();
        request.put("phone", phone);
        request.put("verification_code", verification_code);
        request.optid = "trading_bind_phone";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 获取用户协议Url
     *
     * @param driver_id
     * @param callback
     */
    public void getAgreementUrl(String driver_id, ResponseCallback<BaseResponse<AgreementUrlResult>> callback) {
        // A driver-service call keyed by driver id. getServiceProtocol, by contrast, goes to the
        // user center and sends no id.
        BaseRequest request = new BaseRequest();
        request.put("driver_id", driver_id);
        request.optid = "get_agreement_url";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 获取服务协议
     *
     * @param callback
     */
    public void getServiceProtocol(ResponseCallback<BaseResponse<ServiceProtocolResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.put("", "");
        request.optid = "get_service_protocol";
        // Routed to the user center under Project.INVALID, not to the intercity driver service.
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                request, requestCode, callback);
    }

    /**
     * 发送验证码
     *
     * @param phone
     * @param callback
     */
    public void send_verification_code(String phone, ResponseCallback<BaseResponse<String>> callback) {
        // Sent to the message center under Project.INVALID, with the literal version "2" passed
        // only to sendPost.
        BaseRequest request = new BaseRequest();
        request.put("phone", phone);
        request.optid = "send_verification_code";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.MESSAGE_CENTER),
                "2", request, requestCode, callback);
    }

    /**
     * 查询到站未支付订单列表
     *
     * @param classesId
     * @param dtId
     * @param callback
     */
    public void getUnpayOrderList(String classesId, String dtId, ResponseCallback<BaseResponse<UnPayOrderResult>> callback) {
        // Like editClassesSiteSort and onekeyCheck, this takes driver_id from the application's
        // user manager, not from a parameter. The station is identified by classes_id together
        // with dt_id.
        BaseRequest request = new BaseRequest();
        request.put("classes_id", classesId);
        request.put("dt_id", dtId);
        request.put("driver_id", MmApplication.getInstance().getUserManager().getDriverId());
        request.optid = "get_unpay_order_list";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 一键检票
     *
     * @param classesId
     * @param dtId
     * @param callback
     */
    public void onekeyCheck(String classesId, String dtId, ResponseCallback<BaseResponse<String>> callback) {
        // Sends the same three fields as getUnpayOrderList, with driver_id again read from the
        // user manager. The reply carries only a String payload.
        BaseRequest request = new BaseRequest();
        request.put("classes_id", classesId);
        request.put("dt_id", dtId);
        request.put("driver_id", MmApplication.getInstance().getUserManager().getDriverId());
        request.optid = "onekey_check";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 查询座位信息
     *
     * @param dtId
     * @param callback
     */
    public void seatPreview(String dtId, ResponseCallback<BaseResponse<SeatInfoResult>> callback) {
        // Only dt_id is sent; unlike the station calls above, no classes id or driver id goes with
        // it.
        BaseRequest request = new BaseRequest();
        request.put("dt_id", dtId);
        request.optid = "seat_preview";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request, requestCode, callback);
    }

    /**
     * 司机到站
     *
     * @param business_param
     * @param callback
     */
    public void driverArriveSite(ClassesParam business_param, ResponseCallback<BaseResponse<TaskDetailResult>> callback) {
        // driverArriveSite, offlineAddQuota and offlineClearQuota share ClassesParam, the literal
        // version "1" and TaskDetailResult, and differ only in optid.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.optid = "driver_arrive_site";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                "1", request, requestCode, callback);
    }

    /**
     * 线下录单加座
     *
     * @param business_param
     * @param callback
     */
    public void offlineAddQuota(ClassesParam business_param, ResponseCallback<BaseResponse<TaskDetailResult>> callback) {
        // The literal "1" is passed straight to sendPost, and request.version stays unset.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.optid = "offline_add_quota";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                "1", request, requestCode, callback);
    }

    /**
     * 线下录单清除加座
     *
     * @param business_param
     * @param callback
     */
    public void offlineClearQuota(ClassesParam business_param, ResponseCallback<BaseResponse<TaskDetailResult>> callback) {
        // Counterpart of offlineAddQuota, with the same inputs, version and result type.
        BaseRequest request = new BaseRequest();
        request.business_param = business_param;
        request.optid = "offline_clear_quota";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                "1", request, requestCode, callback);
    }

    /**
     * 揽件
     */
    public void collectionExpressOrder(String order_id, String driver_id, String collection_img_path, ResponseCallback<BaseResponse<ClassesDetailResult>> callback) {
        // The three express-order calls go to the customer service and set request.version to "1"
        // before forwarding it. collection_img_path is sent as a plain string, and this method
        // uploads no image.
        BaseRequest request = new BaseRequest();
        request.put("order_id", order_id);
        request.put("driver_id", driver_id);
        request.put("collection_img_path", collection_img_path);
        request.version = "1";
        request.optid = "collection_express_order";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.CUSTOMER),
                request.version, request, requestCode, callback);
    }

    /**
     * 退货
     */
    public void returnExpressOrder(String order_id, String driver_id, String return_cause, ResponseCallback<BaseResponse<ClassesDetailResult>> callback) {
        // return_cause is sent as given. As with the other express calls, the reply is typed as
        // ClassesDetailResult.
        BaseRequest request = new BaseRequest();
        request.put("order_id", order_id);
        request.put("driver_id", driver_id);
        request.put("return_cause", return_cause);
        request.version = "1";
        request.optid = "return_express_order";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.CUSTOMER),
                request.version, request, requestCode, callback);
    }

    /**
     * 送件签收
     */
    public void signForExpressOrder(String order_id, String driver_id, ResponseCallback<BaseResponse<ClassesDetailResult>> callback) {
        // Sends only the order id and driver id, without the image path or cause fields that the
        // two calls above add.
        BaseRequest request = new BaseRequest();
        request.put("order_id", order_id);
        request.put("driver_id", driver_id);
        request.version = "1";
        request.optid = "sign_for_express_order";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.CUSTOMER),
                request.version, request, requestCode, callback);
    }

    /**
     * 司机获取快递单信息
     */
    public void expressOrderInfo(String order_id, ResponseCallback callback) {
        // request.version is set to "1", but the overload without a version argument is used, and
        // the request code is the literal 1 instead of requestCode. The raw ResponseCallback
        // leaves the payload untyped.
        BaseRequest request = new BaseRequest();
        request.optid = "express_order_info";
        request.version = "1";
        request.put("order_id", order_id);
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.CUSTOMER),
                request, 1, callback);
    }

    /**
     * 司机添加备注
     *
     * @param driver_id
     * @param orderId
     * @param remark
     * @param callback
     */
    public void driverAddRemark(String driver_id, String orderId, String remark, ResponseCallback<BaseResponse<String>> callback) {
        // Wrapped in the same catch-and-print as cancleOrder, so an exception during sending is
        // only printed and this method never calls the callback.
        try {
            BaseRequest request = new BaseRequest();
            request.put("driver_id", driver_id);
            request.put("order_id", orderId);
            request.put("remark", remark);
            request.optid = "driver_add_remark";
            sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                    request, requestCode, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 司机待跟班任务列表
     *
     * @param callback
     */
    public void driverWaitReadOrderList(ResponseCallback<BaseResponse<DriverWaitReadOrderListResult>> callback) {
        // business_param is a new, empty ClassesParam rather than one from the caller, and
        // request.version is forwarded without being set.
        BaseRequest request = new BaseRequest();
        request.business_param = new ClassesParam();
        request.optid = "driver_wait_read_order_list";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }

    /**
     * 填写下乡任务表单
     *
     * @param taskId
     * @param number
     * @param price
     * @param type
     * @param callback
     */
    public void driverFormInput(String taskId, int number, String price, int type, ResponseCallback<BaseResponse<String>> callback) {
        // The int arguments become strings by concatenation: number 3 and type 1 are sent as "3"
        // and "1", while price stays the caller's string.
        BaseRequest request = new BaseRequest();
        request.put("task_id", taskId);
        request.put("number", number + "");
        request.put("price", price);
        request.put("type", type + "");
        request.optid = "driver_form_input";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }

    /**
     * 查询下乡订单表单信息
     *
     * @param classesId
     * @param taskId
     * @param type
     * @param callback
     */
    public void driverRoadFormInfo(String classesId, String taskId, int type, ResponseCallback<BaseResponse<RoadInfoResult>> callback) {
        // type is turned into a string the same way, so 2 becomes "2". classes_id and task_id
        // identify the form to read.
        BaseRequest request = new BaseRequest();
        request.put("classes_id", classesId);
        request.put("task_id", taskId);
        request.put("type", type + "");
        request.optid = "driver_road_form_info";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }

    /**
     * 下乡订单表单点选
     *
     * @param classesId
     * @param taskId
     * @param type
     * @param lnglat
     * @param callback
     */
    public void driverRoadForm(String classesId, String taskId, int type, String lnglat, ResponseCallback<BaseResponse<SiteSelectionResult>> callback) {
        // lnglat is sent as one string exactly as given. Its format is left to the caller, and
        // this method does not check it.
        BaseRequest request = new BaseRequest();
        request.put("classes_id", classesId);
        request.put("task_id", taskId);
        request.put("type", type + "");
        request.put("lnglat", lnglat);
        request.optid = "driver_road_form";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }

    /**
     * 任务下单开关变更
     *
     * @param dtId
     * @param type
     * @param callback
     */
    public void taskOrderDistributeCountryside(String dtId, int type, ResponseCallback<BaseResponse<String>> callback) {
        // type is sent as its decimal string, so 0 becomes "0". dt_id is the only other field.
        BaseRequest request = new BaseRequest();
        request.put("dt_id", dtId);
        request.put("type", type + "");
        request.optid = "task_order_distribute_countryside";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }

    /**
     * 货运录单
     *
     * @param dtId
     * @param classesId
     * @param get_on_site_id
     * @param get_down_site_id
     * @param goods_num
     * @param goods_price
     * @param actual_amount
     * @param callback
     */
    public void driverGoodsFormInput(String dtId, String classesId, String get_on_site_id, String get_down_site_id
            , String goods_num, String goods_price, String actual_amount, ResponseCallback<BaseResponse<String>> callback) {
        // All seven values are strings passed through unchanged, and none is checked against the
        // others here. For example, this method does not require actual_amount to equal goods_num
        // times goods_price.
        BaseRequest request = new BaseRequest();
        request.put("dt_id", dtId);
        request.put("classes_id", classesId);
        request.put("get_on_site_id", get_on_site_id);
        request.put("get_down_site_id", get_down_site_id);
        request.put("goods_num", goods_num);
        request.put("goods_price", goods_price);
        request.put("actual_amount", actual_amount);
        request.optid = "driver_goods_form_input";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }

    /**
     * 货源取消
     *
     * @param id
     * @param callback
     */
    public void driverGoodsCancel(String id, ResponseCallback<BaseResponse<String>> callback) {
        // Only a bare "id" key is sent, not the "order_id" key the order calls use.
        BaseRequest request = new BaseRequest();
        request.put("id", id);
        request.optid = "driver_goods_cancel";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }

    /**
     * 下乡录单
     *
     * @param driver_id
     * @param dtId
     * @param classesId
     * @param adult_num
     * @param adult_price
     * @param get_on_site_id
     * @param get_down_site_id
     * @param callback
     */
    public void driverCreateOrderCountryside(String driver_id, String dtId, String classesId, String adult_num, String adult_price
            , String get_on_site_id, String get_down_site_id, ResponseCallback<BaseResponse<String>> callback) {
        // Sends the same boarding and alighting site pair as driverGoodsFormInput, but with
        // adult_num and adult_price in place of the goods fields and an explicit driver_id.
        BaseRequest request = new BaseRequest();
        request.put("driver_id", driver_id);
        request.put("dt_id", dtId);
        request.put("classes_id", classesId);
        request.put("get_on_site_id", get_on_site_id);
        request.put("get_down_site_id", get_down_site_id);
        request.put("adult_num", adult_num);
        request.put("adult_price", adult_price);
        request.optid = "driver_create_order_countryside";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }

    /**
     * 获取身份证识别结果
     *
     * @param imagePath
     * @param callback
     */
    public void idCardRecognition(String imagePath, ResponseCallback callback) {
        // The business fields are built as a fastjson JSONObject holding image_path and assigned
        // to business_param. They are not put on the request or wrapped in a typed param class.
        JSONObject object = new JSONObject();
        object.put("image_path", imagePath);

        BaseRequest requet = new BaseRequest();
        requet.optid = "id_card_recognition";
        requet.business_param = object;
        // Sent to the user center under Project.INVALID with request code 1 and no version
        // argument.
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                requet, 1, callback);
    }

    /**
     * 获取到达站点信息
     *
     * @param classesId
     * @param siteId
     * @param dtId
     * @param callback
     */
    public void driverGetArriveSiteInfo(String classesId, String siteId, String dtId, ResponseCallback callback) {
        // The raw ResponseCallback leaves the payload type to the caller, and request.version is
        // forwarded without being set here.
        BaseRequest request = new BaseRequest();
        request.put("classes_id", classesId);
        request.put("site_id", siteId);
        request.put("dt_id", dtId);
        request.optid = "driver_get_arrive_site_info";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                request.version, request, requestCode, callback);
    }
}
