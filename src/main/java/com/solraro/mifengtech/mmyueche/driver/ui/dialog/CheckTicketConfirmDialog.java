/*
 * A confirmation dialog with a message line and close, cancel and confirm buttons. Every button
 * dismisses the dialog first, and only confirm then runs the action given to setAction.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class CheckTicketConfirmDialog extends DefaultDialog {

    private MessageConfirmDialogIcAction action;
    @BindView(R.id.tv_meesage)
    TextView tv_meesage;

    public CheckTicketConfirmDialog(Context context) {
        super(context);
    }

    /**
     * May be null; in that case confirm only closes the dialog.
     */
    public void setAction(MessageConfirmDialogIcAction action) {
        this.action = action;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.ib_close})
    public void onClick(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.ib_close:
                break;
            case R.id.btn_confirm:
                if (action != null) {
                    action.btnConfirm();
                }
                break;
            case R.id.btn_cancel:
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams layoutParams) {
        super.onUpdateWindowLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_check_ticket_confirm;
    }

    /**
     * tv_meesage must already be bound, so call this only after view setup; before that the field
     * is still null.
     */
    public void setMessage(String message) {
        tv_meesage.setText(message);
    }

    /**
     * Called after the confirm button has dismissed the dialog.
     */
    public interface MessageConfirmDialogIcAction {
        void btnConfirm();
    }
}
