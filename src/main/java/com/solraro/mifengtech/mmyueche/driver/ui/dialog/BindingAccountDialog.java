/*
 * Shows a full-width dialog with the translate window animation that closes when either its close
 * button or its close icon is tapped. All three constructors pass straight through to
 * DefaultDialog, and the content comes from the dialog_bindingaccount layout.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class BindingAccountDialog extends DefaultDialog {

    @BindView(R.id.btn_close)
    Button btn_close;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    public BindingAccountDialog(Context context) {
        super(context);
    }

    public BindingAccountDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BindingAccountDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    public void initView() {
        // Full screen width is applied once here in initView, rather than on each window layout
        // update as the other dialogs in this package do.
        setFullScreenWidth();
    }

    /**
     * Both ids end in the same dismiss, so the switch only tells the two taps apart.
     */
    @OnClick({R.id.btn_close, R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bindingaccount;
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }
}
