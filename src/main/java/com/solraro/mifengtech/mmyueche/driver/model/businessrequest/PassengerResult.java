/*
 * Describes one passenger: name, id number and type, child flag and lookup keys; it is
 * Serializable and extends no request base.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import java.io.Serializable;

public class PassengerResult implements Serializable {
    //乘车人姓名
    public String passenger_name;

    //乘车人证件号
    public String id_card;

    //证件类型
    public String id_type;

    //sid
    public String identifier;

    //是否包含儿童
    public int is_carry_baby;

    //中间表sn
    public String dict_key;

    //中间表id
    public String dict_id;

    //中间表类型
    public String dict_name;

    /**
     * An int with no preset, so it reads 0 until assigned.
     */
    public int passenger_type;


}
