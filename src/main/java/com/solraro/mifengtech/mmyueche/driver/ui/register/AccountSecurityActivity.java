/*
 * Account-and-security screen: on load it shows the phone number from the user manager with its
 * middle digits masked, and its two rows open the change-phone screen or the cancel-account screen
 * with an animated transition.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.modifytelephone.ModifyTelephoneActivity;

public class AccountSecurityActivity extends DefaultActivity {

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    public void initLoad() {
        showNavTitleDefault("账号与安全");
        String phone = getUserManager().getPhone();
        // Characters 4 to 7 become asterisks, so 13812345678 shows as 138****5678; with no stored
        // phone the text view keeps its layout text.
        if(!TextUtils.isEmpty(phone))
            tv_phone.setText("您的手机号：" + phone.substring(0, 3) + "****" + phone.substring(7));
    }

    @OnClick({R.id.ll_update_phone, R.id.ll_cancellation_account})
    public void onClick(View view){
        // Both ids are routed here by the generated binding, one screen per row.
        switch (view.getId()){
            case R.id.ll_update_phone:
                toActivityWithAnim(ModifyTelephoneActivity.class);
                break;
            case R.id.ll_cancellation_account:
                toActivityWithAnim(CancellationAccountActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }
}
