/*
 * Shows a tips dialog sized to the full screen width and the screen height minus 50 dp, with a
 * translate window animation. Its only button dismisses the dialog and then, if one was set, calls
 * CheckingTipsListener.goonTickertChecking. It loads no data.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class TicketCheckingTipsDialog extends DefaultDialog {

    /**
     * Optional; when it is unset, pressing the button only closes the dialog.
     */
    private CheckingTipsListener mCheckingTipsListener;

    public TicketCheckingTipsDialog(Context context) {
        super(context);
    }

    public TicketCheckingTipsDialog(Context context, int theme) {
        super(context, theme);
    }

    public TicketCheckingTipsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams windowParams) {
        super.onUpdateWindowLayoutParams(windowParams);
        // The width is the full screen width, and the height leaves 50 dp of the screen uncovered,
        // converted to pixels for this device's density.
        windowParams.width = ScreenUtils.getScreenWidth(getContext());
        windowParams.height = ScreenUtils.getScreenHeight(getContext()) - DisplayUtil.dip2px(getContext(), 50);
    }

    @OnClick({R.id.btn_goon})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.btn_goon:
                // Dismisses first, so the listener runs after the dialog has been asked to close.
                dismiss();
                if (null != mCheckingTipsListener)
                    mCheckingTipsListener.goonTickertChecking();
                break;
            default:
                break;
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.dialog_ticketchecking_tips;
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }

    /**
     * Left empty without calling super, so none of the base class's load step runs for this
     * dialog.
     */
    @Override
    protected void initLoad() {

    }


    public void setmCheckingTipsListener(CheckingTipsListener mCheckingTipsListener) {
        this.mCheckingTipsListener = mCheckingTipsListener;
    }

    public interface CheckingTipsListener{
        void goonTickertChecking();
    }
}
