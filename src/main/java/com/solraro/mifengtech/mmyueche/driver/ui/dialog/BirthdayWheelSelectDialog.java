/*
 * Bottom-sheet date picker built from three wheels for year, month and day, each holding
 * zero-padded strings. The year and month wheels have fixed lists, while the day list is rebuilt
 * whenever either of them moves, so it always matches the real length of that month. It opens on
 * today's date, and confirm passes the three selected strings to the listener.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.common.core.dialog.SimpleDialog;
import com.common.core.utils.ScreenUtils;
import com.common.core.widget.whellview.OnWheelChangedListener;
import com.common.core.widget.whellview.WheelView;
import com.common.core.widget.whellview.adapters.AbstractWheelTextListAdapter;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年月日选择, 返回 "2020","05","01" 形式
 */
public class BirthdayWheelSelectDialog extends SimpleDialog implements View.OnClickListener {
    /**
     * Number of rows each wheel shows at once.
     */
    private static final int SIZE_VISIBLE_ITEMS = 5;

    WheelView wheelview_year;
    WheelView wheelview_month;
    WheelView wheelview_day;

    /**
     * Backing data for the wheels; years and months never change after initView, and days is only
     * the day adapter's starting list.
     */
    private final List<String> years = new ArrayList<>();
    private final List<String> months = new ArrayList<>();
    private final List<String> days = new ArrayList<>();
    /**
     * Kept so loadDays can swap in a new day list and onClick can read the current one.
     */
    private AbstractWheelTextListAdapter<String> mDayAdapter;

    private WheelSingleSelectListener wheelSingleSelectListener;

    public BirthdayWheelSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_birthday_wheel_select;
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        params.y = ScreenUtils.getScreenHeight(getContext());
    }

    @Override
    protected void initView() {
        // Called before super.initView, and the wheels are looked up only afterwards.
        setFullScreenWidth();
        super.initView();
        wheelview_year = findViewById(R.id.wheelview_year);
        wheelview_month = findViewById(R.id.wheelview_month);
        wheelview_day = findViewById(R.id.wheelview_day);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Eighty years back to thirty ahead, 111 entries in all, so the current year sits at index
        // 80.
        for (int year = currentYear - 80; year <= currentYear + 30; year++) {
            years.add(String.valueOf(year));
        }
        // "01".."12" at indices 0..11, which line up with the zero-based Calendar.MONTH used on
        // both wheels.
        for (int month = 1; month <= 12; month++) {
            months.add(format(month));
        }
        wheelview_year.setViewAdapter(newAdapter(years));
        wheelview_month.setViewAdapter(newAdapter(months));
        mDayAdapter = newAdapter(days);
        wheelview_day.setViewAdapter(mDayAdapter);
        setWheelView(wheelview_year);
        setWheelView(wheelview_month);
        setWheelView(wheelview_day);

        wheelview_year.setCurrentItem(years.indexOf(String.valueOf(currentYear)));
        wheelview_month.setCurrentItem(calendar.get(Calendar.MONTH));
        // Fills the day list before the day index is set, since the day adapter starts with no
        // items.
        loadDays();
        wheelview_day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);

        // Added only after the starting positions are set, so setting them does not trigger
        // reloads; the month/day link holds only from here on.
        OnWheelChangedListener dayReload = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                loadDays();
            }
        };
        wheelview_year.addChangingListener(dayReload);
        wheelview_month.addChangingListener(dayReload);
    }

    private void loadDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() wipes the time fields from getInstance(). Example: year 2024 with month index 1
        // is February 2024, where getActualMaximum gives 29.
        calendar.set(Integer.parseInt(years.get(wheelview_year.getCurrentItem())), wheelview_month.getCurrentItem(), 1);
        int dayNumber = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Read before the list is replaced so the user's day survives where possible.
        int current = wheelview_day.getCurrentItem();
        List<String> list = new ArrayList<>();
        for (int day = 1; day <= dayNumber; day++) {
            list.add(format(day));
        }
        mDayAdapter.replaceAllItems(list);
        wheelview_day.invalidateWheel(true);
        // Clamps to the new month length: day index 30 (the 31st) moving to a 30-day month becomes
        // 29, i.e. "30".
        wheelview_day.setCurrentItem(Math.min(Math.max(current, 0), dayNumber - 1));
    }

    private AbstractWheelTextListAdapter<String> newAdapter(List<String> list) {
        AbstractWheelTextListAdapter<String> adapter = new AbstractWheelTextListAdapter<String>(getContext(), list) {
            @Override
            protected CharSequence getItemText(String item) {
                return item;
            }
        };
        adapter.setTextSize(18);
        return adapter;
    }

    private void setWheelView(WheelView wheelView) {
        wheelView.setLineHeight(DisplayUtil.dip2px(getContext(), 1));
        wheelView.setVisibleItems(SIZE_VISIBLE_ITEMS);
        // Redraws a wheel whenever its position changes.
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                wheel.invalidateWheel(false);
            }
        });
    }

    /**
     * Pads single digits: 5 gives "05", 12 stays "12".
     */
    private String format(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public void setWheelSingleSelectListener(WheelSingleSelectListener wheelSingleSelectListener) {
        this.wheelSingleSelectListener = wheelSingleSelectListener;
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog; only confirm reports, reading the positions, which
        // dismissing does not change.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (wheelSingleSelectListener != null) {
                    wheelSingleSelectListener.selectedValue(years.get(wheelview_year.getCurrentItem()),
                            months.get(wheelview_month.getCurrentItem()),
                            mDayAdapter.getList().get(wheelview_day.getCurrentItem()));
                }
                break;
        }
    }

    public interface WheelSingleSelectListener {
        void selectedValue(String year, String month, String day);
    }
}
