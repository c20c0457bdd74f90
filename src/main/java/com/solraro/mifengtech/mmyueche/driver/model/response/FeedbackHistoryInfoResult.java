package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 历史反馈:  详情实体类
 */
public class FeedbackHistoryInfoResult {

    /**
     * feedback_id : 11874
     * feedback_content : 你是谁啊
     * question_type_id : 51
     * question_type_name : 住店议题
     * business_type_id : 2
     * business_type_name : 乘后反馈
     * feedback_images :
     * feedback_time : 2016-08-08 09:32:59
     * res_timestamp : 1471410270
     * responder : 客服1002
     * reply_content : 南亲啊，有券券kerr 多久了，亲QQ 受苦
     * reply_type : 1
     */

    public String feedback_id;
    public String feedback_content;
    public String question_type_id;
    public String question_type_name;
    public String business_type_id;
    public String business_type_name;
    /**
     * Empty in the sample, so an empty string must be handled as no images.
     */
    public String feedback_images;
    public String feedback_time;
    /**
     * Kept as a string. The sample is numeric while feedback_time is formatted text, so the two
     * need different parsing.
     */
    public String res_timestamp;
    public String responder;
    public String reply_content;
    public int reply_type;
    /**
     * This key is absent from the sample above.
     */
    public String app_version;
}
