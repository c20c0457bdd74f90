/*
 * Shows a two-button confirmation dialog whose layout comes from getLayoutId and whose width is
 * set in onUpdateWindowLayoutParams. DialogCancelConfirm_ViewBinding fills the two button fields
 * and sends clicks from both buttons to onClick. onClick dismisses the dialog and then reports the
 * choice through the callback registered with setDialogConfirmCallback.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

/**
 * 取消弹窗
 * <p>
 */

public class DialogCancelConfirm extends DefaultDialog {

    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Optional listener that stays null until setDialogConfirmCallback is called; onClick checks
     * it, so with no listener a tap only closes the dialog.
     */
    private DialogConfirmCallback dialogConfirmCallback;


    public DialogCancelConfirm(Context context) {
        super(context);
    }

    @Override
    protected void initLoad() {
        super.initLoad();
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams layoutParams) {
        super.onUpdateWindowLayoutParams(layoutParams);
        // The superclass runs first, so this width overrides whatever it set. For example, if
        // dip2px turns 50 into 150 pixels on a 1080-pixel-wide screen, the dialog is 930 pixels
        // wide.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 50);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View v) {
        // Both buttons share this handler, so the clicked view's id picks the branch; in each
        // branch dismiss runs before the callback.
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                if (dialogConfirmCallback != null) {
                    dialogConfirmCallback.cancel();
                }
                break;
            case R.id.btn_confirm:
                dismiss();
                if (dialogConfirmCallback != null) {
                    dialogConfirmCallback.confirm();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cancel_confirm;
    }

    /**
     * 设置回调
     *
     * @param dialogConfirmCallback
     */
    public void setDialogConfirmCallback(DialogConfirmCallback dialogConfirmCallback) {
        this.dialogConfirmCallback = dialogConfirmCallback;
    }


    public interface DialogConfirmCallback {
        public void confirm();

        public void cancel();
    }

}
