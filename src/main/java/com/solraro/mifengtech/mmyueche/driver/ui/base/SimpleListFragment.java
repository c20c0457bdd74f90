/*
 * Shows a paged, pull-to-refresh list in an XRecyclerView and keeps one shared CommonParamBean as
 * the paging state. initData builds that bean at page 1 with 20 rows per page. initViews then sets
 * a vertical layout, the subclass's decorations and adapter, and sends refresh and load-more
 * gestures to the onRefresh and onLoadMore hooks with page_index already set. Subclasses send the
 * request in those hooks and pass a SimpleFragmentListCallBack, which uses the response totals to
 * decide whether more pages exist, moves page_index back on error and stops the indicators when
 * the request ends.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.base;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.core.fragment.SimpleFragment;
import com.common.core.widget.xrecyclerview.XRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;

/**
 * 简单显示列表数据
 **/
public abstract class SimpleListFragment extends SimpleFragment {

    @BindView(R.id.fgt_simple_list_root)
    FrameLayout mRootLayout;
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;

    /**
     * Shared paging state: the gesture listener and refreshData write page_index, and the callback
     * reads it and rolls it back, so every request in one fragment goes through this one instance.
     */
    protected BaseRequest.CommonParamBean mCommonParamBean;

    @Override
    protected boolean initData() {
        mCommonParamBean = new BaseRequest.CommonParamBean();
        mCommonParamBean.is_couting = 1;
        //1 分页
        mCommonParamBean.is_paging = 1;
        //每页大小
        mCommonParamBean.page_size = 20;
        mCommonParamBean.page_index = 1;
        return super.initData();
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        onAddItemDecoration();
        mRecyclerView.setAdapter(getAdapter());

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the hook so the subclass gets the next page to fetch; onError
                // undoes this when that request fails.
                ++mCommonParamBean.page_index;
                SimpleListFragment.this.onLoadMore(mCommonParamBean);
            }
        });
    }

    @Override
    protected void initLoad() {
    }

    protected void refreshData() {
        // A refresh always starts again at the first page, whatever page load-more had reached.
        mCommonParamBean.page_index = 1;
        onRefresh(mCommonParamBean);
    }

    /**
     * 刷新
     */
    protected void onRefresh(BaseRequest.CommonParamBean mCommonParamBean) {

    }

    /**
     * 加载更多
     */
    protected void onLoadMore(BaseRequest.CommonParamBean mCommonParamBean) {

    }

    protected abstract RecyclerView.Adapter getAdapter();

    protected FrameLayout getRootLayout() {
        return mRootLayout;
    }

    protected void onAddItemDecoration() {

    }

    protected void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_simple_list;
    }


    /**
     * 请求回调
     */
    public abstract class SimpleFragmentListCallBack<T extends BaseResponse> implements ResponseCallback<T> {

        @Override
        public final void onSuccess(T response, int mode) {

            // When common_param is missing, the load-more switch keeps its previous state.
            if (response.common_param != null) {
                // Integer division gives the page count: total 45 with size 20 gives 44/20+1 = 3,
                // so load-more stays on for pages 1 and 2 and turns off on page 3. Total 0 gives
                // -1/20+1 = 1, since Java truncates toward zero, so it is off. A page_size of 0
                // would throw ArithmeticException.
                setLoadingMoreEnabled(mCommonParamBean.page_index < (response.common_param.total_number - 1) / response.common_param.page_size + 1);
            }

            onSuccessBack(response, mode);
        }

        @Override
        public void onStart(int mode) {

        }

        @Override
        public void onFinish(int mode) {
            completeRefreshOrLoading();
        }

        @Override
        public void onError(ResponseException responseException, int mode) {
            // Takes back the page that load-more added, so the next attempt asks for the same page
            // again; page_index never drops below 1.
            if (mCommonParamBean.page_index > 1) {
                --mCommonParamBean.page_index;
            }
            showToast(responseException.getResult_msg());
        }

        public abstract void onSuccessBack(T response, int mode);
    }


    public void setPullRefreshEnabled(boolean setPullRefreshEnabled) {
        mRecyclerView.setPullRefreshEnabled(setPullRefreshEnabled);
    }

    public void setLoadingMoreEnabled(boolean setLoadingMoreEnabled) {

        mRecyclerView.setLoadingMoreEnabled(setLoadingMoreEnabled);
    }

    public void setRefreshOrLoadingEnabled(boolean mNotRefreshOrLoadingEnabled) {

        setPullRefreshEnabled(mNotRefreshOrLoadingEnabled);
        setLoadingMoreEnabled(mNotRefreshOrLoadingEnabled);
    }

    public void completeRefreshOrLoading() {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }
}
