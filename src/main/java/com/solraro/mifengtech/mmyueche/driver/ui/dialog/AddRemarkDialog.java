/*
 * Shows a dialog with one text field, pre-filled from a remark passed at construction, and hands
 * the edited text to a registered callback when confirm is tapped. initLoad copies mRemark into
 * et_remark, and onUpdateWindowLayoutParams widens the window to 90% of the screen width. The
 * close icon only dismisses the dialog, and confirm dismisses it before calling the callback.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class AddRemarkDialog extends DefaultDialog {

    private Context mContext;

    @BindView(R.id.et_remark)
    EditText et_remark;

    /**
     * Defaults to empty, so the one-argument constructor leaves the field blank.
     */
    private String mRemark = "";

    public AddRemarkDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public AddRemarkDialog(Context context, String remark) {
        super(context);
        this.mContext = context;
        this.mRemark = remark;
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // Runs after super.initLoad, so the field is filled once the base class has done its own
        // loading.
        et_remark.setText(mRemark);
    }

    public void setMessage(String message) {
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // The text is read before dismiss, and the callback gets that value even though
                // the dialog is already closing.
                String remrak = et_remark.getText().toString();
                dismiss();
                // With no callback set, confirm behaves like close.
                if (mAddRemarkDialogAction != null) {
                    mAddRemarkDialogAction.btnConfirm(remrak);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams lp) {
        super.onUpdateWindowLayoutParams(lp);
        // For example, a 1080-pixel-wide screen gives 972; the int cast drops any fraction.
        lp.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.9);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_remark;
    }

    /**
     * Null until setmAddRemarkDialogAction is called.
     */
    private AddRemarkDialogAction mAddRemarkDialogAction;

    public void setmAddRemarkDialogAction(AddRemarkDialogAction addRemarkDialogAction) {
        mAddRemarkDialogAction = addRemarkDialogAction;
    }

    public interface AddRemarkDialogAction {
        void btnConfirm(String remark);
    }
}
