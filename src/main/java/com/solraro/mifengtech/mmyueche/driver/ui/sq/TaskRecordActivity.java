/*
 * Shows a driver's service-quality task records as a month calendar plus a list for one selected
 * day. initLoad maps the login type to a business type, then wires the list, calendar and month
 * buttons. Requests go through SqServiceTask in onResume and on every date or month change in the
 * calendar. mCurrentCalendar is the shared state: loadMonthRecord derives the month's first and
 * last day from it to mark absent dates, and loadDayDetail takes the chosen day's records into the
 * adapter. Tapping re-upload on a record opens TaskExecuteActivity with request code 1001.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.sq;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.StatusBarUtil;
import com.solraro.mifengtech.mmyueche.driver.http.task.SqServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ServiceQualityTaskRecordDetailParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ServiceQualityTaskRecordParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServiceQualityTaskRecordDetailResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServiceQualityTaskRecordResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CustomCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 任务记录页面
 * 实现日历查看和任务记录列表展示功能
 */
public class TaskRecordActivity extends DefaultActivity {

    @BindView(R.id.rl_nav)
    RelativeLayout rl_nav;

    @BindView(R.id.iv_prev_month)
    ImageView ivPrevMonth;

    @BindView(R.id.iv_next_month)
    ImageView ivNextMonth;

    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.calendarView)
    CustomCalendarView calendarView;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_expand_collapse)
    LinearLayout llExpandCollapse;

    @BindView(R.id.iv_collapse_icon)
    ImageView ivCollapseIcon;

    private TaskRecordAdapter mAdapter;
    private SqServiceTask mSqServiceTask;
    private Calendar mCurrentCalendar;
    /**
     * Sent with both requests. It stays "1" for any login type outside 1–5, and login type 2 also
     * maps to "1".
     */
    private String mBusinessType = "1";

    /**
     * Used only for the initial month label; later labels come from String.format in
     * onMonthChanged in the same year-month form.
     */
    private SimpleDateFormat mMonthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    /**
     * Produces the day strings used for the detail request and for the month's start and end
     * dates.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    public void initLoad() {
        showNavTitleDefault("任务记录");

        // 根据登录类型获取业务类型
        if (getUserManager().getLoginType() == 1) {
            // Login types 1–5 map to business types 5, 1, 6, 10 and 13 in that order.
            mBusinessType = "5";
        } else if (getUserManager().getLoginType() == 2) {
            mBusinessType = "1";
        } else if (getUserManager().getLoginType() == 3) {
            mBusinessType = "6";
        } else if (getUserManager().getLoginType() == 4) {
            mBusinessType = "10";
        } else if (getUserManager().getLoginType() == 5) {
            mBusinessType = "13";
        }

        // 设置导航栏和状态栏颜色
        rl_nav.setBackgroundColor(getResources().getColor(R.color.color_new_5f67ec));
        StatusBarUtil.setStatusBarColor(this, R.color.color_new_5f67ec);
        StatusBarUtil.setLightStatusBar(this, false, false);

        mSqServiceTask = new SqServiceTask(this);
        // Starts at the current date. It must be set before initCalendar, which reads its year and
        // month.
        mCurrentCalendar = Calendar.getInstance();

        initRecyclerView();
        initCalendar();
        initMonthSwitcher();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TaskRecordAdapter(this);
        mAdapter.setmTaskRecordListener(new TaskRecordAdapter.TaskRecordListener() {
            @Override
            public void reUpload(ServiceQualityTaskRecordDetailResult result) {
                // Opens the execute screen for the tapped record, passing its task sn and name
                // with request code 1001.
                TaskExecuteActivity.start(TaskRecordActivity.this, result.service_task_sn, result.task_name, 1001);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        // Both loads run on every resume, so the calendar marks and the list are fetched again
        // whenever the screen returns to the foreground.
        super.onResume();
        // 加载当月任务记录（标记缺勤日期）
        loadMonthRecord();
        // 加载当前日期数据
        String today = mDateFormat.format(mCurrentCalendar.getTime());
        // Despite the variable name, this is mCurrentCalendar's date, which is the last selected
        // day once the user has picked one.
        loadDayDetail(today);
    }

    private void initCalendar() {
        // 初始化日历
        int year = mCurrentCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, but the calendar view takes 1–12, so March (2) is passed
        // as 3.
        int month = mCurrentCalendar.get(Calendar.MONTH) + 1;
        calendarView.setYearMonth(year, month);

        // 初始化月份显示
        tvMonth.setText(mMonthFormat.format(mCurrentCalendar.getTime()));

        // 设置日历监听
        calendarView.setOnCalendarListener(new CustomCalendarView.OnCalendarListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // 更新当前日期
                mCurrentCalendar.set(year, month - 1, day);
                // 加载选中日期的数据
                String selectedDate = String.format("%d-%02d-%02d", year, month, day);
                // Built by hand in the same form as mDateFormat; month 3 and day 5 become the
                // zero-padded "-03-05".
                loadDayDetail(selectedDate);
            }

            @Override
            public void onMonthChanged(int year, int month) {
                // 更新月份显示
                tvMonth.setText(String.format("%d-%02d", year, month));

                // 保持当前选中的日期
                int currentDay = calendarView.getSelectedDay();
                // Converts back to a zero-based month. A day past the new month's length is not
                // clamped; the lenient Calendar carries it into the following month when the time
                // is computed.
                mCurrentCalendar.set(year, month - 1, currentDay);

                // 重新加载当月记录标记
                loadMonthRecord();

                // 加载选中日期的数据
                String selectedDate = mDateFormat.format(mCurrentCalendar.getTime());
                loadDayDetail(selectedDate);
            }
        });

        // 收起/展开按钮
        llExpandCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.toggleExpand();
            }
        });

        // 监听展开/收起状态变化，更新箭头方向
        calendarView.setOnExpandCollapseListener(new CustomCalendarView.OnExpandCollapseListener() {
            @Override
            public void onExpandStateChanged(boolean isExpanded) {
                // 展开时不旋转，收起时旋转180度
                ivCollapseIcon.setRotation(isExpanded ? 0 : 180);
            }
        });
    }

    private void initMonthSwitcher() {
        // 上个月按钮
        ivPrevMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only tells the calendar view to change month; this screen reloads its data in
                // onMonthChanged, not here.
                calendarView.previousMonth();
            }
        });

        // 下个月按钮
        ivNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.nextMonth();
            }
        });
    }

    /**
     * 加载当月有缺勤记录的日期并标记
     */
    private void loadMonthRecord() {
        String sn = getUserManager().getSn();
        // Without an sn no request is sent, and the calendar marks keep whatever they showed
        // before.
        if (sn == null || sn.isEmpty()) {
            return;
        }

        // 计算当月的第一天和最后一天
        Calendar firstDay = (Calendar) mCurrentCalendar.clone();
        // Works on clones so mCurrentCalendar keeps the selected day.
        firstDay.set(Calendar.DAY_OF_MONTH, 1);
        String startDate = mDateFormat.format(firstDay.getTime());

        Calendar lastDay = (Calendar) mCurrentCalendar.clone();
        // getActualMaximum gives the real month length, so a 30-day month yields an end date on
        // day 30 and February yields 28 or 29.
        lastDay.set(Calendar.DAY_OF_MONTH, lastDay.getActualMaximum(Calendar.DAY_OF_MONTH));
        String endDate = mDateFormat.format(lastDay.getTime());

        ServiceQualityTaskRecordParam param = new ServiceQualityTaskRecordParam(
                sn, startDate, endDate, mBusinessType
        );

        mSqServiceTask.getDriverTaskRecord(param, new DefaultActivity.SimpleDefaultCallBack<BaseResponse<ServiceQualityTaskRecordResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ServiceQualityTaskRecordResult> result, int requestCode) {
                if (result.result != null && !result.result.isEmpty()) {
                    // 找出有缺勤的日期
                    List<String> absentDates = new ArrayList<>();
                    for (ServiceQualityTaskRecordResult item : result.result) {
                        // Only records flagged by hasDefect and carrying a service_date are
                        // marked. A date that appears in several records is added once per record.
                        if (item.hasDefect() && item.service_date != null) {
                            absentDates.add(item.service_date);
                        }
                    }
                    // 先清除旧的缺勤日期，再设置新的
                    calendarView.clearAbsentDates();
                    calendarView.setAbsentDates(absentDates);
                } else {
                    // 没有数据时清除缺勤日期
                    calendarView.clearAbsentDates();
                }
            }
        });
    }

    /**
     * 加载指定日期的任务记录详情
     */
    private void loadDayDetail(String date) {
        String sn = getUserManager().getSn();
        // Same guard as the month load; with no sn the list keeps its previous rows.
        if (sn == null || sn.isEmpty()) {
            return;
        }

        ServiceQualityTaskRecordDetailParam param = new ServiceQualityTaskRecordDetailParam(
                sn, mBusinessType, date
        );

        mSqServiceTask.getDriverTaskRecordDetail(param, new DefaultActivity.SimpleDefaultCallBack<BaseResponse<ServiceQualityTaskRecordDetailResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ServiceQualityTaskRecordDetailResult> result, int requestCode) {
                // 当天没有数据时清除列表
                if (result.result == null || result.result.isEmpty()) {
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The day's records replace the whole list, and the full notify redraws every
                    // row.
                    mAdapter.setList(result.result);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound by TaskRecordActivity_ViewBinding.
        return R.layout.activity_sq_task_record;
    }
}
