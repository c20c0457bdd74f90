/*
 * Builds and sends the driver app's remote calls: each public method fills a new BaseRequest, sets
 * optid to the server operation's name and passes it to the inherited sendPost with an endpoint, a
 * connect type and a callback. Endpoints are either one fixed driver URL or one built by
 * CommonHttpConstant.getNewApiUrl from a project and a service name. Arguments reach the request
 * in three ways: a typed param object as business_param, a JSONObject built on the spot as
 * business_param, or BaseRequest.put. Apart from the owner handed to BaseTask, the class keeps no
 * state, so calls do not depend on one another. Every method returns void, so results arrive only
 * through the callback.
 */
package com.solraro.mifengtech.mmyueche.driver.http.task;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.constant.CommonHttpConstant;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.CommonCartypeSelectParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverInfoSelectParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverLoginParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverRegisterAddParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverUpdatePhoneParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ReportingRequest;
import com.solraro.mifengtech.mmyueche.driver.model.response.ActivityResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.AddTaskLinesResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonCarcolorSelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonCartypeSelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonCitySelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverInfoSelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverLoginResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverRegisterAddResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverVehiclesResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetConpanyResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.MyCarResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderDistributeResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.QueryDriverInviteLinkResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ReportingResult;

/**
 * Each method maps one optid to one endpoint. To add an operation, copy the method whose endpoint
 * and version argument it shares.
 */
public class DriverServiceTask extends BaseTask {
    /**
     * The owner is stored by BaseTask and never read here. Pass the same object the other tasks
     * built for this screen use.
     */
    public DriverServiceTask(Object owner) {
        super(owner);
    }

    /**
     * Registration goes to the fixed driver URL and uses the sendPost overload that also takes a
     * version string, here "2".
     */
    public void driver_register_add(DriverRegisterAddParam param,
                                    ResponseCallback<BaseResponse<DriverRegisterAddResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.business_param = param;
        request.optid = "driver_register_add";
        // -1 is the connect type for calls whose callers do not choose one.
        super.sendPost("https://api.driver-service.example:443/ap/driver", "2", request, -1, callback);

    }

    /**
     * This call reuses the registration param type but is answered with DriverInfoSelectResult. It
     * uses the overload without a version string.
     */
    public void driver_info_update(DriverRegisterAddParam param,
                                   ResponseCallback<BaseResponse<DriverInfoSelectResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.business_param = param;
        request.optid = "driver_info_update";
        super.sendPost("https://api.driver-service.example:443/ap/driver", request, -1, callback);

    }

    /**
     * mode selects the service that handles the login. The same param object and optid
     * "driver_login" go to every service.
     */
    public void driver_login(DriverLoginParam param, int connectType,
                             ResponseCallback<BaseResponse<DriverLoginResult>> callback, int mode) {
        // Mode 1 goes to the KC service under Project.INVALID and sends -1 instead of the caller's
        // connectType. Any mode outside 1 to 5 builds nothing and sends nothing, so the callback
        // is never called.
        if (mode == 1) {
            BaseRequest request = new BaseRequest();
            request.business_param = param;
            request.optid = "driver_login";
            super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.KC), request, -1, callback);
        } else if (mode == 2) {
            BaseRequest request = new BaseRequest();
            request.business_param = param;
            request.optid = "driver_login";
            super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER), request, connectType, callback);
        } else if (mode == 3) {
            BaseRequest request = new BaseRequest();
            request.business_param = param;
            request.optid = "driver_login";
            super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER), request, connectType, callback);
        } else if (mode == 4) {
            BaseRequest request = new BaseRequest();
            request.business_param = param;
            request.optid = "driver_login";
            super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS), request, connectType, callback);
        } else if (mode == 5) {
            BaseRequest request = new BaseRequest();
            request.business_param = param;
            request.optid = "driver_login";
            super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.Bc), request, connectType, callback);
        }
    }

    /**
     * The optid here is "get_driver_info", not the method name. Code searching server logs by
     * method name will not find it.
     */
    public void driver_info_select(DriverInfoSelectParam param, int connectType,
                                   ResponseCallback<BaseResponse<DriverInfoSelectResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.business_param = param;
        request.optid = "get_driver_info";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID,
                CommonHttpConstant.ServiceName.KC), request, -1, callback);

    }

    /**
     * The three values are packed into a JSONObject under snake_case keys. A null driverSn is put
     * as is, so no check guards it.
     */
    public void queryDriverInviteLink(String driverSn, int type, int businessType, int connectType,
                                      ResponseCallback<BaseResponse<QueryDriverInviteLinkResult>> callback) {
        BaseRequest request = new BaseRequest();
        JSONObject param = new JSONObject();
        param.put("driver_sn", driverSn);
        param.put("type", type);
        param.put("business_type", businessType);
        request.business_param = param;
        request.optid = "query_driver_invite_link";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID,
                CommonHttpConstant.ServiceName.USER_CENTER), request, -1, callback);

    }

    /**
     * Only driver_sn is sent. The response is parsed as QueryDriverInviteLinkResult, the same type
     * the link query uses.
     */
    public void queryDriverInviteStat(String driverSn, int connectType,
                                      ResponseCallback<BaseResponse<QueryDriverInviteLinkResult>> callback) {
        BaseRequest request = new BaseRequest();
        JSONObject param = new JSONObject();
        param.put("driver_sn", driverSn);
        request.business_param = param;
        request.optid = "query_driver_invite_stat";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID,
                CommonHttpConstant.ServiceName.USER_CENTER), request, -1, callback);

    }

    /**
     * The request carries only param under this optid. commonParam is not read in this method.
     */
    public void query_driver_invite_detail(DriverInfoSelectParam param, BaseRequest.CommonParamBean commonParam,
                                           ResponseCallback<BaseResponse<ActivityResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.business_param = param;
        request.optid = "query_driver_invite_detail";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID,
                CommonHttpConstant.ServiceName.USER_CENTER), request, -1, callback);

    }

    /**
     * This one has the same shape and endpoint as query_driver_invite_detail; only the optid
     * differs.
     */
    public void query_driver_invite_customer_detail(DriverInfoSelectParam param, BaseRequest.CommonParamBean commonParam,
                                                    ResponseCallback<BaseResponse<ActivityResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.business_param = param;
        request.optid = "query_driver_invite_customer_detail";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID,
                CommonHttpConstant.ServiceName.USER_CENTER), request, -1, callback);

    }

    /**
     * This goes to the fixed driver URL and, unlike driver_info_select, forwards the caller's
     * connectType.
     */
    public void driver_admirnum_select(DriverInfoSelectParam param, int connectType,
                                       ResponseCallback<BaseResponse<DriverInfoSelectResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.business_param = param;
        request.optid = "driver_admirnum_select";
        super.sendPost("https://api.driver-service.example:443/ap/driver", request, connectType, callback);

    }


    /**
     * No business_param is set, so the request carries only its optid and whatever BaseRequest
     * fills in by default.
     */
    public void common_city_select(int connectType, ResponseCallback<BaseResponse<CommonCitySelectResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "common_city_select";
        super.sendPost("https://api.driver-service.example:443/ap/driver", request, connectType, callback);

    }

    /**
     * The driver id is read from the application's user manager when the call is made. Calling
     * this before the user manager holds a driver id sends whatever getDriverId returns at that
     * moment.
     */
    public void driverAddTaskLines(ResponseCallback<BaseResponse<AddTaskLinesResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "driver_add_task_lines";
        request.put("driver_id", MmApplication.getInstance()
                .getUserManager().getDriverId());
        // The INTERCITY driver service is called with version "2", matching driverAddTask.
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY,
                CommonHttpConstant.ServiceName.DRIVER), "2", request, -1, callback);

    }

    /**
     * An AddTaskLinesResult goes out as the request body. The caller can fill the object returned
     * by driverAddTaskLines and send it back.
     */
    public void driverAddTask(AddTaskLinesResult param, ResponseCallback<BaseResponse<AddTaskLinesResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.business_param = param;
        request.optid = "driver_add_task";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY,
                CommonHttpConstant.ServiceName.DRIVER), "2", request, -1, callback);

    }

    /**
     * This is the same endpoint as driverAddTask but through the overload with no version string,
     * so the two calls differ in version handling as well as optid.
     */
    public void driverAddTaskClasses(AddTaskLinesResult param, ResponseCallback<BaseResponse<AddTaskLinesResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.business_param = param;
        request.optid = "driver_add_task_classes";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY,
                CommonHttpConstant.ServiceName.DRIVER), request, -1, callback);

    }

    /**
     * taskType picks between two operations on the same endpoint. For example, taskType 2 adds
     * "type" to the body and uses the countryside optid, while any other value, say 1, drops type
     * and sets version "2".
     */
    public void taskOrderDistribute(String dtId, int taskType, int type,
                                    ResponseCallback<BaseResponse<OrderDistributeResult>> callback) {
        BaseRequest request = new BaseRequest();
        JSONObject param = new JSONObject();
        param.put("dt_id", dtId);
        // The JSONObject is attached before the branch adds "type". This works because the request
        // holds a reference to the object, so a key added later is still sent.
        request.business_param = param;
        if (taskType == 2) {
            param.put("type", type);
            request.optid = "task_order_distribute_countryside";
        } else {
            request.optid = "task_order_distribute";
            request.version = "2";
        }
        // request.version is passed as read. In the taskType 2 branch it is not assigned here, so
        // BaseRequest's default value is sent.
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY,
                CommonHttpConstant.ServiceName.DRIVER), request.version, request, -1, callback);

    }


    /**
     * The caller's CommonCartypeSelectParam filters the car types. The endpoint is the fixed
     * driver URL, and connectType is forwarded.
     */
    public void common_cartype_select(CommonCartypeSelectParam param, int connectType,
                                      ResponseCallback<BaseResponse<CommonCartypeSelectResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.business_param = param;
        request.optid = "common_cartype_select";
        super.sendPost("https://api.driver-service.example:443/ap/driver", request, connectType, callback);

    }

    /**
     * Car colours are requested with no parameters, so every call sends the same body.
     */
    public void common_carcolor_select(ResponseCallback<BaseResponse<CommonCarcolorSelectResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "common_carcolor_select";
        super.sendPost("https://api.driver-service.example:443/ap/driver", request, -1, callback);

    }

    /**
     * The callback uses the raw BaseResponse because no typed result is parsed for a phone change.
     */
    public void driver_update_phone(DriverUpdatePhoneParam param, ResponseCallback<BaseResponse> callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "driver_update_phone";
        request.business_param = param;
        super.sendPost("https://api.driver-service.example:443/ap/driver", request, -1, callback);

    }

    /**
     * 大巴司机 根据公司id获取公司信息
     *
     * @param companyId
     * @param callback
     */
    public void get_conpany(String companyId, ResponseCallback<BaseResponse<GetConpanyResult>> callback) {
        // The company id is sent under the key "id", not "company_id".
        JSONObject param = new JSONObject();
        param.put("id", companyId);
        BaseRequest request = new BaseRequest();
        request.optid = "get_conpany";
        request.business_param = param;
        super.sendPost("https://api.driver-service.example:443/ap/driver", request, -1, callback);

    }

    /**
     * Here the driver id comes from the caller, not from the user manager as in
     * driverAddTaskLines.
     */
    public void my_car(String driverId, ResponseCallback<BaseResponse<MyCarResult>> callback) {
        JSONObject param = new JSONObject();
        param.put("driver_id", driverId);
        BaseRequest request = new BaseRequest();
        request.optid = "my_car";
        request.business_param = param;
        super.sendPost("https://api.driver-service.example:443/ap/driver", request, -1, callback);

    }

    /**
     * The driver sn is taken from the user manager when the call is made. The three reporting
     * calls all use version "1" on the INTERCITY driver service.
     */
    public void driverReportingLines(ResponseCallback<BaseResponse<ReportingResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "driver_reporting_lines";
        request.put("driver_sn", MmApplication.getInstance()
                .getUserManager().getSn());
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY,
                CommonHttpConstant.ServiceName.DRIVER), "1", request, -1, callback);

    }

    /**
     * Reporting tags are fetched with no body fields. They share ReportingResult with the lines
     * and the submit call.
     */
    public void driverReportingTags(ResponseCallback<BaseResponse<ReportingResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "driver_reporting_tags";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY,
                CommonHttpConstant.ServiceName.DRIVER), "1", request, -1, callback);

    }

    /**
     * This sends the filled ReportingRequest. Presumably its line and tag values come from the two
     * lookups above, but this method does not check that.
     */
    public void driverReporting(ReportingRequest param, ResponseCallback<BaseResponse<ReportingResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.business_param = param;
        request.optid = "driver_reporting";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY,
                CommonHttpConstant.ServiceName.DRIVER), "1", request, -1, callback);

    }

    /**
     * 查询司机绑定的实时持有车辆
     *
     * @param driverSn
     * @param callback
     */
    public void query_driver_vehicles(String driverSn, ResponseCallback<BaseResponse<DriverVehiclesResult>> callback) {
        // The driver sn goes through BaseRequest.put instead of a business_param object. The same
        // holds for every KC vehicle call below.
        BaseRequest request = new BaseRequest();
        request.put("driver_sn", driverSn);
        request.optid = "query_driver_vehicles";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID,
                CommonHttpConstant.ServiceName.KC), request, -1, callback);

    }

    /**
     * 司机修改订单价格
     *
     * @param driverSn
     * @param orderSn
     * @param callback
     */
    public void edit_order_price(String driverSn, String orderSn, String attach_amount, String amount, ResponseCallback<BaseResponse<DriverVehiclesResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.put("driver_sn", driverSn);
        request.put("order_sn", orderSn);
        // attach_amount is left out when it is null or has length 0. For example, "" sends only
        // driver_sn, order_sn and amount, while "5" adds attach_amount "5".
        if (!TextUtils.isEmpty(attach_amount)) {
            request.put("attach_amount", attach_amount);
        }
        // amount is put without the emptiness check applied to attach_amount, so an empty or null
        // value is passed to put as is.
        request.put("amount", amount);

        request.optid = "edit_order_price";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID,
                CommonHttpConstant.ServiceName.KC), request, -1, callback);

    }

    /**
     * 司机解绑附加车辆
     *
     * @param driverSn
     * @param unbindDrivrSn
     * @param vehicleSn
     * @param callback
     */
    public void unbind_driver_vehicle(String driverSn, String unbindDrivrSn, String vehicleSn, ResponseCallback<BaseResponse<DriverVehiclesResult>> callback) {
        // unbind_driver_sn identifies the driver being removed; driver_sn identifies the caller.
        // Swapping the two arguments sends a different request.
        BaseRequest request = new BaseRequest();
        request.put("driver_sn", driverSn);
        request.put("unbind_driver_sn", unbindDrivrSn);
        request.put("vehicle_sn", vehicleSn);
        request.optid = "unbind_driver_vehicle";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID,
                CommonHttpConstant.ServiceName.KC), request, -1, callback);

    }

    /**
     * 邀请副班入车
     *
     * @param callback
     */
    public void invite_auxiliary_driver(String driverSn, String invitedSn, String vehicleSn, ResponseCallback<BaseResponse<DriverVehiclesResult>> callback) {
        // The inviter's sn, the invited driver's sn and the vehicle sn are sent. The response is
        // parsed as DriverVehiclesResult, like the other vehicle calls.
        BaseRequest request = new BaseRequest();
        request.put("driver_sn", driverSn);
        request.put("invited_driver_sn", invitedSn);
        request.put("vehicle_sn", vehicleSn);
        request.optid = "invite_auxiliary_driver";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID,
                CommonHttpConstant.ServiceName.KC), request, -1, callback);

    }

    /**
     * 通过待邀司机手机号获取司机信息
     *
     * @param invitedPhone
     * @param callback
     */
    public void get_invited_driver_info(String invitedPhone, ResponseCallback<BaseResponse<DriverVehiclesResult>> callback) {
        // The lookup is keyed only by phone number, which is sent unchanged under driver_phone.
        BaseRequest request = new BaseRequest();
        request.put("driver_phone", invitedPhone);
        request.optid = "get_invited_driver_info";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID,
                CommonHttpConstant.ServiceName.KC), request, -1, callback);

    }
}
