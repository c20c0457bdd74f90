/*
 * Serializable message with title, content, timestamps, read state and IM user fields. The nested
 * ShowType holds the string codes that show_type takes.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class CommonSystemMessageResult implements Serializable {
    public int message_num;
    public String send_timestamp;
    public String title;
    public String content;
    public String send_time;
    public String message_id;
    public String govalue;

    public String show_type; // 1: 系统信息 2: 活动信息
    public int is_read; // 0:未阅读 1:已阅读
    public String im_usersig;
    public int im_sdk_appid;
    public String im_userid;


    /**
     * Interface fields are implicitly public static final String constants. show_type is a String,
     * so match it with equals.
     */
    public interface ShowType {
        String SYSTEM_MESSAGE = "1";
        String ACTIVITY_MESSAGE = "2";
    }
}
