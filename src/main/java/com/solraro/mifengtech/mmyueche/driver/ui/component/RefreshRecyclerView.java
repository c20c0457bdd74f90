/*
 * Subclass of XRecyclerView that adds only the two standard constructors, so it can be created
 * from code and inflated from layout XML.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import com.common.core.widget.xrecyclerview.XRecyclerView;

/**
 * 下拉刷新/加载更多列表
 */
public class RefreshRecyclerView extends XRecyclerView {

    public RefreshRecyclerView(Context context) {
        super(context);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
