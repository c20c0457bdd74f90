/*
 * Single-method callback that receives one int when onCompleted fires.
 */
package com.solraro.mifengtech.mmyueche.driver.map.utils;

public interface ICallBack {
    void onCompleted(int i);
}
