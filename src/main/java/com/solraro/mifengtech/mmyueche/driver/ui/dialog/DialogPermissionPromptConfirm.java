/*
 * Shows a two-button prompt whose message and button labels are supplied at runtime through
 * setContent. DialogPermissionPromptConfirm_ViewBinding fills the button and text fields and sends
 * clicks from both buttons to onClick. onClick dismisses the dialog and then calls confirm or
 * cancel on the callback set with setDialogConfirmCallback, if one is set.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

/**
 * 权限提示弹窗
 * <p>
 */

public class DialogPermissionPromptConfirm extends DefaultDialog {

    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * May stay null; onClick then only dismisses the dialog.
     */
    private DialogConfirmCallback dialogConfirmCallback;


    public DialogPermissionPromptConfirm(Context context) {
        super(context);
    }

    @Override
    protected void initLoad() {
        super.initLoad();

    }

    /**
     * Writes straight into the bound views. The shown code fills these fields only in the binding
     * class, so call this after binding; before that they are null and setText throws
     * NullPointerException.
     */
    public void setContent(String content, String cancelContent, String confirmContent){
        tv_content.setText(content);
        btn_cancel.setText(cancelContent);
        btn_confirm.setText(confirmContent);
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams layoutParams) {
        super.onUpdateWindowLayoutParams(layoutParams);
        // The width is the screen width minus the pixel value dip2px gives for 50, and it replaces
        // whatever the superclass set.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 50);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View v) {
        // The branch is chosen by the clicked view's id; any other id matches no case and does
        // nothing.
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
        return R.layout.dialog_permission_prompt;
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
