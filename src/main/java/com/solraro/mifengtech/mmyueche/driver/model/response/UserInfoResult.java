/*
 * Extends the basic passenger data with account, profile, authentication status, keys, and page
 * and protocol values, all as strings. is_auth_autonym is a string, so it matches the string
 * constants AUTH_NO and AUTH_YES only through equals, not through ==.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class UserInfoResult extends UserBaseResult implements Serializable {
    /**
     * 是否实名认证(0:否,1:是)
     */
    public static final String AUTH_NO = "0";
    public static final String AUTH_YES = "1";

    public String user_id;
    public String password;
    public String real_name;
    public String nickname;
    public String head_pic;
    public String email;
    public String status;
    public String is_auth_autonym;
    public String user_sn;
    public String amap_key;

    /**
     * 语音播报key
     */
    public String pms_app_key;

    /**
     * 语音播报tag
     */
    public String pms_tag;
    public String pms_master_secret;
    public String pms_alias_type;
    public String pms_message_secret;
    /**
     * The remaining fields hold login page and protocol page values as strings, and no code in
     * this class reads them.
     */
    public String login_page;
    public String driver_login_page;
    public String tfxing_driver_service_protocol;
    public String tfxing_driver_privacy_service_protocol;
    public String tfxing_driver_privacy_protocol;
    public String tfxing_use_protocol;
    public String tfxing_privacy_protocol;
    public String tfxing_privacy_service_protocol;

}
