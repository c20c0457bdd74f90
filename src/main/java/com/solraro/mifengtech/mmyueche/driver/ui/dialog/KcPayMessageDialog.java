/*
 * Shows a message dialog with a confirm button and a close icon, where only confirm reports back,
 * through PayMessageDialogAction, after the dialog has been dismissed. The view fields are filled
 * by the generated binding, so setMsg and setMessage work only once that binding has run.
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

/**
 *  提示弹出层
 */

public class KcPayMessageDialog extends DefaultDialog {
    @BindView(R.id.tv_meesage)
    TextView tv_meesage;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.iv_close)
    ImageView iv_close;


    /**
     * Optional; when it is null, confirm only dismisses.
     */
    private PayMessageDialogAction action;
    public void setAction(PayMessageDialogAction action) {
        this.action = action;
    }


    public KcPayMessageDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_kc_pay_message;
    }

    /**
     * Confirm dismisses before calling the action, so the callback runs with the dialog already
     * closing.
     */
    @OnClick({R.id.btn_confirm, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                dismiss();
                if (action != null) {
                    action.btnConfirm();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Taps outside the window do not dismiss the dialog.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams lp) {
        super.onUpdateWindowLayoutParams(lp);
    }

    /**
     * Text is parsed as HTML, so markup such as <b> renders as styling; a null or empty msg hides
     * the view instead, and nothing here makes it visible again.
     */
    public void setMsg(String msg) {
        if (msg != null && !msg.isEmpty()) {
            tv_meesage.setText(Html.fromHtml(msg));
        } else {
            tv_meesage.setVisibility(View.GONE);
        }
    }
    /**
     * Sets the text literally, without HTML parsing and without changing visibility.
     */
    public void setMessage(String message) {
        tv_meesage.setText(message);
    }

    public interface PayMessageDialogAction {
        void btnConfirm();
    }


    /**
     * The null check covers calls made before the views are bound or after unbind.
     */
    public void hideClose() {
        if (iv_close != null) {
            iv_close.setVisibility(View.GONE);
        }
    }


    public void hideConfirm() {
        if (btn_confirm != null) {
            btn_confirm.setVisibility(View.GONE);
        }
    }

}
