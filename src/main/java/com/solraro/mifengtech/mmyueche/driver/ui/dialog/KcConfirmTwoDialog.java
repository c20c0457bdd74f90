/*
 * Shows a confirmation dialog with confirm and cancel buttons plus a close icon; the caller sets
 * the texts and may hide the close icon or the confirm button. Confirm and cancel each dismiss the
 * dialog and then call the matching method of the registered action, while the close icon
 * dismisses it without any callback.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class KcConfirmTwoDialog extends DefaultDialog{

    private CancelAccountDialogAction action;
    @BindView(R.id.tv_meesage)
    TextView tv_meesage;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    public interface CancelAccountDialogAction {
        public abstract void btnConfirm();
        public abstract void btnCancel();
    }

    public void setAction(CancelAccountDialogAction action) {
        this.action = action;
    }

    public KcConfirmTwoDialog(Context context) {
        super(context);


    }


    /**
     * In both button cases the dialog is dismissed before the callback, so an action runs after
     * the dialog is gone; the close icon never reaches the action.
     */
    @OnClick({R.id.btn_confirm, R.id.iv_close,R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                dismiss();
                if (action != null) {
                    action.btnConfirm();
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                if (action != null) {
                    action.btnCancel();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Title and message are parsed as HTML, so any markup in them is rendered. A null or empty
     * message hides the message view entirely; for example, setMsg("Title", "", "OK", "Cancel")
     * leaves only the title and the buttons.
     */
    public void setMsg(String title,String meesage,String btnMsg,String btnCancelMsg)
    {
        tv_title.setText(Html.fromHtml(title));
        if (meesage!=null && !"".equals(meesage)) {
            tv_meesage.setText(Html.fromHtml(meesage));
        }else{
            tv_meesage.setVisibility(View.GONE);
        }
        btn_confirm.setText(btnMsg);
        btn_cancel.setText(btnCancelMsg);

    }

    /**
     * The null check lets this be called before binding without failing; in that case it has no
     * effect.
     */
    public void hideClose()
    {
        if (iv_close!=null) iv_close.setVisibility(View.GONE);
    }
    public void hideConfirm()
    {
        if (btn_confirm!=null) btn_confirm.setVisibility(View.GONE);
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
        return R.layout.dialog_kc_confirm_two;
    }

}
