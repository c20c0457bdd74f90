/*
 * Takes a driver's phone number, looks the driver up on the server and passes that driver's
 * driver_sn to a listener on confirm. Every edit clears the earlier result. A trimmed entry of
 * exactly 11 characters starts a lookup, and a successful lookup stores the result and shows the
 * driver name. Confirm shows a toast when the field is empty, reruns the lookup when no driver_sn
 * is held, and otherwise calls the listener. Confirm itself never dismisses the dialog.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ScreenUtils;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverVehiclesResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class BindingPhoneDialog extends DefaultDialog {
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.tv_driverName)
    TextView tv_driverName;

    /**
     * Result of the latest lookup. It is null until a lookup succeeds and is reset to null on
     * error or edit, which makes confirm run the lookup again.
     */
    private DriverVehiclesResult mDriverVehiclesResult;

    public interface BindingPhoneDialogListener {
        void confirm(String driver_sn);
    }

    /**
     * Public, and also settable through setBindingPhoneDialogListener; while it is null, a confirm
     * after a successful lookup does nothing.
     */
    public BindingPhoneDialogListener bindingPhoneDialogListener;

    public BindingPhoneDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The previous driver is dropped on each edit before any new lookup, so a
                // driver_sn from an earlier number can't be confirmed. Trim only removes outer
                // spaces: "13800000000" has 11 characters and triggers a lookup, while "
                // 1380000000 " trims to 10 and does not.
                String phoneS = s.toString().trim();
                mDriverVehiclesResult = null;
                tv_driverName.setText("");
                // look up the driver once a full 11-digit number is entered
                if (phoneS.length() == 11) {
                    get_invited_driver_info(phoneS);
                }
            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Not trimmed, unlike in the watcher, so a field holding only spaces passes the
                // empty check and is sent to the lookup unchanged.
                String phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(getContext(), "请输入司机手机号");
                    return;
                }
                // Without a result, the first confirm only fetches the driver; the user has to
                // press confirm again once the name is shown.
                if (mDriverVehiclesResult == null || mDriverVehiclesResult.driver_sn == null) {
                    get_invited_driver_info(phone);

                } else if (bindingPhoneDialogListener != null) {
                    bindingPhoneDialogListener.confirm(mDriverVehiclesResult.driver_sn);

                }
                break;
        }
    }


    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams lp) {
        lp.y = ScreenUtils.getScreenHeight(getContext());
        setFullScreenWidth();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_binding_phone;
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }

    public void setBindingPhoneDialogListener(BindingPhoneDialogListener bindingPhoneDialogListener) {
        this.bindingPhoneDialogListener = bindingPhoneDialogListener;
    }

    private void get_invited_driver_info(String phone) {
        // Each call builds a fresh task bound to this dialog.
        DriverServiceTask driverServiceTask = new DriverServiceTask(this);
        driverServiceTask.get_invited_driver_info(phone, new SimpleCallback<BaseResponse<DriverVehiclesResult>>() {

            @Override
            public void onStart(int tag) {
                // The progress indicator covers the request from onStart to onFinish.
                showProgressDialog();
            }

            @Override
            public void onFinish(int tag) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseResponse<DriverVehiclesResult> baseResponse, int tag) {
                mDriverVehiclesResult = baseResponse.getResult();
                // A response without driver_sn is kept but treated as no driver: the name stays
                // empty and the next confirm looks the driver up again.
                if (mDriverVehiclesResult == null || mDriverVehiclesResult.driver_sn == null) {
                    tv_driverName.setText("");
                } else {
                    tv_driverName.setText(mDriverVehiclesResult.driver_name);
                }
            }

            @Override
            public void onError(ResponseException e, int tag) {
                // On error the result is cleared and the server's message is shown in a toast.
                mDriverVehiclesResult = null;
                tv_driverName.setText("");
                ToastUtils.show(BindingPhoneDialog.this.getContext(), e.getResult_msg());
            }
        });
    }
}
