/*
 * Confirm/cancel dialog whose title, message and button labels can be set before or after it is
 * shown. Setters store values and call refresh, which writes them into the views only once
 * initView has bound them, and initView calls refresh again to apply earlier values. Confirm
 * closes and notifies the action, while cancel only closes.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

/**
 * 确认/取消提示框
 */
public class MessageConfirmCancelDialogIc extends DefaultDialog implements View.OnClickListener {

    TextView tv_title;
    TextView tv_message;
    Button btn_confirm;
    Button btn_cancel;

    private String title;
    /**
     * Defaults shown when no setMessage overload is called; title has none, so its view stays
     * hidden.
     */
    private String message = "是否确认？";
    private String confirmText = "确认";
    private String cancelText = "取消";

    private MessageConfirmDialogIcAction action;

    public MessageConfirmCancelDialogIc(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message_confirm_cancel_ic;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title = findViewById(R.id.tv_title);
        tv_message = findViewById(R.id.tv_message);
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        // Applies any text set before the views existed.
        refresh();
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams layoutParams) {
        super.onUpdateWindowLayoutParams(layoutParams);
        // Screen width less 50dp, giving a 25dp margin on each side when centered.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 50);
    }

    public void setMessage(String message) {
        this.message = message;
        refresh();
    }

    /**
     * Labels are assigned as given, so a null label overrides the default.
     */
    public void setMessage(String message, String confirmText, String cancelText) {
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        refresh();
    }

    /**
     * Sets the title, then delegates so refresh runs only once.
     */
    public void setMessage(String title, String message, String confirmText, String cancelText) {
        this.title = title;
        setMessage(message, confirmText, cancelText);
    }

    public void setAction(MessageConfirmDialogIcAction action) {
        this.action = action;
    }

    private void refresh() {
        // Skips the update until initView has run; the values stay in fields for later.
        if (tv_message == null) {
            return;
        }
        // A null or empty title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        tv_message.setText(message);
        btn_confirm.setText(confirmText);
        btn_cancel.setText(cancelText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel dismisses without touching the action.
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                dismiss();
                if (action != null) {
                    action.btnConfirm();
                }
                break;
        }
    }

    public interface MessageConfirmDialogIcAction {
        void btnConfirm();
    }
}
