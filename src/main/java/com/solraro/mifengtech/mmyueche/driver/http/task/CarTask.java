/*
 * Builds and sends the driver app's POST requests to a user-center service and to an order service
 * named KC. Each public method fills a fresh BaseRequest with an operation name in optid, usually
 * adds a fastjson JSONObject of business fields, and sets version "1" for user-center calls. It
 * then passes the request to the inherited sendPost with a URL from
 * CommonHttpConstant.getNewApiUrl, the shared requestCode and the caller's callback. The methods
 * return nothing, so results arrive only through that callback. No method relies on another having
 * run first, and the only shared state is requestCode plus whatever BaseTask keeps from the
 * constructor.
 */
package com.solraro.mifengtech.mmyueche.driver.http.task;

import com.alibaba.fastjson.JSONObject;
import com.solraro.mifengtech.mmyueche.driver.common.constant.CommonHttpConstant;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.CarBrandResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverPerformanceDayResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcOrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.MyWalletResult;

/**
 * Each method is a thin wrapper: optid chooses the server operation, and the ServiceName passed to
 * getNewApiUrl chooses which service receives it.
 */
public class CarTask extends BaseTask {

    /**
     * Starts at -1, and no method here reassigns it, so every request from this class goes to
     * sendPost with the same code.
     */
    int requestCode = -1;

    /**
     * The tag goes straight to the BaseTask constructor, and this class keeps no copy of it.
     */
    public CarTask(Object tag) {
        super(tag);
    }

    /**
     * The only business field is brand_id, sent exactly as the caller gives it, with no check for
     * null or empty.
     */
    public void getVehicleBrand(String brand_id, ResponseCallback<BaseResponse<CarBrandResult>> callBack) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("brand_id", brand_id);

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "vehicle_brand";
        baseRequest.version = "1";

        // The second argument repeats baseRequest.version, so sendPost receives "1" both as a
        // separate argument and inside the request object.
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * Sets no business_param, so the server sees only optid vehicle_color and version "1"; the
     * three lookups that follow have the same shape.
     */
    public void getVehicleColor(final ResponseCallback<BaseResponse<CarBrandResult>> callBack) {

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.optid = "vehicle_color";
        baseRequest.version = "1";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * The same bodiless lookup as getVehicleColor, differing only in optid driver_dl_class.
     */
    public void getDriverDlClass(final ResponseCallback<BaseResponse<CarBrandResult>> callBack) {

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.optid = "driver_dl_class";
        baseRequest.version = "1";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * Bodiless lookup again, with optid vehicle_fuel_type as the only thing that changes.
     */
    public void getVehicleFuelType(final ResponseCallback<BaseResponse<CarBrandResult>> callBack) {

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.optid = "vehicle_fuel_type";
        baseRequest.version = "1";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * The last of the bodiless lookups, identified only by optid vehicle_level.
     */
    public void getVehicleLevel(final ResponseCallback<BaseResponse<CarBrandResult>> callBack) {

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.optid = "vehicle_level";
        baseRequest.version = "1";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * 修改司机绑定的手机号
     *
     * @param user_id
     * @param new_phone
     * @param verification_code
     */
    public void editUserPhone(String user_id, String new_phone, String verification_code,final ResponseCallback<BaseResponse<CarBrandResult>> callBack){
        // The BaseRequest is created before the JSONObject, but nothing reads either one until
        // sendPost, so the order does not matter.
        BaseRequest baseRequest = new BaseRequest();

        JSONObject jsonObject = new JSONObject();
        // client_type is fixed at 2 here and in most user-center calls; only getAuthenticationInfo
        // and realNameAuthentication take it from the caller.
        jsonObject.put("client_type", 2);
        jsonObject.put("user_id",user_id);
        jsonObject.put("new_phone",new_phone);
        jsonObject.put("verification_code",verification_code);

        baseRequest.business_param = jsonObject;
        baseRequest.optid = "edit_user_phone";
        baseRequest.version = "1";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    public void UserCancel(String user_id,final ResponseCallback<BaseResponse<CarBrandResult>> callBack){
        // Sends just client_type 2 and user_id under optid user_cancel, so the server has only the
        // user id to act on.
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_type", 2);
        jsonObject.put("user_id",user_id);
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "user_cancel";
        baseRequest.version = "1";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * The caller chooses client_type, so the same method can send any integer rather than the
     * fixed 2 used elsewhere.
     */
    public void getAuthenticationInfo(int clientType, String user_id,final ResponseCallback<BaseResponse<CarBrandResult>> callBack){
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_type", clientType);
        jsonObject.put("user_id",user_id);
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "get_authentication_info";
        baseRequest.version = "1";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * The body matches getAuthenticationInfo field for field; only optid real_name_authentication
     * tells the server which operation to run.
     */
    public void realNameAuthentication(int clientType, String user_id,final ResponseCallback<BaseResponse<CarBrandResult>> callBack){
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_type", clientType);
        jsonObject.put("user_id",user_id);
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "real_name_authentication";
        baseRequest.version = "1";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * 获取我的钱包
     * @param user_id
     * @param callBack
     */
    public void getUserWallet(String user_id,final ResponseCallback<BaseResponse<MyWalletResult>> callBack){
        // The only user-center call here other than withdrawApply whose callback is typed on
        // MyWalletResult, which is the type the response is handed back as.
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_type", 2);
        jsonObject.put("user_id",user_id);
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "get_user_wallet";
        baseRequest.version = "1";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * 绑定alipay账户
     * @param user_id
     * @param auth_code
     * @param callBack
     */

    public void userBindAlipay(String user_id,String auth_code,final ResponseCallback<BaseResponse<CarBrandResult>> callBack){
        // auth_code is forwarded unchanged next to user_id; the method does not read or check it.
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_type", 2);
        jsonObject.put("user_id", user_id);
        jsonObject.put("auth_code", auth_code);
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "user_bind_alipay";
        baseRequest.version = "1";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * 解除绑定alipay账户
     * @param user_id
     * @param callBack
     */
    public void userUnbindAlipay(String user_id,final ResponseCallback<BaseResponse<CarBrandResult>> callBack){
        // Sends only client_type and user_id, so the server has no account detail to match and
        // works from the user id alone.
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_type", 2);
        jsonObject.put("user_id", user_id);
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "user_unbind_alipay";
        baseRequest.version = "1";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * 绑定alipay账号和姓名
     * @param user_id
     * @param alipay_real_name
     * @param alipay_account
     * @param callBack
     */
    public void userBindAlipayAccount(String user_id,String alipay_real_name,String alipay_account,final ResponseCallback<BaseResponse<CarBrandResult>> callBack){
        // The real name and account are both passed through as plain strings, with no trimming or
        // format check before they are sent.
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_type", 2);
        jsonObject.put("user_id", user_id);
        jsonObject.put("alipay_real_name", alipay_real_name);
        jsonObject.put("alipay_account", alipay_account);
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "user_bind_alipay_account";
        baseRequest.version = "1";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * Same payload as userUnbindAlipay; only optid withdraw_rule_info differs.
     */
    public void withdrawRuleInfo(String user_id,final ResponseCallback<BaseResponse<CarBrandResult>> callBack){
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_type", 2);
        jsonObject.put("user_id", user_id);
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "withdraw_rule_info";
        baseRequest.version = "1";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * withdraw_amount is put as a String, so it reaches the JSON as text exactly as typed: "12.50"
     * stays "12.50" and is not turned into a number.
     */
    public void withdrawApply(String user_id,String withdraw_amount,final ResponseCallback<BaseResponse<MyWalletResult>> callBack){
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_type", 2);
        jsonObject.put("user_id", user_id);
        jsonObject.put("withdraw_amount", withdraw_amount);
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "withdraw_apply";
        baseRequest.version = "1";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * trade_type goes in as an int and month as a String, and neither is checked here, so the
     * server alone decides what values they accept.
     */
    public void totalTradeAmount(String user_id,int trade_type,String month,final ResponseCallback<BaseResponse<DriverPerformanceDayResult>> callBack){
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_type", 2);
        jsonObject.put("user_id", user_id);
        jsonObject.put("trade_type", trade_type);
        jsonObject.put("month", month);
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "total_trade_amount";
        baseRequest.version = "1";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * Takes the same fields as totalTradeAmount plus a CommonParamBean from the caller, and is the
     * only method here that sets common_param.
     */
    public void  tradeAmountDetail(String user_id, int trade_type, String month, BaseRequest.CommonParamBean common_param,final ResponseCallback<BaseResponse<DriverPerformanceDayResult>> callBack){
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_type", 2);
        jsonObject.put("user_id", user_id);
        jsonObject.put("trade_type", trade_type);
        jsonObject.put("month", month);
        baseRequest.business_param = jsonObject;
        // Assigns the caller's bean itself, replacing whatever common_param a new BaseRequest
        // starts with; passing null here sets common_param to null.
        baseRequest.common_param = common_param;
        baseRequest.optid = "trade_amount_detail";
        baseRequest.version = "1";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.USER_CENTER),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * From here on the calls go to ServiceName.KC and do not set version, so both
     * baseRequest.version and the version argument are whatever BaseRequest starts with.
     */
    public void driverOrderInfo(String order_sn,final ResponseCallback<BaseResponse<KcOrderInfoResult>> callBack){
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_sn", order_sn);
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "driver_order_info";

        // Only the service name differs from the user-center URL; the Project argument stays
        // Project.INVALID for every call in this class.
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /*
     * 添加订单下车地址
     */
    public void addOrderGetDownInfo(String driver_sn, String order_sn, String end_area_code, double get_down_longitude, double get_down_latitude, String get_down_address, final ResponseCallback<BaseResponse<KcOrderInfoResult>> callBack){
        // Sends the drop-off details under end_area_code and get_down_* keys, while
        // driver_finish_order uses plain area_code, address, longitude and latitude.
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("driver_sn", driver_sn);
        jsonObject.put("order_sn", order_sn);
        jsonObject.put("end_area_code", end_area_code);
        // The coordinates are doubles, so each is stored as a Double and goes into the JSON as a
        // number, unlike the String fields around it.
        jsonObject.put("get_down_longitude", get_down_longitude);
        jsonObject.put("get_down_latitude", get_down_latitude);
        jsonObject.put("get_down_address", get_down_address);
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "add_order_get_down_info";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /*
     * 司机获取乘客联系人电话
     */
    public void driverGetContactsPhone(String driver_sn, String order_sn, final ResponseCallback<BaseResponse<KcOrderInfoResult>> callBack){
        // Identifies the order by driver_sn and order_sn only, and sets neither client_type nor
        // version.
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("driver_sn", driver_sn);
        jsonObject.put("order_sn", order_sn);
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "driver_get_contacts_phone";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * Unlike the other KC calls, it keys the request on user_sn rather than driver_sn and adds
     * client_type 2.
     */
    public void getOrderStatus(String user_sn,String order_sn,final ResponseCallback<BaseResponse<KcOrderInfoResult>> callBack){
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_sn", user_sn);
        jsonObject.put("order_sn", order_sn);
        jsonObject.put("client_type", 2);
        baseRequest.business_param = jsonObject;

        baseRequest.optid = "get_order_status";
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * The route itself is one String in plan_lonlat, with duration and mileage as ints; this
     * method does no parsing or range checks.
     */
    public void submitOrderPlanRoute(String driver_sn,String order_sn,String plan_lonlat,int plan_duration,int plan_mileage,final ResponseCallback<BaseResponse<KcOrderInfoResult>> callBack){
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("driver_sn", driver_sn);
        jsonObject.put("order_sn", order_sn);
        jsonObject.put("plan_lonlat", plan_lonlat);
        jsonObject.put("plan_duration", plan_duration);
        jsonObject.put("plan_mileage", plan_mileage);
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "submit_order_plan_route";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * Reports the driver's arrival with raw coordinates and the pickup address text; the JSON keys
     * match the method's parameter names.
     */
    public void driver_arrive_get_on_address(String driver_sn,String order_sn,double longitude,double latitude,String get_on_address,final ResponseCallback<BaseResponse<KcOrderInfoResult>> callBack){
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("driver_sn", driver_sn);
        jsonObject.put("order_sn", order_sn);
        jsonObject.put("longitude", longitude);
        jsonObject.put("latitude", latitude);
        jsonObject.put("get_on_address", get_on_address);
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "driver_arrive_get_on_address";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * contacts_phone_last_two stays a String, so a value such as "07" keeps its leading zero,
     * where an int would have sent 7.
     */
    public void driver_start_order(String driver_sn,String order_sn,double longitude,double latitude,String contacts_phone_last_two,final ResponseCallback<BaseResponse<KcOrderInfoResult>> callBack){
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("driver_sn", driver_sn);
        jsonObject.put("order_sn", order_sn);
        jsonObject.put("longitude", longitude);
        jsonObject.put("latitude", latitude);
        jsonObject.put("contacts_phone_last_two", contacts_phone_last_two);
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "driver_start_order";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * Reuses the driver_sn and order_sn key pair of the other order calls, and adds the finishing
     * position and area_code.
     */
    public void driver_finish_order(String driver_sn,String order_sn,double longitude,double latitude,String area_code,String address,final ResponseCallback<BaseResponse<KcOrderInfoResult>> callBack){
        BaseRequest baseRequest = new BaseRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("driver_sn", driver_sn);
        jsonObject.put("order_sn", order_sn);
        jsonObject.put("longitude", longitude);
        jsonObject.put("latitude", latitude);
        jsonObject.put("area_code", area_code);
        jsonObject.put("address", address);
        baseRequest.business_param = jsonObject;
        baseRequest.optid = "driver_finish_order";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC),
                baseRequest.version, baseRequest, requestCode, callBack);
    }

    /**
     * Uses the caller's KcOrderInfoResult itself as business_param rather than building a
     * JSONObject, so the fields sent are whatever that model holds.
     */
    public void driver_confirm_order(KcOrderInfoResult kcOrderInfoResult, final ResponseCallback<BaseResponse<KcOrderInfoResult>> callBack){
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = kcOrderInfoResult;
        baseRequest.optid = "driver_confirm_order";

        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC),
                baseRequest.version, baseRequest, requestCode, callBack);
    }
}
