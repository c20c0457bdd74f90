/*
 * A passenger on an order, adding ID card, name and type to the inherited user fields.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class OrderPassengerResult extends UserBaseResult implements Serializable {

    /**
     * 身份证号码
     */
    public String id_card;

    /**
     * 用户姓名
     */
    public String name;

    /**
     * 用户类型
     */
    public String type;

    /**
     * 是否携带婴儿  1：携带
     */
    public int is_carry_baby = 0;

    /**
     * True only when is_carry_baby is 1. The default of 0 keeps it false when the value is never
     * set.
     */
    @Override
    public boolean isCarryBaby() {
        return is_carry_baby == 1;
    }
}
