/*
 * Shows a paged list of one month's spending records for the current driver, with that month's
 * total, and lets the user step to the previous or next month. Three TextViews hold the previous,
 * current and next month, each with a display text and a tag; the current month's tag is sent with
 * both requests. initLoad fills the labels from today, links the list's refresh and load-more to
 * page_index and sends both requests, and OnClick moves the window by one month and fetches again.
 * A detail result replaces the list on page 1 and is appended on later pages.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.task.CarTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverPerformanceDayResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultFragment;
import com.solraro.mifengtech.mmyueche.driver.ui.register.adapter.SpendingListAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description: 支出列表
 */

public class SpendingListFragment  extends DefaultFragment {

    @BindView(R.id.tv_beforeMonth)
    TextView tv_beforeMonth;
    @BindView(R.id.tv_current_date)
    TextView tv_current_date;
    @BindView(R.id.tv_afterMonth)
    TextView tv_afterMonth;
    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.tv_total_income_amount)
    TextView tv_total_income_amount;

    private SpendingListAdapter adapter;
    /**
     * The adapter gets this same list, so results are written into it in place and then followed
     * by notifyDataSetChanged.
     */
    private List<DriverPerformanceDayResult> mDatas = new ArrayList<>();
    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_spending_list;
    }

    @Override
    protected void initLoad() {
        // Each label gets display text with one pattern and a tag with a second; the tags, not the
        // texts, are what OnClick and the requests read back.
        tv_beforeMonth.setText(DateUtils.beforeMonth(DateUtils.getDateFormat().format(new Date()), "yyyy-MM"));
        tv_beforeMonth.setTag(DateUtils.beforeMonth(DateUtils.getDateFormat().format(new Date()), "yyyy-MM-dd"));
        tv_current_date.setText(DateUtils.getYyyyMM(new Date(),"yyyy-MM"));
        tv_current_date.setTag(DateUtils.getYyyyMM(new Date(),"yyyy-MM-dd"));
        tv_afterMonth.setText(DateUtils.afterMonth(DateUtils.getDateFormat().format(new Date()), "yyyy-MM"));
        tv_afterMonth.setTag(DateUtils.afterMonth(DateUtils.getDateFormat().format(new Date()), "yyyy-MM-dd"));

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        adapter = new SpendingListAdapter(getActivity(),mDatas);
        recycler_view.setAdapter(adapter);

        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the detail callback clears the old rows.
                mCommonParamBean.page_index = 1;
                tradeAmountDetail();
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page, which the detail callback appends.
                mCommonParamBean.page_index ++;
                tradeAmountDetail();
            }
        });
        mCommonParamBean.page_index = 1;
        tradeAmountDetail();
        totalTradeAmount();
    }

    @OnClick({R.id.ll_before, R.id.ll_after})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_before:
                // The old previous-month tag becomes the new current month, and both neighbours
                // are rebuilt from it.
                String before = tv_beforeMonth.getTag()+"";
                // Page 1 makes the new month's rows replace the old month's rows.
                mCommonParamBean.page_index = 1;
                tv_beforeMonth.setText(DateUtils.beforeMonth(before, "yyyy-MM"));
                tv_beforeMonth.setTag(DateUtils.beforeMonth(before, "yyyy-MM-dd"));
                tv_current_date.setText(DateUtils.getYYMMDD(before, "yyyy-MM"));
                tv_current_date.setTag(before);
                tv_afterMonth.setText(DateUtils.afterMonth(before, "yyyy-MM"));
                tv_afterMonth.setTag(DateUtils.afterMonth(before, "yyyy-MM-dd"));
                tradeAmountDetail();
                totalTradeAmount();
                break;
            case R.id.ll_after:
                // Mirror of ll_before: the old next-month tag becomes the current month.
                String after = tv_afterMonth.getTag()+"";

                mCommonParamBean.page_index = 1;

                tv_beforeMonth.setText(DateUtils.beforeMonth(after, "yyyy-MM"));
                tv_beforeMonth.setTag(DateUtils.beforeMonth(after, "yyyy-MM-dd"));
                tv_current_date.setText(DateUtils.getYYMMDD(after, "yyyy-MM"));
                tv_current_date.setTag(after);
                tv_afterMonth.setText(DateUtils.afterMonth(after, "yyyy-MM"));
                tv_afterMonth.setTag(DateUtils.afterMonth(after, "yyyy-MM-dd"));

                tradeAmountDetail();
                totalTradeAmount();
                break;
        }
    }

    @Override
    protected void completeRefreshOrLoading() {
        // Stops both the pull-to-refresh and the load-more indicators.
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }
    private void totalTradeAmount() {
        // Sends the driver id, type 2 and the current month's tag; only the total label is
        // updated.
        new CarTask(this).totalTradeAmount(MmApplication.getInstance().getUserManager().getDriverId(), 2, tv_current_date.getTag() + "", new SimpleDefaultCallBack<BaseResponse<DriverPerformanceDayResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<DriverPerformanceDayResult> result, int action) {
                initDayuData(result.getResult());
            }
        });
    }
    private void tradeAmountDetail() {
        // Uses the shared mCommonParamBean, so the page index in the request is whatever refresh,
        // load-more or OnClick set last.
        new CarTask(this).tradeAmountDetail(MmApplication.getInstance().getUserManager().getDriverId(), 2, tv_current_date.getTag().toString(), mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<DriverPerformanceDayResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<DriverPerformanceDayResult> result, int action) {
                // page_index is read when the response arrives, so page 1 clears the rows and
                // later pages add to them.
                if (mCommonParamBean.page_index == 1)
                    mDatas.clear();
                mDatas.addAll(result.result);
                adapter.notifyDataSetChanged();
            }
        });
    }
    private void initDayuData(DriverPerformanceDayResult result) {
        // A null result leaves the previous total on screen.
        if (result == null) return;
        tv_total_income_amount.setText("合计支出：¥"+result.amount);
    }
}
