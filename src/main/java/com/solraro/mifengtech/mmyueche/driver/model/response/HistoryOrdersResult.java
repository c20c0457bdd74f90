/*
 * Adds the is_send_affirm and isreminder flags to the OrdersResult fields for history lists.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 历史订单实体类
 */
public class HistoryOrdersResult extends OrdersResult {

    public int is_send_affirm;
    public int isreminder;
}
