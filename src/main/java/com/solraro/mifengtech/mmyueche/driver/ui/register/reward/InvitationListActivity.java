/*
 * Shows a paged list of invitation records, loading one of two query endpoints according to the
 * "invite_type" extra. initLoad sets up the RecyclerView and its pull-to-refresh and load-more
 * listener, then runs the first query. Every query reads its page number from the shared
 * mCommonParamBean: refresh resets it to 1 and load-more increments it before calling the query.
 * Each success callback clears or appends rows in the adapter's list and switches between the
 * empty view and the list. Each finish callback calls completeRefreshOrLoading to stop the list's
 * refresh and load-more indicators.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverInfoSelectParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.ActivityResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InvitationListActivity extends DefaultActivity {
    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;

    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;

    private InvitationListAdapter mAdapter;
    private List<ActivityResult> mDatas = new ArrayList<>();

    /**
     * Read once in initLoad and then checked before every query; only the value 2 selects the
     * customer endpoint.
     */
    private int invite_type = 1;// 1司机，2乘客

    @Override
    public int getLayoutId() {
        return R.layout.activity_invatation_listl;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("邀请明细");
        // Any value other than 2, including a missing extra (which falls back to 1), sends every
        // later request to the driver endpoint.
        invite_type = getIntent().getIntExtra("invite_type", 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);
        // The success callbacks change rows through mAdapter.getList(), so the adapter's own list
        // is the source of truth for what is displayed.
        mAdapter = new InvitationListAdapter(getActivity(), mDatas);
        RecyclerBaseAdapter.OnItemClickListener<ActivityResult> onItemClickListener = new RecyclerBaseAdapter.OnItemClickListener<ActivityResult>() {
            @Override
            public void onItemClick(View view, ActivityResult item) {

            }
        };
        mAdapter.setOnItemClickListener(onItemClickListener);
        // Set before the first query so that the very first request already asks for paged
        // results.
        mCommonParamBean.is_paging = 1;
        recycler_view.setAdapter(mAdapter);
        // Both callbacks change page_index before they query, because the query methods send
        // mCommonParamBean exactly as it is at call time.
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 lets the success callback clear the old rows before adding
                // the new page.
                mCommonParamBean.page_index = 1;
                if (invite_type == 2) {
                    query_driver_invite_customer_detail();
                } else {
                    query_driver_invite_detail();
                }
            }

            @Override
            public void onLoadMore() {
                // For example, after pages 1 and 2 have loaded, this makes page_index 3 and the
                // next rows are appended.
                mCommonParamBean.page_index++;
                if (invite_type == 2) {
                    query_driver_invite_customer_detail();
                } else {
                    query_driver_invite_detail();
                }
            }
        });
        if (invite_type == 2) {
            query_driver_invite_customer_detail();
        } else {
            query_driver_invite_detail();
        }
    }

    /**
     * 查询邀请明细（司机）
     */
    private void query_driver_invite_detail() {
        DriverServiceTask driverTask = new DriverServiceTask(this);
        DriverInfoSelectParam driverInfoSelectParam = new DriverInfoSelectParam();
        driverInfoSelectParam.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        driverTask.query_driver_invite_detail(driverInfoSelectParam, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<ActivityResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ActivityResult> response, int showToast) {
                // Rows are cleared when the response has no common_param or reports page 1. A
                // reply for page 2 keeps the earlier rows and appends its own.
                if (null == response.common_param || (null != response.common_param && 1 == response.common_param.page_index)) {
                    mAdapter.getList().clear();
                }
                // The empty view shows when page 1 has a null result, or when a page returns an
                // empty list and no earlier rows are held. Otherwise the list is shown.
                if ((1 == mCommonParamBean.page_index && null == response.result) || (null != response.result && 0 == response.result.size() && mAdapter.getList().isEmpty())) {
                    ll_NotData.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                } else {
                    ll_NotData.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                }
                // A null result leaves the rows untouched and skips the adapter notification.
                if (null != response.result) {
                    mAdapter.getList().addAll(response.result);
                    mAdapter.notifyDataSetChanged();
                }
            }

            // Both indicators are stopped here because the callback does not record whether a
            // refresh or a load-more started the request.
            @Override
            public void onFinish(int code) {
                completeRefreshOrLoading();
            }

        });
    }

    /**
     * 查询邀请乘客明细
     */
    private void query_driver_invite_customer_detail() {
        DriverServiceTask driverTask = new DriverServiceTask(this);
        DriverInfoSelectParam driverInfoSelectParam = new DriverInfoSelectParam();
        driverInfoSelectParam.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        driverTask.query_driver_invite_customer_detail(driverInfoSelectParam, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<ActivityResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ActivityResult> response, int showToast) {
                // Page 1, or a missing common_param, replaces the rows; any later page appends to
                // them.
                if (null == response.common_param || (null != response.common_param && 1 == response.common_param.page_index)) {
                    mAdapter.getList().clear();
                }
                // The rows were cleared just above for page 1, so an empty first page always shows
                // the empty view.
                if ((1 == mCommonParamBean.page_index && null == response.result) || (null != response.result && 0 == response.result.size() && mAdapter.getList().isEmpty())) {
                    ll_NotData.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                } else {
                    ll_NotData.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                }
                if (null != response.result) {
                    mAdapter.getList().addAll(response.result);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish(int code) {
                completeRefreshOrLoading();
            }
        });

    }

    /**
     * Calls both methods on every finish, whichever gesture started the request.
     */
    @Override
    protected void completeRefreshOrLoading() {
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

}
