package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 所属车队接口实体类
 */
public class GetConpanyResult {


    public String sn; //公司编号
    public String name;
    /**
     * Compare with BusinessType below. These 1 to 3 codes are not the 1 to 5 business_mode scale
     * used elsewhere.
     */
    public int type;
    /**
     * A string code, unlike the int type above.
     */
    public String code;//公司拼音字母代码

    public String address;
    public String consignee; //收货人
    public String consignee_phone;  //收货人电话
    public String tel;   //固定电话
    public String artificial_person; //法人
    public String open_bank;  //开户银行
    public String open_bank_person;  // 开户银行人
    public String bank_account;  //银行账号

    /**
     * 加盟类型 1平台直营 2合作车队 3商务招租
     */
    public interface BusinessType {
        /**平台直营**/
        int PLATFORM = 1;

        /**合作车队**/
        int PARTNERS_BUSINESS = 2;

        /**商务招租**/
        int HIRE_BUSINESS = 3;
    }
}
