package com.lanvara.appcommon.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the reports and the baby profile send them: "yyyy-MM-dd" in the phone's time zone.
 */
public class DateUtil {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    /**
     * Today, as "yyyy-MM-dd".
     */
    public static String getDate() {
        return getDate(new Date());
    }

    public static String getDate(Date date) {
        return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(date);
    }

    /**
     * The first day of the week that ends on the given day: six days earlier, so that this day
     * through the given one are seven days.
     */
    public static String getLastweek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        return getDate(calendar.getTime());
    }

    /**
     * Seconds since the epoch, as text.
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * A "yyyy-MM-dd" day; null when the text is not one.
     */
    public static Date parseDate(String date) {
        try {
            return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * The day in the given pattern as seconds since the epoch, 0 when it doesn't parse.
     */
    public static long parseDate(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Milliseconds since the epoch as text in the given pattern.
     */
    public static String parseDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Re-writes a date from one pattern into another; the text as given when it doesn't parse.
     */
    public static String convertDatePatten(String date, String fromPattern, String toPattern) {
        try {
            Date d = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date);
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(d);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * Whole years from a birthday (seconds since the epoch, as text) to today, as text; "" when
     * unknown.
     */
    public static String getBabyAge(String birthday) {
        try {
            Calendar birth = Calendar.getInstance();
            birth.setTimeInMillis(Long.parseLong(birthday) * 1000);
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
                age--;
            }
            return String.valueOf(Math.max(age, 0));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
