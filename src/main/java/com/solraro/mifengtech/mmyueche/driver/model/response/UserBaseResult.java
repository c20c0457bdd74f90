/*
 * Holds basic passenger data with code constants for sex, type and carrying a baby; isCarryBaby
 * treats any value other than 0 as yes.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class UserBaseResult implements Serializable {

    public static final String SEX_WOMAN = "0";
    public static final String SEX_MAN = "1";

    public static final int CARRY_BABY_NO = 0;
    public static final int CARRY_BABY_YES = 1;

    public static final String TYPE_CHILDREN = "0";
    public static final String TYPE_ADULT = "1";

    public String birthday;
    public String sex;
    public String phone;
    public String type;
    public String id_card;
    /**
     * Defaults to 0, so isCarryBaby is false on a new object. A null value throws
     * NullPointerException on unboxing.
     */
    public Integer is_carry_baby = 0;

    public boolean isCarryBaby(){
        return is_carry_baby != CARRY_BABY_NO;
    }
}
