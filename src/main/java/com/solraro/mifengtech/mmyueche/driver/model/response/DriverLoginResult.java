/*
 * Holds a driver's login response: account identity, status and audit values, session token,
 * push-service settings and map key, plus error fields. isExist turns the is_exist flag into a
 * boolean. The nested AuthStatus and OperationStatus interfaces name integer status codes to
 * compare against.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

/**
 * 司机登录返回结果
 * Validation Login Return Result
 */
public class DriverLoginResult implements Serializable {


    /**
     * 司机编号
     */
    public String driver_sn;

    /**
     * 司机ID
     */
    public String id;

    /**
     * 人脸服务唯一Id
     */
    public String facial_image;

    /**
     * 司机ID（废弃）
     */
    public String driver_id;

    public String name;
    public int sex;
    public String phone;
    public String id_card;
    public String sn;
    /**
     * 司机是否有效(1:正常, 0:锁定, -1:注销)
     */
    public int status;

    public String token;
    public String score;
    public String head_img;

    /**
     * 登录页面id(1.导航页，2.司机登录页面)
     */
    public String login_page;

    /**
     * 是否签署协议（1签署，0否）
     */
    public Integer is_sign_agreement;
    /**
     * 获取司机绑定手机号页面id，为空或0标识入口先经过推广页
     */
    public String driver_login_page;
    /**
     * 司机绑定手机号（1已绑定，0未绑定）
     */
    public Integer is_bind_phone;

    public boolean valid_result;
    /**
     * These values match AuthStatus.WAIT_AUTH (0) and AuthStatus.ALREADY_AUTH (1).
     */
    public int audit_status;        //1已认证, 0待认证
    public String audit_fail_cause;
    public String pms_app_key;
    public String pms_master_secret;
    public String pms_message_secret;
    public String pms_alias_type;
    public int audit;
    public String amap_key;
    public String pms_tag;

    public int is_exist;
    public String password;

    /**
     * error_code and error_msg are strings, kept apart from the numeric status fields.
     */
    public String error_code;
    public String error_msg;


    /**
     * 是否已存在
     */
    public boolean isExist() {
        // Only the exact value 1 counts as existing; 0, the default when the field is absent, and
        // any other number give false.
        return 1 == is_exist;
    }

    /**
     * 是否认证状态 (0 待认证 1已认证)
     */
    public interface AuthStatus {
        /**
         * 待认证
         */
        int WAIT_AUTH = 0;

        /**
         * 已认证
         */
        int ALREADY_AUTH = 1;
    }

    /**
     * 营运状态 (-1禁用 0禁止营运, 1发起营运)
     */
    public interface OperationStatus {
        /**
         * 禁用
         */
        int FORBID_USING = -1;

        /**
         * 禁止营运
         */
        int FORBID_OPERATION = 0;

        /**
         * 发起营运
         */
        int NITIATE_MODE = 1;
    }
}
