/*
 * Shows three linked wheels for year, month and day and reports the confirmed date to an
 * OnDateSelectListener. initView reads the current year from DateUtils.getNetWorkCalendar() and
 * builds a nested YearBean → MonthBean → DayBean tree. initDateViews then gives each wheel its own
 * adapter. Moving the year wheel replaces the month adapter's items with that year's months, and
 * moving the month wheel replaces the day items, so each lower wheel shows the list of the item
 * picked above it. onClick dismisses the dialog and, on confirm, reads the three current indexes
 * back into those lists.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.dialog.SimpleDialog;
import com.common.core.utils.DateUtils;
import com.common.core.utils.ResourceUtils;
import com.common.core.utils.ScreenUtils;
import com.common.core.widget.whellview.OnWheelChangedListener;
import com.common.core.widget.whellview.WheelView;
import com.common.core.widget.whellview.adapters.AbstractWheelTextListAdapter;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.model.DayBean;
import com.solraro.mifengtech.mmyueche.driver.model.YearBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateSelectDialog extends SimpleDialog {
    private static final int SIZE_VISIBLE_ITEMS = 5;

    @BindView(R.id.wheelview_1)
    WheelView wheelview_year;
    @BindView(R.id.wheelview_2)
    WheelView wheelview_month;
    @BindView(R.id.wheelview_3)
    WheelView wheelview_day;
    private AbstractWheelTextListAdapter<YearBean> mYearAdapter;
    private AbstractWheelTextListAdapter<YearBean.MonthBean> mMonthAdapter;
    private AbstractWheelTextListAdapter<DayBean> mDayAdapter;
    private OnDateSelectListener mOnDateSelectListener;
    /**
     * Set in initView before getDefaultDates, which reads its year; it stays null until then.
     */
    private Calendar mCalendar;

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        mOnDateSelectListener = onDateSelectListener;
    }

    public DateSelectDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_datetime_select;
    }

    /**
     * 和window相关
     */
    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }

    @Override
    public void initView() {
        setFullScreenWidth();
        // Must come before getDefaultDates, which dereferences mCalendar.
        mCalendar = DateUtils.getNetWorkCalendar();
        setCanceledOnTouchOutside(false);

        List<YearBean> yearBeanList = getDefaultDates();

        initDateViews(yearBeanList);
    }

    private void initDateViews(List<YearBean> yearBeanList) {
        // The year adapter starts with the full list; the month and day adapters start empty and
        // are filled from the selection below.
        mYearAdapter = new AbstractDateTimeListAdapter<YearBean>(getContext(), yearBeanList) {
            @Override
            protected CharSequence getItemText(YearBean item) {
                return item.yearStr;
            }
        };
        mMonthAdapter = new AbstractDateTimeListAdapter<YearBean.MonthBean>(getContext(), new ArrayList<YearBean.MonthBean>()) {

            @Override
            protected CharSequence getItemText(YearBean.MonthBean item) {
                return item.monthStr;
            }
        };
        mDayAdapter = new AbstractDateTimeListAdapter<DayBean>(getContext(), new ArrayList<DayBean>()) {

            @Override
            protected CharSequence getItemText(DayBean item) {
                return item.dayStr;
            }
        };
        wheelview_year.setViewAdapter(mYearAdapter);
        wheelview_month.setViewAdapter(mMonthAdapter);
        wheelview_day.setViewAdapter(mDayAdapter);
        // Gives all three adapters text size 18 and a base colour; the selected row is recoloured
        // later in AbstractDateTimeListAdapter.getItem.
        setWheelAdapterItem(mYearAdapter);
        setWheelAdapterItem(mMonthAdapter);
        setWheelAdapterItem(mDayAdapter);
        setWheelView(wheelview_year);
        setWheelView(wheelview_month);
        setWheelView(wheelview_day);

        // Picking a year swaps in that year's 12 months, invalidates the month wheel and resets it
        // to index 0, which keeps its index inside the new list.
        wheelview_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                List<YearBean.MonthBean> monthBeanList = mYearAdapter.getList().get(newValue).monthBeanList;
                mMonthAdapter.replaceAllItems(monthBeanList);
                wheelview_month.invalidateWheel(true);
                wheelview_month.setCurrentItem(0);
            }
        });
        // Same pattern one level down: a month change loads that month's day list into the day
        // wheel and puts it on day 1.
        wheelview_month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                List<DayBean> dayBeanList = mMonthAdapter.getList().get(newValue).dayBeenList;
                mDayAdapter.replaceAllItems(dayBeanList);
                wheelview_day.invalidateWheel(true);
                wheelview_day.setCurrentItem(0);
            }
        });

        // 201 years are built (current −100 to +100), so 201 / 2 = 100 selects index 100, the
        // current year.
        wheelview_year.setCurrentItem(yearBeanList.size() / 2);
        // Fills months and days directly from the initial selection instead of depending on the
        // listeners, so confirm has filled lists even if no wheel is moved.
        mMonthAdapter.replaceAllItems(mYearAdapter.getList().get(wheelview_year.getCurrentItem()).monthBeanList);
        wheelview_month.setCurrentItem(0);
        mDayAdapter.replaceAllItems(mMonthAdapter.getList().get(wheelview_month.getCurrentItem()).dayBeenList);
        wheelview_day.setCurrentItem(0);
    }

    private void setWheelAdapterItem(AbstractWheelTextListAdapter adapter) {
        adapter.setTextSize(18);
        adapter.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_c9c9c9));
    }

    /**
     * Shared wheel setup; cyclic lets each wheel wrap from its last item back to the first.
     */
    private void setWheelView(WheelView wheelView) {
        wheelView.setLineHeight(DisplayUtil.dip2px(getContext(), 1));
        wheelView.setCyclic(true);
        wheelView.setLineColor(ResourceUtils.getColor(getContext(), R.color.color_f7f7f7));
        wheelView.setVisibleItems(SIZE_VISIBLE_ITEMS);
        // Redraws the turned wheel on every change so the highlight colour follows the new current
        // row.
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                wheel.invalidateWheel(false);
            }
        });
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams windowLayoutParams) {
        windowLayoutParams.y = ScreenUtils.getScreenHeight(getContext());
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View v) {
        // Both buttons dismiss first; the wheels keep their positions, so confirm can still read
        // them afterwards.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (null != mOnDateSelectListener) {
                    // Indexes map straight into the adapters' lists; month is the 0-based value
                    // stored in MonthBean, e.g. picking "3" reports 2.
                    int year = mYearAdapter.getList().get(wheelview_year.getCurrentItem()).year;
                    int month = mMonthAdapter.getList().get(wheelview_month.getCurrentItem()).month;
                    int day = mDayAdapter.getList().get(wheelview_day.getCurrentItem()).day;

                    mOnDateSelectListener.onDateSelect(year, month, day);
                }
                break;
        }
    }

    private List<YearBean> getDefaultDates() {
        List<YearBean> yearBeanList = new ArrayList<>();
        int currentYear = mCalendar.get(Calendar.YEAR);

        //当前年份 减100 到加100
        for (int year = currentYear - 100; year <= currentYear + 100; year++) {
            // One YearBean per year from currentYear − 100 to currentYear + 100 inclusive; for a
            // current year Y that is 201 entries, starting at Y − 100.
            YearBean yearBean = new YearBean();
            yearBean.year = year;
            yearBean.yearStr = String.valueOf(year);

            List<YearBean.MonthBean> monthBeanList = new ArrayList<>();
            //load month
            for (int month = 0; month < 12; month++) {
                YearBean.MonthBean monthBean = new YearBean.MonthBean();
                // month holds 0 to 11 as Calendar does, while monthStr shows month + 1, so the
                // label "1" carries month 0.
                monthBean.month = month;
                monthBean.monthStr = String.valueOf(month + 1);
                int currentMonth = mCalendar.get(Calendar.MONTH);
                // The day list length comes from DateUtils.getDayNumber for this year and 0-based
                // month; days are numbered from 1 upward.
                int monthNumber = DateUtils.getDayNumber(year, month);
                //load day
                List<DayBean> dayBeanList = new ArrayList<>();
                for (int day = 1; day <= monthNumber; day++) {
                    DayBean dayBean = new DayBean(day, String.valueOf(day));
                    dayBeanList.add(dayBean);
                }
                monthBean.dayBeenList = dayBeanList;

                monthBeanList.add(monthBean);
            }
            yearBean.monthBeanList = monthBeanList;

            yearBeanList.add(yearBean);
        }

        return yearBeanList;
    }

    /**
     * Receives the year, the 0-based month and the day of month when confirm is tapped.
     */
    public interface OnDateSelectListener {
        void onDateSelect(int year, int month, int day);
    }

    /**
     * Adapter shared by the three wheels: adds vertical padding to newly created rows and
     * recolours the row whose index equals currentItem.
     */
    public abstract class AbstractDateTimeListAdapter<T> extends AbstractWheelTextListAdapter<T> {

        protected AbstractDateTimeListAdapter(Context context, List<T> list) {
            super(context, list);
        }

        @Override
        public View getItem(int index, int currentItem, View convertView, ViewGroup parent) {
            View item = super.getItem(index, currentItem, convertView, parent);
            // Padding is set only when a row is created, since reused rows already carry it.
            if (convertView == null) {
                int padding = DisplayUtil.dip2px(DateSelectDialog.this.getContext() , 5);
                item.setPadding(0, padding, 0, padding);
            }
            // Only the selected row is recoloured; the cast relies on the parent adapter returning
            // a TextView.
            if (index == currentItem) {
                ((TextView) item).setTextColor(ResourceUtils.getColor(DateSelectDialog.this.getContext(), R.color.color_f2699c));
            }
            return item;
        }
    }
}
