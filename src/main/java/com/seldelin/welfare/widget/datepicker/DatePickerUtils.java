package com.seldelin.welfare.widget.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the pickers: "yyyy-MM-dd HH:mm" with time, "yyyy-MM-dd" without.
 */
public class DatePickerUtils {

    private static SimpleDateFormat format(boolean withTime) {
        return new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA);
    }

    public static String formatTime(long millis, boolean withTime) {
        return format(withTime).format(new Date(millis));
    }

    /**
     * Returns -1 when the text does not match the format.
     */
    public static long parseTime(String time, boolean withTime) {
        try {
            return format(withTime).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * Today as "yyyyMMdd".
     */
    public static String getDateString() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }
}
