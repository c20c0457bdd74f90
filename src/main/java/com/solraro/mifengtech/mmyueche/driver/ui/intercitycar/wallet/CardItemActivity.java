/*
 * Loads the list of supported banks into a recycler view, one string per row. The first request
 * starts in initLoad, and pull-to-refresh reloads from page 1. Paging state lives in the inherited
 * mCommonParamBean and is shared by the refresh and load-more handlers and by the success
 * callback. The adapter is built over mDatas once, so every update changes that list in place and
 * then notifies the adapter.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.IntercityCardItemAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CardItemActivity extends DefaultActivity {

    @BindView(R.id.recycler_view)   XXRecyclerView recycler_view;
    private IntercityCardItemAdapter adapter;
    /**
     * The adapter keeps this same list object, so it is cleared and refilled rather than replaced.
     */
    private List<String> mDatas = new ArrayList<>();

    @Override
    public boolean initData() {

        return super.initData();
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("支持银行列表");
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new IntercityCardItemAdapter(this, mDatas);
        recycler_view.setAdapter(adapter);
        recycler_view.setLoadingMoreEnabled(false);

        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to the first page so the callback below clears old rows before
                // adding new ones.
                mCommonParamBean.page_index = 1;
                httpGetBankList();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and the callback appends its rows
                // because page_index is no longer 1.
                mCommonParamBean.page_index++;
                httpGetBankList();
            }
        });
        httpGetBankList();
    }

    @Override
    protected void completeRefreshOrLoading() {
        super.completeRefreshOrLoading();
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    private void httpGetBankList(){
        InterCityCarServiceTask serviceTask = new InterCityCarServiceTask(this);
        serviceTask.getBankList(mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<String>>(){

            @Override
            public void onSuccessBack(BaseResponse<String> response, int flag) {
                // A null response empties the list instead of keeping stale rows.
                if (response == null){
                    mDatas.clear();
                } else {
                    // Page 1 replaces the contents; later pages are appended. With 10 rows shown,
                    // a page-2 reply of 5 rows leaves 15.
                    if (mCommonParamBean.page_index == 1){
                        mDatas.clear();
                    }
                    mDatas.addAll(response.result);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercity_carditem;
    }
}
