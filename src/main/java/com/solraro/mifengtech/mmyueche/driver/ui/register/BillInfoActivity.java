/*
 * Shows the details of one fee bill. initLoad takes a BillsResult from the Intent only to get its
 * bill_sn, and serviceAmountBillInfo then requests the full bill for the current user's sn. On
 * success, initUIData fills the header fields and appends the bill's orders to mDatas, which
 * ServiceChargeistAdapter lists in a recycler with refresh and load-more turned off. A null extra
 * or a null result finishes the screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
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
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:车费账单详情页面
 */

public class BillInfoActivity extends DefaultActivity {

    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;

    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_service_amount)
    TextView tv_service_amount;

    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.tv_service_amount1)
    TextView tv_service_amount1;

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_pay_datetime)
    TextView tv_pay_datetime;

    @BindView(R.id.tv_trade_code)
    TextView tv_trade_code;

    private ServiceChargeistAdapter mAdapter;
    /**
     * mDatas is the list handed to mAdapter, so rows change only by changing this list and then
     * notifying the adapter.
     */
    private List<BillsOrderResult> mDatas = new ArrayList<>();


    @Override
    public void initLoad() {
        showNavTitleDefault("账单详情");

        // The extra is checked before the cast, so a launch without a bill returns right after
        // finishActivity instead of reaching billsResult.bill_sn below.
        if (getIntent().getSerializableExtra("BillsResult") == null) {
            finishActivity();
            return;
        }
        BillsResult billsResult = (BillsResult) getIntent().getSerializableExtra("BillsResult");

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        mAdapter = new ServiceChargeistAdapter(BillInfoActivity.this, mDatas);
        mAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<BillsOrderResult>() {
            @Override
            public void onItemClick(View view, BillsOrderResult data) {

            }
        });
        recycler_view.setAdapter(mAdapter);
        // Paging and pull refresh are turned off because the whole bill arrives from a single
        // request.
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setPullRefreshEnabled(false);
        // The BillsResult from the Intent only supplies bill_sn; every field shown on screen comes
        // from the server response.
        serviceAmountBillInfo(billsResult.bill_sn);
    }

    private void initUIData(BillsResult billsResult) {
        // Values are shown as received, with a count or yuan suffix added. tv_service_amount and
        // tv_service_amount1 get the same text.
        tv_order_num.setText("共" + billsResult.order_num + "单");
        tv_service_amount.setText(billsResult.service_amount + "元");
        tv_driver_name.setText(billsResult.driver_name);
        tv_service_amount1.setText(billsResult.service_amount + "元");

        // pay_type 8 and 9 each have their own label; every other value, 0 included, is shown as a
        // balance payment.
        if (billsResult.pay_type == 8) {
            tv_pay_type.setText("支付宝");
        } else if (billsResult.pay_type == 9) {
            tv_pay_type.setText("微信");
        } else {
            tv_pay_type.setText("余额");
        }
        tv_pay_datetime.setText(billsResult.pay_datetime);
        tv_trade_code.setText(billsResult.trade_code);

        // Orders are appended to whatever rows mDatas already holds. A null or empty order_list
        // skips both the add and the notify.
        if (billsResult.order_list != null && billsResult.order_list.size() > 0) {
            mDatas.addAll(billsResult.order_list);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void serviceAmountBillInfo(String serviceBillSn) {
        KcActivityTask serviceAmountBillListTask = new KcActivityTask(this);
        // The user sn comes from the application's user manager, and the bill sn comes from the
        // Intent extra.
        serviceAmountBillListTask.serviceAmountBillInfo(MmApplication.getInstance().getUserManager().getSn(), serviceBillSn, new ResponseCallback<BaseResponse<BillsResult>>() {
            @Override
            public void onSuccess(BaseResponse<BillsResult> response, int seq) {
                BillsResult result = response.getResult();
                // A response without a result finishes the screen, in the same way a missing extra
                // does.
                if (result != null) {
                    initUIData(result);
                } else {
                    finishActivity();
                }
            }

            @Override
            public void onFinish(int seq) {
                // The recycler's refresh and load-more indicators are ended once the request
                // reports that it has finished.
                completeRefreshOrLoading();
            }

            @Override
            public void onError(ResponseException error, int seq) {

            }

            @Override
            public void onStart(int seq) {

            }
        });
    }

    @Override
    protected void completeRefreshOrLoading() {
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_taxi_bill_info;
    }
}
