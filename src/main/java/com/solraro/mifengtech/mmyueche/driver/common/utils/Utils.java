/*
 * Static helpers for the driver app, used independently of each other. They cover number parsing
 * that falls back to 0 instead of throwing, rounding and fixed-decimal formatting, masking of
 * phone and ID numbers for display, a one-second click throttle kept in static state, and dotted
 * version comparison built on toLong. They also answer a few questions from the Android context:
 * version name, screen size and status bar height. Only isFastClick keeps state, and lastClickTime
 * is shared by every caller in the process.
 */
package com.solraro.mifengtech.mmyueche.driver.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 常用工具
 */
public class Utils {

    /**
     * Minimum gap in milliseconds between two accepted clicks, measured with
     * SystemClock.elapsedRealtime.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * -1 means no click has been accepted yet.
     */
    private static long lastClickTime = -1;

    /**
     * Null, empty or unparseable text gives 0. Text that fails integer parsing, such as "12.7", is
     * parsed as a double and truncated toward zero, giving 12.
     */
    public static int toInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    /**
     * Number instances are converted directly without going through toString. Null, empty text and
     * unparseable text give 0.
     */
    public static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value == null || TextUtils.isEmpty(value.toString())) {
            return 0;
        }
        try {
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float toFloat(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Uses the same fallback as toInt: "3.9" gives 3 and anything unparseable gives 0. A double
     * outside long range is clamped by the cast to Long.MIN_VALUE or Long.MAX_VALUE.
     */
    public static long toLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(value.trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    /**
     * 四舍五入取整
     */
    public static int toInt2(double value) {
        // Math.round rounds half toward positive infinity, so 2.5 gives 3 and -2.5 gives -2. The
        // long result is then narrowed to int.
        return (int) Math.round(value);
    }

    public static int getInt(String value) {
        return toInt(value);
    }

    /**
     * 保留两位小数
     */
    public static BigDecimal toBigDecimal(double value) {
        // BigDecimal.valueOf works from the double's shortest decimal string, so 2.675 rounds half
        // up to 2.68. Building from the raw binary value would give 2.67.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * 保留一位小数
     */
    public static String getDoubleOne(double value) {
        // DecimalFormat rounds HALF_EVEN by default, so 1.25 prints as "1.2". The decimal
        // separator follows the default locale.
        return new DecimalFormat("0.0").format(value);
    }

    /**
     * 保留两位小数
     */
    public static String decimalFormat(double value) {
        // Uses the same rounding and locale behaviour with two digits, so 3.5 prints as "3.50".
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 手机号中间四位隐藏，如 138****1234
     */
    public static String getPhone(String phone) {
        // Null or text shorter than 11 characters is returned unchanged. Otherwise everything
        // between the first three and last four characters becomes exactly four stars, whatever
        // its length, so 13812345678 becomes 138****5678.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 手机号后四位
     */
    public static String getPhone4(String phone) {
        // Null and text of four characters or fewer are returned as they are.
        if (phone == null || phone.length() <= 4) {
            return phone;
        }
        return phone.substring(phone.length() - 4);
    }

    /**
     * 证件号只显示前四位和后四位
     */
    public static String getDlNumber(String number) {
        // Eight characters or fewer are not masked. Longer text gets one star per hidden
        // character, so an 18-character number keeps 4 + 4 characters and shows 10 stars.
        if (number == null || number.length() <= 8) {
            return number;
        }
        StringBuilder builder = new StringBuilder(number.substring(0, 4));
        for (int i = 4; i < number.length() - 4; i++) {
            builder.append('*');
        }
        builder.append(number.substring(number.length() - 4));
        return builder.toString();
    }

    public static boolean isMobileNum(String phone) {
        // Accepts exactly 11 digits, starting with 1 followed by a digit from 3 to 9. Spaces or a
        // country prefix make the match fail.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 防止重复点击：距上次点击超过1秒返回true
     */
    public static boolean isFastClick() {
        // elapsedRealtime does not follow the wall clock, so changing the device time cannot block
        // or release clicks.
        long curClickTime = SystemClock.elapsedRealtime();
        // The first click, or any click at least MIN_CLICK_DELAY_TIME after the last accepted one,
        // returns true and records its time. Rejected clicks do not move the window: after a click
        // accepted at 5000, calls at 5600 and 6000 give false, then true.
        if (lastClickTime < 0 || curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }

    public static String getVersionName(Context context) {
        try {
            // Any failure, including a missing package, yields an empty string instead of an
            // exception.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 比较版本号：version1 小于 version2 返回 -1，相等返回 0，大于返回 1
     */
    public static int compareVersion(String version1, String version2) {
        // Null is treated as empty text, which splits into one empty part that toLong reads as 0,
        // so null compares equal to "0".
        if (version1 == null) version1 = "";
        if (version2 == null) version2 = "";
        String[] v1 = version1.trim().split("\\.");
        String[] v2 = version2.trim().split("\\.");
        // Missing trailing parts count as 0, so "1.2" equals "1.2.0". Parts compare numerically,
        // so "1.10" is greater than "1.9". Non-numeric parts read as 0 through toLong.
        int length = Math.max(v1.length, v2.length);
        for (int i = 0; i < length; i++) {
            long n1 = i < v1.length ? toLong(v1[i]) : 0;
            long n2 = i < v2.length ? toLong(v2[i]) : 0;
            if (n1 < n2) {
                return -1;
            } else if (n1 > n2) {
                return 1;
            }
        }
        return 0;
    }

    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getSize fills the point in pixels, with width in x and height in y.
        windowManager.getDefaultDisplay().getSize(point);
        return point;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's dimension resource by name. getIdentifier returns 0 when the
        // resource is not found, and this method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
