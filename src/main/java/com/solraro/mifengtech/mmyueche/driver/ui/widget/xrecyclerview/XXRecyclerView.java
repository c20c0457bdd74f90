/*
 * Extends XRecyclerView without changing its behaviour. The constructors pass straight to the
 * parent, and setmLoadingListener only forwards to setLoadingListener.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import com.common.core.widget.xrecyclerview.XRecyclerView;

/**
 * 下拉刷新/加载更多列表
 */
public class XXRecyclerView extends XRecyclerView {

    public XXRecyclerView(Context context) {
        super(context);
    }

    public XXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmLoadingListener(LoadingListener listener) {
        setLoadingListener(listener);
    }
}
