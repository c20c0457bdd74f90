// Replacement for the maker's helper library com.common.core (not served): activity base that sets the layout,
// binds the views and runs the screen's initData / initViews / initLoad hooks.
package com.common.core.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class SimpleActivity extends BaseActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        if (initData()) {
            initViews(savedInstanceState);
            initLoad();
        }
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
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
