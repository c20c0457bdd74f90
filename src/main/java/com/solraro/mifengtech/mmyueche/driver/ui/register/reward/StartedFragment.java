/*
 * Loads the driver's joined activities through KcActivityTask into a list drawn by StartedAdapter.
 * A pull-to-refresh sets page_index to 1 and calls the same loader as the first load. In
 * onSuccess, page 1 clears both the list and the adapter's date-header map and toggles the empty
 * view. Each received item then gets a fresh random uuid before it is appended, which the
 * adapter's header logic relies on. A row tap opens RewardDetailActivity with the row's activity
 * and job numbers.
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
import java.util.UUID;

public class StartedFragment extends DefaultFragment {
    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;

    private StartedAdapter mAdapter;
    /**
     * Backing list the adapter is built on; later edits go through mAdapter.getList().
     */
    private List<ActivityResult> mDatas = new ArrayList<>();

    @Override
    protected void initLoad() {
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new StartedAdapter(getActivity(), mDatas);
        mAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<ActivityResult>() {
            @Override
            public void onItemClick(View view, ActivityResult entity) {
                Intent in = new Intent(getActivity(), RewardDetailActivity.class);
                in.putExtra("activity_sn", entity.activity_sn);
                in.putExtra("job_sn", entity.job_sn);
                // reward_type 3 marks entry from the joined list; StartingFragment passes 2 for
                // the ongoing list.
                in.putExtra("reward_type", 3);
                startActivity(in);
            }
        });
        // Load-more is switched off, so the list is driven by refreshes.
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setAdapter(mAdapter);
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes onSuccess replace the list rather than append to it.
                mCommonParamBean.page_index = 1;
                getKcDriverJoinedAvtivity();
            }

            @Override
            public void onLoadMore() {
                mCommonParamBean.page_index++;
                getKcDriverJoinedAvtivity();
            }
        });
        getKcDriverJoinedAvtivity();
    }

    public static StartedFragment newInstance() {
        StartedFragment fragment = new StartedFragment();
        return fragment;
    }

    private void getKcDriverJoinedAvtivity() {
        KcActivityTask task = new KcActivityTask(this);
        task.getKcDriverJoinedAvtivity(MmApplication.getInstance().getUserManager().getSn(), new ResponseCallback<BaseResponse<ActivityResult>>() {
            @Override
            public void onStart(int requestId) {

            }

            @Override
            public void onSuccess(BaseResponse<ActivityResult> result, int requestId) {
                // Page 1 means a fresh list: old rows are dropped and the empty view is shown if
                // nothing came back.
                if (mCommonParamBean.page_index == 1) {
                    mAdapter.getList().clear();
                    // Without this, the map would keep old uuids for each date. The fresh uuids
                    // below would never match, so those dates would lose their headers.
                    mAdapter.clearMap();
                    if (result.result == null || result.result.size() == 0) {
                        recycler_view.setVisibility(View.GONE);
                        ll_NotData.setVisibility(View.VISIBLE);
                    } else {
                        recycler_view.setVisibility(View.VISIBLE);
                        ll_NotData.setVisibility(View.GONE);
                    }
                }
                if (result.result != null && result.result.size() > 0) {
                    for (ActivityResult e : result.result) {
                        // A new uuid per item per load lets the adapter tell apart rows that share
                        // a join_date.
                        e.uuid = UUID.randomUUID().toString();
                        mAdapter.getList().add(e);
                    }
                }
                // Called even when nothing was added, so a cleared first page is redrawn empty.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ResponseException rx, int requestId) {

            }

            @Override
            public void onFinish(int requestId) {
                // Ends the refresh and load-more indicators once the request finishes.
                completeRefreshOrLoading();
            }
        });
    }

    @Override
    protected void completeRefreshOrLoading() {
        // Both indicators are stopped, since the caller does not track which one started.
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_reward_started;
    }
}
