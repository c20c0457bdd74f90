/*
 * Shows one day of driver performance: a list of detail rows and two totals (income and
 * performance amounts), with controls to step to the previous or next day. Three labels hold the
 * day before, the current day and the day after. Each label's text is its display form, and its
 * tag is the full date string that requests and navigation read. Stepping shifts this window
 * through the tags, resets the paging index and re-runs both requests, each of which reads the
 * current label's tag when it starts. The detail request fills the list through the adapter, and
 * the totals request fills the two amount labels.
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
import com.solraro.mifengtech.mmyueche.driver.ui.register.adapter.KcPerformanceDateAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 持证 绩效 按日统计
 */

public class PerformanceCarDateFragment extends DefaultFragment {

    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.tv_current_date)
    TextView tv_current_date;
    @BindView(R.id.tv_total_income_amount)
    TextView tv_total_income_amount;//¥
    @BindView(R.id.tv_total_order_amount)
    TextView tv_total_order_amount;//¥
    @BindView(R.id.tv_beforeDay)
    TextView tv_beforeDay;
    @BindView(R.id.tv_afterDay)
    TextView tv_afterDay;

    private KcPerformanceDateAdapter adapter;
    /**
     * The adapter shares this list by reference, so it is filled in place.
     */
    private List<DriverPerformanceDayResult> mDatas = new ArrayList<>();

    @Override
    protected void initLoad() {
        // Each label gets a display text and a separate tag. Later steps compute new dates only
        // from the tags, never from the text.
        tv_beforeDay.setText(DateUtils.beforeDay(DateUtils.getyyMMdd(new Date()), "MM-dd"));
        tv_beforeDay.setTag(DateUtils.beforeDay(DateUtils.getyyMMdd(new Date())));
        tv_current_date.setText(DateUtils.getMMdd(new Date()));
        tv_current_date.setTag(DateUtils.getyyMMdd(new Date()));
        tv_afterDay.setText(DateUtils.afterDay(DateUtils.getyyMMdd(new Date()), "MM-dd"));
        tv_afterDay.setTag(DateUtils.afterDay(DateUtils.getyyMMdd(new Date())));
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Load-more is switched off here, so in practice only pull-to-refresh reaches the listener
        // below.
        recycler_view.setLoadingMoreEnabled(false);
        adapter = new KcPerformanceDateAdapter(getActivity(), mDatas);
        recycler_view.setAdapter(adapter);
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCommonParamBean.page_index = 1;
                httpDriverPerformanceDay();
            }

            @Override
            public void onLoadMore() {
                mCommonParamBean.page_index++;
                httpDriverPerformanceDay();
            }
        });
        // Set explicitly before the first fetch so its callback treats the result as page 1 and
        // clears the list.
        mCommonParamBean.page_index = 1;
        httpDriverPerformanceDay();
        driverAchievementTotal();

    }

    @OnClick({R.id.ll_after, R.id.ll_before})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_after:
                mCommonParamBean.page_index = 1;
                // The old after-tag becomes the new current date, and both neighbours are
                // recomputed from it. The ll_before case does the same with the before-tag, so
                // each tap moves the window by one slot. The tags are set in initLoad; before
                // that, getTag() + "" would give the text null.
                String afterTag = tv_afterDay.getTag() + "";
                tv_beforeDay.setText(DateUtils.beforeDay(afterTag, "MM-dd"));
                tv_beforeDay.setTag(DateUtils.beforeDay(afterTag));
                tv_current_date.setText(DateUtils.getMMdd(afterTag));
                tv_current_date.setTag(afterTag);
                tv_afterDay.setText(DateUtils.afterDay(afterTag, "MM-dd"));
                tv_afterDay.setTag(DateUtils.afterDay(afterTag));
                // The requests run after the tags are updated because each reads tv_current_date's
                // tag at call time.
                httpDriverPerformanceDay();
                driverAchievementTotal();
                break;
            case R.id.ll_before:
                mCommonParamBean.page_index = 1;
                String beforeTag = tv_beforeDay.getTag() + "";
                tv_beforeDay.setText(DateUtils.beforeDay(beforeTag, "MM-dd"));
                tv_beforeDay.setTag(DateUtils.beforeDay(beforeTag));
                tv_current_date.setText(DateUtils.getMMdd(beforeTag));
                tv_current_date.setTag(beforeTag);
                tv_afterDay.setText(DateUtils.afterDay(beforeTag, "MM-dd"));
                tv_afterDay.setTag(DateUtils.afterDay(beforeTag));
                httpDriverPerformanceDay();
                driverAchievementTotal();
                break;
        }
    }

    @Override
    protected void completeRefreshOrLoading() {
        // Stops whichever indicator is active. Both calls are made because the caller does not say
        // which one is running.
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    private void initDayuData(DriverPerformanceDayResult result) {
        // A missing totals result leaves the previous amounts on screen.
        if (result == null)
            return;
        tv_total_income_amount.setText("收入：¥" + result.total_income_amount);
        tv_total_order_amount.setText("业绩：¥" + result.total_order_amount);

    }

    /**
     * 司机绩效 明细日
     */
    private void httpDriverPerformanceDay() {
        // The request sends a fixed 1 and the current tag, not page_index. page_index only
        // decides, in the callback, whether the rows replace or extend the list.
        new KcActivityTask(this).driverAchievementDetail(MmApplication.getInstance().getUserManager().getSn(), 1, tv_current_date.getTag() + "", new DefaultFragment.SimpleDefaultCallBack<BaseResponse<DriverPerformanceDayResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<DriverPerformanceDayResult> response, int requestId) {
                if (mCommonParamBean.page_index == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(response.result);
                adapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * 司机绩效 统计日
     */
    private void driverAchievementTotal() {
        new KcActivityTask(this).driverAchievementTotal(MmApplication.getInstance().getUserManager().getSn(), 1, tv_current_date.getTag() + "", new DefaultFragment.SimpleDefaultCallBack<BaseResponse<DriverPerformanceDayResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<DriverPerformanceDayResult> response, int requestId) {
                initDayuData(response.getResult());
            }

        });
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_performance_date_car;
    }
}
