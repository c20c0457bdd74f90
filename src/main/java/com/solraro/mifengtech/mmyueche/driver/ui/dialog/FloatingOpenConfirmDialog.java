/*
 * Asks the user to confirm, with a title, a message and two buttons whose texts the caller sets.
 * Only the confirm button reports back, through the optional action, after the dialog has closed.
 * The cancel button and the close icon just dismiss it. The window keeps the base class's layout
 * parameters.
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

public class FloatingOpenConfirmDialog extends DefaultDialog {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_meesage)
    TextView tv_meesage;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    private FloatingOpenConfirmDialogAction action;

    public FloatingOpenConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_floating_open_confirm;
    }

    @OnClick({R.id.btn_confirm, R.id.iv_close, R.id.btn_cancel})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_confirm:
                // Dismissing before calling the action lets it show another dialog without this
                // one still on screen.
                dismiss();
                if (this.action != null){
                    this.action.btnConfirm();
                }
                break;
            case R.id.iv_close:
            // Cancel and close share one path and never call the action, so the caller sees no
            // difference between them.
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        super.onUpdateWindowLayoutParams(params);
    }

    /**
     * Writes to the bound views directly, so it must run after binding.
     */
    public void setMsg(String title, String msg, String confirmText, String cancelText) {
        tv_title.setText(title);
        tv_meesage.setText(msg);
        btn_confirm.setText(confirmText);
        btn_cancel.setText(cancelText);
    }
    public void setMessage(String msg) {
        tv_meesage.setText(msg);
    }

    public void setAction(FloatingOpenConfirmDialogAction action) {
        this.action = action;
    }

    public interface FloatingOpenConfirmDialogAction {
        void btnConfirm();
    }
}
