/*
 * Generic callback that hands the clicked operation item of type T to its receiver.
 */
package com.solraro.mifengtech.mmyueche.driver.common.callback;

/**
 * 点击某个操作项
 */
public interface OnOperationClickListener<T> {
    void onOperationItemClick(T item);
}
