/*
 * Collects one text value from the user in a titled dialog with an OK button and a close icon.
 * Title, hint and input type may be set before or after the views are bound. Each setter stores
 * the value and applies it only if the view exists, and initView reapplies the stored values. OK
 * is enabled only while the field holds text, and the entered text goes to the listener.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.callback.SimpleTextWatcher;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class EditInputDialog extends DefaultDialog {

    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    private OnEditInputListener mOnEditInputListener;
    private String mTitle;
    private String mContentHint;
    /**
     * -1 means no input type was chosen, so the layout's own type stays in place.
     */
    private int mInputType = -1;

    public EditInputDialog(Context context) {
        super(context);
    }

    public void setOnEditInputListener(OnEditInputListener l) {
        mOnEditInputListener = l;
    }

    public void setTitle(String title) {
        mTitle = title;
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void setContentHint(String contentHint) {
        mContentHint = contentHint;
        if (et_input != null) {
            et_input.setHint(contentHint);
        }
    }

    public void setInputType(int inputType) {
        mInputType = inputType;
        // Both -1 and 0 are skipped, so calling with either keeps whatever type the field already
        // has.
        if (et_input != null && inputType != -1 && inputType != 0) {
            et_input.setInputType(inputType);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setInputType(mInputType);
        if (!TextUtils.isEmpty(mTitle)) {
            tv_title.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mContentHint)) {
            et_input.setHint(mContentHint);
        }
        et_input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btn_ok.setEnabled(!TextUtils.isEmpty(s.toString()));
            }

        });
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        super.onUpdateWindowLayoutParams(params);
        // verticalMargin is a fraction of screen height, not pixels. With a 72px status bar, a
        // 120px close view and a 1920px screen, (72 + 120) / 2 / 1920 gives 0.05, so the margin is
        // -0.05.
        params.verticalMargin = -((ScreenUtils.getStatusHeight(getContext()) + getContext().getResources().getDimension(R.dimen.close_view_height)) / 2 / ScreenUtils.getScreenHeight(getContext()));
    }

    @OnClick({R.id.btn_ok, R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // With no listener the button just closes the dialog. With a listener the dialog
                // stays open and the listener must dismiss it.
                if (mOnEditInputListener == null) {
                    dismiss();
                    return;
                }
                String mail = et_input.getText().toString();
                mOnEditInputListener.onEditInput(mail);
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_input;
    }

    public interface OnEditInputListener {
        void onEditInput(String email);
    }

}
