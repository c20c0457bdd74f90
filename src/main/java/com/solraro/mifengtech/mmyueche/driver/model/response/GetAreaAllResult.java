package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 全国地区实体类
 */
public class GetAreaAllResult {

    /**
     * All three are strings, including the numeric id and code.
     */
    public String id;  //地区编号
    public String city; //地区名称
    public String code; //地区代码
}
