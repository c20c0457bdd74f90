/*
 * Shows the signed-in driver's shuttle classes for one chosen day, starting from today. The date
 * label's tag holds the day string that every request sends as send_date. The previous and next
 * buttons, the calendar screen's result and pull-to-refresh all change or reuse that tag before
 * fetching again. Each response replaces the whole list, so only one page is ever shown and
 * load-more is switched off. The adapter is built on mDatas, so the list changes by mutating that
 * shared list and calling notifyDataSetChanged.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.task.BusServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesListParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetDriverAllClassesListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.BusMoreTaskAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.ui.calendar.ExCalendarActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 更多任务页
 * */
public class BusMoreTaskActivity extends DefaultActivity {
    @BindView(R.id.ll_NotData)
    LinearLayout ll_NotData;
    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.ib_last)
    ImageButton ib_last;
    @BindView(R.id.ib_next)
    ImageButton ib_next;

    private BusMoreTaskAdapter adapter;
    /**
     * Request code that ties the calendar launch in onClick to the check in onActivityResult; a
     * result carrying any other code is ignored.
     */
    private int INTENT_REQUEST_CODE_SELECTED_DATE = 0X00C8;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, because the adapter keeps this same reference.
     */
    private List<GetDriverAllClassesListResult> mDatas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_bus_moretask;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showNavTitleDefault("更多任务");
    }

    @Override
    public void initLoad() {
        // The visible text is only a label; the tag set next is the date string that requests and
        // day stepping read.
        tv_date.setText(DateUtils.getMMdd(new Date())+" (今天)");
        tv_date.setTag(DateUtils.formatTime(new Date().getTime()));
        // The screen opens on today with the previous-day button disabled.
        ib_last.setEnabled(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        adapter = new BusMoreTaskAdapter(this,mDatas);
        recycler_view.setAdapter(adapter);

        // Paging is off here; if onLoadMore still fires, it only stops the indicators.
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setmLoadingListener(new XXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always asks for page 1 of the day held in the tag.
                mCommonParamBean.page_index = 1;
                httpGetDriverAllClassesList();
            }

            @Override
            public void onLoadMore() {
                completeRefreshOrLoading();
            }
        });
        httpGetDriverAllClassesList();
    }

    @OnClick({R.id.ib_last,R.id.ib_next,R.id.tv_date})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.ib_last:
                // Steps one day back from the tag. When DateUtils.isBeforeDate holds for that day,
                // the previous-day button is disabled so it cannot be tapped again.
                String beforeDay = DateUtils.beforeDay((String) tv_date.getTag());
                if(DateUtils.isBeforeDate(beforeDay)){
                    ib_last.setEnabled(false);
                }
                setTvDate(beforeDay);
                reloadData();
                break;
            case R.id.ib_next:
                String afterDay = DateUtils.afterDay((String) tv_date.getTag());
                // Stepping forward re-enables the previous-day button once the new day no longer
                // counts as before for DateUtils.isBeforeDate; the next button itself is never
                // disabled.
                if(!DateUtils.isBeforeDate(afterDay)){
                    ib_last.setEnabled(true);
                }
                setTvDate(afterDay);
                reloadData();
                break;
            case R.id.tv_date:
                startActivityForResult(new Intent(this, ExCalendarActivity.class), INTENT_REQUEST_CODE_SELECTED_DATE);
                break;
        }
    }
    /**
     * Resets to page 1 and empties the visible list before the request, so the previous day's rows
     * do not stay on screen while the new day loads.
     */
    private void reloadData() {
        mCommonParamBean.page_index = 1;
        mDatas.clear();
        adapter.notifyDataSetChanged();
        httpGetDriverAllClassesList();
    }

    private void setTvDate(String moreDate){
        // A null or blank date returns with the label and tag unchanged. Callers still reload
        // afterwards, so the current day is simply fetched again.
        if(moreDate == null || "".equals(moreDate.trim())){
            return;
        }
        // When DateUtils.latelyDay gives a label for the date, it is shown in parentheses after
        // the month-day text; otherwise only the month-day text is shown.
        String  dateType = DateUtils.latelyDay(moreDate);
        if(dateType != null){
            tv_date.setText(DateUtils.getMMdd(moreDate)+"  ("+dateType+")");
        }else{
            tv_date.setText(DateUtils.getMMdd(moreDate));
        }
        // The tag is written here and in initLoad only, so it always matches the day shown.
        tv_date.setTag(moreDate);
    }

    @Override
    protected void completeRefreshOrLoading() {
        super.completeRefreshOrLoading();
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == INTENT_REQUEST_CODE_SELECTED_DATE && resultCode == RESULT_OK){
            // Reads the picked day from the extra "data.select.key" and applies it the same way
            // the arrow buttons do.
            String date = data.getStringExtra("data.select.key");
            setTvDate(date);
            reloadData();
            // Only the enabling side is handled here: if the picked day is not before for
            // DateUtils.isBeforeDate, back stepping is enabled; otherwise the button keeps its
            // current state.
            if(!DateUtils.isBeforeDate(date)){
                ib_last.setEnabled(true);
            }
        }
    }

    public void httpGetDriverAllClassesList(){
        // The day sent to the server comes from the tag, not from the visible text.
        String text = tv_date.getTag().toString();
        if(text == null){
            return;
        }
        ClassesListParam params = new ClassesListParam();
        params.driver_id = getUserManager().getDriverId();
        params.send_date = text;

        BusServiceTask task = new BusServiceTask(this);
        task.getDriverAllClassesList(params, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<GetDriverAllClassesListResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<GetDriverAllClassesListResult> response, int requestCode) {
                // Every success replaces the list. It is cleared first, and then either the empty
                // view is shown with the list hidden, or the results are added and the list is
                // shown.
                mDatas.clear();
                if (
                        (mCommonParamBean.page_index == 1 && response == null) ||
                                response.result == null || response.result.size() == 0) {
                    ll_NotData.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);

                } else {
                    mDatas.addAll(response.result);
                    ll_NotData.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    } adapter.notifyDataSetChanged();

                }
            @Override
            public void onFinish(int requestCode) {
                super.onFinish(requestCode);
                // Stops the indicators once the request finishes.
                completeRefreshOrLoading();
                }
        });
    }
    }
