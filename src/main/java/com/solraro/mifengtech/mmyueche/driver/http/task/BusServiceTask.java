/*
 * Bus and intercity driver requests. Each method builds a fresh BaseRequest, sets a typed
 * business_param object or put fields (plus common_param where given) and an optid, then calls
 * BaseTask.sendPost. URLs come from getBusApiUrl for class and journey operations, and from
 * getNewApiUrl with a project and service name for driver, customer, user-center and
 * message-center operations. The version is "2" where it is passed explicitly and "1" otherwise,
 * through the shorter sendPost overload. All calls share requestCode -1 as what.
 */
package com.solraro.mifengtech.mmyueche.driver.http.task;

import com.solraro.mifengtech.mmyueche.driver.common.constant.CommonHttpConstant;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.BindDriverBankParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesListParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverPerformanceDayParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverStartClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverUploadTrackParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.AgreementUrlResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverJourneyListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverPerformanceDayResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetDriverAllClassesListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServiceProtocolResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.TaskDetailResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.UnPayOrderResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.WalletInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.WithdrawListResult;

public class BusServiceTask extends BaseTask {
    /**
     * Used as the what value for every request. Callers tell responses apart by giving each call
     * its own callback.
     */
    int requestCode = -1;

    public BusServiceTask(Object tag) {
        super(tag);
    }

    /**
     * 获取班次列表
     *
     * @param business_param 业务参数
     * @param common_param   公共参数
     * @param callback
     */
    public void getDriverClassesList(ClassesListParam business_param, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<TaskDetailResult>> callback) {
        // business_param carries the query filters as a typed object, and common_param carries the
        // shared parameters. Both are serialized with the request into the encrypted JSON body.
        BaseRequest param = new BaseRequest();
        param.business_param = business_param;
        param.common_param = common_param;
        param.optid = "task_list";
        // Sent with version "2". getFinishTask and getDriverAllClassesList use the same bus URL
        // with the default version "1".
        super.sendPost(CommonHttpConstant.getBusApiUrl(), "2", param, requestCode, callback);
    }

    /**
     * 获取已完成任务
     */
    public void getFinishTask(ClassesListParam business_param, ResponseCallback<BaseResponse<TaskDetailResult>> callback) {
        BaseRequest param = new BaseRequest();
        param.business_param = business_param;
        param.optid = "finish_task";
        // Only business_param is set. common_param stays at whatever default BaseRequest gives it.
        super.sendPost(CommonHttpConstant.getBusApiUrl(), param, requestCode, callback);
    }

    /**
     * 获取Driver全部班次信息列表
     *
     * @param business_param 业务参数
     * @param common_param   公共参数
     * @param callback
     */
    public void getDriverAllClassesList(ClassesListParam business_param, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<GetDriverAllClassesListResult>> callback) {
        BaseRequest param = new BaseRequest();
        param.business_param = business_param;
        param.common_param = common_param;
        param.optid = "driver_all_tasks";
        // Sent to the same bus URL as task_list but with optid driver_all_tasks and version "1";
        // the result type is GetDriverAllClassesListResult.
        super.sendPost(CommonHttpConstant.getBusApiUrl(), param, requestCode, callback);
    }

    /**
     * 获取班次详情信息
     *
     * @param business_param 业务参数
     * @param callback
     */
    public void getTaskInfo(ClassesParam business_param, ResponseCallback<BaseResponse<TaskDetailResult>> callback) {
        BaseRequest param = new BaseRequest();
        param.business_param = business_param;
        param.optid = "task_info";
        // Shares its bus URL with getDriverClassesList and uses the same version "2", but has its
        // own optid task_info and takes a ClassesParam.
        super.sendPost(CommonHttpConstant.getBusApiUrl(), "2", param, requestCode, callback);
    }

    /**
     * 上传司机状态到达出发地
     *
     * @param business_param 业务参数
     * @param callback
     */
    public void driverArriveSite(ClassesParam business_param, ResponseCallback<BaseResponse<TaskDetailResult>> callback) {
        BaseRequest param = new BaseRequest();
        param.business_param = business_param;
        param.optid = "driver_arrive_site";
        // Passes "1" explicitly, which matches what the four-argument sendPost would send.
        super.sendPost(CommonHttpConstant.getBusApiUrl(), "1", param, requestCode, callback);
    }

    /**
     * 司机开始行驶
     *
     * @param business_param
     * @param callback
     */
    public void driverStartClasses(ClassesParam business_param, ResponseCallback<BaseResponse<TaskDetailResult>> callback) {
        BaseRequest param = new BaseRequest();
        param.business_param = business_param;
        // Sends optid task_operation to the bus URL with version "1". The ClassesParam contents
        // are all that distinguish this call from other uses of that optid.
        param.optid = "task_operation";
        super.sendPost(CommonHttpConstant.getBusApiUrl(), param, requestCode, callback);
    }

    /**
     * 司机完成行程
     *
     * @param business_param
     * @param callback
     */
    public void driverFinishClasses(DriverStartClassesParam business_param, ResponseCallback<BaseResponse<String>> callback) {
        BaseRequest param = new BaseRequest();
        param.business_param = business_param;
        param.optid = "driver_finish_classes";
        // Unlike the other class operations, this goes to the INTERCITY DRIVER service rather than
        // the bus URL, and takes a DriverStartClassesParam.
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER), param, requestCode, callback);
    }

    /**
     * 上传定位信息
     *
     * @param business_param
     * @param callback
     */
    public void driverUploadTrack(DriverUploadTrackParam business_param, ResponseCallback<BaseResponse<String>> callback) {
        BaseRequest param = new BaseRequest();
        // When driver_id is null or empty, the method returns before sending: no request goes out,
        // and the callback gets neither onError nor onFinish. business_param itself must be
        // non-null, or this check throws NullPointerException.
        if (business_param.driver_id == null || "".equals(business_param.driver_id)) {
            return;
        }
        param.business_param = business_param;
        param.optid = "driver_upload_track";
        // Reached only with a non-empty driver_id. This goes to the INTERCITY DRIVER service with
        // version "1".
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER), param, requestCode, callback);
    }

    /**
     * 获取行程列表
     *
     * @param business_param
     * @param common_param
     * @param callback
     */
    public void getDriverJourneyList(DriverStartClassesParam business_param, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<DriverJourneyListResult>> callback) {
        BaseRequest param = new BaseRequest();
        param.business_param = business_param;
        param.common_param = common_param;
        // Journey lists use the bus URL with common_param attached, while finished Bc tasks come
        // from BcTask.getDriverFinishTaskList.
        param.optid = "driver_journey_list";
        super.sendPost(CommonHttpConstant.getBusApiUrl(), param, requestCode, callback);
    }

    /**
     * 司机日绩效
     *
     * @param business_param 业务参数
     * @param common_param   公共参数
     * @param callback
     */
    public void driverPerformanceDay(DriverPerformanceDayParam business_param, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<DriverPerformanceDayResult>> callback) {
        BaseRequest param = new BaseRequest();
        param.business_param = business_param;
        param.common_param = common_param;
        // Day and month performance take the same DriverPerformanceDayParam and return the same
        // result type; only the optid differs.
        param.optid = "driver_performance_day";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER), param, requestCode, callback);
    }

    /**
     * 司机月绩效
     *
     * @param business_param 业务参数
     * @param common_param   公共参数
     * @param callback       回调
     */
    public void driverPerformanceMonth(DriverPerformanceDayParam business_param, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<DriverPerformanceDayResult>> callback) {
        BaseRequest param = new BaseRequest();
        param.business_param = business_param;
        param.common_param = common_param;
        // Same service and parameters as driverPerformanceDay, sent with optid
        // driver_performance_month.
        param.optid = "driver_performance_month";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER), param, requestCode, callback);
    }

    /*
    取消订单
     */
    public void cancleOrder(String orderId, ResponseCallback<BaseResponse<String>> callback) {
        // The catch only sees exceptions that escape sendPost or the URL lookup. In that case the
        // stack trace is printed and the callback is never told. Network and encryption failures
        // are already reported through the callback inside sendPost.
        try {
            BaseRequest baseRequest = new BaseRequest();
            baseRequest.put("order_id", orderId);
            baseRequest.optid = "order_cancel";
            super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant
                    .ServiceName.CUSTOMER), baseRequest, requestCode, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取订单详情
     */
    public void getOrderInfo(String orderId, ResponseCallback<BaseResponse<OrderInfoResult>> callback) {
        try {
            BaseRequest baseRequest = new BaseRequest();
            baseRequest.put("order_id", orderId);
            baseRequest.optid = "get_order_info";
            // Sent to the CUSTOMER service with version "2", under the same catch-and-print
            // handling as cancleOrder.
            super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant
                            .ServiceName.CUSTOMER),
                    "2", baseRequest, requestCode,
                    callback);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 获取司机钱包信息
     *
     * @param driver_id
     * @param callback
     */
    public void getWalletInfo(String driver_id, ResponseCallback<BaseResponse<WalletInfoResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        // The wallet query sends only driver_id to the DRIVER service.
        baseRequest.put("driver_id", driver_id);
        baseRequest.optid = "get_wallet_info";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant
                .ServiceName.DRIVER), baseRequest, requestCode, callback);
    }

    /**
     * 司机提现
     *
     * @param driver_id
     * @param callback
     */
    public void driverWithdraw(String driver_id, String withdraw_amount, ResponseCallback<BaseResponse<String>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driver_id);
        // withdraw_amount is sent as the caller's string. No range or format check happens before
        // the request.
        baseRequest.put("withdraw_amount", withdraw_amount);
        baseRequest.optid = "driver_withdraw";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant
                .ServiceName.DRIVER), baseRequest, requestCode, callback);
    }

    /**
     * 获取提现列表
     *
     * @param driver_id
     * @param callback
     */
    public void getWithdrawList(String driver_id, String withdraw_date, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<WithdrawListResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driver_id);
        // withdraw_date is put as given, and common_param is attached directly rather than as a
        // field.
        baseRequest.put("withdraw_date", withdraw_date);
        baseRequest.common_param = common_param;
        baseRequest.optid = "get_withdraw_list";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant
                .ServiceName.DRIVER), baseRequest, requestCode, callback);
    }

    /**
     * 获取收入列表
     *
     * @param driver_id
     * @param income_date
     * @param common_param
     * @param callback
     */
    public void getIncomeList(String driver_id, String income_date, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<WithdrawListResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driver_id);
        // Same shape and result type as getWithdrawList; only the date key (income_date) and the
        // optid differ.
        baseRequest.put("income_date", income_date);
        baseRequest.common_param = common_param;
        baseRequest.optid = "get_income_list";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant
                .ServiceName.DRIVER), baseRequest, requestCode, callback);
    }

    /**
     * 司机绑定银行卡
     *
     * @param business_param
     * @param callback
     */
    public void bindDriverBank(BindDriverBankParam business_param, ResponseCallback<BaseResponse<String>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        // Bank details travel as the typed BindDriverBankParam object, not as put fields.
        baseRequest.business_param = business_param;
        baseRequest.optid = "bind_driver_bank";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant
                .ServiceName.DRIVER), baseRequest, requestCode, callback);
    }

    /**
     * 解绑银行卡
     *
     * @param driver_id
     * @param callback
     */
    public void unbindDriverBank(String driver_id, ResponseCallback<BaseResponse<String>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        // Only driver_id is sent; the server identifies which card to unbind from that.
        baseRequest.put("driver_id", driver_id);
        baseRequest.optid = "unbind_driver_bank";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant
                .ServiceName.DRIVER), baseRequest, requestCode, callback);
    }

    /**
     * 获取银行信息
     *
     * @param bank_account
     * @param callback
     */
    public void getBankInfo(String bank_account, ResponseCallback<BaseResponse<String>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        // bank_account is sent as given to the DRIVER service, and the result is returned as a
        // plain string.
        baseRequest.put("bank_account", bank_account);
        baseRequest.optid = "get_bank_info";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant
                .ServiceName.DRIVER), baseRequest, requestCode, callback);
    }

    /**
     * 获取银行列表
     *
     * @param business_param
     * @param callback
     */
    public void getBankList(BaseRequest.CommonParamBean business_param, ResponseCallback<BaseResponse<String>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("", "");
        baseRequest.business_param = business_param;
        baseRequest.optid = "get_bank_list";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant
                .ServiceName.DRIVER), baseRequest, requestCode, callback);
    }

    /**
     * 调整站点顺序
     *
     * @param classes_id
     * @param sort
     * @param callback
     */
    public void editClassesSiteSort(String classes_id, String sort, ResponseCallback<BaseResponse<String>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        // sort is passed through as one string. Any ordering format is produced by the caller and
        // not checked here.
        baseRequest.put("classes_id", classes_id);
        baseRequest.put("sort", sort);
        baseRequest.optid = "edit_classes_site_sort";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant
                .ServiceName.DRIVER), baseRequest, requestCode, callback);
    }

    /**
     * 绑定手机号
     *
     * @param phone
     * @param verification_code
     * @param callback
     */
    public void tradingBindPhone(String phone, String verification_code, ResponseCallback<BaseResponse> callback) {
        // The callback is typed with a raw BaseResponse, so the result payload is not given a
        // specific type.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("phone", phone);
        // The code is sent as entered. The phone must have received a code from
        // send_verification_code first.
        baseRequest.put("verification_code", verification_code);
        baseRequest.optid = "trading_bind_phone";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant
                .ServiceName.DRIVER), baseRequest, requestCode, callback);

    }

    /**
     * 获取协议地址
     *
     * @param driver_id
     * @param callback
     */
    public void getAgreementUrl(String driver_id, ResponseCallback<BaseResponse<AgreementUrlResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        // The agreement URL lookup sends only driver_id and returns an AgreementUrlResult.
        baseRequest.put("driver_id", driver_id);
        baseRequest.optid = "get_agreement_url";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant
                .ServiceName.DRIVER), baseRequest, requestCode, callback);

    }

    /**
     * 获取服务协议
     *
     * @param callback
     */
    public void getServiceProtocol(ResponseCallback<BaseResponse<ServiceProtocolResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("", "");
        baseRequest.optid = "get_service_protocol";
        // Goes to the USER_CENTER service with Project.INVALID rather than the intercity DRIVER
        // service.
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant
                .ServiceName.USER_CENTER), baseRequest, requestCode, callback);

    }

    /**
     * 发送验证码
     *
     * @param param
     * @param callback
     */
    public void send_verification_code(String param, ResponseCallback<BaseResponse<String>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        // The single string argument is sent under the key phone.
        baseRequest.put("phone", param);
        baseRequest.optid = "send_verification_code";
        // Sent to MESSAGE_CENTER with Project.INVALID and the default version "1".
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant
                .ServiceName.MESSAGE_CENTER), baseRequest, requestCode, callback);
    }

    /**
     * 获取待付款的详细订单列表
     *
     * @param classesId
     */
    public void getUnpayOrderList(String classesId, ResponseCallback<BaseResponse<UnPayOrderResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        // The classes id is sent under classes_id, and the result comes back as UnPayOrderResult.
        baseRequest.put("classes_id", classesId);
        baseRequest.optid = "get_unpay_order_list";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant
                .ServiceName.DRIVER), baseRequest, requestCode, callback);
    }
}
