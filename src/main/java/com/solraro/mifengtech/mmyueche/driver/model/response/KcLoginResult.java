/*
 * Login response with a session token, an is_exist flag, and the driver's id, score, phone, serial
 * number, audit status and failure cause.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class KcLoginResult implements Serializable {

    public String token;
    public int is_exist;

    public String id;
    public String score;
    public String phone;
    public String password;
    public int audit_status;
    public String sn;
    public String audit_fail_cause;
}
