/*
 * Builds and sends the driver app's shared requests. Each method creates a fresh BaseRequest and
 * sets optid to the operation name. It attaches a business_param payload, which is either an
 * object from the caller or a JSONObject assembled from the arguments. It then makes one sendPost
 * or uploadFile call with an endpoint, an int argument and the caller's callback. Endpoints are
 * either a fixed common address or one resolved by CommonHttpConstant.getNewApiUrl from a Project
 * and ServiceName pair. No state is kept between calls, so the methods need no particular call
 * order.
 */
package com.solraro.mifengtech.mmyueche.driver.http.task;

import com.alibaba.fastjson.JSONObject;
import com.common.core.http.bean.FileParam;
import com.solraro.mifengtech.mmyueche.driver.common.constant.CommonHttpConstant;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.callback.UploadResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.AddCommentParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClientVersionCheckParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.CommonAdsGet;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.CommonSystemMessageParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.SystemMessageReadParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClientVersionCheckResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonAdsGetResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonHtmltemplatesSelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonSystemMessageResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.CustomerOrderGetcancellistResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverCertificateResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetAreaAllResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServerStatusCheckResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SystemConfig;
import com.solraro.mifengtech.mmyueche.driver.model.response.UmKeySecretResult;

import java.util.List;

/**
 * Inherits the sending machinery and the context given at construction from BaseTask; the methods
 * here only shape requests.
 */
public class CommonServiceTask extends BaseTask {

    /**
     * Passes the context straight to BaseTask; this task holds no fields of its own.
     */
    public CommonServiceTask(Object context) {
        super(context);
    }

    /**
     * Sends an optid with no business_param, so the server sees only the operation name plus
     * whatever BaseRequest fills by default. The fixed-address calls that take no caller retry
     * value all pass -1 as sendPost's int argument, as this one does.
     */
    public void server_status_check(ResponseCallback<BaseResponse<ServerStatusCheckResult>> callback){
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.optid = "server_status_check";

        sendPost("https://api.ride-service.example:443/ap/common", baseRequest, -1, callback);
    }

    /**
     * The caller's CommonAdsGet object is attached as business_param with no further fields added.
     */
    public void common_ads_get(CommonAdsGet param, ResponseCallback<BaseResponse<CommonAdsGetResult>> callback){
        BaseRequest request = new BaseRequest();
        request.optid = "common_ads_get";
        request.business_param = param;
        sendPost("https://api.ride-service.example:443/ap/common", request, -1, callback);
    }
    /**
     * Sends get_message_list to the user-center service with the caller's CommonParamBean as
     * common_param; the retry value is forwarded to sendPost as given.
     */
    public void common_system_message(int page, CommonSystemMessageParam param, BaseRequest.CommonParamBean commonParamBean, int retry, ResponseCallback<BaseResponse<CommonSystemMessageResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.business_param = param;
        request.common_param = commonParamBean;
        request.optid = "get_message_list";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                request, retry, callback);
    }

    /**
     * Builds the payload by hand: user_sn carries driverSn and client_type is the integer 2, so
     * driverSn "D1" gives {"user_sn":"D1","client_type":2}.
     */
    public void getUnreadMessageNum(String driverSn, ResponseCallback<BaseResponse<CommonSystemMessageResult>> callback) {
        JSONObject param = new JSONObject();
        param.put("user_sn", driverSn);
        param.put("client_type", 2);

        BaseRequest request = new BaseRequest();
        request.business_param = param;
        request.optid = "get_unread_message_num";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                request, -1, callback);
    }

    /**
     * Sends the same user_sn/client_type payload as getUnreadMessageNum, differing only in optid,
     * and its callback is typed with CommonSystemMessageResult as well.
     */
    public void get_tencent_config(String driverSn, ResponseCallback<BaseResponse<CommonSystemMessageResult>> callback) {
        BaseRequest request = new BaseRequest();
        JSONObject param = new JSONObject();
        param.put("user_sn", driverSn);
        param.put("client_type", 2);
        request.business_param = param;
        request.optid = "get_tencent_config";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                request, -1, callback);
    }

    /**
     * Forwards the caller's SystemMessageReadParam as business_param under optid read_message,
     * with the caller's retry value.
     */
    public void system_message_read(int page, SystemMessageReadParam param, int retry, ResponseCallback<BaseResponse> callback) {
        BaseRequest request = new BaseRequest();
        request.business_param = param;
        request.optid = "read_message";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                request, retry, callback);
    }

    /**
     * Wraps the phone number in a one-key JSONObject and posts it to the fixed common address.
     */
    public void send_verification_code(String phone, int retry, ResponseCallback<BaseResponse> callback) {
        JSONObject param = new JSONObject();
        param.put("phone", phone);
        BaseRequest request = new BaseRequest();
        request.optid = "send_verification_code";
        request.business_param = param;
        sendPost("https://api.ride-service.example:443/ap/common", request, retry, callback);
    }

    /**
     * Uses the same one-key phone payload as send_verification_code, but with a different optid
     * and an endpoint resolved for the INTERCITY project's DRIVER service instead of the fixed
     * address.
     */
    public void trading_send_verification_code(String phone, int retry, ResponseCallback<BaseResponse> callback) {
        JSONObject param = new JSONObject();
        param.put("phone", phone);
        BaseRequest request = new BaseRequest();
        request.optid = "trading_send_verification_code";
        request.business_param = param;
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER), request, retry, callback);
    }

    /**
     * Unlike the other methods, this one sets version to "2" and uses the sendPost overload that
     * also takes a version. It passes request.version there so the two values stay equal.
     * client_type goes in through BaseRequest.put as the string "2" rather than through a
     * JSONObject.
     */
    public void get_system_config(int page, ResponseCallback<BaseResponse<SystemConfig>> callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "get_system_config";
        request.version = "2";
        request.put("client_type", "2");
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER), request.version, request, 1, callback);
    }

    /**
     * Posts the caller's version-check parameters to the user-center service, passing 1 as
     * sendPost's int argument.
     */
    public void client_version_check(ClientVersionCheckParam param, ResponseCallback<BaseResponse<ClientVersionCheckResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "client_version_check";
        request.business_param = param;
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER), request, 1, callback);
    }

    /**
     * The raw ResponseCallback carries no result type; the caller's retry value is passed through.
     */
    public void add_comment(AddCommentParam param, int retry, ResponseCallback callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "add_comment";
        request.business_param = param;
        sendPost("https://api.ride-service.example:443/ap/common", request, retry, callback);
    }

    /**
     * Sends the given type string as the only business_param field, e.g. type "x" gives
     * {"type":"x"}.
     */
    public void common_htmltemplates_select(String type, int retry, ResponseCallback<BaseResponse<CommonHtmltemplatesSelectResult>> callback) {
        JSONObject param = new JSONObject();
        param.put("type", type);

        BaseRequest request = new BaseRequest();
        request.optid = "common_htmltemplates_select";
        request.business_param = param;
        sendPost("https://api.ride-service.example:443/ap/common", request, retry, callback);
    }

    /**
     * Both payload values are strings here ("2" and "1"), whereas getUnreadMessageNum sends
     * client_type as a number, so the JSON differs between the two calls.
     */
    public void um_key_secret(int page, ResponseCallback<BaseResponse<UmKeySecretResult>> callback) {
        JSONObject param = new JSONObject();
        param.put("client_type", "2");
        param.put("pt_type", "1");

        BaseRequest request = new BaseRequest();
        request.optid = "umeng_config";
        request.business_param = param;
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER), request, 1, callback);
    }

    /**
     * Carries no business_param, like server_status_check.
     */
    public void get_area_all(ResponseCallback<BaseResponse<GetAreaAllResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "get_area_all";
        sendPost("https://api.ride-service.example:443/ap/common", request, -1, callback);
    }

    /**
     * The page argument is sent under the key type alongside client_type "2", so calling with 3
     * yields {"client_type":"2","type":3}, with type kept as a JSON number.
     */
    public void customer_order_getcancellist(int page, ResponseCallback<BaseResponse<CustomerOrderGetcancellistResult>> callback) {
        JSONObject param = new JSONObject();
        param.put("client_type", "2");
        param.put("type", page);

        BaseRequest request = new BaseRequest();
        request.optid = "customer_order_getcancellist";
        request.business_param = param;
        sendPost("https://api.ride-service.example:443/ap/common", request, -1, callback);
    }

    /**
     * Uploads files instead of posting JSON. uploadFile gets a separate sync address, the caller's
     * file list and -1. It also gets the operation name as a plain argument rather than inside a
     * BaseRequest.
     */
    public void save_driver_pic(List<FileParam> fileParams, UploadResponseCallback<BaseResponse<DriverCertificateResult>> callback) {
        uploadFile("https://api.ride-service.example:443/ap/sync", "save_driver_pic", fileParams, -1, callback);
    }

    /**
     * Builds the request through the three-argument BaseRequest constructor with null in its
     * second slot; the int given to sendPost comes from dialogId rather than from a retry value.
     */
    public void getCommonPage(BaseRequest.BusinessParamBean businessParamBean,
                              int dialogId, ResponseCallback callback) {
        BaseRequest request = new BaseRequest("get_common_page", null, businessParamBean);
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                request, dialogId, callback);
    }

    /**
     * Sends an optid-only request to the user-center service; this method and the next two share
     * this shape and differ only in optid.
     */
    public void getOssConfig(ResponseCallback callback){
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.optid = "oss_config_info";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER), baseRequest, 1,callback);
    }

    /**
     * Sends an optid-only request with no business_param to the user-center service, passing 1 to
     * sendPost.
     */
    public void getTencentLbsConfig(ResponseCallback callback){
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.optid = "get_tencent_lbs_config";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER), baseRequest, 1,callback);
    }


    /**
     * Follows the same optid-only pattern as the two methods above.
     */
    public void getCustomerserviceConfig(ResponseCallback callback){
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.optid = "get_customerservice_config";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER), baseRequest, 1,callback);
    }


    /**
     * Turns businessType into a string with + "", so 1 is sent as "1"; the request goes to the
     * SAFE service rather than user-center.
     */
    public void getVehicleList(String driverSn, int businessType, ResponseCallback callback){
        BaseRequest baseRequest = new BaseRequest();
        JSONObject param = new JSONObject();
        param.put("driver_sn", driverSn);
        param.put("business_type", businessType + "");

        baseRequest.optid = "get_vehicle_list";
        baseRequest.business_param = param;
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.SAFE), baseRequest, 1,callback);

    }
    /**
     * Sends the same driver_sn/business_type payload as getVehicleList, but to the user-center
     * service.
     */
    public void driverEmergencyEnter(String driverSn, int businessType, ResponseCallback callback){
        JSONObject param = new JSONObject();
        param.put("driver_sn", driverSn);
        param.put("business_type", businessType + "");
        BaseRequest request = new BaseRequest();
        request.optid = "driver_emergency_enter";
        request.business_param = param;
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER), request, 1, callback);
    }

    /**
     * Passes images through as one string without splitting it; business_type is turned into a
     * string as in the other vehicle calls, and the request goes to the SAFE service.
     */
    public void uploadVehicleCheck(String driverSn, String vehicleSn, String images, int businessType, ResponseCallback callback){
        BaseRequest baseRequest = new BaseRequest();
        JSONObject param = new JSONObject();
        param.put("driver_sn", driverSn);
        param.put("vehicle_sn", vehicleSn);
        param.put("images", images);
        param.put("business_type", businessType + "");

        baseRequest.optid = "upload_vehicle_check";
        baseRequest.business_param = param;
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.SAFE), baseRequest, 1,callback);

    }

    /**
     * This is the only SAFE-service call here that also attaches a caller-supplied CommonParamBean
     * as common_param.
     */
    public void vehicleCheckList(String driverSn, int businessType, BaseRequest.CommonParamBean commonParamBean, ResponseCallback callback){
        BaseRequest baseRequest = new BaseRequest();
        JSONObject param = new JSONObject();
        param.put("driver_sn", driverSn);
        param.put("business_type", businessType + "");

        baseRequest.optid = "vehicle_check_list";
        baseRequest.business_param = param;
        baseRequest.common_param = commonParamBean;
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.SAFE), baseRequest, 1,callback);

    }


    /**
     * Sends the same payload as driverEmergencyEnter to user-center under a different optid.
     */
    public void oneClickNotification(String driverSn, int businessType, ResponseCallback callback){
        JSONObject param = new JSONObject();
        param.put("driver_sn", driverSn);
        param.put("business_type", businessType + "");
        BaseRequest request = new BaseRequest();
        request.optid = "one_click_notification";
        request.business_param = param;
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER), request,1, callback);
    }

    /**
     * Sends driver_sn as the only payload field to the user-center service.
     */
    public void driverVehicleCompanyContact(String driverSn, ResponseCallback callback){
        JSONObject param = new JSONObject();
        param.put("driver_sn", driverSn);
        BaseRequest request = new BaseRequest();
        request.optid = "driver_vehicle_company_contact";
        request.business_param = param;
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER), request,1, callback);
    }

    /**
     * Forwards current_facial_image as the given string; driverFacialRecn uses the same key and
     * adds business_type and task_id.
     */
    public void updateDriverInfo(String driverSn, String facialImage, ResponseCallback callback){
        JSONObject param = new JSONObject();
        param.put("driver_sn", driverSn);
        param.put("current_facial_image", facialImage);
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.optid = "update_driver_info";
        baseRequest.business_param = param;
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.SAFE), baseRequest, 1,callback);
    }

    /**
     * Extends updateDriverInfo's payload with business_type as a string and task_id, sent to the
     * same SAFE service.
     */
    public void driverFacialRecn(String driverSn, String facialImage, int businessType, String taskId, ResponseCallback callback){
        JSONObject param = new JSONObject();
        param.put("driver_sn", driverSn);
        param.put("current_facial_image", facialImage);
        param.put("business_type", businessType + "");
        param.put("task_id", taskId);
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.optid = "driver_facial_recn";
        baseRequest.business_param = param;
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.SAFE), baseRequest, 1,callback);
    }

    /**
     * Sends a driver_sn-only payload to the SAFE service with 1 as sendPost's int argument.
     */
    public void driverInfoLogin(String driverSn, ResponseCallback callback){
        JSONObject param = new JSONObject();
        param.put("driver_sn", driverSn);
        BaseRequest request = new BaseRequest();
        request.optid = "driver_info_login";
        request.business_param = param;
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.SAFE), request,1, callback);
    }

    /**
     * Starts from an empty BusinessParamBean handed to the constructor, then adds protocol_types
     * through request.put after construction.
     */
    public void getProtocols(String protocolTypes, ResponseCallback callback){
        BaseRequest.BusinessParamBean businessParamBean = new BaseRequest.BusinessParamBean();
        BaseRequest request = new BaseRequest("get_protocols", null, businessParamBean);
        request.put("protocol_types", protocolTypes);
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER), request,1, callback);
    }

    /**
     * dict_key is the only field, and -1 is passed to sendPost, as in getUnreadMessageNum.
     */
    public void getDictInfo(String dictKey, ResponseCallback callback){
        JSONObject param = new JSONObject();
        param.put("dict_key", dictKey);
        BaseRequest request = new BaseRequest();
        request.optid = "get_dict_info";
        request.business_param = param;
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER), request,-1, callback);
    }

}
