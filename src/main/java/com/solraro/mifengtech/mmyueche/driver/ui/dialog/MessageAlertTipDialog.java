/*
 * Non-cancelable alert with a single confirm button, which closes the dialog and then notifies the
 * callback.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

/**
 * 登录失效提示
 */
public class MessageAlertTipDialog extends DefaultDialog {

    private AlertCallback alertCallback;

    public MessageAlertTipDialog(Context context) {
        super(context);
        // Back press and outside taps do nothing, so the confirm button is the only way to close
        // it.
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message_alert_tip;
    }

    @Override
    protected void initView() {
        super.initView();
        Button btn_confirm = findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, so it runs with the dialog already closing; a
                // null callback just closes.
                dismiss();
                if (alertCallback != null) {
                    alertCallback.onAlertClick();
                }
            }
        });
    }

    public void setAlertCallback(AlertCallback alertCallback) {
        this.alertCallback = alertCallback;
    }

    public interface AlertCallback {
        void onAlertClick();
    }
}
