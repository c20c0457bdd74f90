/*
 * Runs the screen where a driver checks a new phone number and switches the account to it. Tapping
 * the countdown label checks the number's format and asks the server to send a code. Tapping the
 * submit button sends the number and code to change the account phone. After a code is sent,
 * mVerifyCodeTime starts at 60, and a message posted every second counts it down in handleMessage.
 * At zero the controls are restored and the counter goes back to -1, which CheckNewPhone reads as
 * "no countdown running".
 */
package com.solraro.mifengtech.mmyueche.driver.ui.modifytelephone;

import android.graphics.Color;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ResourceUtils;
import com.common.core.utils.SystemToolUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CarTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.CarBrandResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

/**
 * 更改手机号
 */

public class CheckNewPhoneActivity extends DefaultActivity {
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_countdown)
    TextView tv_countdown;
    @BindView(R.id.btn_modify_telphone)
    Button btn_modify_telphone;
    /**
     * One message code both starts and continues the countdown, so only one delayed message is
     * pending at a time.
     */
    private static final int WHAT_SEND_VERIFYCODE = 1;

    /**
     * 验证码倒计时
     */
    private int mVerifyCodeTime = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_new_phone;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("验证新手机");
    }

    @OnClick({R.id.btn_modify_telphone,R.id.tv_countdown})
    public void onClick(View v) {
        // The label asks for a code; the button submits the change. The two paths share only the
        // phone field.
        switch (v.getId()) {
            case R.id.tv_countdown:
                //校验新手机号
                CheckNewPhone();
                break;
            case R.id.btn_modify_telphone:
                // Only emptiness is checked here; the format check happens in CheckNewPhone, not
                // before submitting.
                String phone = et_phone.getText().toString().trim();
                if ("".equals(phone)){
                    showToast("请输入手机号");
                    return;
                }
                String code = et_code.getText().toString().trim();

                if ("".equals(code)){
                    showToast("请输入验证码");
                    return;
                }
                editUserPhone(phone,code);
                break;
        }
    }

    /**
     * Checks the new number, then asks for a code. It does nothing while a countdown runs. The
     * label is disabled before the request so taps while it is in flight are ignored; onError or
     * the end of the countdown enables it again.
     */
    private void CheckNewPhone(){
        // Reads the text untrimmed, so the format check sees exactly what was typed.
        String phone = et_phone.getText().toString();
        if (!SystemToolUtils.isPhoneNumber(phone)) {
            showToast("请输入正确手机号码");
            return;
        }
        // -1 means idle; any other value means a countdown is still running, so no new request is
        // sent.
        if (mVerifyCodeTime != -1) {
            return;
        }
        tv_countdown.setEnabled(false);
        httpSend_verification_code(phone);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == WHAT_SEND_VERIFYCODE) {
            // Reaching zero ends the chain: the label is relabelled and enabled, and the counter
            // is reset to -1 so the next tap can request again.
            if (mVerifyCodeTime == 0) {
                tv_countdown.setText("发送验证码");
                tv_countdown.setEnabled(true);
                tv_countdown.setTextColor(ResourceUtils.getColor(this, R.color.color_blue));
                btn_modify_telphone.setEnabled(true);
                btn_modify_telphone.setTextColor(ResourceUtils.getColor(this, R.color.color_blue));
                mVerifyCodeTime = -1;
            } else {
                tv_countdown.setTextColor(Color.parseColor("#AAB1B8"));
                // Post-decrement shows the current value, then lowers it. The first tick shows
                // "60秒后重发" and leaves 59, and the tick showing 1 leaves 0. So 60 labels appear
                // before the reset branch runs.
                tv_countdown.setText(mVerifyCodeTime-- + "秒后重发");
                // Each tick reschedules itself; only the zero branch breaks the loop.
                sendEmptyMessageDelayed(WHAT_SEND_VERIFYCODE, DateUtils.SECOND_IN_MILLIS);
            }
        }
    }

    private void httpSend_verification_code(String phone) {
        new InterCityCarServiceTask(this).send_verification_code(phone, new DefaultActivity.ProgressResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response, int requestCode) {
                // Starts the countdown. The label keeps its old text until the first message
                // arrives one second later, and stays disabled throughout.
                mVerifyCodeTime = 60;
                tv_countdown.setTextColor(ResourceUtils.getColor(getActivity(), R.color.color_blue));
                btn_modify_telphone.setBackgroundResource(R.drawable.rounded_pink_btnbg);
                btn_modify_telphone.setClickable(true);
                sendEmptyMessageDelayed(WHAT_SEND_VERIFYCODE, DateUtils.SECOND_IN_MILLIS);

            }
            @Override
            public void onError(ResponseException e, int requestCode) {
                super.onError(e, requestCode);
                // Re-enables the label so the user can retry. mVerifyCodeTime is still -1, so the
                // retry is not blocked.
                tv_countdown.setEnabled(true);
            }
        });
    }

    //更换手机号
    private void editUserPhone(String phone, String verifyCode) {
        // The request carries the logged-in driver's id from the user manager along with the new
        // number and code.
        new CarTask(this).editUserPhone(MmApplication.getInstance().getUserManager().getDriverId(), phone, verifyCode, new SimpleDefaultCallBack<BaseResponse<CarBrandResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<CarBrandResult> response, int requestCode) {

                showToast("更换成功");
                // The login is reset once the account phone has changed.
                MmApplication.getInstance().resetLogin();

            }

            @Override
            public void onError(ResponseException e, int requestCode) {
                // Shows the server's result message instead of a fixed text.
                showToast(e.getResult_msg());
            }

            @Override
            public void onStart(int requestCode) {
                // The dialog shown here is dismissed in onFinish.
                showProgressDialog();

            }

            @Override
            public void onFinish(int requestCode) {
                dismissProgressDialog();
            }
        });
    }
}
