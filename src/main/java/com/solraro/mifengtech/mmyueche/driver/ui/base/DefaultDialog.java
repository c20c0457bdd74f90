/*
 * Base dialog that adds a progress overlay and sets the dialog's window width. The overlay is
 * created on first use with the dialog's context, reused afterwards, and not shown again while it
 * is already visible. The width rule in onUpdateWindowLayoutParams caps the dialog at a fixed size
 * on wide screens and uses a share of the screen on narrow ones.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.common.core.dialog.CommonProgressDialog;
import com.common.core.dialog.SimpleDialog;
import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;

/**
 * 默认Dialog
 */

public abstract class DefaultDialog extends SimpleDialog {

    public DefaultDialog(Context context) {
        super(context);
    }

    public DefaultDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DefaultDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /******************************** 等待层  *****************************************/
    private CommonProgressDialog mCommonProgressDialog;

    /**
     * 弹出等待层.
     */
    @Override
    protected void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    /**
     * 弹出等待层
     *
     * @param msg 提示信息
     */
    protected void showProgressDialog(String msg) {
        if (mCommonProgressDialog == null) {
            mCommonProgressDialog = new CommonProgressDialog(getContext());
        }
        // Unlike DefaultActivity there is no flag here, so any dismissProgressDialog call closes
        // the overlay.
        if (!mCommonProgressDialog.isShowing()) {
            mCommonProgressDialog.setContent(msg);
            mCommonProgressDialog.show();
        }
    }

    /**
     * 关闭等待层
     */
    @Override
    protected void dismissProgressDialog() {
        if (mCommonProgressDialog != null) {
            mCommonProgressDialog.dismiss();
        }
    }

    /********************************************* 更新界面大小,如:居中时大小,从left到right时大小 **********************/
    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams lp) {
        int widthScreen = ScreenUtils.getScreenWidth(getContext());
        int widthDefault = DisplayUtil.dip2px(getContext(), 300);
        int padding = DisplayUtil.dip2px(getContext(), 40);
        // The width is 300dp when the screen minus a 40dp margin still exceeds it, otherwise 80%
        // of the screen width. Example: if dip2px gives 900 for 300 and 120 for 40, then on a
        // 1080-pixel screen 960 > 900 and the width is 900, and on a 900-pixel screen 780 is not
        // greater and the width is (int) 720.0 = 720.
        lp.width = (widthScreen - padding > widthDefault) ? widthDefault : (int) (widthScreen * 0.8);
    }
}
