// Replaces the maker's helper library com.common.core (not served): told which day of a month view was tapped.
package com.common.core.widget.ncalendar.listener;

import org.joda.time.DateTime;

public interface OnClickMonthViewListener {

    void onClickCurrentMonth(DateTime dateTime);

    void onClickLastMonth(DateTime dateTime);

    void onClickNextMonth(DateTime dateTime);
}
