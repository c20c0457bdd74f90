package com.solraro.mifengtech.mmyueche.driver.model.response;

public class CustomerOrderGetcancellistResult {

    public String tagid;    //string  标签id
    public String name;    //string 标签名称
    public String sort;    // 类型 1 灰 2 黑
    /**
     * isSelect is a plain boolean and defaults to false.
     */
    public boolean isSelect;
}
