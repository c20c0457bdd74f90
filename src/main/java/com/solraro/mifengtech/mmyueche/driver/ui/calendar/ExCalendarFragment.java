/*
 * Fragment holding a ListView of month calendars fed by CalendarAdapter. Factory methods store a
 * mode and optional start and end days in its arguments. initLoad builds the adapter and registers
 * its month listener before attaching it to the list. It then scrolls to the current month. A day
 * click becomes a "yyyy-MM-dd" string and goes to the OnSelectedListener, if one is set.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.calendar;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.common.core.fragment.SimpleFragment;
import com.solraro.mifengtech.mmyueche.driver.R;

import org.joda.time.DateTime;

public class ExCalendarFragment extends SimpleFragment {
    private static final int TYPE_HISTORY = 1;
    private static final int TYPE_WEEK = 2;
    private static final int TYPE_RANGE = 3;
    private static final String TYPE_KEY = "type.key";
    private static final String START_DATE_KEY = "start.date.key";
    private static final String END_DATE_KEY = "end.date.key";
    @BindView(R.id.lv_fgt_calendar_month)
    ListView mLv;
    private OnSelectedListener mListener;
    private CalendarAdapter adapter;

    public static ExCalendarFragment newInstance() {
        // Mode 0 is stored here, which is none of the three mode constants.
        return newInstance(0, null, null);
    }

    public static ExCalendarFragment newInstance(int type) {
        return newInstance(type, null, null);
    }

    public static ExCalendarFragment newInstance(String startDayKey, String endDayKey) {
        return newInstance(TYPE_RANGE, startDayKey, endDayKey);
    }

    /**
     * Null start and end days are stored as given.
     */
    private static ExCalendarFragment newInstance(int type, String startDay, String endDay) {
        ExCalendarFragment fgt = new ExCalendarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        bundle.putString(START_DATE_KEY, startDay);
        bundle.putString(END_DATE_KEY, endDay);
        fgt.setArguments(bundle);
        return fgt;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_calendar;
    }

    /**
     * Scrolls the list back to the current month. It works only after initLoad has created the
     * adapter.
     */
    public void clearSelected() {
        mLv.setSelection(adapter.getInitPosition());
    }

    @Override
    protected void initLoad() {
        adapter = new CalendarAdapter(getActivity());
        // Registered before setAdapter so that the first rows, inflated while the adapter's
        // listener is set, get the click forwarding.
        adapter.setOnMonthCalendarChangedListener(new CalendarLayout.OnMonthCalendarChangedListener() {
            @Override
            public void onMonthCalendarChanged(DateTime time) {
                if (mListener != null)
                    mListener.onSelected(time.toLocalDate().toString());
            }
        });
        mLv.setAdapter(adapter);
        // Without this the list would open on the first stored month instead of the current one.
        mLv.setSelection(adapter.getInitPosition());
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(String date);
    }
}
