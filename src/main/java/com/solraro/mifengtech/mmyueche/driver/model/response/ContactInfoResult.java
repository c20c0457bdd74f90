package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable contact record that nests itself three times: manage_vehicle_company,
 * operating_company and vehicle_company are each lists of ContactInfoResult.
 */
public class ContactInfoResult implements Serializable {
    public int type; //1 管理 2 运营 3 监督 4 拨打
    public String contacts_phone;
    public String name;
    public String phone_num;
    public List<ContactInfoResult> manage_vehicle_company;
    public List<ContactInfoResult> operating_company;
    public List<ContactInfoResult> vehicle_company;
}
