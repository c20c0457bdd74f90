/*
 * Generic callback that hands the selected item of type T to its receiver.
 */
package com.solraro.mifengtech.mmyueche.driver.common.callback;

/**
 * 选中某一项
 */
public interface OnItemSelectListener<T> {
    void onItemSelect(T item);
}
