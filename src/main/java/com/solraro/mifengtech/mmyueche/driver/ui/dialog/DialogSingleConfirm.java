/*
 * Shows a single-button confirmation dialog with a settable message. The dialog is as wide as the
 * screen less a margin. Callers set the text with setContent and may set a callback. The confirm
 * button, wired through the binding class, closes the dialog and then notifies the callback.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class DialogSingleConfirm extends DefaultDialog {
    @BindView(R.id.tv_content)
    TextView tv_content;
    private DialogConfirmCallback dialogConfirmCallback;

    public DialogSingleConfirm(Context context) {
        super(context);
    }


    @Override
    protected void initLoad() {
        super.initLoad();
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        super.onUpdateWindowLayoutParams(params);
        // Leaves a 50dp gap shared between the two sides. On a 1080px-wide screen where 50dp is
        // 150px, the width becomes 930px.
        params.width = ScreenUtils.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 50);
    }

    /**
     * Writes straight to the bound view, so it must be called after binding has filled tv_content.
     */
    public void setContent(String content){
        tv_content.setText(content);
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Dismissing first means the callback runs with this dialog already closed, so it
                // can open another dialog.
                dismiss();
                if (this.dialogConfirmCallback != null){
                    this.dialogConfirmCallback.confirm();
                }
                break;
        }
    }

    public void setDialogConfirmCallback(DialogConfirmCallback dialogConfirmCallback) {
        this.dialogConfirmCallback = dialogConfirmCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_single_confirm;
    }

    public interface DialogConfirmCallback {
        public void confirm();
    }
}
