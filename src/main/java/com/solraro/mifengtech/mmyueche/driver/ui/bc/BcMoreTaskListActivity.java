/*
 * Shows the driver's shift tasks for one day. The day can be chosen on a horizontal date strip or
 * in a full-screen calendar popup, and both allow only today through one month ahead. Picking a
 * date in either place writes it to mCurrentDate and calls getDriverAllTaskList, which empties the
 * list, asks BcTask for that day's tasks and then fills the adapter or shows an empty placeholder.
 * Resuming the screen and pull-down refresh rerun the same request, and a sequence number lets
 * only the newest response change the list. Tapping a task opens BcTaskDetailActivity with its
 * driver_task_sn.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.bc;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.widget.CalendarNavView;
import com.common.core.widget.CustomCalendarView;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.task.BcTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.bc.BcTaskListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.bc.BcTaskListMoreAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CustomRefreshRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 班次日历--更多任务列表页面
 */
public class BcMoreTaskListActivity extends DefaultActivity {

    @BindView(R.id.customRefreshRecyclerView)
    CustomRefreshRecyclerView customRefreshRecyclerView;
    @BindView(R.id.mCalendarNavView)
    CalendarNavView mCalendarNavView;
    @BindView(R.id.rl_nav)
    RelativeLayout rl_nav;
    @BindView(R.id.ff_calendar)
    FrameLayout ff_calendar;
    @BindView(R.id.ll_calendar_layout)
    LinearLayout ll_calendar_layout;
    /**
     * Both are rebuilt on every showCalendar call; only the latest popup is tracked.
     */
    CustomCalendarView customCalendarView;
    PopupWindow popupWindow;

    private List<BcTaskListResult> mDatas = new ArrayList<>();
    private BcTaskListMoreAdapter adapter; //列表适配对象
    /**
     * Inclusive date bounds as yyyy-MM-dd strings, set once in initLoad and passed to both the
     * date strip and the popup calendar.
     */
    private String mMaxData;
    private String mMinData;
    private String mCurrentDate; //当前点击的日期
    private int mLoadSeq; //最近一次列表请求的序号

    @Override
    public int getLayoutId() {
        return R.layout.activity_bc_tasklist_more;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("更多任务");
        // With this pattern the bounds and mCurrentDate are plain day strings, and the time of day
        // is dropped.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        Date startMinDate = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(startMinDate);
        // Calendar.add clamps to the end of a shorter month, so a start on the 31st gives a
        // maximum on the last day of the next month.
        c.add(Calendar.MONTH, 1);
        mMinData = simpleDate.format(startMinDate);
        mMaxData = simpleDate.format(c.getTime());
        mCurrentDate = mMinData;
        // The strip opens on the first allowed day, which matches the starting mCurrentDate.
        mCalendarNavView.initCalendarNav(mMinData, mMaxData, mMinData, true);
        mCalendarNavView.setCalendarNavViewAction(nowDate -> {
            // A null date from the strip is ignored, leaving the current day and list unchanged.
            if (nowDate == null) {
                return;
            }
            mCurrentDate = simpleDate.format(nowDate);
            getDriverAllTaskList();
        });
        adapter = new BcTaskListMoreAdapter(this, mDatas);
        adapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<BcTaskListResult>() {
            @Override
            public void onItemClick(View view, BcTaskListResult data) {
                Intent intent = new Intent(BcMoreTaskListActivity.this, BcTaskDetailActivity.class);
                // The detail page gets only this serial number; no other task data is passed.
                intent.putExtra("driver_task_sn", data.driver_task_sn);
                startActivityWithAnim(intent, false);
            }
        });
        initCustomRefreshRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the detail page, and reloads the day held
        // in mCurrentDate.
        getDriverAllTaskList();
    }

    @OnClick({R.id.ll_calendar_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_calendar_layout:
                showCalendar();
                break;

        }

    }

    /**
     * 初始化主要控件
     */
    private void initCustomRefreshRecyclerView() {
        customRefreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(BcMoreTaskListActivity.this));
        customRefreshRecyclerView.getRecyclerView().setAdapter(adapter);
        customRefreshRecyclerView.getRefreshLayout().setEnableLoadMore(true);
        customRefreshRecyclerView.getRefreshLayout().setOnRefreshListener(refreshLayout -> getDriverAllTaskList());
        // The later call leaves load-more off, so the only list gesture is pull-down refresh,
        // which reruns the full request for mCurrentDate.
        customRefreshRecyclerView.getRefreshLayout().setEnableLoadMore(false);
    }

    /**
     * 刷新状态 (无论是上拉还是下拉都需执行结束刷新方法)
     */
    protected void finishRefresh() {
        // The network callback can finish after unbind has nulled the bound fields, so this check
        // avoids touching a released view.
        if (customRefreshRecyclerView != null) {
            customRefreshRecyclerView.getRefreshLayout().finishRefresh();
            customRefreshRecyclerView.getRefreshLayout().finishLoadMore();
        }
    }

    /**
     * 显示日历
     */
    private void showCalendar() {
        // Old references are dropped and a new layout is inflated each time, so calendar state
        // does not carry over between openings.
        if (customCalendarView != null) {
            customCalendarView = null;
        }
        View contentView = getLayoutInflater().inflate(R.layout.dialog_calendar, null);
        customCalendarView = contentView.findViewById(R.id.customCalendarView);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        // Closes only the popup currently tracked, and only if it is still showing.
        iv_close.setOnClickListener(view -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        customCalendarView.setCalendarViewAction(new CustomCalendarView.CalendarViewAction() {
            @Override
            public void itemOnClick(Date date) {
                // The popup is dismissed and the strip scrolled to the picked day, so both
                // selectors agree before the list reloads.
                popupWindow.dismiss();
                mCalendarNavView.scrollXByDate(date);
                SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
                mCurrentDate = simpleDate.format(date);
                // Resets the shared page index to the first page; the request below takes no page
                // argument of its own.
                mCommonParamBean.page_index = 1;
                getDriverAllTaskList();
            }

            @Override
            public void loadComplete() {
                // Runs once the calendar reports it has loaded; it gets the same bounds as the
                // strip plus the current day.
                customCalendarView.initCalendar(mMinData, mMaxData, mCurrentDate);
            }
        });
        if (popupWindow != null) {
            popupWindow = null;
        }
        // -1 equals MATCH_PARENT. The last argument makes the popup focusable, so it receives
        // touches and the back key.
        popupWindow = new PopupWindow(contentView, -1, -1, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView iv_triangle = contentView.findViewById(R.id.iv_triangle);
        LinearLayout ll_placeholder = contentView.findViewById(R.id.ll_placeholder);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ll_placeholder.getLayoutParams();
        // The spacer is sized to the nav bar plus the date strip, e.g. 48 px + 60 px = 108 px, so
        // the calendar content starts below them while the popup itself is shown from the top of
        // the screen.
        params1.height = rl_nav.getHeight() + ff_calendar.getHeight();
        ll_placeholder.setLayoutParams(params1);
        popupWindow.showAtLocation(ll_calendar_layout, Gravity.TOP, 0, 0);
    }

    /**
     * 司机所有班次任务列表
     */
    public void getDriverAllTaskList() {
        // The list is emptied before the request so the previous day's tasks are not shown while
        // the new day loads.
        mDatas.clear();
        adapter.notifyDataSetChanged();
        // Each call takes the next number. If day A is picked (seq 1) and then day B (seq 2), A's
        // late response sees 1 != 2 and is dropped, while B's is applied.
        final int seq = ++mLoadSeq;
        BcTask bcTask = new BcTask(BcMoreTaskListActivity.this);
        bcTask.getDriverAllTaskList(getUserManager().getSn(), mCurrentDate, new SimpleDefaultCallBack<BaseResponse<BcTaskListResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<BcTaskListResult> response, int code) {
                // Only the latest request's response is applied.
                if (seq != mLoadSeq) {
                    return;
                }
                // A null or empty result counts as no tasks and shows the placeholder instead of a
                // blank list.
                if (response.result != null && response.result.size() > 0) {
                    mDatas.addAll(response.result);
                    adapter.notifyDataSetChanged();
                    customRefreshRecyclerView.hidePlaceholder();
                } else {
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                    customRefreshRecyclerView.showPlaceholder(R.mipmap.icon_bc_task_null, "暂时没有班次任务");
                }
            }

            @Override
            public void onFinish(int code) {
                // Also runs for discarded responses, so the refresh indicator stops even when the
                // data is ignored.
                super.onFinish(code);
                //刷新状态
                finishRefresh();
            }

        });
    }

}
