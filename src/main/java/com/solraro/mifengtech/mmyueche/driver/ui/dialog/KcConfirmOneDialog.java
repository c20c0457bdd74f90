/*
 * Shows a confirmation dialog with one button, whose title, message and button text are set by the
 * caller; tapping the button dismisses the dialog and then notifies the registered action, while
 * the close icon only dismisses it.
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

public class KcConfirmOneDialog extends DefaultDialog{

    /**
     * Optional callback; if it stays null, the confirm button still dismisses the dialog.
     */
    private CancelAccountDialogAction action;
    @BindView(R.id.tv_meesage)
    TextView tv_meesage;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    public interface CancelAccountDialogAction {
        public abstract void btnConfirm();
    }

    public void setAction(CancelAccountDialogAction action) {
        this.action = action;
    }

    public KcConfirmOneDialog(Context context) {
        super(context);


    }


    /**
     * Both ids are wired by the ViewBinding class, and onClick tells them apart by id; dismiss
     * runs before btnConfirm, so the dialog is already dismissed when the callback runs.
     */
    @OnClick({R.id.btn_confirm, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                dismiss();
                if (action != null) {
                    action.btnConfirm();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Writes straight into the bound views, which stay null until the ViewBinding constructor has
     * run, so call this only after binding.
     */
    public void setMsg(String title,String meesage,String btnMsg)
    {
        tv_title.setText(title);
        tv_meesage.setText(meesage);
        btn_confirm.setText(btnMsg);

    }

    @Override
    protected void initView() {
        super.initView();


    }


    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams layoutParams) {
        super.onUpdateWindowLayoutParams(layoutParams);

    }

    public void setMessage(String msg) {
        tv_meesage.setText(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_kc_confirm_one;
    }

}
