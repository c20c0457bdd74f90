/*
 * Pairs a business type with a question type, each by id and name, so a common feedback topic can
 * be chosen.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

/**
 * 问题反馈中，常见业务问题
 */
public class FeedbackBusinessServiceBean implements Serializable {


    /**
     * type_id : 1
     * type_name : 投诉乘客
     * question_type_id : 51
     * question_type_name : 住店议题
     */

    public String type_id;
    public String type_name;
    public String question_type_id;
    public String question_type_name;
}
