/*
 * Shows a full-screen window over a transparent background in which the driver answers a
 * cancellation request carried by a PushModel extra. Confirm sends 1 and No sends 0 for the pushed
 * order_sn, and each first broadcasts the httpDriver_mainpage_info_select action. A successful
 * reply closes the grab-order activity through the application and then finishes this one. An
 * error toasts the server's message, and the close icon finishes without sending an answer.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.MainFlowServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.PushModel;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverSnatchOrderResult;

public class CancelOrderActivity extends Activity {


    public PushModel pushModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kc_cancel_order);
        ButterKnife.bind(this);

        // Matching the parent in both directions and setting a transparent background lets the
        // layout cover the screen over whatever lies behind it.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);//设置弹窗的宽和高
        Drawable drawable = getResources().getDrawable(R.color.transparent);
        this.getWindow().setBackgroundDrawable(drawable);

        // pushModel stays null when the extra is missing, and onClick then ignores every tap,
        // including the close icon.
        pushModel = (PushModel) getIntent().getSerializableExtra("PushModel");

    }

    @OnClick({R.id.btn_confirm, R.id.btn_no, R.id.iv_close})
    public void onClick(View v) {
        if (pushModel == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_confirm:
                comfirm_order_cancel_info(1);
                break;
            case R.id.btn_no:
                comfirm_order_cancel_info(0);
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    /**
     * order_confirnm_cancel is 1 from btn_confirm and 0 from btn_no, and it is passed to the
     * request unchanged.
     */
    private void comfirm_order_cancel_info(int order_confirnm_cancel) {
        Intent intent = new Intent();
        intent.setAction("httpDriver_mainpage_info_select");
        // The broadcast is sent before the request starts, so listeners get it whether or not the
        // answer then succeeds.
        sendBroadcast(intent);

        //应答取消请求
        MainFlowServiceTask driverSnatchOrderTask = new MainFlowServiceTask(this);
        driverSnatchOrderTask.comfirm_order_cancel_info(pushModel.order_sn, order_confirnm_cancel, new ResponseCallback<BaseResponse<DriverSnatchOrderResult>>() {
            @Override
            public void onSuccess(BaseResponse<DriverSnatchOrderResult> response, int seq) {
                //关闭抢单自动打开订单倒计时页面
                MmApplication.getInstance().finishAddGrabOrderActivity();
                finish();

            }

            @Override
            public void onStart(int seq) {

            }

            @Override
            public void onError(ResponseException error, int seq) {
                // On error only a toast is shown and the window stays open, so another tap sends
                // the answer again.
                ToastUtils.show(CancelOrderActivity.this, error.getResult_msg());
            }

            @Override
            public void onFinish(int seq) {

            }
        });
    }
}
