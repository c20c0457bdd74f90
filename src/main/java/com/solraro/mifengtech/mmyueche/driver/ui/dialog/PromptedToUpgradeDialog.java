/*
 * Shows an upgrade prompt whose title, content and close controls are set through setters. Each
 * setter stores its value and calls refresh, which copies the stored state onto the bound views
 * once they exist, so the setters may be called before or after the views are bound. The dialog is
 * not cancelable, so its buttons are the only way to leave it. Clicks are reported through
 * OnUpgradeListener.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

/**
 * 升级提示
 */
public class PromptedToUpgradeDialog extends DefaultDialog {

    @BindView(R.id.iv_close)
    View iv_close;
    @BindView(R.id.btn_close)
    Button btn_close;
    @BindView(R.id.btn_upgrade)
    Button btn_upgrade;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private String title;
    private String content;
    /**
     * Defaults to true. False hides both close controls and keeps the dialog open after an upgrade
     * tap, so with setCancelable(false) the prompt cannot be dismissed from its own controls.
     */
    private boolean closeBtnVisible = true;
    private OnUpgradeListener onUpgradeListener;

    public PromptedToUpgradeDialog(Activity activity) {
        super(activity);
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_prompted_to_upgrade;
    }

    @Override
    protected void initView() {
        super.initView();
        // Applies any title, content or visibility that a setter stored before the views were
        // bound.
        refresh();
    }

    public void setTitle(String title) {
        this.title = title;
        refresh();
    }

    public void setContent(String content) {
        this.content = content;
        refresh();
    }

    public void setCloseBtnVisible(boolean visible) {
        this.closeBtnVisible = visible;
        refresh();
    }

    public void setOnUpgradeListener(OnUpgradeListener onUpgradeListener) {
        this.onUpgradeListener = onUpgradeListener;
    }

    private void refresh() {
        // Before binding tv_title is null, so a setter only stores its value and initView's
        // refresh applies it later.
        if (tv_title == null) {
            return;
        }
        tv_title.setText(title);
        tv_content.setText(content);
        iv_close.setVisibility(closeBtnVisible ? View.VISIBLE : View.GONE);
        btn_close.setVisibility(closeBtnVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_close, R.id.btn_close, R.id.btn_upgrade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.btn_close:
                // The dialog is dismissed before onClose runs, so the listener sees it already
                // gone.
                dismiss();
                if (onUpgradeListener != null) {
                    onUpgradeListener.onClose();
                }
                break;
            case R.id.btn_upgrade:
                // 强制升级时不关闭
                if (closeBtnVisible) {
                    // When the close controls are shown the upgrade tap closes the dialog too;
                    // onUpgrade is called in both cases.
                    dismiss();
                }
                if (onUpgradeListener != null) {
                    onUpgradeListener.onUpgrade();
                }
                break;
        }
    }

    public interface OnUpgradeListener {
        void onUpgrade();

        void onClose();
    }
}
