/*
 * Lets the signed-in driver cancel their account. initLoad shows the stored phone with its middle
 * digits masked. Tapping the next row opens a CancelAccountDialog, and only its confirm action
 * calls httpUserCancel, which sends the driver id to CarTask.UserCancel. Success calls the
 * application's resetLogin, and failure toasts the server's message.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CarTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.CarBrandResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.CancelAccountDialog;

/**
 * 功能:注销账号
 */
public class CancellationAccountActivity extends DefaultActivity {

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    public void initLoad() {
        showNavTitleDefault("注销账号");
        String userPhone = getUserManager().getPhone();
        if(!TextUtils.isEmpty(userPhone)){
            // Keeps the first three characters and everything from index 7 onward, masking indexes
            // 3 to 6. An 11-digit number shows as its first 3 digits, four stars and its last 4.
            // The phone must have at least 7 characters for substring(7) to work.
            tv_phone.setText("您的手机号："+userPhone.substring(0,3)+"****"+userPhone.substring(7));
        }
    }

    @OnClick({R.id.ll_next})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_next) {
            // A new dialog is built on each tap, so no dialog state carries over between taps.
            CancelAccountDialog cancelAccountDialog = new CancelAccountDialog(this);
            cancelAccountDialog.setAction(new CancelAccountDialog.CancelAccountDialogAction() {
                @Override
                public void btnConfirm() {
                    httpUserCancel();
                }
            });
            cancelAccountDialog.show();
        }
    }

    public void httpUserCancel() {
        CarTask carTask = new CarTask(this);
        // The response is typed as CarBrandResult, but its body is never read; only success or
        // failure matters here.
        carTask.UserCancel(getUserManager().getDriverId(), new ResponseCallback<BaseResponse<CarBrandResult>>() {

            @Override
            public void onStart(int seq) {

            }

            @Override
            public void onSuccess(BaseResponse<CarBrandResult> response, int seq) {
                // No data from the response is used; the application's resetLogin handles what
                // follows the cancellation.
                MmApplication.getInstance().resetLogin();
            }

            @Override
            public void onError(ResponseException error, int seq) {
                // On failure the screen stays as it is, so the driver can open the dialog and
                // confirm again.
                showToast(error.getResult_msg());
            }

            @Override
            public void onFinish(int seq) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation_account;
    }
}
