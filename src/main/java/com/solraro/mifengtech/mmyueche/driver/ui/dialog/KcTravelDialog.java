/*
 * Shows a confirm dialog with a title, a message and the pickup and drop-off addresses, plus
 * confirm and cancel buttons and a close icon. Only confirm reports back, through
 * CancelAccountDialogAction, after dismissing; cancel and close just dismiss. The two setMsg
 * overloads fill separate parts of the layout, so a caller can set both the addresses and the
 * title and message.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverMainpageInfoSelectResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

/**
 *  提示弹出层
 */

public class KcTravelDialog extends DefaultDialog {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_meesage)
    TextView tv_meesage;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.tv_get_on_address)
    TextView tv_get_on_address;
    @BindView(R.id.tv_get_down_address)
    TextView tv_get_down_address;


    /**
     * Optional; a null action makes confirm only dismiss.
     */
    private CancelAccountDialogAction action;
    public void setAction(CancelAccountDialogAction action) {
        this.action = action;
    }


    public KcTravelDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_kc_travel;
    }

    @OnClick({R.id.btn_confirm, R.id.iv_close, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            // Close and cancel share one branch and send no callback.
            case R.id.iv_close:
            case R.id.btn_cancel:
                dismiss();

                break;
            case R.id.btn_confirm:
                // Dismisses before calling the action.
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
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams lp) {
        super.onUpdateWindowLayoutParams(lp);
    }

    /**
     * orderInfo must not be null. A null or empty address is replaced by a fixed placeholder
     * (origin or destination not yet determined), so neither field is left blank; the two checks
     * test the same condition in different forms.
     */
    public void setMsg(DriverMainpageInfoSelectResult orderInfo) {
        if(!TextUtils.isEmpty(orderInfo.get_on_address)){
            tv_get_on_address.setText(orderInfo.get_on_address);
        }else{
            tv_get_on_address.setText("未确定起点");
        }
        if(orderInfo.get_down_address == null || "".equals(orderInfo.get_down_address)){
            tv_get_down_address.setText("未确定终点");
        }else{
            tv_get_down_address.setText(orderInfo.get_down_address);
        }

    }
    /**
     * Sets title, message and confirm-button label together; the addresses are untouched.
     */
    public void setMsg(String title, String message, String confirmMsg) {
        tv_title.setText(title);
        tv_meesage.setText(message);
        btn_confirm.setText(confirmMsg);
    }
    /**
     * Replaces only the message text.
     */
    public void setMessage(String message) {
        tv_meesage.setText(message);
    }

    public interface CancelAccountDialogAction {
        void btnConfirm();
    }
}
