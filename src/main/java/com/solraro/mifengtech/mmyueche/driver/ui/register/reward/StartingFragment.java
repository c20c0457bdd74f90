/*
 * Loads the driver's ongoing activities through KcActivityTask into a list drawn by
 * StartingAdapter. Pull-to-refresh resets page_index to 1 and reuses the loader that initLoad
 * calls. In onSuccess, page 1 clears the list and toggles the empty view, and the received items
 * are appended unchanged. Unlike StartedFragment, no uuids or header map are needed, because
 * StartingAdapter draws no date headers. A row tap opens RewardDetailActivity with reward_type 2.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import android.content.Intent;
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
import com.solraro.mifengtech.mmyueche.driver.model.response.ActivityResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultFragment;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StartingFragment extends DefaultFragment {
    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;

    private StartingAdapter mAdapter;
    private List<ActivityResult> mDatas = new ArrayList<>();

    @Override
    protected void initLoad() {
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new StartingAdapter(getActivity(), mDatas);
        mAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<ActivityResult>() {
            @Override
            public void onItemClick(View view, ActivityResult entity) {
                Intent in = new Intent(getActivity(), RewardDetailActivity.class);
                in.putExtra("activity_sn", entity.activity_sn);
                in.putExtra("job_sn", entity.job_sn);
                // reward_type 2 marks entry from the ongoing list; StartedFragment passes 3.
                in.putExtra("reward_type", 2);
                startActivity(in);
            }
        });
        recycler_view.setAdapter(mAdapter);
        // Load-more is turned off, so this list changes through refreshes.
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes onSuccess replace the current rows instead of appending.
                mCommonParamBean.page_index = 1;
                getKcDriverJoiningAvtivity();
            }

            @Override
            public void onLoadMore() {
                mCommonParamBean.page_index++;
                getKcDriverJoiningAvtivity();
            }
        });
        getKcDriverJoiningAvtivity();
    }

    public static StartingFragment newInstance() {
        StartingFragment fragment = new StartingFragment();
        return fragment;
    }

    private void getKcDriverJoiningAvtivity() {
        KcActivityTask task = new KcActivityTask(this);
        task.getKcDriverJoiningAvtivity(MmApplication.getInstance().getUserManager().getSn(), new ResponseCallback<BaseResponse<ActivityResult>>() {
            @Override
            public void onStart(int requestId) {

            }

            @Override
            public void onSuccess(BaseResponse<ActivityResult> result, int requestId) {
                if (mCommonParamBean.page_index == 1) {
                    // A first page starts from an empty list; the empty view is shown when the
                    // response carries no items.
                    mAdapter.getList().clear();
                    if (result.result == null || result.result.size() == 0) {
                        recycler_view.setVisibility(View.GONE);
                        ll_NotData.setVisibility(View.VISIBLE);
                    } else {
                        recycler_view.setVisibility(View.VISIBLE);
                        ll_NotData.setVisibility(View.GONE);
                    }
                }
                // Items are appended as received and the list redrawn only when the response has a
                // result list.
                if (result.result != null) {
                    mAdapter.getList().addAll(result.result);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ResponseException rx, int requestId) {

            }

            @Override
            public void onFinish(int requestId) {
                // Stops both the refresh and load-more indicators when the request ends.
                completeRefreshOrLoading();
            }
        });
    }

    @Override
    protected void completeRefreshOrLoading() {
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_reward_starting;
    }

}
