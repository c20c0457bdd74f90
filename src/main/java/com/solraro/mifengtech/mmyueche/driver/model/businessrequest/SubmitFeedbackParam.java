/*
 * Submits feedback on an order: function id, text, images, app version and system type.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

import java.util.List;

/**
 * 功能：提交反馈
 */
public class SubmitFeedbackParam extends BaseRequest.BusinessParamBean {
    public String order_id;
    //功能id
    public String param_id;

    /**
     * type starts at "2" and feedback_type at 1; both keep those values unless a caller overwrites
     * them.
     */
    public String type = "2";

    public int feedback_type = 1;
    //内容
    public String content;

    public List<ImageBody> images;

    public String app_version;

    public String system_type;

    /**
     * Has the same fields as FeedbackParam.ImageBody but is a distinct class, so images cannot
     * move between the two without copying.
     */
    public static class ImageBody {
        //图片后缀
        public String suffix;
        //图片内容
        public String body;
    }
}
