/*
 * Lists the driver's finished journeys in a paged XXRecyclerView. Each onResume and each
 * pull-to-refresh sets page_index to 1 and reloads, while load-more moves it forward.
 * getDriverFinishTaskList sends the inherited mCommonParamBean; on success it replaces the list
 * for page 1 or appends to it for later pages, and on page 1 it also shows or hides the empty
 * view. A failure moves page_index back so the same page is asked for again.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.bc;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.BcTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverJourneyListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.tcubus.BcJourneyAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BcJourneyListActivity extends DefaultActivity {

    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;

    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;

    private BcJourneyAdapter adapter;
    /**
     * Changed in place and followed by notifyDataSetChanged; this same instance is given to the
     * adapter when it is built.
     */
    private List<DriverJourneyListResult> mDatas = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_bc_journey;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("行程");

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new BcJourneyAdapter(this,mDatas);
        recycler_view.setAdapter(adapter);

        recycler_view.setLoadingMoreEnabled(true);
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCommonParamBean.page_index = 1;
                getDriverFinishTaskList();
            }

            @Override
            public void onLoadMore() {
                ++mCommonParamBean.page_index;
                getDriverFinishTaskList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新列表
        mCommonParamBean.page_index = 1;
        getDriverFinishTaskList();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @Override
    protected void completeRefreshOrLoading() {
        super.completeRefreshOrLoading();
        // Stops this list's own refresh and load-more indicators as well as whatever the base
        // class stops.
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    //完成的行程列表
    private void getDriverFinishTaskList() {
        // Keeps the page this request was sent for, so the success handler chooses replace or
        // append by that page even if page_index has changed since.
        final int requestPage = mCommonParamBean.page_index;
        new BcTask(this).getDriverFinishTaskList(getUserManager().getSn(), mCommonParamBean, new DefaultActivity.SimpleDefaultCallBack<BaseResponse<DriverJourneyListResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<DriverJourneyListResult> response, int mode) {
                // Page 1 replaces the list: clearing here drops the earlier rows, and the empty
                // view shows only when the first page has no rows.
                if (requestPage == 1) {
                    mDatas.clear();
                    if (response == null || response.result == null || response.result.size() == 0) {
                        ll_NotData.setVisibility(View.VISIBLE);
                    } else {
                        ll_NotData.setVisibility(View.GONE);
                    }
                }
                // Later pages only append; an empty later page adds nothing and leaves the empty
                // view as it was.
                if (response != null && response.result != null) {
                    mDatas.addAll(response.result);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ResponseException ex, int flag) {
                // Undoes the load-more step: if a request for page 3 fails, page_index goes back
                // to 2, so the next load-more asks for page 3 again. The base error handler runs
                // after that.
                if (mCommonParamBean.page_index > 1) {
                    mCommonParamBean.page_index--;
                }
                super.onError(ex, flag);
            }
        });
    }
}
