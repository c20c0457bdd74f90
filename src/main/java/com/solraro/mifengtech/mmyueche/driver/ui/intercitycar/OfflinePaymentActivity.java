/*
 * Lets the driver record offline-collected fares for the record identified by
 * mClassesResult.dt_id. initLoad takes a ClassesResult from the launching intent and shows its
 * current offline passenger count and amount. The clear button sends a clear request for that
 * dt_id through InterCityCarServiceTask. The complete button sends an add request with the extra
 * people and amount the user typed, for the same dt_id. Each request closes the screen only from
 * its onSuccess callback.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.TaskDetailResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

/**
 * @desp 线下收款
 */
public class OfflinePaymentActivity extends DefaultActivity {

    @BindView(R.id.tv_offline_people_num)
    TextView tv_offline_people_num;
    @BindView(R.id.et_add_people_num)
    EditText et_add_people_num;
    @BindView(R.id.et_add_amount)
    EditText et_add_amount;
    @BindView(R.id.tv_offline_amount)
    TextView tv_offline_amount;


    /**
     * Set in initLoad from the "classesResult" intent extra. Both request methods read its dt_id,
     * so they rely on initLoad having stored a non-null value.
     */
    private ClassesResult mClassesResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercitycar_offline_payment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showNavTitleDefault("线下收款");
    }

    @Override
    public void initLoad() {
        // A missing extra closes the screen at once, so no request is built without a dt_id.
        mClassesResult = (ClassesResult) getIntent().getSerializableExtra("classesResult");
        if (mClassesResult == null) {
            finish();
            return;
        }

        // The count is joined with a unit suffix, so offline_people_num 3 shows as "3人". When
        // offline_amount is null, the amount label keeps its layout text instead of showing
        // "null元".
        tv_offline_people_num.setText(mClassesResult.offline_people_num+"人");
        if (mClassesResult.offline_amount != null) {
            tv_offline_amount.setText(mClassesResult.offline_amount+"元");
        }
    }

    @OnClick({R.id.btn_complete, R.id.btn_clear})
    public void onClick(View view) {
        // Clear sends its request with no input checks. Complete first requires both fields to be
        // non-blank after trimming. It stops at the first empty field and shows a toast.
        switch (view.getId()) {
            case R.id.btn_clear:  //清零
                httpOfflineClearQuota();
                break;
            case R.id.btn_complete:  //完成
                String add_people_num = et_add_people_num.getText().toString().trim();
                if ("".equals(add_people_num)) {
                    showToast("请填写人数");
                    return;
                }
                String add_amount = et_add_amount.getText().toString().trim();
                if ("".equals(add_amount)) {
                    showToast("请填写金额");
                    return;
                }
                // Values go out as trimmed strings with no numeric parsing here, so "2" and "30.5"
                // are passed unchanged.
                httpOfflineAddQuota(add_people_num, add_amount);
                break;
        }
    }

    //增加线下收款人数和金额
    private void httpOfflineAddQuota(String add_people_num, String add_amount) {
        // Builds the add request from dt_id and the two typed values. The only shown path that
        // closes the screen is onSuccess, so any other outcome leaves the screen open with its
        // input intact.
        ClassesParam classesParam = new ClassesParam();
        classesParam.dt_id = mClassesResult.dt_id;
        classesParam.add_people_num = add_people_num;
        classesParam.add_amount = add_amount;
        new InterCityCarServiceTask(this).offlineAddQuota(classesParam, new ProgressResponseCallback<BaseResponse<TaskDetailResult>>() {
            @Override
            public void onSuccess(BaseResponse<TaskDetailResult> response, int code) {
                showToast("操作成功!");
                finishActivity();
            }
        });
    }

    //线下收款清零
    private void httpOfflineClearQuota() {
        // The clear request carries only dt_id. The response body is not read; success just shows
        // a toast and closes the screen.
        ClassesParam classesParam = new ClassesParam();
        classesParam.dt_id = mClassesResult.dt_id;
        new InterCityCarServiceTask(this).offlineClearQuota(classesParam, new ProgressResponseCallback<BaseResponse<TaskDetailResult>>() {
            @Override
            public void onSuccess(BaseResponse<TaskDetailResult> response, int code) {
                showToast("操作成功!");
                finishActivity();
            }
        });
    }
}
