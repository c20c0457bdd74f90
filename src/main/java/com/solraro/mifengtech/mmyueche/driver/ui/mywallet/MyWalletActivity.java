/*
 * Shows the driver's wallet: total balance, withdrawable balance, Alipay binding state and a
 * withdrawal amount form. Each onResume fetches the wallet through CarTask into mMyWalletResult,
 * and the click handler reads that field, so handlers that need it do nothing until a fetch has
 * succeeded. Successful unbind and withdrawal requests fetch the wallet again, so the screen is
 * redrawn from the server's answer. initLoad installs an InputFilter that limits the amount field.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.mywallet;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CarTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.CarBrandResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.MyWalletResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.CancelAccountDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.register.BalanceListActivity;

public class MyWalletActivity extends DefaultActivity {
	@BindView(R.id.tv_balance)
	TextView tv_balance;
	@BindView(R.id.ll_alipay)
	LinearLayout ll_alipay;
	@BindView(R.id.tv_alipay)
	TextView tv_alipay;
	@BindView(R.id.tv_remove_binding)
	TextView tv_remove_binding;
	@BindView(R.id.iv_alipay_arrow)
	ImageView iv_alipay_arrow;
	@BindView(R.id.tv_kt_balance)
	TextView tv_kt_balance;
	@BindView(R.id.tv_kt_balance_tips)
	TextView tv_kt_balance_tips;
	@BindView(R.id.et_get_amount)
	EditText et_get_amount;
	@BindView(R.id.btn_withdraw)
	Button btn_withdraw;
	@BindView(R.id.ll_page)
	LinearLayout ll_page;

	/**
	 * Last wallet from getUserWallet. It is null until the first successful fetch, or when the
	 * server returns no result.
	 */
	private MyWalletResult mMyWalletResult;

	@Override
	public void initLoad() {
		showNavTitleDefault("钱包");
		//限制可输入金额格式
		InputFilter inputFilter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				String newContent = dest.subSequence(0, dstart).toString() + source.toString() +
						dest.subSequence(dend, dest.length()).toString();
				// At least one digit, then optionally a point and up to two decimals. So "0."
				// passes but ".5" does not.
				Pattern mPattern = Pattern.compile("^\\d+(\\.\\d{0,2})?$");
				return mPattern.matcher(newContent).matches() ? null : "";
			}
		};
		et_get_amount.setFilters(new InputFilter[]{inputFilter});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refetching on every resume picks up an account bound in BindAlipayActivity once the user
		// comes back.
		getUserWallet();
	}

	@OnClick({R.id.ll_alipay, R.id.ll_balance_detail, R.id.tv_get_all, R.id.btn_withdraw, R.id.ll_withdraw_rule})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_alipay://点击绑定支付宝账号
				if (mMyWalletResult == null) return;

				// A bound account gets a confirmation dialog whose action calls userUnbindAlipay.
				// An unbound one opens the bind screen.
				if (mMyWalletResult.is_bind_alipay == 1) {
					CancelAccountDialog cancelAccountDialog = new CancelAccountDialog(this);
					cancelAccountDialog.setAction(() -> userUnbindAlipay());
					cancelAccountDialog.setMsg("你确定要解除支付宝绑定？", "解除绑定后，将不能直接提现到支付宝",
							"解除绑定", "再想想");
					cancelAccountDialog.show();
				} else {
					toActivity(BindAlipayActivity.class, false, true);
				}
				break;
			case R.id.ll_balance_detail://点击余额明细
				toActivityWithAnim(BalanceListActivity.class);
				break;
			case R.id.btn_withdraw://点击提现
				// The amount is read and sent only when Utils.isFastClick() returns true. The
				// filter already keeps the text numeric, so only the empty case is checked here.
				if (Utils.isFastClick()) {
					String amount = et_get_amount.getText().toString().trim();
					if (amount.equals("")) {
						showToast("请输入提现金额!");
						return;
					}
					withdrawApply(amount);
				}
				break;
			case R.id.tv_get_all://提现全部
				if (mMyWalletResult != null) {
					// The server's withdrawable balance is written into the field and still passes
					// through the input filter.
					et_get_amount.setText("" + mMyWalletResult.can_withdraw_balance);
				}
				break;
			case R.id.ll_withdraw_rule:
				if (mMyWalletResult != null) {
					toWebActivityWithAnim("提现规则", mMyWalletResult.withdraw_rule_url + "&terminal=3&platform=tfx");
				}
				break;
		}
	}

	/**
	 * 绑定支付宝,更新支付宝昵称信息
	 */
	private void userBindAlipay(String code) {
		String driverId = MmApplication.getInstance().getUserManager().getDriverId();
		new CarTask(this).userBindAlipay(driverId, code, new SimpleDefaultCallBack<BaseResponse<CarBrandResult>>() {
			@Override
			public void onSuccessBack(BaseResponse<CarBrandResult> object, int requestCode) {
				getUserWallet();
			}

			@Override
			public void onError(ResponseException e, int requestCode) {
				showToast(e.getResult_msg());
			}
		});
	}

	/**
	 * 解除支付宝绑定
	 */
	private void userUnbindAlipay() {
		String driverId = MmApplication.getInstance().getUserManager().getDriverId();
		new CarTask(this).userUnbindAlipay(driverId, new SimpleDefaultCallBack<BaseResponse<CarBrandResult>>() {
			@Override
			public void onSuccessBack(BaseResponse<CarBrandResult> object, int requestCode) {
				getUserWallet();
			}

			@Override
			public void onError(ResponseException e, int requestCode) {
				showToast(e.getResult_msg());
			}
		});
	}

	/**
	 * 提现申请
	 */
	private void withdrawApply(String amount) {
		String driverId = MmApplication.getInstance().getUserManager().getDriverId();
		// The progress dialog spans the request via onStart and onFinish. On success the wallet is
		// refetched, which also clears the amount, and the application-wide isWithdraw flag is set
		// to 1.
		new CarTask(this).withdrawApply(driverId, amount, new SimpleDefaultCallBack<BaseResponse<MyWalletResult>>() {
			@Override
			public void onStart(int requestCode) {
				super.onStart(requestCode);
				showProgressDialog();
			}

			@Override
			public void onFinish(int requestCode) {
				super.onFinish(requestCode);
				dismissProgressDialog();
			}

			@Override
			public void onSuccessBack(BaseResponse<MyWalletResult> object, int requestCode) {
				showToast("提现申请成功!");
				getUserWallet();
				MmApplication.getInstance().isWithdraw = 1;
			}

			@Override
			public void onError(ResponseException e, int requestCode) {
				showToast(e.getResult_msg());
			}
		});
	}


	/**
	 * 获取钱包信息
	 */
	private void getUserWallet() {
		String driverId = MmApplication.getInstance().getUserManager().getDriverId();
		new CarTask(this).getUserWallet(driverId, new SimpleDefaultCallBack<BaseResponse<MyWalletResult>>() {
			@Override
			public void onSuccessBack(BaseResponse<MyWalletResult> object, int requestCode) {
				mMyWalletResult = object.getResult();
				// The amount field is cleared on every successful fetch, even when the result is
				// null and nothing else is updated.
				et_get_amount.setText("");
				if (mMyWalletResult == null) return;
				// Withdrawal is enabled only when is_withdraw is 1 and the withdrawable balance
				// parses to more than zero. For example, is_withdraw 1 with "0.00" still shows the
				// disabled state.
				if (mMyWalletResult.is_withdraw == 1 && Utils.toDouble(mMyWalletResult.can_withdraw_balance) > 0) {
					btn_withdraw.setText("提现");
					btn_withdraw.setEnabled(true);
				} else {
					btn_withdraw.setText("不可提现");
					btn_withdraw.setEnabled(false);
				}
				tv_balance.setText("¥" + mMyWalletResult.balance);
				tv_kt_balance.setText("¥" + mMyWalletResult.can_withdraw_balance);
				tv_kt_balance_tips.setText("可提现 " + mMyWalletResult.can_withdraw_balance + "元");
				if (mMyWalletResult.is_bind_alipay == 1) {
					tv_alipay.setText(mMyWalletResult.alipay_nickname);
					tv_remove_binding.setVisibility(View.VISIBLE);
					iv_alipay_arrow.setVisibility(View.GONE);
				} else {
					tv_alipay.setText("绑定");
					tv_remove_binding.setVisibility(View.GONE);
					iv_alipay_arrow.setVisibility(View.VISIBLE);
				}
				// Page content becomes visible only after a successful fetch with a non-null
				// result.
				ll_page.setVisibility(View.VISIBLE);
			}

			@Override
			public void onError(ResponseException e, int requestCode) {
				showToast(e.getResult_msg());
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_mywallet;
	}
}
