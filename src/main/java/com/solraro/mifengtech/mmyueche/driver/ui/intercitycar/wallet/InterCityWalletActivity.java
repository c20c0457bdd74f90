/*
 * Wallet screen showing the balance, the withdrawable balance, the bound bank card and a withdraw
 * button. Every onResume fetches the wallet info, stores it in walletInfoResult and renders it
 * through setData. Clicks either bind or unbind a card depending on bind_card_status, submit a
 * withdrawal, open the balance details, or open the withdrawal rules page. A successful unbind or
 * withdrawal fetches the wallet info again, so the display follows the server state.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.WalletInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.MessageConfirmCancelDialogIc;
import com.solraro.mifengtech.mmyueche.driver.ui.web.WebPageActivity;

/**
 * 城际钱包
 *
 */
public class InterCityWalletActivity extends DefaultActivity {


    @BindView(R.id.btn_binding)
    Button btn_binding;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_card_val)
    TextView tv_card_val;

    @BindView(R.id.et_money)
    EditText et_money;

    @BindView(R.id.tv_balance)
    TextView tv_balancel;

    @BindView(R.id.tv_withdraw_balance)
    TextView tv_withdraw_balance;

    @BindView(R.id.tv_withdrawal)
    Button tv_withdrawal;

    @BindView(R.id.ll_page)
    LinearLayout ll_page;

    /**
     * Stays null until the first fetch returns a result; the bind and rules clicks stop early
     * while it is null.
     */
    WalletInfoResult walletInfoResult;

    @Override
    public void initLoad() {
        showNavTitleDefault("钱包");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercity_wallet;
    }

    /**
     * Fetching on every resume makes the card state shown after returning from BindingCardActivity
     * current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        httpGetWalletInfo();
    }

    @OnClick({R.id.ll_withdrawalrules, R.id.btn_binding, R.id.ll_balance_detail, R.id.tv_withdrawal})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_binding:
                if (walletInfoResult == null) {
                    return;
                }

                // Status 1, which setData shows as "解绑", asks for confirmation before unbinding.
                // Status 0 opens the binding screen. Any other status, such as 2 (shown as
                // processing), does nothing.
                if (walletInfoResult.bind_card_status != null && walletInfoResult.bind_card_status == 1) {
                    MessageConfirmCancelDialogIc messageConfirmCancelDialog = new MessageConfirmCancelDialogIc(this);
                    messageConfirmCancelDialog.setMessage("确定要解除该银行卡绑定吗?");
                    messageConfirmCancelDialog.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                        @Override
                        public void btnConfirm() {
                            httpUnbindDriverBank();
                        }
                    });
                    messageConfirmCancelDialog.show();
                } else if (walletInfoResult.bind_card_status != null && walletInfoResult.bind_card_status == 0) {
                    toActivityWithAnim(BindingCardActivity.class);
                }
                break;

            case R.id.tv_withdrawal:
                // A withdrawal requires status 1. The amount is only checked for being non-blank
                // and is sent as typed.
                if (walletInfoResult.bind_card_status == null || walletInfoResult.bind_card_status != 1) {
                    showToast("请先绑定银行卡!");
                    return;
                }
                String price = et_money.getText().toString();
                if (price == null || "".equals(price.trim())) {
                    showToast("请输入提现金额!");
                    return;
                }

                httpDriverWithdraw(price);

                break;
            case R.id.ll_balance_detail:
                toActivityWithAnim(BalanceDetailActivity.class);
                break;
            case R.id.ll_withdrawalrules://提现规则
                if (walletInfoResult == null) {
                    showToast("获取数据失败");
                    return;
                }
                Intent intent = new Intent(this,WebPageActivity.class);
                // The extra parameters are joined with "&", so the rule URL from the server is
                // expected to already contain a query string.
                intent.putExtra("url",walletInfoResult.withdraw_rule_url + "&terminal=3&platform=tfx");
                startActivityWithAnim(intent,false);
                break;
        }
    }

    /**
     * First resets the card text, the status text and the withdraw button, then fills them in by
     * bind_card_status: 0 shows "绑定", 1 shows "解绑" with the bank name and account, and 2 hides the
     * button and shows the account with "处理中". A null or other status hides the button.
     */
    private void setData() {
        if (walletInfoResult == null) {
            return;
        }
        tv_balancel.setText("￥"+walletInfoResult.balance);
        tv_withdraw_balance.setText("￥"+walletInfoResult.withdraw_balance);
                    tv_card_val.setText("");
                    tv_status.setText("");
                    tv_withdrawal.setEnabled(false);
        if (walletInfoResult.bind_card_status != null && walletInfoResult.bind_card_status == 0) {
            btn_binding.setText("绑定");
            btn_binding.setVisibility(View.VISIBLE);
        } else if (walletInfoResult.bind_card_status != null && walletInfoResult.bind_card_status == 1) {
            btn_binding.setText("解绑");
            tv_withdrawal.setEnabled(true);

            StringBuffer sb = new StringBuffer();
            if (walletInfoResult.bank_name != null) {
                sb.append(walletInfoResult.bank_name);
            }
            if (walletInfoResult.bank_account != null) {
                sb.append(" " + walletInfoResult.bank_account);
            }
            tv_card_val.setText(sb.toString());
            btn_binding.setVisibility(View.VISIBLE);
        } else if (walletInfoResult.bind_card_status != null && walletInfoResult.bind_card_status == 2) {
            btn_binding.setVisibility(View.GONE);
            tv_card_val.setText(walletInfoResult.bank_account);
            tv_status.setText("处理中");
        } else {
            btn_binding.setVisibility(View.GONE);
        }

        tv_withdrawal.setText("提现("+walletInfoResult.withdraw_date_view+")");
        // can_withdraw alone decides the final enabled state, overriding the status branch: status
        // 1 with can_withdraw 0 leaves the button disabled.
        if(walletInfoResult.can_withdraw != null && walletInfoResult.can_withdraw == 1){
            tv_withdrawal.setEnabled(true);
        }else {
            tv_withdrawal.setEnabled(false);
        }

        // The amount field is emptied on every render, including the one after a successful
        // withdrawal.
        et_money.setText("");
        ll_page.setVisibility(View.VISIBLE);
    }

    /**
     * 获取钱包信息
     */
    private void httpGetWalletInfo() {

        new InterCityCarServiceTask(this).getWalletInfo(getUserManager().getInterCityUser().id, new ProgressResponseCallback<BaseResponse<WalletInfoResult>>() {

            @Override
            public void onSuccess(BaseResponse<WalletInfoResult> response, int errCode) {
                // An empty response keeps the previous walletInfoResult and display unchanged.
                if (response == null || response.getResult() == null) {
                    return;
                }
                walletInfoResult = response.getResult();
                setData();
            }
        });
    }

    /**
     * 解除绑定
     */
    private void httpUnbindDriverBank() {

        new InterCityCarServiceTask(this).unbindDriverBank(getUserManager().getInterCityUser().id, new ProgressResponseCallback<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> response, int errCode) {
                // The wallet info is fetched again so the button and card text reflect the unbound
                // state.
                showToast("解绑成功!");
                httpGetWalletInfo();
            }
        });
    }

    /**
     * 提现
     */
    private void httpDriverWithdraw(String val) {

        new InterCityCarServiceTask(this).driverWithdraw(getUserManager().getInterCityUser().id, val, new ProgressResponseCallback<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> response, int errCode) {
                // The wallet info is fetched again so the balances shown reflect the withdrawal
                // request.
                showToast("提现申请成功!");
                httpGetWalletInfo();
            }
        });
    }

}
