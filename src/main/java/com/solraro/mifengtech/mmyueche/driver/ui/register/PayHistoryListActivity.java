/*
 * Shows the driver's payment history as a paged list with pull-to-refresh and load-more, and opens
 * a bill's detail screen when a row is tapped. initLoad wires up the list, adapter and loading
 * listener, then starts the first fetch. Every fetch goes through payServiceAmountBill, which
 * reads and adjusts page_index on the inherited mCommonParamBean. Refresh resets that index to 1
 * and load-more increments it before fetching, so the callback can tell a first page (replace the
 * list and toggle the empty view) from a later one (append).
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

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
import com.solraro.mifengtech.mmyueche.driver.model.response.BillsResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.PayHistoryAdapter;
import com.common.core.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付历史列表
 */
public class PayHistoryListActivity extends DefaultActivity {
    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;
    /**
     * The adapter shares this list by reference. It is changed in place and then
     * notifyDataSetChanged is called, so it must not be reassigned.
     */
    private List<BillsResult> mDatas = new ArrayList<>();
    private PayHistoryAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_taxi_pay_history;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("支付历史");
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new PayHistoryAdapter(this, mDatas);
        // The tapped row's bean travels as the extra keyed "BillsResult", so BillInfoActivity has
        // to read it back with that same key.
        mAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<BillsResult>() {
            @Override
            public void onItemClick(View view, BillsResult bean) {
                Intent intent = new Intent(PayHistoryListActivity.this, BillInfoActivity.class);
                intent.putExtra("BillsResult", bean);
                startActivityWithAnim(intent, false);
            }
        });
        recycler_view.setAdapter(mAdapter);

        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCommonParamBean.page_index = 1;
                payServiceAmountBill();
            }

            @Override
            public void onLoadMore() {
                mCommonParamBean.page_index++;
                payServiceAmountBill();
            }
        });
        // The first load uses whatever page_index the paging bean already holds, because this
        // method does not reset it.
        payServiceAmountBill();
    }

    /**
     * 支付历史
     */
    private void payServiceAmountBill() {
        new KcActivityTask(this).payServiceAmountBill(MmApplication.getInstance().getUserManager().getSn(), mCommonParamBean, new ResponseCallback<BaseResponse<BillsResult>>() {
            @Override
            public void onError(ResponseException error, int requestId) {
                // A failed load-more rolls the page counter back so the next load-more asks for
                // the same page again. For example, if index 3 fails it drops to 2, and the next
                // swipe requests 3. A failed first page stays at 1.
                if (mCommonParamBean.page_index > 1)
                    mCommonParamBean.page_index--;
            }

            @Override
            public void onSuccess(BaseResponse<BillsResult> response, int requestId) {
                // Only the first page replaces the list and chooses between the empty placeholder
                // and the list. Later pages append even when they return nothing, so the
                // placeholder never appears after a first page that had rows.
                if (mCommonParamBean.page_index == 1) {
                    mDatas.clear();
                    if (response.result == null || response.result.size() == 0) {
                        ll_NotData.setVisibility(View.VISIBLE);
                        recycler_view.setVisibility(View.GONE);
                    } else {
                        ll_NotData.setVisibility(View.GONE);
                        recycler_view.setVisibility(View.VISIBLE);
                    }
                }
                // The result is null-checked again here because the page-1 branch above does not
                // stop a null result from reaching addAll.
                if (response.result != null)
                    mDatas.addAll(response.result);
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onStart(int requestId) {

            }

            @Override
            public void onFinish(int requestId) {
                // This runs after both success and error, so the loading indicator always stops.
                completeRefreshOrLoading();
            }
        });
    }

    @Override
    protected void completeRefreshOrLoading() {
        // Both indicators are stopped because the callback does not record whether the fetch came
        // from a refresh or a load-more.
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }
}
