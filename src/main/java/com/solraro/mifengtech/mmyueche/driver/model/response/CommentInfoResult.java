/*
 * Serializable comment entry. type is an Integer, so it may be null as well as one of the listed
 * codes.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class CommentInfoResult implements Serializable {
    public Integer type;//评论来源（0 初始化； 1 司机评论乘客；2 乘客评论司机）
    public String comment_content;
    public String comment_person;
    public String comment_datetime;
}
