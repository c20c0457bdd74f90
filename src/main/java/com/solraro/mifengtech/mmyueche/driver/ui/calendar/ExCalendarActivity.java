/*
 * Screen that shows the month list fragment under the title "选择日期". It returns the day the user
 * taps as a result string. The three static builders differ only in the mode and range they put
 * into the Intent extras. initLoad places the fragment in the container and registers a listener.
 * That listener packs the chosen date under DATA_SELECT_KEY, sets RESULT_OK and closes the screen.
 * Callers start it for a result and read the date from the returned Intent.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.calendar;

import android.app.Activity;
import android.content.Intent;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

public class ExCalendarActivity extends DefaultActivity {
    /**
     * Extra key for the chosen date in the result Intent. The value comes from the fragment as
     * LocalDate text in "yyyy-MM-dd" form.
     */
    public static final String DATA_SELECT_KEY = "data.select.key";
    public static final int CALENDAR_REQUEST_CODE = 1000;

    private static final String TAG = ExCalendarActivity.class.getSimpleName();
    private static final int TYPE_HISTORY = 1;
    private static final int TYPE_WEEK = 2;
    private static final int TYPE_RANGE = 3;
    /**
     * These key strings match the ones in ExCalendarFragment.
     */
    private static final String TYPE_KEY = "type.key";
    private static final String START_DATE_KEY = "start.date.key";
    private static final String END_DATE_KEY = "end.date.key";

    private boolean isFirst = true;

    public static Intent getIntentByHistory(Activity context) {
        return createIntent(context, TYPE_HISTORY, null, null);
    }

    public static Intent getIntentByWeek(Activity context) {
        return createIntent(context, TYPE_WEEK, null, null);
    }

    public static Intent getIntentByRange(Activity context, String startD, String endD) {
        return createIntent(context, TYPE_RANGE, startD, endD);
    }

    /**
     * Start and end days may be null; the history and week builders pass null for both.
     */
    private static Intent createIntent(Activity context, int type, String startDay, String endDay) {
        Intent intent = new Intent(context, ExCalendarActivity.class);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(START_DATE_KEY, startDay);
        intent.putExtra(END_DATE_KEY, endDay);
        return intent;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("选择日期");
        ExCalendarFragment fgt = ExCalendarFragment.newInstance();
        // The commit runs asynchronously, but the listener is read only when a day is clicked, so
        // setting it after the commit still takes effect.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_calendar_month_content, fgt).commit();
        fgt.setOnSelectedListener(new ExCalendarFragment.OnSelectedListener() {
            @Override
            public void onSelected(String date) {
                Intent intent = new Intent();
                intent.putExtra(DATA_SELECT_KEY, date);
                setResult(RESULT_OK, intent);
                // The result must be set before finishing so that it reaches the calling screen.
                finishWithAnim();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar;
    }
}
