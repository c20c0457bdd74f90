/*
 * Shows the driver's unpaid service-fee bill and lets the driver pay it. initLoad wires the list,
 * the history links and the pay button, then requests the bill for the current user's sn. Each
 * response replaces the listed orders, and initUIData switches between the order list with its
 * totals and the empty view. Paying opens SelectPayMethodDialog for the loaded bill's bill_sn. On
 * success, the main page is told to reload, the application's compulsory-pay flag is cleared and
 * the success page replaces this one.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.BillsOrderResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.BillsResult;
import com.common.core.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.ServiceChargeistAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.SelectPayMethodDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ServiceChargeListActivity extends DefaultActivity {

    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;

    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;

    @BindView(R.id.btn_history_pay)
    TextView btn_history_pay;

    @BindView(R.id.tv_history_pay)
    TextView tv_history_pay;

    @BindView(R.id.tv_pay)
    TextView tv_pay;

    @BindView(R.id.ll_pay_info)
    LinearLayout ll_pay_info;


    @BindView(R.id.tv_order_num)
    TextView tv_order_num;

    @BindView(R.id.tv_service_amount)
    TextView tv_service_amount;

    /**
     * Orders of the current bill, shared with mAdapter and refilled in place by each response.
     */
    private List<BillsOrderResult> mDatas = new ArrayList<>();

    private ServiceChargeistAdapter mAdapter;

    /**
     * Latest bill from the server; its bill_sn is what the pay button hands to the payment dialog.
     */
    private BillsResult mBillsResult;

    @Override
    public void initLoad() {
        showNavTitleDefault("服务费账单");

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The text link and the button both open the payment history; initUIData shows the button
        // only when there are no orders.
        tv_history_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivityWithAnim(PayHistoryListActivity.class);
            }
        });

        btn_history_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivityWithAnim(PayHistoryListActivity.class);
            }
        });

        mAdapter = new ServiceChargeistAdapter(this, mDatas);
        mAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<BillsOrderResult>() {
            @Override
            public void onItemClick(View itemView, BillsOrderResult item) {
            }
        });
        recycler_view.setAdapter(mAdapter);

        recycler_view.setLoadingMoreEnabled(false);
        // Refresh resets mCommonParamBean.page_index to 1 and load-more increments it. Both then
        // call unpaidServiceAmountBill, whose request takes only the user's sn.
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCommonParamBean.page_index = 1;
                unpaidServiceAmountBill();
            }

            @Override
            public void onLoadMore() {
                mCommonParamBean.page_index++;
                unpaidServiceAmountBill();
            }
        });

        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads bill_sn from mBillsResult, so a bill must have loaded before the pay
                // button is tapped.
                SelectPayMethodDialog dialog = new SelectPayMethodDialog(ServiceChargeListActivity.this, 8, mBillsResult.bill_sn);
                dialog.setmPayCallback(new SelectPayMethodDialog.PayCallback() {
                    @Override
                    public void onPaySuccess() {
                        showToast("支付成功!");

                        // Ask the main page to reload its info
                        Intent intent = new Intent();
                        intent.setAction("httpDriver_mainpage_info_select");
                        sendBroadcast(intent);

                        // Clears the application-wide is_compulsory_pay flag after a successful
                        // payment, before PaySuccessActivity replaces this screen.
                        MmApplication.getInstance().is_compulsory_pay = 0;

                        toActivity(PaySuccessActivity.class, true, true);
                    }

                    @Override
                    public void onPayFail(String msg) {
                        showToast(msg);
                    }
                });
                dialog.show();
            }
        });

        unpaidServiceAmountBill();
    }

    private void unpaidServiceAmountBill() {
        new KcActivityTask(this).unpaidServiceAmountBill(MmApplication.getInstance().getUserManager().getSn(), new ResponseCallback<BaseResponse<BillsResult>>() {
            @Override
            public void onSuccess(BaseResponse<BillsResult> response, int id) {
                // Cleared before the result is read, so each response replaces the orders rather
                // than appending to them.
                mDatas.clear();
                if (response.getResult() != null) {
                    mBillsResult = response.getResult();

                    if (mBillsResult.order_list != null) {
                        mDatas.addAll(mBillsResult.order_list);
                    }

                    mAdapter.notifyDataSetChanged();

                    initUIData(mBillsResult);
                } else {
                    // With no result, initUIData still switches to the empty view but leaves the
                    // previous totals text as it was.
                    initUIData(null);

                }

            }

            @Override
            public void onError(ResponseException e, int id) {
            }

            // onStart and onFinish bracket the request with the progress dialog, and onFinish also
            // stops both list indicators.
            @Override
            public void onStart(int id) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int id) {
                completeRefreshOrLoading();
                dismissProgressDialog();
            }
        });
    }

    private void initUIData(BillsResult billsResult) {
        // Visibility follows mDatas, not billsResult. A bill with no orders shows the empty view
        // and the history button, and it hides the pay info.
        if (mDatas == null || mDatas.size() == 0) {
            recycler_view.setVisibility(View.GONE);
            ll_pay_info.setVisibility(View.GONE);
            ll_NotData.setVisibility(View.VISIBLE);
            btn_history_pay.setVisibility(View.VISIBLE);
        } else {
            recycler_view.setVisibility(View.VISIBLE);
            ll_pay_info.setVisibility(View.VISIBLE);
            ll_NotData.setVisibility(View.GONE);
            btn_history_pay.setVisibility(View.GONE);
        }

        if (billsResult != null) {
            // Concatenating with "" turns order_num into a String, so setText shows it as text.
            tv_order_num.setText("" + billsResult.order_num);
            tv_service_amount.setText(billsResult.service_amount);
        }
    }

    @Override
    protected void completeRefreshOrLoading() {
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_taxi_service_charge;
    }
}
