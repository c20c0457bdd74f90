/*
 * Feedback category codes; the values are 1, 2 and 4, so they do not run in sequence.
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

public interface FeedbackType {
    int FEEDBACK = 1; //反馈
    int COMPLAINTS = 2; //投诉
    int INTECITY_DEIVER = 4; //洲际巴士
}
