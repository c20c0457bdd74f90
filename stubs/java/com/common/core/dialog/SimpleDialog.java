// Replacement for the maker's helper library com.common.core (not served): dialog base that sets the layout,
// binds the views, applies the window animation and layout params, then runs initView / initLoad.
package com.common.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

public abstract class SimpleDialog extends Dialog {

    /** Default theme: no title, transparent background. */
    private static final int DEFAULT_THEME = android.R.style.Theme_Dialog;

    private final boolean mDefaultTheme;

    private CommonProgressDialog mProgressDialog;

    public SimpleDialog(Context context) {
        super(context, DEFAULT_THEME);
        mDefaultTheme = true;
    }

    public SimpleDialog(Context context, int themeResId) {
        super(context, themeResId);
        mDefaultTheme = false;
    }

    public SimpleDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, DEFAULT_THEME);
        mDefaultTheme = true;
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (mDefaultTheme) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        int animations = getWindowAnimations();
        if (animations != 0) {
            window.setWindowAnimations(animations);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        onUpdateWindowLayoutParams(lp);
        window.setAttributes(lp);
        initView();
        initLoad();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initLoad() {
    }

    /** A window animation style, 0 for none. */
    protected int getWindowAnimations() {
        return 0;
    }

    /** Lets a dialog change its window's size and position; the result is applied to the window. */
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams lp) {
    }

    protected void setFullScreenWidth() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    protected void setFullScreenHeight() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    protected void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new CommonProgressDialog(getContext());
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
