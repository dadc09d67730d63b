package com.alneto.motwonhomesh.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text in the server's "yyyy-MM-dd" form.
 */
public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd";

    /** A "yyyy-MM-dd" date as its short "MM-dd" label; text that does not parse is returned as is. */
    public static String StringToDate(String date) {
        try {
            Date parsed = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date);
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(parsed);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** Today moved by days (negative is the past), as "yyyy-MM-dd". */
    public static String getOldDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return getTime(calendar.getTime());
    }

    public static String getTime(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }
}
