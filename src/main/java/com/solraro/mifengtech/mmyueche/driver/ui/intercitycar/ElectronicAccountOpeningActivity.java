/*
 * Lets a driver open an electronic account by confirming a phone number with an SMS verification
 * code. initLoad fills the phone field from the logged-in user, the send button requests a code
 * and starts a once-per-second countdown driven by handleMessage, and the next button submits
 * phone and code and, on success, opens a web page carrying an agreement URL key. mVerifyCodeTime
 * is the state shared by the click handler, the request callback and the countdown. Both the title
 * bar's back action and the hardware back key go to the inter-city main page instead of simply
 * closing.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ResourceUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.web.WebPageActivity;

public class ElectronicAccountOpeningActivity extends DefaultActivity {
    @BindView(R.id.et_verifycode)
    EditText et_verifycode;
    @BindView(R.id.et_phonenumber)
    EditText et_phonenumber;
    @BindView(R.id.btn_send_phone)
    Button btn_send_phone;


    /**
     * Message code for one countdown tick; handleMessage ignores any other what value.
     */
    private static final int WHAT_SEND_VERIFYCODE = 1;

    /**
     * Seconds left in the resend countdown; -1 means no countdown is running, which is the only
     * state in which a tap on the send button is acted on.
     */
    private int mVerifyCodeTime = -1;
    private CommonServiceTask mCommonServiceTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_account_opening;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("电子账户开户", (v) -> toMainPage());
        mCommonServiceTask = new CommonServiceTask(this);
        // Login type 1 takes the phone from the user manager directly; any other type reads it
        // from the inter-city user record.
        if (getUserManager().getLoginType() == 1) {
            et_phonenumber.setText(getUserManager().getPhone());
        } else {
            et_phonenumber.setText(getUserManager().getInterCityUser().phone);
        }
    }

    @OnClick({R.id.btn_send_phone,R.id.btn_next})
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.btn_send_phone:
                // Ignores taps while a countdown is running; the button is also disabled before
                // the request, so a second tap cannot start a parallel request.
                if (mVerifyCodeTime != -1) {
                    return;
                }
                btn_send_phone.setEnabled(false);
                httpSendVerificationCode();
                break;
            case R.id.btn_next:
                httpTradingBindPhone();
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == WHAT_SEND_VERIFYCODE) {
            // Countdown trace: onSuccess sets 60, so ticks show 60 down to 1 while the counter
            // drops to 0, and the 61st tick, about 61 seconds after success, lands here,
            // re-enables the button and restores the -1 idle state.
            if (mVerifyCodeTime == 0) {
                btn_send_phone.setEnabled(true);
                btn_send_phone.setText("发送验证码");
                if (et_phonenumber.isFocused()) {
                    btn_send_phone.setTextColor(ResourceUtils.getColor(this, R.color.color_blue));
                } else {
                    btn_send_phone.setTextColor(ResourceUtils.getColor(this, R.color.color_blue));
                }

                mVerifyCodeTime = -1;
            } else {
                // Shows the current value and then decrements it, so the label never shows 0.
                btn_send_phone.setText((mVerifyCodeTime--) + "秒后重发");
                sendEmptyMessageDelayed(WHAT_SEND_VERIFYCODE, 1000);
            }
        }
    }
    /*发送验证码*/
    private void httpSendVerificationCode() {
        String phone = et_phonenumber.getText() + "";
        mCommonServiceTask.trading_send_verification_code(phone, -1, new ProgressResponseCallback<BaseResponse>() {
            @Override
            public void onError(ResponseException e, int requestId) {
                // Re-enables the button on failure so the driver can retry; mVerifyCodeTime is
                // still -1, so the click guard lets the next tap through.
                super.onError(e, requestId);
                btn_send_phone.setEnabled(true);
            }

            @Override
            public void onSuccess(BaseResponse response, int requestId) {
                // The button stays disabled from the click until the countdown ends; starting at
                // 60 sets the resend wait.
                mVerifyCodeTime = 60;
                btn_send_phone.setTextColor(ResourceUtils.getColor(getActivity(), R.color.color_blue));
                sendEmptyMessageDelayed(WHAT_SEND_VERIFYCODE, 1000);
            }
        });
    }
    /*电子开户*/
    private void httpTradingBindPhone() {
        String phone = et_phonenumber.getText() + "";
        String verifyCode = et_verifycode.getText() + "";
        // Only a blank code is rejected locally; the phone number is not checked here before
        // sending.
        if (verifyCode == null || "".equals(verifyCode.trim())) {
            showToast("请输入验证码!");
            return;
        }
        new InterCityCarServiceTask(this).tradingBindPhone(phone, verifyCode, new ProgressResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response, int requestId) {
                Intent intent = new Intent(ElectronicAccountOpeningActivity.this, WebPageActivity.class);
                intent.putExtra("url", "get_agreement_url");
                startActivityWithAnim(intent, true);
            }
        });
    }

    /**
     * Intercepts back so it navigates to the main page the same way as the title bar's back
     * action, and consumes the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toMainPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toMainPage() {
        toActivity(IntercityCarMainActivity.class, true, true);
    }
}
