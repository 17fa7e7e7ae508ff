package com.milarix.lioncraftsman.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for display and for the date fields sent to the server.
 */
public class DateUtil {

    /**
     * The current time as "yyyy-MM-dd HH:mm".
     */
    public static String getCurrentTime_Today02() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }

    /**
     * The day of the given date as "yyyy-MM-dd".
     */
    public static String ConverToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
