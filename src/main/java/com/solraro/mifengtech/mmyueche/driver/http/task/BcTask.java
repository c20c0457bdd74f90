/*
 * Intercity-line requests. Each method fills a fresh BaseRequest with key-value fields and an
 * optid naming the server operation, then posts it through BaseTask.sendPost. The target URL is
 * the Bc service from getNewApiUrl with Project.INVALID. Every call uses requestCode -1 as the
 * what value, so a shared callback cannot tell responses apart by what; only the optid held by the
 * wrapper differs. Results come back as BaseResponse of BcTaskListResult, or
 * DriverJourneyListResult for finished tasks.
 */
package com.solraro.mifengtech.mmyueche.driver.http.task;

import android.text.TextUtils;

import com.solraro.mifengtech.mmyueche.driver.common.constant.CommonHttpConstant;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.bc.BcTaskListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverJourneyListResult;

/**
 * 城际专线接口
 */

public class BcTask extends BaseTask {
    /**
     * Sent as the what value of every request from this class. Nothing here changes it from -1.
     */
    int requestCode = -1;

    public BcTask(Object tag) {
        super(tag);
    }

    /**
     * 查询司机未完成订单
     */
    public void driverTaskFeedback(String driverSn, ResponseCallback<BaseResponse<BcTaskListResult>> callback) {
        BaseRequest request = new BaseRequest();

        request.put("driver_sn", driverSn);
        request.optid = "get_driver_unfinish_task_list";

        // sendPost writes its version argument into request.version. Passing request.version back
        // in keeps the default BaseRequest already holds instead of forcing "1".
        super.sendPost(
                CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.Bc),
                request.version,
                request,
                requestCode,
                callback);
    }


    /**
     * 查询司机未完成订单
     *
     * @param driverSn
     * @param type
     * @param callback
     */
    public void driverTaskFeedback(String driverSn, String type, ResponseCallback<BaseResponse<BcTaskListResult>> callback) {
        BaseRequest request = new BaseRequest();

        request.put("driver_sn", driverSn);
        // The type field is left out entirely when type is null or empty, so this overload then
        // sends the same body as the one-argument form.
        if (!TextUtils.isEmpty(type)) {
            request.put("type", type);
        }
        request.optid = "get_driver_unfinish_task_list";

        super.sendPost(
                CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.Bc),
                request.version,
                request,
                requestCode,
                callback);
    }

    /**
     * 查询司机全部订单
     */
    public void getDriverAllTaskList(String driverSn, String sent_date, ResponseCallback<BaseResponse<BcTaskListResult>> callback) {
        BaseRequest request = new BaseRequest();

        request.put("driver_sn", driverSn);
        // sent_date is put as given. This code does not check its format.
        request.put("sent_date", sent_date);
        request.optid = "get_driver_all_task_list";

        super.sendPost(
                CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.Bc),
                request.version,
                request, requestCode, callback);
    }

    /**
     * 订单详情
     */
    public void getTaskInfo(String driver_task_sn, String driver_sn, ResponseCallback<BaseResponse<BcTaskListResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.put("driver_task_sn", driver_task_sn);
        request.put("driver_sn", driver_sn);
        request.optid = "get_task_info";
        // Set before sendPost so that passing request.version sends "2". This is the only Bc call
        // that changes the version.
        request.version = "2";
        super.sendPost(
                CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.Bc),
                request.version, request, requestCode, callback);
    }

    /**
     * 司机行程操作
     */
    public void driverTravelOpt(String driver_sn, String driver_task_sn, int opt_type, String pass_point_id, String lon_lat, ResponseCallback<BaseResponse<BcTaskListResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.put("driver_sn", driver_sn);
        request.put("driver_task_sn", driver_task_sn);
        // The int is turned into text by concatenation; for example, opt_type 3 is sent as "3".
        request.put("opt_type", opt_type + "");
        // pass_point_id and lon_lat are put as given, even when null or empty. The server decides
        // whether they are needed for the chosen opt_type.
        request.put("pass_point_id", pass_point_id);
        request.put("lon_lat", lon_lat);
        request.optid = "driver_travel_opt";
        super.sendPost(
                CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.Bc),
                request.version, request, requestCode, callback);
    }

    public void getDriverFinishTaskList(String driver_sn, BaseRequest.CommonParamBean common_param, ResponseCallback<BaseResponse<DriverJourneyListResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.put("driver_sn", driver_sn);
        // common_param travels alongside the driver_sn field. It is the only Bc request here that
        // sets common_param.
        request.common_param = common_param;
        request.optid = "get_driver_finish_task_list";
        super.sendPost(
                CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.Bc),
                request.version,
                request, requestCode, callback);
    }
}
