/*
 * Holds the joining mode chosen for a pickup point as one int code.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 平台加盟：载客点选择
 */
public class DriverPatternChangeResult {
    public int type;//0:普通加盟,1:商务约租
}
