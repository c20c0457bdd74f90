// Replacement for the maker's helper library com.common.core (not served): dialog base that sets the layout,
// binds the views (when constructed), applies the window animation and layout params, then runs initView / initLoad.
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

    private CommonProgressDialog mProgressDialog;

    public SimpleDialog(Context context) {
        super(context, DEFAULT_THEME);
        build(true);
    }

    public SimpleDialog(Context context, int themeResId) {
        super(context, themeResId);
        build(false);
    }

    public SimpleDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, DEFAULT_THEME);
        build(true);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    /** The views exist and are bound from construction on: callers fill them in before show(). */
    private void build(boolean defaultTheme) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (defaultTheme) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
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
