/*
 * Sends feedback and accident requests for the driver app. Each method fills a fresh BaseRequest
 * with an optid and the caller's parameter object, then hands it to BaseTask.sendPost with the
 * caller's retry value and callback. Feedback calls go to a fixed common address. Accident calls
 * resolve a CUSTOMER_SERVICE endpoint through CommonHttpConstant and use the sendPost overload
 * that also takes request.version.
 */
package com.solraro.mifengtech.mmyueche.driver.http.task;

import com.solraro.mifengtech.mmyueche.driver.common.constant.CommonHttpConstant;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.model.AccidentParam;
import com.solraro.mifengtech.mmyueche.driver.model.AccidentProgressResult;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.FeedbackInfoParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.HistoryFeedbackParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.SubmitFeedbackParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonAdsGetResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.FeedbackInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.HistoryFeedbackResult;
import com.solraro.mifengtech.mmyueche.driver.model.tcubus.TaskOrderResult;

/**
 * Keeps no state of its own; construction only passes the context to BaseTask.
 */
public class CustomerServiceTask extends BaseTask{
    public CustomerServiceTask(Object context) {
        super(context);
    }

    /**
     * The callback is typed with CommonAdsGetResult, while the request itself carries only the
     * caller's feedback object.
     */
    public void submit_feedback(SubmitFeedbackParam param, int retry, ResponseCallback<BaseResponse<CommonAdsGetResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "submit_feedback";
        request.business_param = param;
        sendPost("https://api.ride-service.example:443/ap/common", request, retry, callback);
    }

    /**
     * Attaches the caller's CommonParamBean as common_param; the other feedback calls leave it
     * unset.
     */
    public void history_feedback(HistoryFeedbackParam param, BaseRequest.CommonParamBean commonParamBean, int retry, ResponseCallback<BaseResponse<HistoryFeedbackResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "history_feedback";
        request.business_param = param;
        request.common_param = commonParamBean;
        sendPost("https://api.ride-service.example:443/ap/common", request, retry, callback);
    }

    public void feedback_info(FeedbackInfoParam param, int retry, ResponseCallback<BaseResponse<FeedbackInfoResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "feedback_info";
        request.business_param = param;
        sendPost("https://api.ride-service.example:443/ap/common", request, retry, callback);
    }

    /**
     * request.version is not assigned here, so the value passed to sendPost is whatever a new
     * BaseRequest holds.
     */
    public void accident_report(AccidentParam param, int retry, ResponseCallback<BaseResponse<TaskOrderResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "accident_report";
        request.business_param = param;
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.CUSTOMER_SERVICE)
                , request.version, request, retry, callback);
    }

    /**
     * Takes the same AccidentParam type as accident_report and the same TaskOrderResult callback
     * type; only optid differs.
     */
    public void recent_itinerary(AccidentParam param, int retry, ResponseCallback<BaseResponse<TaskOrderResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "recent_itinerary";
        request.business_param = param;
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.CUSTOMER_SERVICE)
                , request.version, request, retry, callback);
    }

    /**
     * This is the only accident call that attaches a common_param, which comes from the caller.
     */
    public void accident_progress(AccidentParam param, BaseRequest.CommonParamBean commonParamBean, int retry, ResponseCallback<BaseResponse<AccidentProgressResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "accident_progress";
        request.business_param = param;
        request.common_param = commonParamBean;
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.CUSTOMER_SERVICE)
                , request.version, request, retry, callback);
    }

    /**
     * Works like accident_progress without common_param and shares its AccidentProgressResult
     * callback type.
     */
    public void accident_detail(AccidentParam param, int retry, ResponseCallback<BaseResponse<AccidentProgressResult>> callback) {
        BaseRequest request = new BaseRequest();
        request.optid = "accident_detail";
        request.business_param = param;
        sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.CUSTOMER_SERVICE)
                , request.version, request, retry, callback);
    }
}
