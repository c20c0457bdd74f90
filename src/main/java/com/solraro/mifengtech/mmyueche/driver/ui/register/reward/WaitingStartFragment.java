/*
 * Lists the reward activities the signed-in driver can still join, fetched by the sn that the
 * application's user manager returns. Tapping a row opens RewardDetailActivity for that activity
 * and job with reward_type 1. Load-more is turned off, so pull-to-refresh is the only way to fetch
 * again: it resets the page to 1 and repeats the request. The success callback uses page 1 to
 * clear old rows and to switch between the list and the empty-state view, then appends whatever
 * came back. Errors are only logged, and onFinish stops both list indicators.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.common.core.utils.CmLog;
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

public class WaitingStartFragment extends DefaultFragment {

    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;

    private WaitingStartAdapter mAdapter;
    private List<ActivityResult> mDatas = new ArrayList<>();

    @Override
    protected void initLoad() {
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new WaitingStartAdapter(getActivity(), mDatas);
        mAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<ActivityResult>() {
            @Override
            public void onItemClick(View view, ActivityResult obj) {
                Intent intent = new Intent(WaitingStartFragment.this.getActivity(), RewardDetailActivity.class);
                intent.putExtra("activity_sn", obj.activity_sn);
                intent.putExtra("job_sn", obj.job_sn);
                // reward_type 1 tells the detail screen the row came from the not-yet-started
                // list.
                intent.putExtra("reward_type", 1);
                startActivity(intent);
            }
        });
        recycler_view.setAdapter(mAdapter);
        // With load-more off, the page counter stays at 1 after a refresh, so each success
        // replaces the rows instead of appending.
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCommonParamBean.page_index = 1;
                getKcDriverCanJoinAvtivity();
            }

            @Override
            public void onLoadMore() {
                mCommonParamBean.page_index++;
                getKcDriverCanJoinAvtivity();
            }
        });

        // The first load runs while page_index still has whatever value mCommonParamBean starts
        // with; clearing and the empty-state check happen only if that value is 1.
        getKcDriverCanJoinAvtivity();
    }

    public static WaitingStartFragment newInstance() {
        WaitingStartFragment fragment = new WaitingStartFragment();
        return fragment;
    }

    private void getKcDriverCanJoinAvtivity() {
        // The request sends only the driver's sn and not the page counter, so it returns the whole
        // list in one response.
        new KcActivityTask(this).getKcDriverCanJoinAvtivity(MmApplication.getInstance().getUserManager().getSn(), new ResponseCallback<BaseResponse<ActivityResult>>() {
            @Override
            public void onSuccess(BaseResponse<ActivityResult> cmBaseResponse, int tag) {
                // On page 1 the old rows are cleared and the empty-state view is shown in place of
                // the list when the result is null or has no items.
                if (mCommonParamBean.page_index == 1) {
                    mAdapter.getList().clear();
                    if (cmBaseResponse.result == null || cmBaseResponse.result.size() == 0) {
                        recycler_view.setVisibility(View.GONE);
                        ll_NotData.setVisibility(View.VISIBLE);
                    } else {
                        recycler_view.setVisibility(View.VISIBLE);
                        ll_NotData.setVisibility(View.GONE);
                    }
                }
                // A null result adds nothing; any items are appended and the whole list is
                // redrawn.
                if (cmBaseResponse.result != null) {
                    mAdapter.getList().addAll(cmBaseResponse.result);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ResponseException exception, int tag) {
                // A failure leaves the current rows and page counter as they were; only the
                // message is logged.
                CmLog.e("ddd", exception.getMessage());
            }

            @Override
            public void onStart(int tag) {

            }

            @Override
            public void onFinish(int tag) {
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
        return R.layout.activity_reward_waitingstart;
    }
}
