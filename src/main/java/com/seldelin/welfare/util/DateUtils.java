package com.seldelin.welfare.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for the screens and for query ranges. Every long argument is a millisecond timestamp.
 */
public class DateUtils {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd", e.g. 1530676540000 gives "2018-07-04".
     */
    public static String formatDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * "yyyy-MM".
     */
    public static String formatYearMonth(long millis) {
        return format("yyyy-MM", millis);
    }

    /**
     * "yyyy-MM-dd HH:mm".
     */
    public static String formatDateTime(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * "MM-dd HH:mm".
     */
    public static String formatShortDateTime(long millis) {
        return format("MM-dd HH:mm", millis);
    }

    /**
     * "yyyy年MM月dd日 HH:mm".
     */
    public static String formatChineseDateTime(long millis) {
        return format("yyyy年MM月dd日 HH:mm", millis);
    }

    /**
     * "MM月dd日".
     */
    public static String formatChineseMonthDay(long millis) {
        return format("MM月dd日", millis);
    }

    /**
     * The month number without a leading zero, e.g. "7"; callers append "月".
     */
    public static String getMonth(long millis) {
        return format("M", millis);
    }

    /**
     * Today as "yyyy-MM-dd"; stored in the "current_time" pref to show the popup ad once a day.
     */
    public static String getCurrentDate() {
        return formatDate(System.currentTimeMillis());
    }

    public static String getTodayDate() {
        return formatDate(System.currentTimeMillis());
    }

    /**
     * Monday of the current week, "yyyy-MM-dd".
     */
    public static String getWeekStart() {
        Calendar calendar = Calendar.getInstance();
        // Days since Monday: Monday 0 ... Sunday 6.
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return formatDate(calendar.getTimeInMillis());
    }

    /**
     * First day of the current month, "yyyy-MM-dd".
     */
    public static String getMonthStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return formatDate(calendar.getTimeInMillis());
    }

    /**
     * Reads "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" (start of that day); 0 when text is neither.
     */
    public static long parseDateToMillis(String text) {
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text, new ParsePosition(0));
        if (date == null) {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text, new ParsePosition(0));
        }
        return date == null ? 0 : date.getTime();
    }
}
