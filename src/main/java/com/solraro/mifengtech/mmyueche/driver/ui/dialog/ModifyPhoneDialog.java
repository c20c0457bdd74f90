/*
 * Lets a driver change the phone number on file: the user types a new number, requests a
 * verification code, then submits the number and the code. Sending a code disables the send button
 * until the request returns. On success, mVerifyCodeTime starts a 60-second countdown driven by
 * mHandler, which reposts itself once a second and re-enables the button when the count runs out.
 * Confirming sends the driver id, number and code to the server and, on success, reports the new
 * number through OnModifyPhoneListener; the dialog does not close itself.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ResourceUtils;
import com.common.core.utils.ScreenUtils;
import com.common.core.utils.SystemToolUtils;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverUpdatePhoneParam;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class ModifyPhoneDialog extends DefaultDialog {


    private final static  int  WHAT_SEND_VERIFYCODE=1;

    /**
     * Countdown state shared by onClick, the send callback and mHandler. -1 means no countdown is
     * running; any other value is the number of seconds still to be shown.
     */
    private int  mVerifyCodeTime=-1;
    @BindView(R.id.et_telphone_code)
    EditText et_telphone_code;
    @BindView(R.id.btn_send_phone)
    Button btn_send_phone;
    @BindView(R.id.et_verifycode)
    EditText et_verifycode;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    private OnModifyPhoneListener mOnModifyPhoneListener;
    /**
     * Created without an explicit Looper, so it uses the looper of the thread that constructs the
     * dialog and runs handleMessage on that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case WHAT_SEND_VERIFYCODE:

                    // Shows the current value, then decrements it. Starting from 60, the button
                    // reads 60s, 59s, down to 1s, one label per second.
                    btn_send_phone.setText((mVerifyCodeTime--)+"s");
                    // Right after "1s" is shown the count reaches 0, so the state goes back to -1
                    // and the button becomes an enabled resend label.
                    if(mVerifyCodeTime==0){
                        mVerifyCodeTime=-1;
                        btn_send_phone.setEnabled(true);
                        btn_send_phone.setText("重发");
                        btn_send_phone.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_f2699c));
                    }
                    // Reposts only while seconds remain; after the reset to -1 no further message
                    // is queued, which ends the loop.
                    if(mVerifyCodeTime>0){
                        sendEmptyMessageDelayed(WHAT_SEND_VERIFYCODE,1000);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void setOnModifyPhoneListener(OnModifyPhoneListener onModifyPhoneListener) {
        this.mOnModifyPhoneListener = onModifyPhoneListener;
    }

    public ModifyPhoneDialog(Context context) {
        super(context);
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        super.onUpdateWindowLayoutParams(params);
        float closeHeight=getContext().getResources().getDimension(R.dimen.close_view_height);
        int statusHeight= ScreenUtils.getStatusHeight(getContext());
        float marginTop=-((closeHeight+statusHeight)/2);
        params.verticalMargin=marginTop/ScreenUtils.getScreenHeight(getContext());
    }


    @OnClick({R.id.iv_close,R.id.btn_send_phone,R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭dialog

                dismiss();
                break;

            case R.id.btn_send_phone:

                String phoneNumber = et_telphone_code.getText().toString();
                // An invalid number only shows a toast and leaves the send button enabled.
                if (!SystemToolUtils.isPhoneNumber(phoneNumber)){
                    ToastUtils.show(getContext(),"请输入正确手机号码");
                    return;
                }
                // Ignores the tap while a countdown is running.
                if(mVerifyCodeTime!=-1){
                    return;
                }

                // Disabled before the request so a second tap cannot send another code. The send
                // callback's onError re-enables it; on success it stays disabled until the
                // countdown ends.
                btn_send_phone.setEnabled(false);
                httpSend_verification_code(phoneNumber);

                break;
            case R.id.btn_confirm:
                httpDriver_update_phone();
                break;
        }
    }

    private void httpDriver_update_phone() {
        final DriverUpdatePhoneParam mDriverUpdatePhoneParam=new DriverUpdatePhoneParam();
        mDriverUpdatePhoneParam.driver_id = MmApplication.getInstance().getUserManager().getDriverId();

        // Trimmed and final so the success callback can report exactly the number that was
        // submitted.
        final String phone = et_telphone_code.getText().toString().trim();
        mDriverUpdatePhoneParam.phone = phone;
        String code = et_verifycode.getText().toString().trim();

        mDriverUpdatePhoneParam.verification_code = code;
        DriverServiceTask mDriverServiceTask=new DriverServiceTask(this);
        // A progress dialog is shown in onStart and hidden in onFinish. Success hands the new
        // number to the listener if one is set; an error shows the server's result message as a
        // toast.
        mDriverServiceTask.driver_update_phone(mDriverUpdatePhoneParam, new ResponseCallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse baseResult, int requestCode) {
                if(mOnModifyPhoneListener!=null){
                    mOnModifyPhoneListener.onModifySuccess(phone);
                }
            }

            @Override
            public void onStart(int requestCode) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int requestCode) {
                dismissProgressDialog();
            }

            @Override
            public void onError(ResponseException exception, int requestCode) {
                ToastUtils.show(getContext(),exception.getResult_msg());
            }
        });
    }


    private void httpSend_verification_code(String phoneNumber) {
        CommonServiceTask mCommonServiceTask=new CommonServiceTask(this);
        mCommonServiceTask.send_verification_code(phoneNumber, -1, new SimpleCallback<BaseResponse>() {


            @Override
            public void onError(ResponseException exception, int requestCode) {
                // Lets SimpleCallback's own error handling run first, then re-enables the send
                // button so the user can retry.
                super.onError(exception, requestCode);
                btn_send_phone.setEnabled(true);
            }

            @Override
            public void onSuccess(BaseResponse result, int key) {
                // Starts the countdown at 60 and queues the first tick one second later. The
                // confirm button is made clickable here, once a code has been sent.
                mVerifyCodeTime=60;
                btn_send_phone.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_f2699c));
                btn_confirm.setBackgroundResource(R.drawable.rounded_pink_btnbg);
                btn_confirm.setClickable(true);
                mHandler.sendEmptyMessageDelayed(WHAT_SEND_VERIFYCODE,1000);
            }
        });
    }

    /**
     * Implemented by the caller to receive the number that was successfully saved.
     */
    public interface OnModifyPhoneListener {
        void onModifySuccess(String newPhone);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_modify_phone;
    }


}
