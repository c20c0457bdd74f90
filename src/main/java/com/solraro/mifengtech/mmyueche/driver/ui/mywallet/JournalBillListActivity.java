/*
 * Shows a driver's transaction records for one day, week or month, and lets the user step to
 * earlier or later periods. initData fixes a reference "now" and the driver id, and initLoad sets
 * up the list and starts on the current week. Whichever of the three option views is selected acts
 * as the mode. selectTimeRange resets mCalendar, then the show*Time methods turn it into a
 * begin/end pair in the shared request parameter, update the labels, hide the next arrow once the
 * current period is reached and request the data. The response replaces the adapter's list, and
 * the adapter observer sets an empty-list tip that matches the mode.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.mywallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.DateUtils;
import com.common.core.utils.ResourceUtils;
import com.common.core.widget.xrecyclerview.LineItemDecoration;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.http.task.MainFlowServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.GetLiquidityInfoParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetLiquidityInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.BillDetailAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 流水明细页面
 */

public class JournalBillListActivity extends DefaultActivity {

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
    @BindView(R.id.tv_record_total_money)
    TextView tv_record_total_money;

    /**
     * Date the page is showing. nextTime and previousTime shift it, selectTimeRange resets it, and
     * each show*Time method reads it through a copy so the label and range work does not move it.
     */
    private Calendar mCalendar;

    /**
     * Snapshot of the current period, taken once in initData. The show*Time methods hide the next
     * arrow when mCalendar reaches or passes it, so the user cannot step past the present.
     */
    private int mNowYear;
    private int mNowMonth;
    private int mNowWeek;
    private int mNowDay;

    /**
     * Single request object shared by all queries. driver_id is set once, and time_begin and
     * time_end are overwritten by each show*Time call before the request is sent.
     */
    private GetLiquidityInfoParam mGetLiquidityInfoParam;

    private BillDetailAdapter mAdapter;

    @Override
    public boolean initData() {
        mCalendar = DateUtils.getNetWorkCalendar();
        mNowYear = mCalendar.get(Calendar.YEAR);
        mNowMonth = mCalendar.get(Calendar.MONTH);
        mNowWeek = mCalendar.get(Calendar.WEEK_OF_YEAR);
        mNowDay = mCalendar.get(Calendar.DAY_OF_YEAR);
        mGetLiquidityInfoParam = new GetLiquidityInfoParam();
        mGetLiquidityInfoParam.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
        return super.initData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LineItemDecoration.DecorationParam decorationParam = new LineItemDecoration.DecorationParam(
                recycler_view.getHeaderViewCount(), recycler_view.getBottomCount() + recycler_view.getFootViewCount());
        decorationParam.setDividerColorAndHeight(ResourceUtils.getColor(this, R.color.color_d4d4d4),
                DisplayUtil.dip2px(this, 0.5F));
        decorationParam.setFlags(272);
        recycler_view.addItemDecoration(new LineItemDecoration(this, 0, decorationParam));
        // Paging and pull-to-refresh are off, so a period's records come from one request and
        // reloads come only from the option and arrow clicks.
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setPullRefreshEnabled(false);
        recycler_view.setEmptyView(tv_empty_tip);
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("流水明细");
        mAdapter = new BillDetailAdapter(this, new ArrayList<>());
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler_view.setAdapter(mAdapter);

        // Each notifyDataSetChanged from handWallet_info lands here. When the list came back
        // empty, the shared tip view gets wording for the selected mode.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (mAdapter.getList().size() == 0) {
                    setEmptyTip();
                }
            }
        });
        // selectTimeRange must run first, because it sets the mode and resets the mCalendar that
        // showWeekTime reads.
        selectTimeRange(tv_week_option);
        showWeekTime();
    }

    /**
     * Option clicks go back to the present in the new unit. Arrow clicks keep the date and move
     * one unit in whatever mode is selected.
     */
    @OnClick({R.id.tv_day_option, R.id.tv_week_option, R.id.tv_month_option, R.id.tv_next_time, R.id.tv_previous_time})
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
            case R.id.tv_next_time:
                nextTime();
                break;
            case R.id.tv_previous_time:
                previousTime();
                break;
            default:
                break;
        }
    }

    /**
     * Month wording is the fallback whenever neither day nor week is selected.
     */
    private void setEmptyTip() {
        if (tv_day_option.isSelected()) {
            tv_empty_tip.setText("当天无交易记录");
        } else if (tv_week_option.isSelected()) {
            tv_empty_tip.setText("当周无交易记录");
        } else {
            tv_empty_tip.setText("当月无交易记录");
        }
    }

    /**
     * 显示日期
     */
    private void showDayTime() {
        tv_select_time.setText(DateUtils.formatTime(mCalendar.getTimeInMillis()));
        // Works on a copy so the arrow labels can be computed without moving mCalendar.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCalendar.getTime());
        mGetLiquidityInfoParam.time_end = DateUtils.formatTime(calendar.getTimeInMillis());
        // A single day is sent with the same begin and end.
        mGetLiquidityInfoParam.time_begin = mGetLiquidityInfoParam.time_end;
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        tv_next_time.setText(String.format("%02d-%02d", calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)));
        // Minus two from the next day lands on the previous day. For example, March 1 of a
        // non-leap year gives the labels 03-02 and 02-28.
        calendar.add(Calendar.DAY_OF_YEAR, -2);
        tv_previous_time.setText(String.format("%02d-%02d", calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)));
        int year = mCalendar.get(Calendar.YEAR);
        int day = mCalendar.get(Calendar.DAY_OF_YEAR);
        // Comparing the year first hides the arrow for any later year, even when its day-of-year
        // number is smaller than today's.
        boolean isAtLatest = year > mNowYear || (year == mNowYear && day >= mNowDay);
        // INVISIBLE rather than GONE keeps the arrow's space, so the surrounding layout does not
        // shift.
        tv_next_time.setVisibility(isAtLatest ? View.INVISIBLE : View.VISIBLE);
        httpGet_liquidity_info();
    }

    /**
     * 显示月份
     */
    private void showMonthTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCalendar.getTime());
        tv_select_time.setText(DateUtils.getYyyyMM(calendar.getTime()));
        // The copy moves +1, -2 and +1 months to label both neighbours and return to the selected
        // month. From January 31 of a non-leap year it goes to February 28 (2月), the previous
        // December 28 (12月) and January 28. Day 1 then gives begin January 1, and next month's day
        // 0 gives end January 31.
        calendar.add(Calendar.MONTH, 1);
        tv_next_time.setText(calendar.get(Calendar.MONTH) + 1 + "月");
        calendar.add(Calendar.MONTH, -2);
        tv_previous_time.setText(calendar.get(Calendar.MONTH) + 1 + "月");
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        mGetLiquidityInfoParam.time_begin = DateUtils.formatTime(calendar.getTimeInMillis());
        calendar.add(Calendar.MONTH, 1);
        // day 0 of the next month is the last day of the selected month
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        mGetLiquidityInfoParam.time_end = DateUtils.formatTime(calendar.getTimeInMillis());
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        boolean isAtLatest = year > mNowYear || (year == mNowYear && month >= mNowMonth);
        tv_next_time.setVisibility(isAtLatest ? View.INVISIBLE : View.VISIBLE);
        httpGet_liquidity_info();
    }

    /**
     * Moves mCalendar forward by one unit of the selected mode and redraws, which also sends a new
     * request.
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

    /**
     * Mirror of nextTime one unit back. There is no lower bound on how far back it can go.
     */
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
     * 显示周
     */
    private void showWeekTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCalendar.getTime());
        // Offset back to Monday. DAY_OF_WEEK starts at Sunday=1, so Monday gives 0 and Wednesday
        // gives 2. Sunday gives -1 and is mapped to 6, counting it as the last day of the week
        // that began six days earlier.
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 2;
        if (w < 0) {
            w = 6;
        }
        calendar.add(Calendar.DAY_OF_YEAR, -w);
        String begin = DateUtils.formatTime(calendar.getTimeInMillis());
        mGetLiquidityInfoParam.time_begin = DateUtils.formatTime(calendar.getTimeInMillis());
        // Six days after Monday is Sunday, so the range covers seven days inclusive.
        calendar.add(Calendar.DAY_OF_YEAR, 6);
        String end = DateUtils.formatTime(calendar.getTimeInMillis());
        mGetLiquidityInfoParam.time_end = DateUtils.formatTime(calendar.getTimeInMillis());
        tv_select_time.setText(begin + "至" + end);
        tv_next_time.setText("下周");
        tv_previous_time.setText("上周");
        int year = mCalendar.get(Calendar.YEAR);
        int week = mCalendar.get(Calendar.WEEK_OF_YEAR);
        // This check uses mCalendar's WEEK_OF_YEAR, not the Monday computed above.
        boolean isAtLatest = year > mNowYear || (year == mNowYear && week >= mNowWeek);
        tv_next_time.setVisibility(isAtLatest ? View.INVISIBLE : View.VISIBLE);
        httpGet_liquidity_info();
    }

    /**
     * 选择显示日期
     */
    private void selectTimeRange(TextView selectView) {
        // Each mode switch starts again from the time DateUtils.getInternetTime returns,
        // discarding any stepping done in the previous mode.
        mCalendar.setTimeInMillis(DateUtils.getInternetTime());
        // Exactly one option is left selected, and its selected state is the mode read by
        // nextTime, previousTime and setEmptyTip.
        tv_day_option.setSelected(false);
        tv_week_option.setSelected(false);
        tv_month_option.setSelected(false);
        selectView.setSelected(true);
    }

    /**
     * A null result empties the list and leaves the previous total text in place. Otherwise the
     * returned records replace the list, and a null liquidity list also gives an empty one. Either
     * way notifyDataSetChanged fires the observer that sets the empty tip.
     */
    private void handWallet_info(GetLiquidityInfoResult walletInfoResult) {
        if (walletInfoResult != null) {
            String msg = "流水合计：" + walletInfoResult.total + "元";
            tv_record_total_money.setText(msg);
        }
        mAdapter.getList().clear();
        if (walletInfoResult == null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        if (walletInfoResult.liquidity != null) {
            mAdapter.getList().addAll(walletInfoResult.liquidity);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void httpGet_liquidity_info() {
        // Sends the current mGetLiquidityInfoParam. Only the success callback is overridden here.
        new MainFlowServiceTask(this).get_liquidity_info(mGetLiquidityInfoParam, new ProgressResponseCallback<BaseResponse<GetLiquidityInfoResult>>() {

            @Override
            public void onSuccess(BaseResponse<GetLiquidityInfoResult> baseResponse,
                    int tag) {
                handWallet_info(baseResponse.getResult());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_journal_bill_list;
    }
}
