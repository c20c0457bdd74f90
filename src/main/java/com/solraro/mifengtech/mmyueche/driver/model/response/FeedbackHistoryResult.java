/*
 * Sums up one past feedback item: the ids and names of its business and question types, its
 * content, time and reply type.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 投诉历史详情
 */
public class FeedbackHistoryResult {

    public String feedback_id;
    public String feedback_content;
    public String question_type_id;
    public String question_type_name;
    public String business_type_id;
    public String business_type_name;
    public String feedback_time;
    public int reply_type;
}
