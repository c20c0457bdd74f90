/*
 * Non-cancelable result prompt showing an optional icon, a title and an optional message, closed
 * only by its confirm button. setMessage stores the values and refresh writes them once the views
 * are bound, and initView refreshes again to apply earlier values.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

/**
 * 操作结果提示(图标+标题+内容)
 */
public class OperationPromptDialog extends DefaultDialog {

    ImageView iv_icon;
    TextView tv_title;
    TextView tv_message;

    private String title;
    private String message;
    /**
     * Drawable resource id; 0 means no icon.
     */
    private int iconRes;
    private OnMessageConfirmListener onMessageConfirmListener;

    public OperationPromptDialog(Context context) {
        super(context);
        // Back press and outside taps are ignored, so the confirm button is the only way out.
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_operation_prompt;
    }

    @Override
    protected void initView() {
        super.initView();
        iv_icon = findViewById(R.id.iv_icon);
        tv_title = findViewById(R.id.tv_title);
        tv_message = findViewById(R.id.tv_message);
        Button btn_confirm = findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then calls onOk when a listener is set.
                dismiss();
                if (onMessageConfirmListener != null) {
                    onMessageConfirmListener.onOk();
                }
            }
        });
        // Shows values passed to setMessage before the views existed.
        refresh();
    }

    public void setMessage(String title, String message, int iconRes) {
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        refresh();
    }

    public void setOnMessageConfirmListener(OnMessageConfirmListener onMessageConfirmListener) {
        this.onMessageConfirmListener = onMessageConfirmListener;
    }

    private void refresh() {
        // No-op until initView has bound the views; the stored values wait in fields.
        if (tv_title == null) {
            return;
        }
        // 0 hides the icon completely instead of leaving an empty image slot.
        if (iconRes != 0) {
            iv_icon.setImageResource(iconRes);
            iv_icon.setVisibility(View.VISIBLE);
        } else {
            iv_icon.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        // Null or empty hides the message view, while the title is always set even when null.
        if (TextUtils.isEmpty(message)) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(message);
        }
    }

    public interface OnMessageConfirmListener {
        void onOk();
    }
}
