/*
 * Lists the signed-in driver's shuttle journeys page by page and opens the task details of a
 * tapped journey. Pull-to-refresh and every return to the screen in onResume restart at page 1,
 * while load-more advances the shared page counter in mCommonParamBean before fetching. The
 * success callback clears the list only for a first-page request and appends otherwise. The error
 * callback steps the counter back, so a failed page is requested again on the next load-more.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.BusServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverStartClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverJourneyListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.BusOrderAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 *   班车行程页
 * */

public class BusOrderActivity extends DefaultActivity {
    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;

    /**
     * Shared with the adapter, so updates mutate this list and then notify it.
     */
    private List<DriverJourneyListResult> mDatas = new ArrayList<>();
    private BusOrderAdapter adapter;

    @Override
    public void initLoad() {
        showNavTitleDefault("行程");
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        adapter = new BusOrderAdapter(this,mDatas);

        adapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<DriverJourneyListResult>() {
            @Override
            public void onItemClick(View view, DriverJourneyListResult data) {
                //班车行程 - 任务详情
                Intent intent = new Intent(BusOrderActivity.this,BusTaskDetailsActivity.class);
                // Passes the journey's task id to the details screen, with isShowBtn set to false.
                intent.putExtra("task_id",data.task_id);
                intent.putExtra("isShowBtn",false);
                startActivityWithAnim(intent, false);
            }
        });

        recycler_view.setAdapter(adapter);
        // Unlike the more-task screen, paging is on here.
        recycler_view.setLoadingMoreEnabled(true);
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCommonParamBean.page_index = 1;
                httpGetDriverJourneyList();
            }

            @Override
            public void onLoadMore() {
                // The counter moves before the request; for example, 2 becomes 3, and page 3 is
                // fetched.
                mCommonParamBean.page_index++;
                httpGetDriverJourneyList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initLoad does not fetch, so this is where the data first arrives, and coming back from
        // the details screen reloads from page 1.
        mCommonParamBean.page_index = 1;
        httpGetDriverJourneyList();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bus_order;
    }

    @Override
    protected void completeRefreshOrLoading() {
        super.completeRefreshOrLoading();
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    //获取当前司机的行程列表
    private void httpGetDriverJourneyList(){
        BusServiceTask task = new BusServiceTask(this);
        DriverStartClassesParam params = new DriverStartClassesParam();
        params.driver_id = getUserManager().getDriverId();
        // Captures the page this request asks for, so the callback still knows it was a first page
        // even if the shared counter changes before the response arrives.
        final int requestPage = mCommonParamBean.page_index;

        task.getDriverJourneyList(params, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<DriverJourneyListResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<DriverJourneyListResult> response, int requestCode) {
                // Only a first-page response clears the old rows and decides the empty view. Later
                // pages just append, so an empty later page leaves the list and the empty view as
                // they were.
                if(requestPage == 1) {
                    mDatas.clear();
                    if (response == null ||
                            response.result == null || response.result.size() == 0) {
                        ll_NotData.setVisibility(View.VISIBLE);

                    } else {
                        ll_NotData.setVisibility(View.GONE);
                    }
                }

                if (response != null && response.result != null) {
                    mDatas.addAll(response.result);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ResponseException ex, int flag) {
                // Example: a load-more from page 2 to 3 fails, the counter goes back to 2, and the
                // next load-more asks for page 3 again. Page 1 is never decremented.
                if (mCommonParamBean.page_index > 1) {
                    mCommonParamBean.page_index--;
                }
                super.onError(ex, flag);
            }
        });
    }
}
