// Replaces the maker's helper library com.common.core (not served): date parsing and formatting helpers.
package com.common.core.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final long SECOND_IN_MILLIS = 1000;

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    private static final String[] PARSE_PATTERNS = {YMDHMS, "yyyy-MM-dd HH:mm", YMD};

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return format(pattern).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Tries full date-time, then date-time without seconds, then the plain date. */
    private static Date parseAny(String text) {
        for (String p : PARSE_PATTERNS) {
            Date d = parse(text, p);
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    private static String shift(String ymd, int field, int amount, String outPattern) {
        Date d = parse(ymd, YMD);
        if (d == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(field, amount);
        return format(outPattern).format(c.getTime());
    }

    public static DateFormat getDateFormat() {
        return format(YMD);
    }

    public static String getyyMMdd(Date date) {
        return format(YMD).format(date);
    }

    public static String beforeDay(String ymd) {
        return shift(ymd, Calendar.DAY_OF_MONTH, -1, YMD);
    }

    public static String afterDay(String ymd) {
        return shift(ymd, Calendar.DAY_OF_MONTH, 1, YMD);
    }

    public static String beforeDay(String ymd, String outPattern) {
        return shift(ymd, Calendar.DAY_OF_MONTH, -1, outPattern);
    }

    public static String afterDay(String ymd, String outPattern) {
        return shift(ymd, Calendar.DAY_OF_MONTH, 1, outPattern);
    }

    public static String beforeMonth(String ymd, String outPattern) {
        return shift(ymd, Calendar.MONTH, -1, outPattern);
    }

    public static String afterMonth(String ymd, String outPattern) {
        return shift(ymd, Calendar.MONTH, 1, outPattern);
    }

    /** "MM月dd日". */
    public static String getMMdd(Date date) {
        return format("MM月dd日").format(date);
    }

    /** "MM月dd日" of a "yyyy-MM-dd…" string, or null when it cannot be parsed. */
    public static String getMMdd(String ymd) {
        Date d = parseAny(ymd);
        return d == null ? null : getMMdd(d);
    }

    /** "MM.dd" of a "yyyy-MM-dd…" string; the input itself when it cannot be parsed. */
    public static String getMMddd(String ymd) {
        Date d = parseAny(ymd);
        return d == null ? ymd : format("MM.dd").format(d);
    }

    /** "yyyy.MM.dd" of a "yyyy-MM-dd…" string; the input itself when it cannot be parsed. */
    public static String getMMdddd(String ymd) {
        Date d = parseAny(ymd);
        return d == null ? ymd : format("yyyy.MM.dd").format(d);
    }

    public static String getYYMMDD(String ymd, String outPattern) {
        Date d = parse(ymd, YMD);
        return d == null ? null : format(outPattern).format(d);
    }

    public static String getYYMMDD2(String src, String srcPattern, String outPattern) {
        Date d = parse(src, srcPattern);
        return d == null ? null : format(outPattern).format(d);
    }

    /** "yyyy年MM月". */
    public static String getYyyyMM(Date date) {
        return format("yyyy年MM月").format(date);
    }

    public static String getYyyyMM(Date date, String pattern) {
        return format(pattern).format(date);
    }

    /** "yyyy-MM-dd". */
    public static String formatTime(long ms) {
        return format(YMD).format(new Date(ms));
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String formatDate(long ms) {
        return format(YMDHMS).format(new Date(ms));
    }

    public static String formatHHMM(long ms) {
        return format("HH:mm").format(new Date(ms));
    }

    /** "MM月dd日". */
    public static String formatMD(Date date) {
        return format("MM月dd日").format(date);
    }

    public static String formatNow() {
        return format(YMDHMS).format(new Date());
    }

    /** A duration as "X天X小时X分X秒", leading zero units left out; negative counts as 0. */
    public static String formatDuring(long ms) {
        long total = Math.max(0, ms) / 1000;
        long days = total / 86400;
        long hours = total % 86400 / 3600;
        long minutes = total % 3600 / 60;
        long seconds = total % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        if (days > 0 || hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        sb.append(seconds).append("秒");
        return sb.toString();
    }

    /** Milliseconds of a date-time string, or -1 when it cannot be parsed. */
    public static long getTimeStamp(String datetime) {
        Date d = parseAny(datetime);
        return d == null ? -1 : d.getTime();
    }

    public static long getCurrentTimeStamp() {
        return System.currentTimeMillis();
    }

    /** The device clock: no network round trip, so it is safe on the main thread. */
    public static long getInternetTime() {
        return System.currentTimeMillis();
    }

    public static Calendar getNetWorkCalendar() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getInternetTime());
        return c;
    }

    /** Calendar of a date-time string, or null when it cannot be parsed. */
    public static Calendar getCalendar(String datetime) {
        Date d = parseAny(datetime);
        if (d == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c;
    }

    /** Days in the month; month0 is 0-based. */
    public static int getDayNumber(int year, int month0) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month0, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int dayOffsetFromToday(String ymd) {
        Date d = parse(ymd, YMD);
        if (d == null) {
            return Integer.MIN_VALUE;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar day = Calendar.getInstance();
        day.setTime(d);
        long diff = day.getTimeInMillis() - today.getTimeInMillis();
        return (int) Math.round(diff / 86400000.0);
    }

    public static boolean isToday(String ymd) {
        return dayOffsetFromToday(ymd) == 0;
    }

    /** True for today or an earlier day. */
    public static boolean isBeforeDate(String ymd) {
        int offset = dayOffsetFromToday(ymd);
        return offset != Integer.MIN_VALUE && offset <= 0;
    }

    /** 前天/昨天/今天/明天/后天, or null for other days. */
    public static String latelyDay(String ymd) {
        switch (dayOffsetFromToday(ymd)) {
            case -2:
                return "前天";
            case -1:
                return "昨天";
            case 0:
                return "今天";
            case 1:
                return "明天";
            case 2:
                return "后天";
            default:
                return null;
        }
    }
}
