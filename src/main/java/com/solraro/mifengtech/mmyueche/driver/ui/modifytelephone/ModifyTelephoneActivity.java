/*
 * Shows the driver's login number with the middle digits hidden, and opens CheckNewPhoneActivity
 * when the modify button is tapped. showModifyPhoneDialog builds one ModifyPhoneDialog and reuses
 * it. On success it writes the new number into the stored driver info and reruns initLoad so the
 * masked number is redrawn.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.modifytelephone;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverInfoSelectResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.ModifyPhoneDialog;

public class ModifyTelephoneActivity extends DefaultActivity {

    @BindView(R.id.tv_phonenumber)
    TextView tv_phonenumber;
    private ModifyPhoneDialog mModifyPhoneDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_telephone;
    }


    @Override
    public void initLoad() {
        showNavTitleDefault("修改手机号");
        String phone = getUserManager().getPhone();

        if(!TextUtils.isEmpty(phone)) {
            // Keeps the first three characters and everything from index 7: "12345678901" becomes
            // "123****8901". A number shorter than seven characters makes substring throw.
            tv_phonenumber.setText("您的登录手机号为："+ phone.substring(0,3)+"****" +phone.substring(7));

        }
    }

    @OnClick({R.id.btn_modify_telphone})
    public void onClick(View nav) {
        switch (nav.getId()) {

            case R.id.btn_modify_telphone:
                toActivityWithAnim(CheckNewPhoneActivity.class);
                break;


        }
    }

    private void showModifyPhoneDialog() {
        // The dialog and its listener are created once and reused for later calls.
        if (mModifyPhoneDialog == null) {
            mModifyPhoneDialog = new ModifyPhoneDialog(this);
            mModifyPhoneDialog.setOnModifyPhoneListener(new ModifyPhoneDialog.OnModifyPhoneListener() {
                @Override
                public void onModifySuccess(String phone) {
                    mModifyPhoneDialog.dismiss();
                    showToast("修改成功");
                    DriverInfoSelectResult infoResult = MmApplication.getInstance()
                            .getUserManager().getDriverInfoSelectResult();
                    // Updates the cached driver info in place and stores it back, so getPhone in
                    // initLoad picks up the new number.
                    infoResult.phone = phone;
                    MmApplication.getInstance().getUserManager().setDriverInfoSelectResult(infoResult);
                    initLoad();
                }
            });
        }
        // Avoids calling show on a dialog that is already visible.
        if (!mModifyPhoneDialog.isShowing()) {
            mModifyPhoneDialog.show();
        }
    }

}
