/*
 * Sends the driver service-quality task operations as one-shot POST requests. Each method puts a
 * caller-built param object into a fresh BaseRequest as business_param, sets an optid, and posts
 * it to the endpoint from getNewApiUrl with Project.INVALID and ServiceName.SAFE. All eight calls
 * use the sendPost overload that takes no version argument and pass -1 as the request code. Each
 * callback is typed to the result model of its operation. The class holds no state of its own, so
 * calls are independent and can run in any order.
 */
package com.solraro.mifengtech.mmyueche.driver.http.task;

import com.solraro.mifengtech.mmyueche.driver.common.constant.CommonHttpConstant;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ServiceQualityTaskDetailParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ServiceQualityTaskParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ServiceQualityTaskRecordDetailParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ServiceQualityTaskRecordParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ServiceQualityTaskSubmitParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServiceQualityDeductionResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServiceQualityScoreResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServiceQualityTaskDetailResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServiceQualityTaskRecordDetailResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServiceQualityTaskRecordResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServiceQualityTaskResult;

public class SqServiceTask extends BaseTask {

    public SqServiceTask(Object context) {
        super(context);
    }

    /**
     * 获取司机当日安全任务
     */

    public void getDriverTaskToday(ServiceQualityTaskParam param,
                                   BaseRequest.CommonParamBean common_param,
                                   ResponseCallback<BaseResponse<ServiceQualityTaskResult>> callback) {
        // This is the only method here that forwards a caller-supplied common_param. Every other
        // method leaves common_param at whatever value BaseRequest gives it by default.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = param;
        baseRequest.common_param = common_param;
        baseRequest.optid = "sq_driver_task_today";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.SAFE),
                baseRequest, -1, callback);
    }

    /**
     * 获取司机当前积分
     */
    public void getDriverScoreCurrent(ServiceQualityTaskParam param,
                                      ResponseCallback<BaseResponse<ServiceQualityScoreResult>> callback) {
        // Uses ServiceQualityTaskParam, the same param type as the today-task and deduction
        // queries. Only the optid picks the score lookup, and the reply binds to
        // ServiceQualityScoreResult.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = param;
        baseRequest.optid = "sq_driver_score_current";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.SAFE),
                baseRequest, -1, callback);
    }

    /**
     * 获取司机安全任务信息
     */
    public void getDriverTaskDetail(ServiceQualityTaskDetailParam param,
                                    ResponseCallback<BaseResponse<ServiceQualityTaskDetailResult>> callback) {
        // Takes its own ServiceQualityTaskDetailParam rather than the shared task param. The reply
        // is read as ServiceQualityTaskDetailResult, as the callback type declares.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = param;
        baseRequest.optid = "sq_driver_task_detail";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.SAFE),
                baseRequest, -1, callback);
    }


    /**
     * 司机提交任务
     */
    public void submitTask(ServiceQualityTaskSubmitParam param,
                           ResponseCallback<BaseResponse> callback) {
        // The callback uses the raw BaseResponse with no result type, so no typed payload is bound
        // for a submit.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = param;
        baseRequest.optid = "sq_driver_task_submit";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.SAFE),
                baseRequest, -1, callback);
    }

    /**
     * 司机修改任务
     */
    public void modifyTask(ServiceQualityTaskSubmitParam param,
                           ResponseCallback<BaseResponse> callback) {
        // Identical to submitTask apart from the optid, so one ServiceQualityTaskSubmitParam shape
        // serves both operations. Calling the wrong one of the two sends valid data to the wrong
        // server operation, and nothing here would notice.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = param;
        baseRequest.optid = "sq_driver_task_modify";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.SAFE),
                baseRequest, -1, callback);
    }


    /**
     * 获取司机被扣分信息
     */
    public void getScoreDeduction(ServiceQualityTaskParam param,
                                  ResponseCallback<BaseResponse<ServiceQualityDeductionResult>> callback) {
        // Uses the same ServiceQualityTaskParam as the score and today-task calls and sends no
        // common_param. The reply binds to ServiceQualityDeductionResult.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = param;
        baseRequest.optid = "sq_driver_score_deduction";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.SAFE),
                baseRequest, -1, callback);
    }

    /**
     * 获取司机历史任务
     */
    public void getDriverTaskRecord(ServiceQualityTaskRecordParam param,
                                    ResponseCallback<BaseResponse<ServiceQualityTaskRecordResult>> callback) {
        // The record call and the record-detail call below each use their own param and result
        // types. Apart from those types and the optid, they are built exactly like the other
        // methods.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = param;
        baseRequest.optid = "sq_driver_task_record";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.SAFE),
                baseRequest, -1, callback);
    }

    /**
     * 获取司机历史任务项
     */
    public void getDriverTaskRecordDetail(ServiceQualityTaskRecordDetailParam param,
                                          ResponseCallback<BaseResponse<ServiceQualityTaskRecordDetailResult>> callback) {
        // Uses ServiceQualityTaskRecordDetailParam rather than the record param, so a caller
        // moving from a record list to one record's items must build this separate param type.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = param;
        baseRequest.optid = "sq_driver_task_record_detail";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.SAFE),
                baseRequest, -1, callback);
    }
}
