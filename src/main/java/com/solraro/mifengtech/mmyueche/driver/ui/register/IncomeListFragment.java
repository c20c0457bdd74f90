/*
 * Shows a driver's income for one month as a paged list of entries plus a monthly total, with
 * controls to step to the previous or next month. Three TextViews each hold a month as display
 * text in yyyy-MM form and as a yyyy-MM-dd string in their tag. The tag of tv_current_date is the
 * month sent to both requests, and the tags of the side labels are where the step controls move
 * to. Paging state lives in the inherited mCommonParamBean.page_index: it is reset to 1 on first
 * load, on refresh and on a month change, it grows on load-more, and it is rolled back if that
 * request fails.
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
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CarTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverPerformanceDayResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultFragment;
import com.solraro.mifengtech.mmyueche.driver.ui.register.adapter.IncomeListAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IncomeListFragment extends DefaultFragment {
    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.tv_current_date)
    TextView tv_current_date;
    @BindView(R.id.tv_total_income_amount)
    TextView tv_total_income_amount;
    @BindView(R.id.tv_beforeDay)
    TextView tv_beforeDay;
    @BindView(R.id.tv_afterDay)
    TextView tv_afterDay;
    private IncomeListAdapter adapter;
    /**
     * Handed to the adapter at construction and afterwards only cleared or appended to, never
     * reassigned.
     */
    private List<DriverPerformanceDayResult> mDatas = new ArrayList<>();

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_income_list;
    }

    /**
     * Either control makes the month in its label's tag current, derives new side months from it,
     * resets paging and reruns both requests. For example, if the current month is M, the before
     * label holds M-1; tapping it makes M-1 current, with sides M-2 and M.
     */
    @OnClick({R.id.ll_before, R.id.ll_after})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_before:
                // Reset before the requests so that the list callback replaces the old rows
                // instead of appending to them.
                mCommonParamBean.page_index = 1;
                // Concatenating with "" reads the tag as a string; a null tag would become the
                // text "null".
                String before = tv_beforeDay.getTag() + "";
                // Both side labels and the current label are computed from the same saved value,
                // before any tag is overwritten.
                tv_beforeDay.setText(DateUtils.beforeMonth(before,"yyyy-MM"));
                tv_beforeDay.setTag(DateUtils.beforeMonth(before,"yyyy-MM-dd"));
                tv_current_date.setText(DateUtils.getYYMMDD(before,"yyyy-MM"));
                tv_current_date.setTag(before);
                tv_afterDay.setText(DateUtils.afterMonth(before,"yyyy-MM"));
                tv_afterDay.setTag(DateUtils.afterMonth(before,"yyyy-MM-dd"));

                // The list request and the total request are independent and may complete in
                // either order.
                tradeAmountDetail();
                totalTradeAmount();
                break;
            case R.id.ll_after:
                mCommonParamBean.page_index = 1;
                String after = tv_afterDay.getTag() + "";
                tv_beforeDay.setText(DateUtils.beforeMonth(after,"yyyy-MM"));
                tv_beforeDay.setTag(DateUtils.beforeMonth(after,"yyyy-MM-dd"));
                tv_current_date.setText(DateUtils.getYYMMDD(after,"yyyy-MM"));
                tv_current_date.setTag(after);
                tv_afterDay.setText(DateUtils.afterMonth(after,"yyyy-MM"));
                tv_afterDay.setTag(DateUtils.afterMonth(after,"yyyy-MM-dd"));
                tradeAmountDetail();
                totalTradeAmount();
                break;
        }
    }

    @Override
    protected void initLoad() {

        // The starting state centres on today: the current date is formatted with
        // DateUtils.getDateFormat, and the side labels are shifted one month back and one month
        // forward.
        tv_beforeDay.setText(DateUtils.beforeMonth(DateUtils.getDateFormat().format(new Date()),"yyyy-MM"));
        tv_beforeDay.setTag(DateUtils.beforeMonth(DateUtils.getDateFormat().format(new Date()),"yyyy-MM-dd"));
        tv_current_date.setText(DateUtils.getYyyyMM(new Date(),"yyyy-MM"));
        tv_current_date.setTag(DateUtils.getYyyyMM(new Date(),"yyyy-MM-dd"));
        tv_afterDay.setText(DateUtils.afterMonth(DateUtils.getDateFormat().format(new Date()),"yyyy-MM"));
        tv_afterDay.setTag(DateUtils.afterMonth(DateUtils.getDateFormat().format(new Date()),"yyyy-MM-dd"));

        // A vertical list with load-more enabled; the listener below drives paging.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler_view.setLoadingMoreEnabled(true);
        adapter = new IncomeListAdapter(getActivity(), mDatas);

        recycler_view.setAdapter(adapter);
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCommonParamBean.page_index = 1;
                tradeAmountDetail();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; onError undoes the step if the request fails.
                mCommonParamBean.page_index++;
                tradeAmountDetail();
            }
        });

        mCommonParamBean.page_index = 1;
        tradeAmountDetail();
        totalTradeAmount();
    }

    @Override
    protected void completeRefreshOrLoading() {
        // Ends both the refresh and the load-more indicators, whichever one was running.
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    /**
     * Writes the monthly total with a fixed label and currency sign; a null result leaves the
     * previous text in place.
     */
    private void initDayuData(DriverPerformanceDayResult driverPerformanceDayResult) {
        if (driverPerformanceDayResult == null) {
            return;
        }
        tv_total_income_amount.setText("合计收入：¥" + driverPerformanceDayResult.amount);
    }

    private void totalTradeAmount() {
        // Requests the total for the driver and the month in tv_current_date's tag; the result
        // goes to initDayuData.
        new CarTask(this).totalTradeAmount(MmApplication.getInstance().getUserManager().getDriverId(), 1,tv_current_date.getTag()+"", new SimpleDefaultCallBack<BaseResponse<DriverPerformanceDayResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<DriverPerformanceDayResult> response, int id) {
                initDayuData(response.getResult());
            }
        });
    }

    private void tradeAmountDetail() {
        new CarTask(this).tradeAmountDetail(MmApplication.getInstance().getUserManager().getDriverId(), 1, tv_current_date.getTag().toString(),mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<DriverPerformanceDayResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<DriverPerformanceDayResult> response, int id) {
                // Page 1 replaces the list and later pages append, so page_index must be set
                // before each request is made.
                if (mCommonParamBean.page_index == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(response.result);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ResponseException ex, int flag) {
                // A failed load-more steps back so the next load-more asks for the same page
                // again; a failed page 1 stays at 1.
                if (mCommonParamBean.page_index > 1) {
                    mCommonParamBean.page_index--;
                }
                super.onError(ex, flag);
            }
        });
    }
}
