// Replacement for the maker's helper library com.common.core (not served): activity base that sets the layout,
// binds the views (left bound after onDestroy, where screens still use them) and runs the screen's initData /
// initViews / initLoad hooks.
package com.common.core.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

public abstract class SimpleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (initData()) {
            initViews(savedInstanceState);
            initLoad();
        }
    }

    public abstract int getLayoutId();

    /** Returns false to skip initViews and initLoad. */
    public boolean initData() {
        return true;
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public abstract void initLoad();
}
