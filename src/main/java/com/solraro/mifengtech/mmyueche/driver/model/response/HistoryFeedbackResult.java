package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 投诉历史
 */
public class HistoryFeedbackResult {

    public String id;
    public String fb_time;       //时间
    public String content;         //内容
    /**
     * This class has no code list; FeedbackInfoResult lists 1, 2 and 3.
     */
    public int feedback_type;
    public int type;            //0表示 投诉，1表示 反馈

}
