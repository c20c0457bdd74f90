/*
 * Shows the result of the driver's data review, using the DriverLoginResult passed as the
 * "kcLoginResult" extra, and offers logout, resubmission, a service call and a way back. initLoad
 * picks the texts, colors and visible buttons from audit_status. The reset button fetches the
 * driver's current data for the logged-in sn. It then opens ApplyJoinNoCarActivity with that data
 * and a reset flag.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverInfoSelectParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverInfoSelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverLoginResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.login.LoginOrRegisterWebViewActivity;

public class DataCheckActivity extends DefaultActivity {

    @BindView(R.id.ll_logout)
    LinearLayout ll_logout;
    @BindView(R.id.ll_reset)
    LinearLayout ll_reset;
    @BindView(R.id.tv_statusStr)
    TextView tv_statusStr;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_logout_txt)
    TextView tv_logout_txt;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Set from the intent in initLoad; its audit_status decides the layout.
     */
    DriverLoginResult kcLoginResult = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_check;
    }

    @Override
    public void initLoad() {
        showNavTitle("资料审核");

        // The extra is expected here, because audit_status is read from it right below.
        if(this.getIntent().getSerializableExtra("kcLoginResult") != null){
            kcLoginResult = (DriverLoginResult)this.getIntent().getSerializableExtra("kcLoginResult");
        }

        // Status 1 shows the pending-review message, with only logout visible.
        if(kcLoginResult.audit_status == 1){
            tv_tips.setText("您的资料已提交审核，请耐心等待。");
            tv_statusStr.setText("资料提交成功、审核中...");
            tv_statusStr.setTextColor(Color.parseColor("#6F747D"));
            ll_reset.setVisibility(View.GONE);
            ll_logout.setVisibility(View.VISIBLE);
        }else if(kcLoginResult.audit_status == 3){
            tv_tips.setText("原因："+kcLoginResult.audit_fail_cause);
            tv_statusStr.setText("审核未通过");
            tv_statusStr.setTextColor(Color.parseColor("#FF56B3"));
            ll_reset.setVisibility(View.VISIBLE);
            ll_logout.setVisibility(View.VISIBLE);
            ll_logout.setBackgroundResource(R.drawable.border_blue_white);
            tv_logout_txt.setTextColor(Color.parseColor("#5F67EC"));
        }else {
            tv_tips.setText("");
            ll_reset.setVisibility(View.GONE);
            ll_logout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_logout,R.id.ll_reset,R.id.ll_service,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_service:
                // Dials the service number from the string resources through startPhoneActivity.
                startPhoneActivity(getResources().getString(R.string.service_phone));
                break;
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.ll_logout:
                // The login type is read before loginOut and written back after it, so the value
                // set afterward is the one in use before logout.
                int loginType = MmApplication.getInstance().getUserManager().getLoginType();
                MmApplication.getInstance().getUserManager().loginOut();
                MmApplication.getInstance().getUserManager().setLoginType(loginType);
                // Opens the login/register web view using the application context.
                startActivityWithAnim(new Intent(MmApplication.getInstance(), LoginOrRegisterWebViewActivity.class), true);
                break;
            case R.id.ll_reset:
                httpGetDriverInfo();
                break;
        }
    }

    private void httpGetDriverInfo() {
        DriverServiceTask task = new DriverServiceTask(this);
        DriverInfoSelectParam param = new DriverInfoSelectParam();
        // The request is keyed by the stored driver sn and sent with request code 1.
        param.driver_sn = MmApplication.getInstance().getUserManager().getSn();

        task.driver_info_select(param,1,new SimpleDefaultCallBack<BaseResponse<DriverInfoSelectResult>>() {
            @Override
            public void onStart(int requestCode) {
                // The progress dialog opens when the request starts and closes in onFinish.
                showProgressDialog();
            }

            @Override
            public void onFinish(int requestCode) {
                dismissProgressDialog();
            }
            @Override
            public void onSuccessBack(BaseResponse<DriverInfoSelectResult> response, int requestCode) {
                DriverInfoSelectResult driverInfo = response.getResult();
                // A null result leaves the user on this screen; otherwise the fetched info and an
                // isReset flag of true go to ApplyJoinNoCarActivity.
                if (driverInfo != null) {
                    Intent intent = new Intent(DataCheckActivity.this, ApplyJoinNoCarActivity.class);
                    intent.putExtra("driverInfoSelectResult",driverInfo);
                    intent.putExtra("isReset",true);
                    startActivityWithAnim(intent, true);
                }
            }
        });

    }
}
