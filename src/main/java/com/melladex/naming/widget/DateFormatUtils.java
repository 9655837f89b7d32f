package com.melladex.naming.widget;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The date strings of the birth-date pickers: "yyyy-MM-dd HH:mm", as shown, stored and sent.
 */
public class DateFormatUtils {
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    public static String longshowStr(long timestamp) {
        return new SimpleDateFormat(DATE_FORMAT_PATTERN_YMD_HM, Locale.CHINA).format(new Date(timestamp));
    }

    /** Reads such a string back; -1 if it does not parse. */
    static long str2Long(String dateStr) {
        try {
            return new SimpleDateFormat(DATE_FORMAT_PATTERN_YMD_HM, Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
