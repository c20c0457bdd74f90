/*
 * Shows the driver's journeys as a paged list. onResume and pull-to-refresh set the inherited
 * mCommonParamBean.page_index to 1 and fetch; load-more increments it and fetches. A page-1
 * response replaces mDatas and toggles the empty-state view, later pages append, and a failed
 * load-more rolls the counter back. Adapter callbacks open the unpaid-order screen or face
 * verification for the tapped journey.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.TcuBusServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.VehicleParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverJourneyListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.VehicleResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.tcubus.JourneyAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.CarInformationDialogIc;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.UnPayOrderActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.personalCenter.FaceVerificationActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class JourneyListActivity extends DefaultActivity {
    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<DriverJourneyListResult> mDatas = new ArrayList<>();
    private JourneyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tcubus_journey;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("行程");
        // No request starts here; the first fetch happens in onResume, which runs after this
        // setup.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new JourneyAdapter(this, mDatas);
        adapter.setmCallbackListener(new JourneyAdapter.CallbackListener() {
            @Override
            public void unpay(DriverJourneyListResult result) {
                Intent intent = new Intent(JourneyListActivity.this, UnPayOrderActivity.class);
                intent.putExtra("classes_id", result.classes_id);
                intent.putExtra("dt_id", result.dt_id);
                //classes_type 为 2 时使用 classes_sort 作为发车时间
                if (result.classes_type != null && result.classes_type == 2) {
                    intent.putExtra("order_send_time", result.classes_sort);
                } else {
                    intent.putExtra("order_send_time", result.send_time);
                }
                startActivity(intent);

            }

            @Override
            public void faceRecn(DriverJourneyListResult result) {
                Intent intent = new Intent(JourneyListActivity.this,
                        FaceVerificationActivity.class);
                intent.putExtra("task_id", result.task_id);
                startActivityWithAnim(intent, false);
            }

            @Override
            public void carInfo(String vehicle_id) {
            }
        });
        recycler_view.setAdapter(adapter);
        // Unlike MoreTaskActivity, paging is on here, and each load-more asks the server for the
        // next page.
        recycler_view.setLoadingMoreEnabled(true);
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCommonParamBean.page_index = 1;
                httpGetDriverJourneyList();
            }

            @Override
            public void onLoadMore() {
                // For example, page 2 becomes 3 before the request; if it fails, onError sets it
                // back to 2.
                mCommonParamBean.page_index += 1;
                httpGetDriverJourneyList();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching page 1 on every resume, including the first display, refreshes the list after
        // returning from the unpaid-order or face-verification screens.
        mCommonParamBean.page_index = 1;
        httpGetDriverJourneyList();

    }

    @Override
    protected void completeRefreshOrLoading() {
        super.completeRefreshOrLoading();
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }


    private void httpGetDriverJourneyList() {
        // Captures the page at call time, so the callback chooses between replace and append by
        // the page this request asked for, even if page_index changes before the reply.
        final int requestPage = mCommonParamBean.page_index;
        new TcuBusServiceTask(this).get_driver_journey_list(getUserManager().getDriverId(),
                mCommonParamBean,
                new SimpleDefaultCallBack<BaseResponse<DriverJourneyListResult>>() {

                    @Override
                    public void onSuccessBack(BaseResponse<DriverJourneyListResult>
                                                      baseResponse, int flag) {
                        // For example, a page-1 reply clears the list and shows the empty view
                        // when it has no results, while a page-3 reply only appends and leaves the
                        // empty view alone.
                        if (requestPage == 1) {
                            mDatas.clear();
                            if (baseResponse == null || baseResponse.result == null || baseResponse.result
                                    .size() == 0) {
                                ll_NotData.setVisibility(View.VISIBLE);
                            } else {
                                ll_NotData.setVisibility(View.GONE);
                            }
                        }
                        if (baseResponse != null && baseResponse.result != null) {
                            mDatas.addAll(baseResponse.result);
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(ResponseException ex, int flag) {
                        // Only pages above 1 roll back: a failed load of page 3 returns the
                        // counter to 2, so the next load-more retries page 3, while a failed page
                        // 1 stays at 1.
                        if (mCommonParamBean.page_index > 1) {
                            mCommonParamBean.page_index--;
                        }
                        super.onError(ex, flag);
                    }
                });
    }

    private void httpGetVehicleInfo(String vehicle_id) {
        VehicleParam vehicle = new VehicleParam();
        // A null or empty id returns before any request is made.
        if (vehicle_id == null || "".equals(vehicle_id)) {
            return;
        }
        vehicle.vehicle_id = vehicle_id;
        new InterCityCarServiceTask(this).getVehicleInfo(vehicle,
                new ProgressResponseCallback<BaseResponse<VehicleResult>>() {

                    @Override
                    public void onSuccess(BaseResponse<VehicleResult> t, int flag) {
                        // The vehicle dialog opens only when the response actually carries a
                        // result.
                        if (t != null && t.getResult() != null) {
                            new CarInformationDialogIc(JourneyListActivity.this, t.getResult()).show();
                        }
                    }
                });
    }


}
