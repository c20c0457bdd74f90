/*
 * Shows the rental company's name, address, contact phone and telephone for the logged-in driver's
 * business. initLoad sets the title and starts one request keyed by business_id, and the callback
 * fills the four bound TextViews. A progress dialog covers the request from onStart to onFinish,
 * and errors appear as a toast.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.personalCenter;

import android.widget.TextView;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetConpanyResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

public class CompanyInfoActivity extends DefaultActivity {

    @BindView(R.id.tv_company)
    TextView tv_company;

    @BindView(R.id.tv_telphone)
    TextView tv_telphone;

    @BindView(R.id.tv_phonenumber)
    TextView tv_phonenumber;

    @BindView(R.id.tv_company_address)
    TextView tv_company_address;

    @Override
    public void initLoad() {
        showNavTitleDefault("租赁公司资料");
        httpGet_conpany();
    }

    /**
     * Each of the four response fields goes straight into its TextView, with no formatting.
     */
    private void handGet_conpany(GetConpanyResult body) {
        tv_company.setText(body.name);
        tv_company_address.setText(body.address);
        tv_phonenumber.setText(body.consignee_phone);
        tv_telphone.setText(body.tel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_information;
    }

    private void httpGet_conpany() {
        String business_id;
        // business_id comes from the cached driver info in the user manager, which must already be
        // loaded before this screen opens.
        business_id = MmApplication.getInstance().getUserManager().getDriverInfoSelectResult().business_id;
        DriverServiceTask serviceTask = new DriverServiceTask(this);
        serviceTask.get_conpany(business_id, new ResponseCallback<BaseResponse<GetConpanyResult>>() {
            @Override
            public void onSuccess(BaseResponse<GetConpanyResult> baseResponse, int requestCode) {
                // A null result leaves the fields as the layout defines them.
                if (baseResponse.getResult() != null) {
                    handGet_conpany(baseResponse.getResult());
                }
            }

            @Override
            public void onStart(int requestCode) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int requestCode) {
                dismissProgressDialog();
            }

            @Override
            public void onError(ResponseException e, int requestCode) {
                // Posted with runOnUiThread so the toast is shown on the main thread even if the
                // callback runs on another.
                runOnUiThread(() -> showToast(e.getResult_msg()));
            }
        });
    }
}
