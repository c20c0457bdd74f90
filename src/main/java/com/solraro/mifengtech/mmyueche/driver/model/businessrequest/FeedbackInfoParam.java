/*
 * Identifies one feedback entry by its function id and feedback id.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

/**
 * 功能：获取反馈详情
 */
public class FeedbackInfoParam extends BaseRequest.BusinessParamBean {
    //功能id
    public String param_id;
    //反馈id
    public String fb_id;

    /**
     * Preset to "2"; a new instance keeps it unless a caller overwrites it.
     */
    public String type = "2";
}
