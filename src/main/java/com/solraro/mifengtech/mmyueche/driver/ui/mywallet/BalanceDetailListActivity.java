/*
 * Shows balance records for one day, week or month at a time, with income and expense totals and
 * arrows that step to the previous or next period. mCalendar holds the period being viewed.
 * selectTimeRange resets it to the internet time and marks one option view as selected, and
 * nextTime, previousTime and setEmptyTip all branch on that selection. Each show*Time method
 * writes time_begin and time_end into the shared mWalletInfoParam, relabels the arrows, hides the
 * next arrow once the current period is reached, and requests wallet_info, whose result replaces
 * the list. initLoad depends on mCalendar and mWalletInfoParam having been set in initData.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.mywallet;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.DateUtils;
import com.common.core.utils.ResourceUtils;
import com.common.core.utils.StringUtils;
import com.common.core.widget.xrecyclerview.LineItemDecoration;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.http.task.MyWalletServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.WalletInfoParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.WalletInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.BalanceDetailAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 余额明细列表
 */

public class BalanceDetailListActivity extends DefaultActivity {
    @BindView(R.id.recycler_view)
    RefreshRecyclerView recycler_view;
    @BindView(R.id.tv_day_option)
    TextView tv_day_option;
    @BindView(R.id.tv_week_option)
    TextView tv_week_option;
    @BindView(R.id.tv_month_option)
    TextView tv_month_option;
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;
    @BindView(R.id.tv_previous_time)
    TextView tv_previous_time;
    @BindView(R.id.tv_empty_tip)
    TextView tv_empty_tip;
    @BindView(R.id.tv_next_time)
    TextView tv_next_time;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_expand)
    TextView tv_expand;
    private BalanceDetailAdapter mAdapter;
    /**
     * The period currently on screen. nextTime and previousTime move it, and selectTimeRange
     * resets it to the present.
     */
    private Calendar mCalendar;
    /**
     * One request object is reused for every query. driver_id is set once in initData, and only
     * the time bounds change after that.
     */
    private WalletInfoParam mWalletInfoParam;

    /**
     * The present year, month, week and day are captured once in initData and never refreshed.
     * They are the upper bound that decides when the next arrow is hidden.
     */
    private int mNowYear;
    private int mNowMonth;
    private int mNowWeek;
    private int mNowDay;

    @Override
    public boolean initData() {
        mCalendar = DateUtils.getNetWorkCalendar();
        mNowYear = mCalendar.get(Calendar.YEAR);
        mNowMonth = mCalendar.get(Calendar.MONTH);
        mNowWeek = mCalendar.get(Calendar.WEEK_OF_YEAR);
        mNowDay = mCalendar.get(Calendar.DAY_OF_YEAR);
        mWalletInfoParam = new WalletInfoParam();
        mWalletInfoParam.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
        return super.initData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LineItemDecoration.DecorationParam param = new LineItemDecoration.DecorationParam(recycler_view.getHeaderViewCount()
                , recycler_view.getBottomCount() + recycler_view.getFootViewCount());
        // The divider colour comes from resources, and its 0.5dp height is converted to pixels for
        // the current screen.
        param.setDividerColorAndHeight(ResourceUtils.getColor(this, R.color.color_d4d4d4), DisplayUtil.dip2px(this, 0.5f));
        param.setFlags(272);
        param.setMiddleMargin(new Rect(10, 0, 0, 0));
        recycler_view.addItemDecoration(new LineItemDecoration(this, 0, param));
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setPullRefreshEnabled(false);
        // The list shows tv_empty_tip in place of rows when it has no data. Its text is chosen by
        // setEmptyTip.
        recycler_view.setEmptyView(tv_empty_tip);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_detail_list;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("余额明细");
        mAdapter = new BalanceDetailAdapter(this, new ArrayList());
        // Only onChanged is observed, and handWallet_info triggers it through
        // notifyDataSetChanged. After each redraw that leaves the list empty, the empty tip is
        // worded for the selected period.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (mAdapter.getList().size() == 0) {
                    setEmptyTip();
                }
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recycler_view.setAdapter(mAdapter);
        // The screen opens on the current week. selectTimeRange has to run first, because
        // showWeekTime reads mCalendar and the empty tip reads the selection.
        selectTimeRange(tv_week_option);
        showWeekTime();
    }

    /**
     * Option clicks reset the view to the present period before showing it. Arrow clicks move from
     * whatever period is on screen.
     */
    @OnClick({R.id.tv_day_option, R.id.tv_week_option, R.id.tv_month_option, R.id.tv_previous_time, R.id.tv_next_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_day_option:
                selectTimeRange(tv_day_option);
                showDayTime();
                break;
            case R.id.tv_week_option:
                selectTimeRange(tv_week_option);
                showWeekTime();
                break;
            case R.id.tv_month_option:
                selectTimeRange(tv_month_option);
                showMonthTime();
                break;
            case R.id.tv_previous_time:
                previousTime();
                break;
            case R.id.tv_next_time:
                nextTime();
                break;
        }
    }

    private void setEmptyTip() {
        if (tv_day_option.isSelected()) {
            tv_empty_tip.setText("当天无余额明细记录");
        } else if (tv_week_option.isSelected()) {
            tv_empty_tip.setText("当周无余额明细记录");
        } else {
            tv_empty_tip.setText("当月无余额明细记录");
        }
    }

    /**
     * Day mode: the begin and end of the query are the same formatted date. Each arrow is labelled
     * MM-dd with the neighbouring day, and MONTH is zero-based, which is why 1 is added. For
     * example, on 1 March of a non-leap year, stepping back one day gives 28 Feb, labelled
     * "02-28".
     */
    private void showDayTime() {
        tv_select_time.setText(DateUtils.formatTime(mCalendar.getTimeInMillis()));
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(mCalendar.getTime());
        mWalletInfoParam.time_end = DateUtils.formatTime(targetCalendar.getTimeInMillis());
        mWalletInfoParam.time_begin = mWalletInfoParam.time_end;

        targetCalendar.add(Calendar.DAY_OF_YEAR, -1);
        tv_previous_time.setText(String.format("%02d-%02d", targetCalendar.get(Calendar.MONTH) + 1, targetCalendar.get(Calendar.DAY_OF_MONTH)));

        // The step is 2 because targetCalendar was already moved back one day. From 28 Feb this
        // reaches 2 March, labelled "03-02".
        targetCalendar.add(Calendar.DAY_OF_YEAR, 2);
        tv_next_time.setText(String.format("%02d-%02d", targetCalendar.get(Calendar.MONTH) + 1, targetCalendar.get(Calendar.DAY_OF_MONTH)));

        int nextYear = mCalendar.get(Calendar.YEAR);
        int nextDay = mCalendar.get(Calendar.DAY_OF_YEAR);
        // The year is compared first, then the day of the year. The arrow is made INVISIBLE rather
        // than GONE, so it keeps its space in the layout.
        boolean isAtLatest = nextYear > mNowYear || (nextYear == mNowYear && nextDay >= mNowDay);
        tv_next_time.setVisibility(isAtLatest ? View.INVISIBLE : View.VISIBLE);
        httpWallet_info();
    }

    /**
     * Month mode, traced for a viewed date of 31 January. Adding one month clamps the date to 28
     * Feb, so the next label is "2月". Subtracting two months gives 28 Dec, so the previous label
     * is "12月". Adding one month again gives 28 Jan, and day 1 sets the begin to 1 Jan. The
     * clamped day never affects the bounds because it is overwritten.
     */
    private void showMonthTime() {
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(mCalendar.getTime());
        tv_select_time.setText(DateUtils.getYyyyMM(targetCalendar.getTime()));

        targetCalendar.add(Calendar.MONTH, 1);
        tv_next_time.setText(targetCalendar.get(Calendar.MONTH) + 1 + "月");
        targetCalendar.add(Calendar.MONTH, -2);
        tv_previous_time.setText(targetCalendar.get(Calendar.MONTH) + 1 + "月");

        targetCalendar.add(Calendar.MONTH, 1);
        targetCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mWalletInfoParam.time_begin = DateUtils.formatTime(targetCalendar.getTimeInMillis());
        // 1 Jan becomes 1 Feb, and day 0 then rolls it back to 31 Jan as the end of the range.
        targetCalendar.add(Calendar.MONTH, 1);
        // day 0 of the next month is the last day of the selected month
        targetCalendar.set(Calendar.DAY_OF_MONTH, 0);
        mWalletInfoParam.time_end = DateUtils.formatTime(targetCalendar.getTimeInMillis());


        int nextYear = mCalendar.get(Calendar.YEAR);
        int nextMonth = mCalendar.get(Calendar.MONTH);
        boolean isAtLatest = nextYear > mNowYear || (nextYear == mNowYear && nextMonth >= mNowMonth);
        tv_next_time.setVisibility(isAtLatest ? View.INVISIBLE : View.VISIBLE);
        httpWallet_info();
    }

    /**
     * Moves mCalendar forward by one unit of the selected mode, then relabels and refetches. Month
     * is the fallback when neither day nor week is selected.
     */
    private void nextTime() {
        if (tv_day_option.isSelected()) {
            mCalendar.add(Calendar.DAY_OF_YEAR, 1);
            showDayTime();
        } else if (tv_week_option.isSelected()) {
            mCalendar.add(Calendar.WEEK_OF_YEAR, 1);
            showWeekTime();
        } else {
            mCalendar.add(Calendar.MONTH, 1);
            showMonthTime();
        }
    }

    private void previousTime() {
        if (tv_day_option.isSelected()) {
            mCalendar.add(Calendar.DAY_OF_YEAR, -1);
            showDayTime();
        } else if (tv_week_option.isSelected()) {
            mCalendar.add(Calendar.WEEK_OF_YEAR, -1);
            showWeekTime();
        } else {
            mCalendar.add(Calendar.MONTH, -1);
            showMonthTime();
        }
    }

    /**
     * Week mode covers Monday through Sunday. In DAY_OF_WEEK, Sunday is 1 and Monday is 2, so diff
     * is -1 only on Sunday, and that case moves back 6 days to the Monday before. For a Wednesday,
     * diff is 2, which gives Monday as the begin and Monday plus 6 days, Sunday, as the end.
     */
    private void showWeekTime() {
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(mCalendar.getTime());
        int diff = targetCalendar.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
        targetCalendar.add(Calendar.DAY_OF_YEAR, -(diff < 0 ? 6 : diff));
        mWalletInfoParam.time_begin = DateUtils.formatTime(targetCalendar.getTimeInMillis());
        String weekBegin = DateUtils.formatTime(targetCalendar.getTimeInMillis());
        targetCalendar.add(Calendar.DAY_OF_YEAR, 6);
        mWalletInfoParam.time_end = DateUtils.formatTime(targetCalendar.getTimeInMillis());
        String weekEnd = DateUtils.formatTime(targetCalendar.getTimeInMillis());
        tv_select_time.setText(weekBegin + "至" + weekEnd);

        tv_next_time.setText("下周");
        tv_previous_time.setText("上周");
        int nextYear = mCalendar.get(Calendar.YEAR);
        int nextWeek = mCalendar.get(Calendar.WEEK_OF_YEAR);
        boolean isAtLatest = nextYear > mNowYear || (nextYear == mNowYear && nextWeek >= mNowWeek);
        tv_next_time.setVisibility(isAtLatest ? View.INVISIBLE : View.VISIBLE);
        httpWallet_info();
    }

    /**
     * All three options are cleared before one is set, so exactly one stays selected. mCalendar
     * jumps to internet time, so switching modes always starts at the present period.
     */
    private void selectTimeRange(TextView textView) {
        mCalendar.setTimeInMillis(DateUtils.getInternetTime());
        tv_day_option.setSelected(false);
        tv_week_option.setSelected(false);
        tv_month_option.setSelected(false);
        textView.setSelected(true);
    }

    /**
     * The list is cleared before the null checks, so rows from the previous period never remain. A
     * null result shows totals of "0" and an empty list. Null wallets with non-null totals shows
     * the totals but no rows.
     */
    private void handWallet_info(WalletInfoResult wallet_info) {
        tv_expand.setText("支出：¥" + StringUtils.getDefaultText(wallet_info == null ? null : wallet_info.expend, "0"));
        tv_income.setText("收入：¥" + StringUtils.getDefaultText(wallet_info == null ? null : wallet_info.income, "0"));
        mAdapter.getList().clear();
        if (wallet_info == null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        if (wallet_info.wallets != null) {
            mAdapter.getList().addAll(wallet_info.wallets);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The request sends mWalletInfoParam as the calling show*Time method left it. Only the success
     * path is handled here.
     */
    private void httpWallet_info() {
        new MyWalletServiceTask(this).wallet_info(mWalletInfoParam, new ProgressResponseCallback<BaseResponse<WalletInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<WalletInfoResult> response, int tag) {
                handWallet_info(response.getResult());
            }
        });
    }

}
