/*
 * Base screen for paged lists: it binds a pull-to-refresh recycler view and keeps one shared
 * paging request bean. Refresh and load-more gestures become calls to the onRefresh and onLoadMore
 * hooks with that bean. Subclasses supply the adapter and use SimpleListCallBack for responses,
 * which switches load-more on or off from the server's total count, steps the page back on errors
 * and ends the loading indicators.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.core.widget.xrecyclerview.XRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;

/**
 * Description:列表activity（继承列表activity必须实现自己的adapter和callback）
 */

public abstract class SimpleListActivity extends DefaultActivity {

    @BindView(R.id.fl_root_layout)
    FrameLayout fl_root_layout;

    @BindView(R.id.recycler_view)
    protected XRecyclerView mRecyclerView;

    /**
     * Shared by refresh, load-more and the callback; its page_index is the page most recently
     * requested.
     */
    protected BaseRequest.CommonParamBean mCommonParamBean;

    protected abstract RecyclerView.Adapter getAdapter();
    public XRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public boolean initData() {
        // Requests start at page 1 with 20 items per page, with the counting and paging flags set
        // to 1.
        mCommonParamBean = new BaseRequest.CommonParamBean();
        mCommonParamBean.is_couting = 1;
        mCommonParamBean.is_paging = 1;
        mCommonParamBean.page_size = 20;
        mCommonParamBean.page_index = 1;
        return super.initData();
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The decoration hook runs before the adapter is set.
        onAddItemDecoration();
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the hook runs, so the hook receives the next page;
                // onError steps it back if that request fails.
                mCommonParamBean.page_index += 1;
                SimpleListActivity.this.onLoadMore(mCommonParamBean);
            }
        });
    }

    protected void setEmptyView(View emptyView) {
        mRecyclerView.setEmptyView(emptyView);
        // The empty view also joins the root layout; a view can have only one parent, so passing
        // the same view twice makes addView throw.
        fl_root_layout.addView(emptyView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_list;
    }

    protected void refreshData() {
        mCommonParamBean.page_index = 1; //刷新，重置为第一页
        onRefresh(mCommonParamBean);
    }

    /**
     * 添加itemDecoration，继承到此方法
     */
    protected void onAddItemDecoration() {

    }
    protected void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    protected void onRefresh(BaseRequest.CommonParamBean commonParamBean) {
    }

    protected void onLoadMore(BaseRequest.CommonParamBean commonParamBean) {
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mRecyclerView.setPullRefreshEnabled(enabled);
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mRecyclerView.setLoadingMoreEnabled(enabled);
    }

    public void setRefreshOrLoadingEnabled(boolean enabled) {
        setPullRefreshEnabled(enabled);
        setLoadingMoreEnabled(enabled);
    }

    @Override
    public void completeRefreshOrLoading() {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

    /**
     * Inner class, so each callback reads and changes the enclosing activity's mCommonParamBean;
     * onSuccess is final and subclasses handle data in onSuccessBack.
     */
    public abstract class SimpleListCallBack<T extends BaseResponse> extends ProgressResponseCallback<T> {

        @Override
        public void onStart(int requestCode) {

        }

        @Override
        public final void onSuccess(T response, int requestCode) {
            // Load-more changes only for a non-empty result with paging data; it stays on while
            // the page is below (total-1)/size+1, e.g. 45 items at size 20 give 3 pages, so page 2
            // keeps it on and page 3 turns it off.
            if (response.result != null && response.result.size() > 0
                    && response.common_param != null) {
                // 当前页小于总页数时允许加载更多
                setLoadingMoreEnabled(response.common_param.page_size > 0
                        && mCommonParamBean.page_index
                        < (response.common_param.total_number - 1)
                        / response.common_param.page_size + 1);
            }

            // Runs after the load-more state is updated, including for empty results that left it
            // unchanged.
            onSuccessBack(response, requestCode);
        }

        public abstract void onSuccessBack(T response, int requestCode);

        @Override
        public void onError(ResponseException e, int requestCode) {
            // 加载更多失败时回退页码，下次重新请求同一页
            if (mCommonParamBean.page_index > 1) {
                mCommonParamBean.page_index -= 1;
            }
            showToast(e.getResult_msg());
        }

        @Override
        public void onFinish(int requestCode) {
            // Runs after success or error and stops both the refresh and the load-more indicator,
            // whichever was active.
            completeRefreshOrLoading();
        }
    }
}
