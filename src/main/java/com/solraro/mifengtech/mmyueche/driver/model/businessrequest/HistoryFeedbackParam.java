/*
 * Selects past feedback by app version and function id.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

/**
 * 功能：获取历史反馈参数
 */
public class HistoryFeedbackParam extends BaseRequest.BusinessParamBean {

    public String app_version;
    public String param_id;
    /**
     * Preset to "2", like the other feedback request types.
     */
    public String type = "2";
}
