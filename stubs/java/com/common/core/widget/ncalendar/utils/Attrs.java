// Replaces the maker's helper library com.common.core (not served): the calendar's look, shared by its views.
package com.common.core.widget.ncalendar.utils;

public class Attrs {

    public static int solarTextColor;
    public static int lunarTextColor;
    public static int selectCircleColor;
    public static int hintColor;
    public static int pointColor;
    public static int hollowCircleColor;
    public static int holidayColor;
    public static int workdayColor;
    public static int backgroundColor;
    public static int monthCalendarHeight;
    public static int duration;
    /** 0: weeks start on Sunday, 1: on Monday. */
    public static int firstDayOfWeek;
    /** 100: month view, 200: week view. */
    public static int defaultCalendar;

    public static float solarTextSize;
    public static float lunarTextSize;
    public static float selectCircleRadius;
    public static float pointSize;
    public static float hollowCircleStroke;

    public static boolean isShowLunar;
    public static boolean isShowHoliday;
}
