/*
 * Lets the driver pick or type a reason for returning an express order, then sends it for the
 * order id passed in the intent. Two header rows expand and collapse their groups of options. Five
 * option rows act as a single-choice list: every radio icon is cleared before the tapped one is
 * marked, and that row's label is stored in selectedCause. On submit, typed text takes priority
 * over the chosen option, and httpReturnExpressOrder sends the request behind a progress dialog
 * and closes the screen on success.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.cjss;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesDetailResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

/**
 * 退件
 */
public class ReturnExpressOrderActivity extends DefaultActivity {

    @BindView(R.id.ll_system)
    LinearLayout ll_system;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;

    @BindView(R.id.iv_system)
    ImageView iv_system;
    @BindView(R.id.iv_user)
    ImageView iv_user;

    @BindView(R.id.ll_system_group)
    LinearLayout ll_system_group;
    @BindView(R.id.ll_user_group)
    LinearLayout ll_user_group;

    @BindView(R.id.ll_cause_01)
    LinearLayout ll_cause_01;
    @BindView(R.id.ll_cause_02)
    LinearLayout ll_cause_02;
    @BindView(R.id.ll_cause_03)
    LinearLayout ll_cause_03;
    @BindView(R.id.ll_cause_04)
    LinearLayout ll_cause_04;
    @BindView(R.id.ll_cause_05)
    LinearLayout ll_cause_05;

    @BindView(R.id.et_cause)
    EditText et_cause;

    /**
     * This cause is sent when no option is tapped and the text box is empty; each option tap
     * overwrites it with that row's label text.
     */
    public String selectedCause = "联系不到收件人";

    /**
     * One handler serves all eight clickable views, and it tells them apart by view id.
     */
    @OnClick({R.id.ll_system, R.id.ll_user, R.id.ll_cause_01, R.id.ll_cause_02, R.id.ll_cause_03, R.id.ll_cause_04, R.id.ll_cause_05,
            R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_system:
                // A visible group is collapsed and its icon set to the _x image, and a hidden
                // group is expanded with the _s image, so each tap flips the state.
                if (ll_system_group.getVisibility() == View.VISIBLE) {
                    ll_system_group.setVisibility(View.GONE);
                    iv_system.setImageResource(R.mipmap.icon_cjss_zd_x);
                } else {
                    iv_system.setImageResource(R.mipmap.icon_cjss_zd_s);
                    ll_system_group.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_user:
                if (ll_user_group.getVisibility() == View.VISIBLE) {
                    ll_user_group.setVisibility(View.GONE);
                    iv_user.setImageResource(R.mipmap.icon_cjss_zd_x);
                } else {
                    iv_user.setImageResource(R.mipmap.icon_cjss_zd_s);
                    ll_user_group.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_cause_01:
                // Each option row must hold its label TextView at child 0 and its radio ImageView
                // at child 1; any other child order in the layout makes these casts throw.
                resetCheckbox();
                selectedCause = ((TextView) ll_cause_01.getChildAt(0)).getText().toString();
                ((ImageView) (ll_cause_01.getChildAt(1))).setImageResource(R.mipmap.icon_radio_selected);
                break;
            case R.id.ll_cause_02:
                resetCheckbox();
                selectedCause = ((TextView) ll_cause_02.getChildAt(0)).getText().toString();
                ((ImageView) (ll_cause_02.getChildAt(1))).setImageResource(R.mipmap.icon_radio_selected);
                break;
            case R.id.ll_cause_03:
                resetCheckbox();
                selectedCause = ((TextView) ll_cause_03.getChildAt(0)).getText().toString();
                ((ImageView) (ll_cause_03.getChildAt(1))).setImageResource(R.mipmap.icon_radio_selected);
                break;
            case R.id.ll_cause_04:
                resetCheckbox();
                selectedCause = ((TextView) ll_cause_04.getChildAt(0)).getText().toString();
                ((ImageView) (ll_cause_04.getChildAt(1))).setImageResource(R.mipmap.icon_radio_selected);
                break;
            case R.id.ll_cause_05:
                resetCheckbox();
                selectedCause = ((TextView) ll_cause_05.getChildAt(0)).getText().toString();
                ((ImageView) (ll_cause_05.getChildAt(1))).setImageResource(R.mipmap.icon_radio_selected);
                break;
            case R.id.btn_submit:
                // order_id is read when the driver submits, and it is null if the caller sent
                // none.
                String order_id = getIntent().getStringExtra("order_id");

                // Trimming makes a box holding only spaces count as empty: "  " becomes "", so the
                // selected option is sent instead.
                String input_cause = et_cause.getText().toString().trim();

                if (!"".equals(input_cause)) {
                    httpReturnExpressOrder(order_id, input_cause);
                } else {
                    httpReturnExpressOrder(order_id, selectedCause);
                }

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_return_express_order;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("退件原因");
    }

    /**
     * Sets all five radio icons back to the default image; each selection calls this first, so
     * only one row shows the selected icon.
     */
    public void resetCheckbox() {
        ((ImageView) (ll_cause_01.getChildAt(1))).setImageResource(R.mipmap.icon_radio_default);
        ((ImageView) (ll_cause_02.getChildAt(1))).setImageResource(R.mipmap.icon_radio_default);
        ((ImageView) (ll_cause_03.getChildAt(1))).setImageResource(R.mipmap.icon_radio_default);
        ((ImageView) (ll_cause_04.getChildAt(1))).setImageResource(R.mipmap.icon_radio_default);
        ((ImageView) (ll_cause_05.getChildAt(1))).setImageResource(R.mipmap.icon_radio_default);
    }


    /**
     * Shows the progress dialog, then sends the order id, the current driver id from the user
     * manager and the cause. Success shows a toast and then calls finishActivity, and onFinish
     * dismisses the dialog.
     */
    public void httpReturnExpressOrder(String order_id, String cause) {
        showProgressDialog();
        InterCityCarServiceTask task = new InterCityCarServiceTask(this);
        task.returnExpressOrder(order_id, MmApplication.getInstance().getUserManager().getDriverId(), cause, new SimpleDefaultCallBack<BaseResponse<ClassesDetailResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ClassesDetailResult> responseBean, int tag) {
                showToast("操作成功!");
                finishActivity();
            }

            @Override
            public void onFinish(int tag) {
                // super.onFinish runs before the dialog is dismissed, so the base callback still
                // does its own finish handling.
                super.onFinish(tag);
                dismissProgressDialog();
            }
        });
    }
}
