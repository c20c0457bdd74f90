/*
 * Holds one problem report: question id, contact phone, text, user id, app version and attached
 * images, each image as a suffix plus body string.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

import java.util.List;

/**
 * 功能：问题反馈
 */
public class FeedbackParam extends BaseRequest.BusinessParamBean {
    /**
     * These five statics belong to the class, not to any instance, so they are shared values
     * rather than per-report fields.
     */
    public static String system_source = "1";
    public static String user_source = "2";
    public static String system_type = "0";
    public static String user_type = "2";
    public static String business_source_type = "0";
    //问题id
    public String question_id;

    /**
     * Preset to "1", unlike the "2" default in the other feedback request types.
     */
    public String type = "1";

    public String phone;

    public String content;

    public String user_id;

    public String app_version;

    public List<ImageBody> images;

    /**
     * Has the same two fields as SubmitFeedbackParam.ImageBody but is a separate type, so the two
     * are not interchangeable.
     */
    public static class ImageBody {
        //图片后缀
        public String suffix;
        //图片内容
        public String body;
    }

}
