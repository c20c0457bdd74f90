/*
 * Shows the driver's withdrawal records as a paged list on top of SimpleListActivity. The base
 * class calls onRefresh and onLoadMore with its paging parameters, and both go through
 * httpExtract_log. Its callback replaces the adapter's rows when page_index is 1 and appends them
 * otherwise. mAdapter is created in getAdapter and later changed by that callback, so the base
 * class must call getAdapter before any response arrives.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.mywallet;

import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.core.widget.xrecyclerview.LineItemDecoration;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.ViewUtils;
import com.solraro.mifengtech.mmyueche.driver.http.task.MyWalletServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.ExtractLogResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.WithdrawRecordsAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.SimpleListActivity;

import java.util.ArrayList;

//提现记录
public class WithdrawRecordsActivity extends SimpleListActivity {
    /**
     * Shared by getAdapter, which creates it with an empty list, and the request callback, which
     * fills that list.
     */
    private WithdrawRecordsAdapter mAdapter;

    @Override
    protected RecyclerView.Adapter getAdapter() {
        mAdapter = new WithdrawRecordsAdapter(this, new ArrayList<ExtractLogResult>());
        return mAdapter;
    }

    @Override
    protected void onAddItemDecoration() {
        // Divider of 1 dp converted to pixels, for example 2 px at density 2.0; the int cast
        // truncates, so 1.5 px becomes 1.
        super.addItemDecoration(new LineItemDecoration(this, LinearLayoutManager.VERTICAL,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()),
                getResources().getColor(R.color.color_pagebg_default)));
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("提现记录");
        // Starts the first page load; the empty view set after it is shown by the base class when
        // the list has no rows.
        super.refreshData();

        super.setEmptyView(ViewUtils.getEmptyView(this, "当前无提现记录"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_list_nav;
    }

    @Override
    protected void onRefresh(BaseRequest.CommonParamBean commonParamBean) {
        // 刷新
        httpExtract_log(commonParamBean);
    }

    @Override
    protected void onLoadMore(BaseRequest.CommonParamBean commonParamBean) {
        // 加载更多
        httpExtract_log(commonParamBean);
    }

    //司机获取提现记录
    private void httpExtract_log(BaseRequest.CommonParamBean commonParamBean) {
        // The driver id comes from the logged-in user manager and is sent with every page request.
        String driver_id = MmApplication.getInstance().getUserManager().getDriverId();
        // Captured before the request so the callback can tell a first-page refresh (page 1) from
        // a later page.
        final int requestPage = commonParamBean.page_index;
        new MyWalletServiceTask(WithdrawRecordsActivity.this).extract_log(driver_id, commonParamBean
                , new SimpleListCallBack<BaseResponse<ExtractLogResult>>() {
                    @Override
                    public void onSuccessBack(BaseResponse<ExtractLogResult> baseResponse, int headWhat) {
                        // A null result leaves the current rows as they are. On refresh a non-null
                        // one replaces the whole list, even when it is empty; on load-more it is appended.
                        if (baseResponse.result != null){
                            if (requestPage == 1) {
                                mAdapter.getList().clear();
                            }
                            mAdapter.getList().addAll(baseResponse.result);
                            // Redraws every row, since a refresh may have replaced the whole list.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
