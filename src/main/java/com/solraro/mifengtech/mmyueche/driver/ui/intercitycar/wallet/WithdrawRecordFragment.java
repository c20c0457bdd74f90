/*
 * Shows the driver's withdrawal records for one month at a time, with that month's withdrawal
 * total, in a list that supports pull-to-refresh and load-more. Three labels hold the previous,
 * current and next month as "yyyy-MM". The current label's text is the month sent to
 * getWithdrawList, and the before/after clicks move all three labels by one month. Every fresh
 * query (first load, refresh, month change) sets mCommonParamBean.page_index to 1, and the
 * callback then replaces the list. Load-more raises page_index, and the next page is appended to
 * the list.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.WithdrawListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.WithdrawRecordAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultFragment;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WithdrawRecordFragment extends DefaultFragment {

    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.tv_current_date)
    TextView tv_current_date;
    @BindView(R.id.tv_totalprice)  //总共提现多少
    TextView tv_totalprice;
    @BindView(R.id.tv_beforeDay)
    TextView tv_beforeDay;
    @BindView(R.id.tv_afterDay)
    TextView tv_afterDay;

    private WithdrawRecordAdapter adapter;

    /**
     * The adapter holds this same list, so it is only cleared and appended in place. If it were
     * reassigned, the adapter would keep showing the old list.
     */
    private List<WithdrawListResult.WithdrawDetail> mDatas = new ArrayList<>();

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_withdraw_record;
    }

    @Override
    protected void initLoad() {
        /**初始化当前时间月份*/
        tv_beforeDay.setText(DateUtils.beforeMonth(DateUtils.getyyMMdd(new Date()), "yyyy-MM"));
        // Whatever this label holds is the query month for every request, so it must stay in the
        // "yyyy-MM" form that OnClick reads back and extends with "-01".
        tv_current_date.setText(DateUtils.getYyyyMM(new Date(), "yyyy-MM"));
        tv_afterDay.setText(DateUtils.afterMonth(DateUtils.getyyMMdd(new Date()), "yyyy-MM"));
        /**根据时间进行查询数据*/
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new WithdrawRecordAdapter(getActivity(), mDatas);
        recycler_view.setAdapter(adapter);
        // Refresh restarts at page 1 so the response replaces the rows. Load-more bumps the page
        // so initDayuData appends to them.
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCommonParamBean.page_index = 1;
                httpWithdrawList();
            }

            @Override
            public void onLoadMore() {
                mCommonParamBean.page_index += 1;
                httpWithdrawList();
            }
        });
        // The first load also starts at page 1, so the first response fills an empty list rather
        // than appending to one.
        mCommonParamBean.page_index = 1;
        httpWithdrawList();
    }


    @OnClick({R.id.ll_before, R.id.ll_after})
    public void OnClick(View mView) {
        switch (mView.getId()) {
            case R.id.ll_before:
                // The previous-month label becomes the new current month. "-01" turns its
                // "yyyy-MM" text into a full day so beforeMonth/afterMonth can compute the new
                // neighbours, e.g. "yyyy-MM" becomes "yyyy-MM-01".
                String before = tv_beforeDay.getText().toString();
                tv_beforeDay.setText(DateUtils.beforeMonth(before + "-01", "yyyy-MM"));
                tv_current_date.setText(before);
                tv_afterDay.setText(DateUtils.afterMonth(before + "-01", "yyyy-MM"));
                // Resetting the page means the response for the new month replaces the rows
                // instead of adding to the old month's rows.
                mCommonParamBean.page_index = 1;
                httpWithdrawList();
                break;
            case R.id.ll_after:
                // Mirror of the previous-month case: the next-month label becomes current and both
                // neighbours are recomputed from it.
                String after = tv_afterDay.getText().toString();
                tv_beforeDay.setText(DateUtils.beforeMonth(after + "-01", "yyyy-MM"));
                tv_current_date.setText(after);
                tv_afterDay.setText(DateUtils.afterMonth(after + "-01", "yyyy-MM"));
                mCommonParamBean.page_index = 1;
                httpWithdrawList();
                break;
        }
    }

    @Override
    protected void completeRefreshOrLoading() {
        // Both indicators are stopped because the fragment does not track whether refresh or
        // load-more started the request.
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    private void initDayuData(WithdrawListResult result) {
        if (result == null) {
            return;
        }
        // The total is rewritten on every response, including load-more pages, so it always shows
        // the latest figure from the server.
        tv_totalprice.setText("提现合计：￥" + result.withdraw_amount);
        // Only the first page clears the list; later pages are added after the rows already shown.
        if (mCommonParamBean.page_index == 1) { //第一页
            mDatas.clear();
        }
        mDatas.addAll(result.withdraw_list);
        adapter.notifyDataSetChanged();
    }

    private void httpWithdrawList() {
        // The month is read from the label at call time, so the labels must already be updated
        // before this call, as OnClick does.
        new InterCityCarServiceTask(this).getWithdrawList(MmApplication.getInstance().getUserManager().getInterCityUser().id, tv_current_date.getText() + "", mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<WithdrawListResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<WithdrawListResult> data, int index) {
                // On page 1 the list is emptied even when the result is null. This stops a month
                // with no withdrawals from still showing the previous month's rows, and the total
                // falls back to 0.00.
                if (mCommonParamBean.page_index == 1) {
                    if (data == null || data.getResult() == null) {  //当月没有提现记录
                        tv_totalprice.setText("提现合计：￥0.00");
                    }
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                }
                initDayuData(data == null ? null : data.getResult());
            }
        });
    }


}
