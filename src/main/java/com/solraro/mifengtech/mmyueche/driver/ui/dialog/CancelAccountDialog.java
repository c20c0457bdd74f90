/*
 * A confirm dialog with a title, a message and two buttons. The close icon and the cancel button
 * only dismiss it; the confirm button dismisses it and then calls the CancelAccountDialogAction,
 * if one is set. setMsg and setMessage write straight into the bound views, so they work only
 * after binding; before that the view fields are null and the calls throw NullPointerException.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class CancelAccountDialog extends DefaultDialog {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_meesage)
    TextView tv_meesage;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    public void setAction(CancelAccountDialogAction action) {
        this.action = action;
    }

    private CancelAccountDialogAction action;

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        super.onUpdateWindowLayoutParams(params);
    }

    public CancelAccountDialog(Context context) {
        super(context);
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon falls through to the cancel case, so both only dismiss and never tell
            // the action.
            case R.id.iv_close:
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Dismissal comes before the callback, so the action runs with the dialog already
                // closing.
                dismiss();
                if (action != null) {
                    action.btnConfirm();
                }
                break;
        }
    }

    /**
     * Each argument goes directly to setText; a null argument shows as empty text.
     */
    public void setMsg(String title, String message, String confirm, String cancel) {
        tv_title.setText(title);
        tv_meesage.setText(message);
        btn_confirm.setText(confirm);
        btn_cancel.setText(cancel);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    public void setMessage(String message) {
        tv_meesage.setText(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cancel_account_confirm;
    }

    public interface CancelAccountDialogAction {
        //确认按钮
        void btnConfirm();
    }

}
