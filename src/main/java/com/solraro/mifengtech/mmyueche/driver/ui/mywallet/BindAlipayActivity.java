/*
 * Collects an Alipay real name and login account, rejects either one when blank, and submits both
 * with the driver id. On success it shows a toast and closes the screen. The name is checked
 * before the account, so only the first missing field is reported. A progress dialog covers the
 * request from onStart to onFinish.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.mywallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CarTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.CarBrandResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

/**
 * 绑定支付宝
 */

public class BindAlipayActivity extends DefaultActivity {
    private TextView tv_confirm;
    private EditText et_alipay_real_name;
    private EditText et_alipay_account;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("绑定支付宝");
        et_alipay_real_name = (EditText) findViewById(R.id.et_alipay_real_name);
        et_alipay_account=(EditText)findViewById(R.id.et_alipay_account);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty.
                String name=et_alipay_real_name.getText().toString().trim();
                if("".equals(name)){
                    showToast("请输入支付宝真实姓名");
                }else{
                    String account=et_alipay_account.getText().toString().trim();
                    if("".equals(account)){
                        showToast("请输入支付宝登录账号");
                    }else{
                        userBindAlipayAccount(name,account);
                    }
                }
            }
        });
    }

    /**
     * Each lifecycle override calls super before its own step. The progress dialog is shown in
     * onStart and dismissed in onFinish, and onError shows the message carried by the
     * ResponseException.
     */
    private void userBindAlipayAccount(String name, String account) {
        new CarTask(this).userBindAlipayAccount(MmApplication.getInstance().getUserManager().getDriverId(), name, account, new SimpleDefaultCallBack<BaseResponse<CarBrandResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<CarBrandResult> result, int tag) {
                showToast("绑定成功!");
                finishActivity();
            }

            @Override
            public void onError(ResponseException e, int tag) {
                showToast(e.getResult_msg());
            }

            @Override
            public void onStart(int tag) {
                super.onStart(tag);
                showProgressDialog();
            }

            @Override
            public void onFinish(int tag) {
                super.onFinish(tag);
                dismissProgressDialog();
            }
        });

    }
}
