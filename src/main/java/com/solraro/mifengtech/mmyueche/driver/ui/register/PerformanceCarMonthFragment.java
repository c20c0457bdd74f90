/*
 * Shows a driver's car performance one month at a time. Three labels hold the previous, current
 * and next month, each with yyyy-MM display text and a yyyy-MM-dd tag. initLoad seeds them from
 * today, wires the paged list and fires the detail and total requests. The before and after clicks
 * move all three labels by one month, reset paging and fire both requests again. Both requests
 * read the month from the current label's tag through getCurrentMonth, and page_index, shared with
 * the refresh and load-more listeners, decides whether the detail callback replaces or appends to
 * mDatas.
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
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverPerformanceDayResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultFragment;
import com.solraro.mifengtech.mmyueche.driver.ui.register.adapter.KcPerformanceMonthAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 车 - 按月查看业绩
 */
public class PerformanceCarMonthFragment extends DefaultFragment {
    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.tv_total_income_amount)
    TextView       tv_total_income_amount;
    @BindView(R.id.tv_total_order_amount)
    TextView       tv_total_order_amount;
    @BindView(R.id.tv_current_date)
    TextView       tv_current_date;
    @BindView(R.id.tv_beforeMonth)
    TextView       tv_beforeMonth;
    @BindView(R.id.tv_afterMonth)
    TextView       tv_afterMonth;

    /**
     * The adapter wraps mDatas itself, so changing that list and calling notifyDataSetChanged is
     * how new rows reach the screen.
     */
    private KcPerformanceMonthAdapter  adapter;
    private List<DriverPerformanceDayResult> mDatas = new ArrayList<>();

    @Override
    protected void initLoad() {
        // The click handlers read back the tag, not the text, so each label's text and tag must be
        // set as a pair; the tag keeps the full date form that DateUtils takes as input.
        tv_beforeMonth.setText(DateUtils.beforeMonth(DateUtils.getDateFormat().format(new Date()), "yyyy-MM"));
        tv_beforeMonth.setTag(DateUtils.beforeMonth(DateUtils.getDateFormat().format(new Date()), "yyyy-MM-dd"));
        tv_current_date.setText(DateUtils.getYyyyMM(new Date(), "yyyy-MM"));
        tv_current_date.setTag(DateUtils.getYyyyMM(new Date(), "yyyy-MM-dd"));
        tv_afterMonth.setText(DateUtils.afterMonth(DateUtils.getDateFormat().format(new Date()), "yyyy-MM"));
        tv_afterMonth.setTag(DateUtils.afterMonth(DateUtils.getDateFormat().format(new Date()), "yyyy-MM-dd"));

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new KcPerformanceMonthAdapter(getActivity(), mDatas);
        recycler_view.setAdapter(adapter);
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the success callback clear mDatas before adding, so a
                // pull-to-refresh replaces the list instead of appending to it.
                mCommonParamBean.page_index = 1;
                httpDriverPerformanceMonth();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so the callback sees a value above 1 and appends
                // the next page to the rows already shown.
                mCommonParamBean.page_index++;
                httpDriverPerformanceMonth();
            }
        });


        // Both requests take their month from tv_current_date's tag, so they must run after the
        // tags above are set.
        mCommonParamBean.page_index = 1;
        httpDriverPerformanceMonth();
        driverAchievementTotal();
    }

    @OnClick({R.id.ll_after, R.id.ll_before})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_before:
                // Paging is reset so that the new month's first response replaces the old month's
                // rows instead of being appended to them.
                mCommonParamBean.page_index = 1;
                // The previous label's tag becomes the new current month, and the new neighbours
                // are computed from it, so one click shifts all three labels back by one month.
                // Prefixing "" turns a null tag into the text "null" instead of throwing.
                String month_before = "" + tv_beforeMonth.getTag();
                tv_beforeMonth.setText(DateUtils.beforeMonth(month_before, "yyyy-MM"));
                tv_beforeMonth.setTag(DateUtils.beforeMonth(month_before, "yyyy-MM-dd"));
                tv_current_date.setText(DateUtils.getYYMMDD(month_before, "yyyy-MM"));
                tv_current_date.setTag(month_before);
                tv_afterMonth.setText(DateUtils.afterMonth(month_before, "yyyy-MM"));
                tv_afterMonth.setTag(DateUtils.afterMonth(month_before, "yyyy-MM-dd"));
                httpDriverPerformanceMonth();
                driverAchievementTotal();
                break;
            case R.id.ll_after:
                mCommonParamBean.page_index = 1;
                // Mirrors the before case, but centres the window on the next label's tag, which
                // moves all three labels forward by one month.
                String month_after = "" + tv_afterMonth.getTag();
                tv_beforeMonth.setText(DateUtils.beforeMonth(month_after, "yyyy-MM"));
                tv_beforeMonth.setTag(DateUtils.beforeMonth(month_after, "yyyy-MM-dd"));
                tv_current_date.setText(DateUtils.getYYMMDD(month_after, "yyyy-MM"));
                tv_current_date.setTag(month_after);
                tv_afterMonth.setText(DateUtils.afterMonth(month_after, "yyyy-MM"));
                tv_afterMonth.setTag(DateUtils.afterMonth(month_after, "yyyy-MM-dd"));
                httpDriverPerformanceMonth();
                driverAchievementTotal();
                break;
        }
    }

    @Override
    protected void completeRefreshOrLoading() {
        // Both are called because this one handler ends either a refresh or a load-more, whichever
        // was running.
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    /**
     * 获取当月业绩明细
     */
    private void httpDriverPerformanceMonth() {
        KcActivityTask task = new KcActivityTask(this);
        // Sends the user's sn, the fixed value 2 and the trimmed month from getCurrentMonth.
        task.driverAchievementDetail(MmApplication.getInstance().getUserManager().getSn(), 2, getCurrentMonth(), new SimpleDefaultCallBack<BaseResponse<DriverPerformanceDayResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<DriverPerformanceDayResult> response, int step) {
                // Because page_index decides replace or append here, callers must set it before
                // the request whose response arrives here.
                if (mCommonParamBean.page_index == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(response.result);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns "" when there is no tag, otherwise the first eight characters of the tag. A
     * yyyy-MM-dd tag gives the four-digit year, a dash, the two-digit month and the dash after it.
     * If the tag is shorter than eight characters, substring throws, the trace is printed and the
     * whole tag string is returned unchanged.
     */
    private String getCurrentMonth(){
        if (tv_current_date.getTag() == null){
            return "";
        }
        String month = "";
        try{
            month = tv_current_date.getTag().toString();
            month = month.substring(0,8);
        }catch (Exception e){
            e.printStackTrace();
        }
        return month;
    }
    /**
     * 获取当月业绩汇总
     */
    private void driverAchievementTotal() {
        KcActivityTask task = new KcActivityTask(this);
        task.driverAchievementTotal(MmApplication.getInstance().getUserManager().getSn(), 2, getCurrentMonth(), new SimpleDefaultCallBack<BaseResponse<DriverPerformanceDayResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<DriverPerformanceDayResult> response, int step) {
                // The summary result goes straight to the two total labels.
                initDayuData(response.getResult());
            }
        });
    }

    private void initDayuData(DriverPerformanceDayResult result) {
        // A null result leaves the totals from the month shown before on screen.
        if (result == null) {
            return;
        }
        tv_total_income_amount.setText("收入：¥" + result.total_income_amount);
        tv_total_order_amount.setText("业绩：¥" + result.total_order_amount);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_performance_month_car;
    }
}
