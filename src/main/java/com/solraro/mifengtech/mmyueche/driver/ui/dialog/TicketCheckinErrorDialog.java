/*
 * Shows a check-in error message with two buttons; each dismisses the dialog and then reports the
 * choice through AlertCallback. The message comes only from the String constructor and is applied
 * in initLoad. The other constructors leave it empty.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class TicketCheckinErrorDialog extends DefaultDialog {
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.btn_exit)
    Button btn_exit;
    @BindView(R.id.tv_error_tip)
    TextView tv_error_tip;

    private String errorMsg="";


    public TicketCheckinErrorDialog(Context context,int themeResId) {
        super(context, themeResId);
    }

    public TicketCheckinErrorDialog(Context context,String errorMsg) {
        super(context);
        this.errorMsg=errorMsg;

    }

    public TicketCheckinErrorDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    /**
     * Optional; when unset, both buttons only dismiss.
     */
    private AlertCallback mAlertCallback;

    public void setAlertCallback(AlertCallback callback) {
        mAlertCallback = callback;
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        tv_error_tip.setText(errorMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ticketcheckin_error;
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        super.onUpdateWindowLayoutParams(params);
        // verticalMargin is a fraction of screen height, so negating half of the status bar plus
        // close-view height lifts the window by that amount. For example, 72 px plus 120 px on a
        // 1920 px screen gives -0.05.
        params.verticalMargin = - (ScreenUtils.getStatusHeight(getContext()) + getContext().getResources().getDimension(R.dimen.close_view_height))/2.f / ScreenUtils.getScreenHeight(getContext());
    }

    @OnClick({R.id.btn_ok,R.id.btn_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both branches dismiss before the callback, so the callback runs with the dialog
            // already closing.
            case R.id.btn_exit:
                dismiss();
                if (mAlertCallback != null) {
                    mAlertCallback.onExitCheckIn();
                }
                break;
            case R.id.btn_ok:
                dismiss();
                if (mAlertCallback != null) {
                    mAlertCallback.onAlertClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * btn_ok leads to onAlertClick and btn_exit to onExitCheckIn.
     */
    public interface AlertCallback {

        /**
         * 确定
         */
        void onAlertClick();
        void onExitCheckIn();



    }
}
