/*
 * Sends the driver-side bus operations (trips, ticket checks, orders, line and shift claiming) as
 * one-shot POST requests. Each method builds a fresh BaseRequest, adds string fields with put or a
 * caller-built business_param, and sets an optid naming the server operation. Some calls also set
 * a version before calling the inherited sendPost. Every call except driver_task_feedback goes to
 * the getNewApiUrl endpoint for Project.INVALID and ServiceName.TCUBUS; feedback goes to
 * Project.INTERCITY with ServiceName.DRIVER. The class holds no state besides requestCode, so
 * methods can run in any order, and since they return void, results arrive only through each
 * callback.
 */
package com.solraro.mifengtech.mmyueche.driver.http.task;

import android.text.TextUtils;

import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.constant.CommonHttpConstant;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesListParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverCreateOrderParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.OrderPayParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.AddTaskLinesResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.CheckTicketResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverCreateOrderResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverJourneyListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetDriverAllClassesListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderDistributeResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderPayResult;
import com.solraro.mifengtech.mmyueche.driver.model.tcubus.TaskListResult;
import com.solraro.mifengtech.mmyueche.driver.model.tcubus.TaskOrderResult;

public class TcuBusServiceTask extends BaseTask {

    /**
     * Passed as the request code by every method that uses the five-argument sendPost. It stays -1
     * because nothing in this class changes it, and the three add-task calls pass a literal -1
     * instead. The field is package-private, so other code in this package could reassign it
     * before a call.
     */
    int requestCode = -1;

    public TcuBusServiceTask(Object context) {
        super(context);
    }

    /**
     * 根据司机id 获取司机当前未完成的车次列表
     */
    public void get_driver_unfinish_task_list(String driverId,
                                              ResponseCallback<BaseResponse<TaskListResult>> callback) {
        // The version is set to "2" before sendPost because the call reads baseRequest.version as
        // its version argument. Moving this assignment below the call would send the default
        // version instead.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driverId);
        baseRequest.version = "2";
        baseRequest.optid = "get_driver_unfinish_task_list";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 司机报到(上报经纬度)
     */
    public void driver_reporting_task(String driverId, String dtId, String longitude, String latitude,
                                      ResponseCallback<BaseResponse<TaskOrderResult>> callback) {
        // Longitude and latitude are put as separate strings exactly as given, with no empty
        // check, and the request keeps the default version.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driverId);
        baseRequest.put("dt_id", dtId);
        baseRequest.put("longitude", longitude);
        baseRequest.put("latitude", latitude);
        baseRequest.optid = "driver_reporting_task";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 车次开始行程
     */
    public void driver_start_task(String driverId, String dtId, String lonLat, String address,
                                  ResponseCallback<BaseResponse<TaskOrderResult>> callback) {
        // lon_lat is one combined string, unlike the separate longitude and latitude of the
        // reporting call. The start and finish calls send identical field sets.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driverId);
        baseRequest.put("dt_id", dtId);
        baseRequest.put("lon_lat", lonLat);
        baseRequest.put("address", address);
        baseRequest.optid = "driver_start_task";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 车次结束行程
     */
    public void driver_finish_task(String driverId, String dtId, String lonLat, String address,
                                   ResponseCallback<BaseResponse<TaskOrderResult>> callback) {
        // Same four fields as driver_start_task, so only the optid sets this request apart from a
        // trip start.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driverId);
        baseRequest.put("dt_id", dtId);
        baseRequest.put("lon_lat", lonLat);
        baseRequest.put("address", address);
        baseRequest.optid = "driver_finish_task";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }


    /**
     * 获取司机所有车次列表
     */
    public void get_driver_all_task_list(ClassesListParam business_param,
                                         BaseRequest.CommonParamBean common_param,
                                         ResponseCallback<BaseResponse<GetDriverAllClassesListResult>> callback) {
        // Here the version is assigned after optid, but that still works because the argument is
        // read only at the sendPost line. The caller's common_param is forwarded unchanged,
        // together with the ClassesListParam body.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = business_param;
        baseRequest.common_param = common_param;
        baseRequest.optid = "get_driver_all_task_list";
        baseRequest.version = "2";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 根据dtid 查看车次详情
     */
    public void get_task_info(String driverId, String dtId,
                              ResponseCallback<BaseResponse<TaskListResult>> callback) {
        // Binds the reply to TaskListResult, the same model as the unfinished-list call, so
        // callers can handle both a full list and a single trip looked up by dt_id with one result
        // type.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driverId);
        baseRequest.put("dt_id", dtId);
        baseRequest.version = "2";
        baseRequest.optid = "get_task_info";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 获取车次的订单列表
     */
    public void get_task_order_list(String driverId, String dtId, String classesId, String siteId,
                                    ResponseCallback<BaseResponse<TaskOrderResult>> callback) {
        // classes_id is always put, even when null or empty. Only site_id below is optional.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driverId);
        baseRequest.put("dt_id", dtId);
        baseRequest.put("classes_id", classesId);
        // A null or empty siteId leaves the site_id key out entirely rather than sending an empty
        // value. For example, siteId "" sends only driver_id, dt_id and classes_id.
        if (!TextUtils.isEmpty(siteId)) {
            baseRequest.put("site_id", siteId);
        }

        baseRequest.optid = "get_task_order_list";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }


    /**
     * 司机校验二维码或者身份证 --- 检票
     */
    public void check_ticket(String driverId, String dtid, String checkCode, String ids,
                             ResponseCallback<BaseResponse<CheckTicketResult>> callback) {
        // Builds the same fields as checkTicketValid. This call sets version "2", while the
        // validity check keeps the default.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driverId);
        baseRequest.put("dt_id", dtid);
        // Either identifier can be left out, and a null or empty value drops its key. Passing both
        // checkCode and ids as empty sends only driver_id and dt_id. Passing both non-empty sends
        // check_code and id_num together.
        if (!TextUtils.isEmpty(checkCode)) {
            baseRequest.put("check_code", checkCode);
        }
        if (!TextUtils.isEmpty(ids)) {
            baseRequest.put("id_num", ids);
        }
        baseRequest.version = "2";
        baseRequest.optid = "check_ticket";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 司机订单支付接口
     */
    public void driver_order_pay(OrderPayParam business_param,
                                 ResponseCallback<BaseResponse<OrderPayResult>> callback) {
        // All payment details come from the OrderPayParam. No driver_id is put here, so the param
        // object must carry whatever the server needs.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = business_param;
        baseRequest.optid = "driver_order_pay";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }


    /**
     * 将订单标记为未上车
     */
    public void not_aboard(String driverId, String dtId, String orderId, String ticketSns,
                           ResponseCallback<BaseResponse<TaskOrderResult>> callback) {
        // ticket_sns is sent as a single string, as given. This method does no splitting or
        // joining of ticket numbers.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driverId);
        baseRequest.put("order_id", orderId);
        baseRequest.put("dt_id", dtId);
        baseRequest.put("ticket_sns", ticketSns);
        baseRequest.optid = "not_aboard";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 获取车次详细信息
     */
    public void get_classes_info_driver(String driverId, String dtId,
                                        ResponseCallback<BaseResponse<ClassesInfoResult>> callback) {
        // Sends version "2", like the list and detail calls, and binds the reply to
        // ClassesInfoResult.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driverId);
        baseRequest.put("dt_id", dtId);
        baseRequest.version = "2";
        baseRequest.optid = "get_classes_info_driver";

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 根据车次id订单列表(订单分发)
     */
    public void task_order_distribute(String driverId, String dtId,
                                      ResponseCallback<BaseResponse<OrderDistributeResult>> callback) {
        // Takes the same two fields and version "2" as get_classes_info_driver. Only the optid and
        // the OrderDistributeResult type differ.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driverId);
        baseRequest.put("dt_id", dtId);
        baseRequest.version = "2";
        baseRequest.optid = "task_order_distribute";

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }


    /**
     * 司机创建订单接口
     */

    public void driver_create_order(DriverCreateOrderParam business_param,
                                    ResponseCallback<BaseResponse<DriverCreateOrderResult>> callback) {
        // All order fields travel in the DriverCreateOrderParam, and the request keeps the default
        // version.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = business_param;
        baseRequest.optid = "driver_create_order";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }


    /**
     * 获取订单详细信息接口
     */

    public void driver_order_info(String driverId, String OrderId,
                                  ResponseCallback<BaseResponse<OrderInfoResult>> callback) {
        // driver_order_info and driver_cancel_order send the same two fields and share
        // OrderInfoResult as the callback type. Only the optid decides whether the order is read
        // or cancelled.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driverId);
        baseRequest.put("order_id", OrderId);
        baseRequest.optid = "driver_order_info";

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }


    /**
     * 司机行程查询接口
     */
    public void get_driver_journey_list(String driverId,
                                        BaseRequest.CommonParamBean common_param,
                                        ResponseCallback<BaseResponse<DriverJourneyListResult>> callback) {
        // Combines a put field with a caller common_param. driver_id goes into the business
        // fields, while any shared parameters come from common_param.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driverId);
        baseRequest.common_param = common_param;
        baseRequest.optid = "get_driver_journey_list";

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 司机取消订单接口
     */
    public void driver_cancel_order(String driverId, String OrderId,
                                    ResponseCallback<BaseResponse<OrderInfoResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driverId);
        baseRequest.put("order_id", OrderId);
        baseRequest.optid = "driver_cancel_order";

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }


    /**
     * 车次反馈接口
     */
    public void driver_task_feedback(String dtId, String driverId, String content, String images,
                                     ResponseCallback<BaseResponse<OrderInfoResult>> callback) {
        // content is dropped when it is null or empty, but images below is put even when null or
        // empty.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("dt_id", dtId);
        baseRequest.put("driver_id", driverId);
        if (!TextUtils.isEmpty(content)) {
            baseRequest.put("content", content);
        }
        baseRequest.put("images", images);
        baseRequest.optid = "driver_task_feedback";

        // This is the only call in this class that leaves the TCUBUS service. Feedback is posted
        // to the INTERCITY project's DRIVER service while still passing this class's requestCode.
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INTERCITY, CommonHttpConstant.ServiceName.DRIVER),
                baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 获取到达站点信息
     */
    public void driverGetArriveSiteInfo(String classesId, String siteId, ResponseCallback callback) {
        // Takes a raw ResponseCallback with no result type, so reading the reply is left to the
        // caller. No driver_id is sent with this request.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("classes_id", classesId);
        baseRequest.put("site_id", siteId);
        baseRequest.optid = "driver_get_arrive_site_info";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 上车站点语音播报
     */
    public void play_get_on_voice(String dtId, String siteId,
                                  ResponseCallback<BaseResponse<OrderDistributeResult>> callback) {
        // Sets version "1" explicitly instead of relying on the default. The request carries only
        // dt_id and site_id.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("dt_id", dtId);
        baseRequest.put("site_id", siteId);
        baseRequest.version = "1";
        baseRequest.optid = "play_get_on_voice";

        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }


    /**
     * 获取司机可领取的线路数列表
     */
    public void driverAddTaskLines(ResponseCallback<BaseResponse<AddTaskLinesResult>> callback) {
        // The driver id is read from the application's user manager when the call runs rather than
        // taken as an argument, so it reflects whichever driver is stored there at that moment.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.optid = "driver_add_task_lines";
        baseRequest.put("driver_id", MmApplication.getInstance().getUserManager().getDriverId());
        // Version "1" and request code -1 are passed as literals, so baseRequest.version and the
        // requestCode field are not used for this call.
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                "1", baseRequest, -1, callback);
    }


    /**
     * 司机领取任务领取班次
     */
    public void driverAddTask(AddTaskLinesResult business_param,
                              ResponseCallback<BaseResponse<AddTaskLinesResult>> callback) {
        // The AddTaskLinesResult model doubles as the request body, so an object received from the
        // lines call can be sent back as is. Like the lines call, it passes a literal "1" and -1.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = business_param;
        baseRequest.optid = "driver_add_task";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                "1", baseRequest, -1, callback);
    }


    /**
     * 获取司机当前可领的班次
     */
    public void driverAddTaskClasses(AddTaskLinesResult business_param,
                                     ResponseCallback<BaseResponse<AddTaskLinesResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = business_param;
        baseRequest.optid = "driver_add_task_classes";
        // Uses the four-argument sendPost, which takes no version at all, unlike its two sibling
        // add-task calls that pass "1".
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest, -1, callback);
    }


    /**
     * 校验车票是否有效
     */
    public void checkTicketValid(String driverId, String dtid, String checkCode, String ids,
                                 ResponseCallback<BaseResponse<CheckTicketResult>> callback) {
        // Applies the same optional check_code and id_num rule as check_ticket, but sends the
        // default version rather than "2".
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driverId);
        baseRequest.put("dt_id", dtid);
        if (!TextUtils.isEmpty(checkCode)) {
            baseRequest.put("check_code", checkCode);
        }
        if (!TextUtils.isEmpty(ids)) {
            baseRequest.put("id_num", ids);
        }
        baseRequest.optid = "check_ticket_valid";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 扫码创建订单
     */

    public void tqCreateQrCodeOrder(String driverId, String dtId, String tcuCode, String checkCode,
                                    ResponseCallback<BaseResponse<CheckTicketResult>> callback) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_id", driverId);
        baseRequest.put("dt_id", dtId);
        // tcu_code and check_code are each optional under the same null-or-empty rule. For
        // example, a scan that yields only a tcu_code sends driver_id, dt_id and tcu_code.
        if (!TextUtils.isEmpty(tcuCode)) {
            baseRequest.put("tcu_code", tcuCode);
        }
        if (!TextUtils.isEmpty(checkCode)) {
            baseRequest.put("check_code", checkCode);
        }
        // The version is set to "1" before sendPost, since the call reads baseRequest.version as
        // its version argument.
        baseRequest.version = "1";
        baseRequest.optid = "tq_create_qr_code_order";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.TCUBUS),
                baseRequest.version, baseRequest, requestCode, callback);
    }


}
