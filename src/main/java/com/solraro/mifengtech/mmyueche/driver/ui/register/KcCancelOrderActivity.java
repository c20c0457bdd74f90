/*
 * Lets a driver cancel an order by picking a reason from a two-column grid and confirming in a
 * dialog. initLoad reads order_sn from the intent and starts three independent requests: journey
 * info for the cancel-rules link, prefix info holding today's cancel counts, and the list of
 * reasons, which preselects the first reason. Submitting requires the counts to have loaded and at
 * least one cancel to remain. Confirming sends the chosen reason with the last known location. On
 * success, the handler's message 100 calls the application's finishAddGrabOrderActivity and then
 * finishes this activity.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.widget.xrecyclerview.SpaceItemDecoration2;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.ActivityResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.JourneyListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.KcConfirmTwoDialog;

import java.util.ArrayList;
import java.util.List;

public class KcCancelOrderActivity extends DefaultActivity {

    @BindView(R.id.comment_label)
    RecyclerView comment_label;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    public String order_sn;
    /**
     * The selected reason's text; rows are matched to it by string equality, and it is sent as the
     * cancel reason.
     */
    public String cancel_case;
    /**
     * Null until journey info arrives; the cancel-rules control does nothing while it is null or
     * empty.
     */
    public String cancel_rule_url;
    private CustomAdapter mAdapter;
    /**
     * Today's cancel counts from the prefix request; submit is ignored while this is null.
     */
    private ActivityResult mActivityResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kc_cancel_order;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("取消订单");
        this.order_sn = getIntent().getStringExtra("order_sn");

        driverOrderInfo();
        getCancelPrefixInfo();
        getCancelCase();
        mAdapter = new CustomAdapter(getActivity(), new ArrayList<>());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        comment_label.setLayoutManager(gridLayoutManager);
        // Two columns with fixed spacing around each reason cell.
        comment_label.addItemDecoration(new SpaceItemDecoration2(getActivity(), new Rect(10, 25, 10, 5)));
        comment_label.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<ActivityResult>() {
            @Override
            public void onItemClick(View view, ActivityResult activityResult) {
                btn_submit.setEnabled(true);
                cancel_case = activityResult.cancel_case;
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    @OnClick({R.id.ll_cancel_rules, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel_rules:
                if (cancel_rule_url == null || "".equals(cancel_rule_url)) {
                    return;
                }
                // Query parameters are appended starting with "&", so the link is expected to
                // already carry a query string.
                toWebActivityWithAnim("取消规则", cancel_rule_url + "&terminal=3&platform=tfx");
                break;
            case R.id.btn_submit:
                // Submit is ignored until the prefix request has returned its counts.
                if (mActivityResult == null) {
                    return;
                }
                // When no cancels remain, the driver gets a toast and no dialog is shown.
                if (mActivityResult.surplus_cancel_num < 1) {
                    showToast("您今日取消次数已经用完!");
                    return;
                }

                KcConfirmTwoDialog mKcConfirmTwoDialog = new KcConfirmTwoDialog(this);
                // The message is HTML text that highlights both today's cancelled count and the
                // remaining count.
                mKcConfirmTwoDialog.setMsg("确认取消订单?", "您今日<font color='#FF56B3'>已取消" + mActivityResult.canceled_num + "</font>次,可取消次数剩余：<font color='#FF56B3'>" + mActivityResult.surplus_cancel_num + "</font>次", "确认", "关闭");

                mKcConfirmTwoDialog.setAction(new KcConfirmTwoDialog.CancelAccountDialogAction() {
                    @Override
                    public void btnConfirm() {
                        driverCancelOrder();
                    }

                    @Override
                    public void btnCancel() {
                        // The dialog's close button also finishes this activity, not just the
                        // dialog.
                        finishActivity();
                    }
                });
                if (mActivityResult.surplus_cancel_num == 0)
                    mKcConfirmTwoDialog.hideConfirm();

                mKcConfirmTwoDialog.show();
                break;
        }
    }

    private void getCancelCase() {
        new KcActivityTask(this).getCancelCase(new SimpleDefaultCallBack<BaseResponse<ActivityResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ActivityResult> object, int id) {
                // The list is cleared even when the response is empty; a non-empty list preselects
                // its first reason and enables submit.
                mAdapter.getList().clear();
                if (object != null && object.result != null && object.result.size() > 0) {
                    cancel_case = object.result.get(0).cancel_case;
                    btn_submit.setEnabled(true);
                    mAdapter.addList(object.result);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getCancelPrefixInfo() {
        new KcActivityTask(this).getCancelPrefixInfo(MmApplication.getInstance().getUserManager().getSn(), order_sn, new SimpleDefaultCallBack<BaseResponse<ActivityResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ActivityResult> object, int id) {
                // May store null, in which case submit stays ignored.
                mActivityResult = object.getResult();
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 100 is sent only after a successful cancel request.
        if (msg.what == 100) {
            MmApplication.getInstance().finishAddGrabOrderActivity();
            finishActivity();
        }
    }

    private void driverCancelOrder() {
        // Guards against sending a cancel with no reason selected.
        if (cancel_case == null || "".equals(cancel_case)) {
            showToast("请选中取消原因");
            return;
        }
        // With no known location the method returns silently, without a toast and without a
        // request.
        if (MmApplication.getInstance().getLocationManager().getLastLocation() == null)
            return;

        new KcActivityTask(this).driverCancelOrder(MmApplication.getInstance().getUserManager().getSn(),
                order_sn,
                cancel_case,
                MmApplication.getInstance().getLocationManager().getLastLocation().getLongitude() + "",
                MmApplication.getInstance().getLocationManager().getLastLocation().getLatitude() + "",
                new ProgressResponseCallback<BaseResponse<JourneyListResult>>() {
                    @Override
                    public void onSuccess(BaseResponse<JourneyListResult> object, int id) {
                        // Finishing runs through the handler's message 100 rather than directly in
                        // this callback.
                        mHandler.sendEmptyMessage(100);
                    }
                });
    }

    private void driverOrderInfo() {
        new KcActivityTask(this).getDriverJourneyInfo(order_sn, new SimpleDefaultCallBack<BaseResponse<JourneyListResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<JourneyListResult> object, int id) {
                JourneyListResult journeyListResult = object.getResult();
                if (journeyListResult != null) {
                    cancel_rule_url = journeyListResult.cancel_rule_url;
                }
            }
        });
    }


    class CustomAdapter extends MmRecyclerDefaultAdapter<ActivityResult> {
        List<ActivityResult> selectedList = new ArrayList<>();

        public CustomAdapter(Context context) {
            super(context);
        }

        public CustomAdapter(Context context, List<ActivityResult> list) {
            super(context, list);
        }

        @Override
        protected void bindItemViewData(ViewHolder holder, ActivityResult activityResult) {

            holder.setText(R.id.tv_title, activityResult.cancel_case);

            // Highlights the row whose text equals the selected reason; rows with the same text
            // would both be highlighted.
            if (cancel_case != null && cancel_case.equals(activityResult.cancel_case)) {
                holder.setTextBackground(mContext, R.id.tv_title, R.drawable.border_red_red);
                holder.setTextColor(R.id.tv_title, Color.parseColor("#FFFFFF"));
            } else {
                holder.setTextBackground(mContext, R.id.tv_title, R.drawable.border_blue_white);
                holder.setTextColor(R.id.tv_title, Color.parseColor("#AAB1B8"));
            }
        }

        @Override
        public int getAdapterLayoutId() {
            return R.layout.adpater_cancel_case;
        }


    }
}
