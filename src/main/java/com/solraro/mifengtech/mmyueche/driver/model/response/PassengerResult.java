/*
 * Passenger entry: contact details, price text, verification flag and code, source, baby flag and
 * type. The Integer fields stay null when absent, so unboxing them needs a null check.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

/**
 * 乘客信息
 */
public class PassengerResult implements Serializable {
    public String name;
    public String id;
    public String phone;
    /**
     * 金额
     */
    public String price;

    /**
     * 是否核验码码（0：不需要  1：需要）
     */
    public Integer check_status;

    /**
     * 订单类型   0:商城单   1:调度单
     */
    public Integer source;

    /**
     * 是否携带婴儿
     */
    public Integer is_carry_baby;

    /**
     * 乘车人类型
     */
    public Integer type;
    /**
     * 核验码
     */
    public String check_code;
}
