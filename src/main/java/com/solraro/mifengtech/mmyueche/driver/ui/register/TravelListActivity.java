/*
 * Shows the driver's journey list in a paged XXRecyclerView and sends each row to the screen that
 * fits its order state. Paging lives in the inherited mCommonParamBean.page_index. onResume and
 * pull-to-refresh set it to 1, and load-more raises it. getDriverJourneyList then sends it with
 * the driver's sn, replacing the rows for page 1 and appending them for later pages. The adapter's
 * row actions open the cancel screen or send a payment reminder, and a successful reminder reloads
 * page 1.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.JourneyListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.TaxiTravelListAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.order.FinishOrderActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程
 */

public class TravelListActivity extends DefaultActivity {

    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;

    /**
     * Starting list handed to the adapter; rows are later read and changed through
     * mAdapter.getList().
     */
    private List<JourneyListResult> mDatas = new ArrayList<>();
    private TaxiTravelListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_taxi_travelist;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("行程");
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new TaxiTravelListAdapter(this, mDatas);
        mAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<JourneyListResult>() {
            @Override
            public void onItemClick(View itemView, JourneyListResult object) {
                Intent intent = null;
                // Statuses 2, 3 and 4 open the driving map, and status 5 opens a bill confirmation
                // screen chosen by pricing_mode. Any other status opens the finished-order detail;
                // for example, status 5 with pricing_mode 2 opens TaxiConfirmBillActivity.
                if (object.order_status == 2 || object.order_status == 3 || object.order_status == 4) {
                    //进入开车地图页
                    intent = new Intent(TravelListActivity.this, KcMapActivity2.class);
                } else if (object.order_status == 5) {
                    //进入行程结算确认页
                    switch (object.pricing_mode) {
                        //1，包车计价方式
                        case 1:
                            intent = new Intent(TravelListActivity.this, KcConfirmBillActivity.class);
                            break;

                        //2，计程计价方式
                        case 2:
                            intent = new Intent(TravelListActivity.this, TaxiConfirmBillActivity.class);
                            break;
                        // A status-5 order with a pricing mode other than 1 or 2 has no bill
                        // screen, so the click does nothing.
                        default:
                            return;
                    }
                } else {
                    //进入完成订单详情页
                    intent = new Intent(getActivity(), FinishOrderActivity.class);
                }

                // Every target screen is opened with the order_sn extra; a row without an order
                // number shows a toast instead of navigating.
                if (object != null && !TextUtils.isEmpty(object.order_sn)) {
                    intent.putExtra("order_sn", object.order_sn);
                    startActivityWithAnim(intent, false);
                } else {
                    showToast("订单编号不能为空!");
                }
            }
        });
        mAdapter.setDriverAction(new TaxiTravelListAdapter.DriverAction() {
            @Override
            public void cancelOrder(JourneyListResult journeyListResult) {
                // Passes both the order number and the cancel rule URL so the cancel screen can
                // show the rules for this order.
                Intent it = new Intent(TravelListActivity.this, KcCancelOrderActivity.class);
                it.putExtra("order_sn", journeyListResult.order_sn);
                it.putExtra("cancel_rule_url", journeyListResult.cancel_rule_url);
                startActivityWithAnim(it, false);
            }

            @Override
            public void remindOrderPay(JourneyListResult journeyListResult) {
                driverRemindOrderPay(journeyListResult.order_sn);
            }
        });
        recycler_view.setAdapter(mAdapter);

        // Refresh and load-more share getDriverJourneyList; only the page index they set differs.
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCommonParamBean.page_index = 1;
                getDriverJourneyList();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request, and onError lowers it again if the
                // request fails. So a failed page 3 leaves the index at 2, and the next load-more
                // asks for page 3 again.
                mCommonParamBean.page_index++;
                getDriverJourneyList();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading the first page on every resume refreshes the list after returning from the
        // map, bill or cancel screens.
        mCommonParamBean.page_index = 1;
        getDriverJourneyList();
    }

    /**
     * Requests one page of journeys for the signed-in driver with the current paging bean; the
     * result handling relies on page_index still holding the requested page when the response
     * arrives.
     */
    private void getDriverJourneyList() {
        new KcActivityTask(this).getDriverJourneyList(
                MmApplication.getInstance().getUserManager().getSn(), mCommonParamBean,
                new ResponseCallback<BaseResponse<JourneyListResult>>() {
                    @Override
                    public void onStart(int taskId) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<JourneyListResult> response, int taskId) {
                        // A null result leaves the list as it was; page 1 replaces the rows, and
                        // later pages add to the end.
                        if (response.result != null) {
                            if (mCommonParamBean.page_index == 1) {
                                mAdapter.getList().clear();
                            }
                            mAdapter.getList().addAll(response.result);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish(int taskId) {
                        // Stops whichever indicator the request was started from.
                        completeRefreshOrLoading();
                    }

                    @Override
                    public void onError(ResponseException responseException, int taskId) {
                        // Page 1 is never lowered, so the index stays at least 1.
                        if (mCommonParamBean.page_index > 1) {
                            mCommonParamBean.page_index--;
                        }
                    }
                });
    }

    private void driverCancelOrder(JourneyListResult data) {
        // Sends the order number, a fixed reason text and the last known longitude and latitude as
        // strings; success reloads page 1 so the order's new state shows.
        new KcActivityTask(this).driverCancelOrder(
                MmApplication.getInstance().getUserManager().getSn(),
                data.order_sn,
                "我喜欢",
                MmApplication.getInstance().getLocationManager().getLastLocation().getLongitude() + "",
                MmApplication.getInstance().getLocationManager().getLastLocation().getLatitude() + "",
                new ResponseCallback<BaseResponse<JourneyListResult>>() {
                    @Override
                    public void onStart(int taskId) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<JourneyListResult> response, int taskId) {
                        mCommonParamBean.page_index = 1;
                        getDriverJourneyList();
                    }

                    @Override
                    public void onFinish(int taskId) {
                        completeRefreshOrLoading();
                    }

                    @Override
                    public void onError(ResponseException responseException, int taskId) {
                        showToast(responseException.getResult_msg());
                    }
                });
    }

    //催促订单支付
    private void driverRemindOrderPay(String orderSN) {
        new KcActivityTask(this).driverRemindOrderPay(
                MmApplication.getInstance().getUserManager().getSn(),
                orderSN,
                new ResponseCallback<BaseResponse<JourneyListResult>>() {
                    // The progress dialog opened here is closed in onFinish.
                    @Override
                    public void onStart(int taskId) {
                        //加载进度
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<JourneyListResult> response, int taskId) {
                        showToast("催单成功!");
                        // Reloads from page 1 so the row's state after the reminder is shown.
                        mCommonParamBean.page_index = 1;
                        getDriverJourneyList();
                    }

                    @Override
                    public void onFinish(int taskId) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(ResponseException responseException, int taskId) {
                        showToast(responseException.getResult_msg());
                    }
                });
    }

    @Override
    protected void completeRefreshOrLoading() {
        // Both are stopped because the same callback ends either a refresh or a load-more, and
        // which one was active is not tracked.
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }
}
