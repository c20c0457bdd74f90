/*
 * Builds customer-service feedback requests and posts them through the inherited sendPost: unread
 * count, marking an item read, history list and detail, FAQ business types, question types and
 * submission. Every method creates a fresh BaseRequest, sets optid to the server operation name,
 * adds its parameters with put, and posts to the same new-API customer-service URL (project
 * INVALID) with the int argument 1 and the caller's callback. No state is kept between calls, so
 * the methods can be called in any order, and results arrive only through the callback.
 */
package com.solraro.mifengtech.mmyueche.driver.http.task;

import com.solraro.mifengtech.mmyueche.driver.common.constant.CommonHttpConstant;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.FeedbackParam;

public class UserCenterTask extends BaseTask {

    /**
     * The target is handed unchanged to BaseTask.
     */
    public UserCenterTask(Object target) {
        super(target);
    }

    /**
     * -------------------获取各业务的消息数量 new api-----------
     */

    public void getFeedbackUnreadMessageNum(String user_id, ResponseCallback callback){
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.optid = "get_unread_feedback_num";
        baseRequest.put("user_id",user_id);
        baseRequest.put("type",new String("1"));
        baseRequest.put("user_type",FeedbackParam.user_type);
        baseRequest.put("system_type",FeedbackParam.system_type);
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.CUSTOMER_SERVICE), baseRequest, 1, callback);
    }

    public void readFeedbackInfo(String feedbackId,ResponseCallback callBack){
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.optid = "read_feedback_info";
        baseRequest.put("feedback_id",feedbackId);
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.CUSTOMER_SERVICE), baseRequest, 1, callBack);
    }

    /**
     * The caller-supplied common_param bean is attached as it is, while user_source and
     * business_source_type are fixed values from FeedbackParam.
     */
    public void getHistoryFeedbackList(String user_id, BaseRequest.CommonParamBean commonParamBean, ResponseCallback callBack){
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.optid = "history_feedback_list";
        baseRequest.put("user_id",user_id);
        baseRequest.put("user_source",FeedbackParam.user_source);
        baseRequest.put("business_source_type",FeedbackParam.business_source_type);
        baseRequest.common_param = commonParamBean;
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.CUSTOMER_SERVICE), baseRequest, 1, callBack);
    }

    public void getHistoryFeedbackInfo(String id,ResponseCallback callback){
        BaseRequest request = new BaseRequest();
        request.optid = "history_feedback_info";
        request.put("id",id);
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.CUSTOMER_SERVICE), request, 1, callback);
    }

    public void getFeedbackFaqBusinessType(ResponseCallback callback){
        BaseRequest request = new BaseRequest();
        request.optid = "get_feedbackfaq_business_type";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.CUSTOMER_SERVICE), request, 1, callback);
    }

    public void getQuestionType(String business_type_id,String module_type,ResponseCallback callback){
        BaseRequest request = new BaseRequest();
        request.optid = "get_question_type";
        request.put("business_type_id",business_type_id);
        request.put("module_type",module_type);
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.CUSTOMER_SERVICE), request, 1, callback);
    }

    /**
     * Unlike the other methods, the request comes from the two-argument BaseRequest constructor,
     * built from the operation name and the caller's business parameter bean, so the body holds
     * whatever the caller filled in.
     */
    public void submitFeedback(BaseRequest.BusinessParamBean businessParamBean, ResponseCallback callBack){
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.CUSTOMER_SERVICE), new BaseRequest("submit_feedback",businessParamBean), 1, callBack);
    }
}
