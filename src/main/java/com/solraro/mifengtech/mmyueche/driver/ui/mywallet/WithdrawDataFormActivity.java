/*
 * Form for adding a bank withdrawal account, or editing one when the caller passes an existing
 * account under EXTRA_GETWITHDRAWACCOUNTRESULT. initData picks the mode and builds
 * mAddWithdrwaAccountParam, and initLoad prefills the fields from it. The bank dialog and the
 * submit step fill it further, and one of two MyWalletServiceTask calls sends it. A phone
 * verification code is requested separately, with a countdown on the send button driven by
 * handleMessage. After a successful save the activity returns RESULT_OK and closes.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.mywallet;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.StringUtils;
import com.common.core.utils.SystemToolUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.callback.OnItemSelectListener;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.MyWalletServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.SystemConfigManager;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.AddWithdrwaAccountParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.UpdateWithdrwaAccountParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetWithdrawAccountResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetWithdrwaBankResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.BankSelectDialog;

public class WithdrawDataFormActivity extends DefaultActivity {

  /**
   * Key of a Serializable GetWithdrawAccountResult. Its presence in the intent selects edit mode.
   */
  public final static String EXTRA_GETWITHDRAWACCOUNTRESULT = "GetWithdrawAccountResult";

  /**
   * Message what value used for the one-second countdown ticks.
   */
  private static final int WHAT_SEND_VERIFYCODE = 1;//验证码倒计时
  @BindView(R.id.tv_withdraw_tip)
  TextView tv_withdraw_tip;
  @BindView(R.id.et_username)
  EditText et_username;
  @BindView(R.id.et_phonenumber)
  EditText et_phonenumber;
  @BindView(R.id.et_verifycode)
  EditText et_verifycode;
  @BindView(R.id.btn_send_phone)
  Button btn_send_phone;
  @BindView(R.id.et_bank_cardno)
  EditText et_bank_cardno;
  @BindView(R.id.tv_bank_name)
  TextView tv_bank_name;
  private BankSelectDialog mBankSelectDialog;
  /**
   * Request body shared by both modes. In edit mode it is an UpdateWithdrwaAccountParam, which
   * update_withdrwa_account relies on when it casts.
   */
  private AddWithdrwaAccountParam mAddWithdrwaAccountParam;
  /**
   * True only when initData found an account in the intent.
   */
  private boolean isModifyWithdrawAccount;
  /**
   * Seconds left in the resend countdown. -1 means no countdown is running and a code may be
   * requested.
   */
  private int mVerifyCodeTime = -1;

  @Override
  public boolean initData() {
    if (getIntent() != null) {
      GetWithdrawAccountResult getWithdrawAccountResult = (GetWithdrawAccountResult) getIntent().getSerializableExtra(EXTRA_GETWITHDRAWACCOUNTRESULT);
      if (getWithdrawAccountResult != null) {
        // Edit mode copies the existing account, including its id as account_id, so fields the
        // user leaves alone are sent back unchanged.
        isModifyWithdrawAccount = true;
        mAddWithdrwaAccountParam = new UpdateWithdrwaAccountParam();
        ((UpdateWithdrwaAccountParam) mAddWithdrwaAccountParam).account_id = getWithdrawAccountResult.id;
        mAddWithdrwaAccountParam.bank_name = getWithdrawAccountResult.bank_name;
        mAddWithdrwaAccountParam.bank_id = getWithdrawAccountResult.bank_id;
        mAddWithdrwaAccountParam.reserve_phone = getWithdrawAccountResult.reserve_phone;
        mAddWithdrwaAccountParam.card_number = getWithdrawAccountResult.card_number;
        mAddWithdrwaAccountParam.account_holder = getWithdrawAccountResult.account_holder;
      }
    }
    if (mAddWithdrwaAccountParam == null) {
      mAddWithdrwaAccountParam = new AddWithdrwaAccountParam();
    }
    // driver_id is set from the logged-in user in both modes.
    mAddWithdrwaAccountParam.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
    return super.initData();
  }

  @Override
  public void initLoad() {
    showNavTitleDefault("绑定账号");
    if (isModifyWithdrawAccount) {
      et_phonenumber.setText(mAddWithdrwaAccountParam.reserve_phone);
      et_bank_cardno.setText(mAddWithdrwaAccountParam.card_number);
      et_username.setText(mAddWithdrwaAccountParam.account_holder);
      tv_bank_name.setText(mAddWithdrwaAccountParam.bank_name);
    }
    tv_withdraw_tip.setText(SystemConfigManager.getInstance().getDriver_extract_tips());
  }

  @OnClick({R.id.tv_bank_name, R.id.btn_send_phone, R.id.btn_submit})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_bank_name:
        showBankSelectDialog();
        break;
      case R.id.btn_send_phone:
        String phone = et_phonenumber.getText().toString();
        // The button is disabled before the request. It is re-enabled on error or when the
        // countdown ends, and a running countdown also blocks sending.
        if (!SystemToolUtils.isPhoneNumber(phone)) {
          showToast("请输入正确手机号码");
        } else if (mVerifyCodeTime != -1) {
          //倒计时中，不重复发送
        } else {
          btn_send_phone.setEnabled(false);
          httpSend_verification_code(phone);
        }
        break;
      case R.id.btn_submit:
        submitAdd_withdrwa_account();
        break;
    }
  }

  private void showBankSelectDialog() {
    // The dialog and its listener are created once and reused. A selection writes bank_id and
    // bank_name into the param and shows the name.
    if (mBankSelectDialog == null) {
      mBankSelectDialog = new BankSelectDialog(this);
      mBankSelectDialog.setOnItemSelectListener(new OnItemSelectListener<GetWithdrwaBankResult>() {
        @Override
        public void onItemSelect(GetWithdrwaBankResult withdrwaBankResult) {
          mAddWithdrwaAccountParam.bank_id = withdrwaBankResult.id;
          mAddWithdrwaAccountParam.bank_name = withdrwaBankResult.bank_name;
          tv_bank_name.setText(withdrwaBankResult.bank_name);
        }
      });
    }
    if (!mBankSelectDialog.isShowing()) {
      mBankSelectDialog.show();
    }
  }

  private void submitAdd_withdrwa_account() {
    String phone = et_phonenumber.getText().toString().trim();
    String accountHolder = et_username.getText().toString().trim();
    String verifycode = et_verifycode.getText().toString().trim();
    String bankCardno = et_bank_cardno.getText().toString().trim();
    // Fields are checked in the order holder, phone, code, card. If a non-empty message is
    // returned, it is shown and the submit stops.
    String msg = StringUtils.isEmpty(new String[][]{{accountHolder, "用户名不能为空"},
        {phone, "手机号码不能为空"}, {verifycode, "请发送并填写验证码"}, {bankCardno, "请填写银行卡号"}});
    if (!TextUtils.isEmpty(msg)) {
      showToast(msg);
      return;
    }
    if (!SystemToolUtils.isPhoneNumber(phone)) {
      showToast("手机号码格式不正确");
      return;
    }
    // Form values are written into the param only after validation, replacing any values prefilled
    // in edit mode.
    mAddWithdrwaAccountParam.account_holder = accountHolder;
    mAddWithdrwaAccountParam.card_number = bankCardno;
    mAddWithdrwaAccountParam.reserve_phone = phone;
    mAddWithdrwaAccountParam.verification_code = verifycode;
    if (isModifyWithdrawAccount) {
      update_withdrwa_account();
    } else {
      httpAdd_withdrwa_account();
    }
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case WHAT_SEND_VERIFYCODE:
        // Each tick shows the current count, then decrements it. Starting at 60, the button reads
        // 60s, 59s … 1s. The tick that finds 0 shows the resend label, re-enables the button and
        // resets to -1, about 61 seconds after the code was accepted.
        if (mVerifyCodeTime == 0) {
          btn_send_phone.setText("重发");
          btn_send_phone.setEnabled(true);
          mVerifyCodeTime = -1;
        } else {
          btn_send_phone.setText(mVerifyCodeTime-- + "s");
          sendEmptyMessageDelayed(WHAT_SEND_VERIFYCODE, 1000);
        }
        break;
    }
  }

  private void httpAdd_withdrwa_account() {
    new MyWalletServiceTask(this).add_withdrwa_account(mAddWithdrwaAccountParam, -1, new ProgressResponseCallback() {
      @Override
      public void onSuccess(Object object, int requestCode) {
        // RESULT_OK lets the opening screen see that the account was saved.
        setResult(RESULT_OK);
        finishWithAnim();//绑定成功后直接关闭当前页
      }
    });
  }

  private void update_withdrwa_account() {
    new MyWalletServiceTask(this).update_withdrwa_account((UpdateWithdrwaAccountParam) mAddWithdrwaAccountParam, -1, new ProgressResponseCallback() {
      @Override
      public void onSuccess(Object object, int requestCode) {
        setResult(RESULT_OK);
        finishWithAnim();
      }
    });
  }

  private void httpSend_verification_code(String phone) {
    new CommonServiceTask(this).send_verification_code(phone, -1, new ProgressResponseCallback<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse object, int requestCode) {
        // The countdown starts only once the server accepts the request, and the first tick comes
        // one second later.
        mVerifyCodeTime = 60;
        sendEmptyMessageDelayed(WHAT_SEND_VERIFYCODE, 1000);
      }

      @Override
      public void onError(ResponseException exception, int requestCode) {
        // The base callback handles the error first. The send button is then re-enabled, since no
        // countdown started.
        super.onError(exception, requestCode);
        btn_send_phone.setEnabled(true);
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_withdraw_data_form;
  }
}
