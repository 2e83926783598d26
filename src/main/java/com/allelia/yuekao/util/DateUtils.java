package com.allelia.yuekao.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dates as the server sends them (end times, open times, message and reply times), read in
 * any of the usual forms: "2020-05-01 08:30:00", "2020-05-01T08:30:00", "2020/05/01",
 * "/Date(1588293000000)/", epoch milliseconds, and "Fri May 01 2020 08:30:00 GMT+08:00" as the
 * exam-date picker writes it.
 */
public class DateUtils {

    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd HH:mm",
            "yyyy/MM/dd HH:mm",
            "yyyy-MM-dd",
            "yyyy/MM/dd",
            "E MMM dd yyyy HH:mm:ss z",
    };
    private static final Pattern DOTNET_DATE = Pattern.compile("/Date\\((-?\\d+)");
    private static final Pattern DATE_ONLY = Pattern.compile("\\d{4}[-/]\\d{1,2}[-/]\\d{1,2}");

    private DateUtils() {
    }

    /**
     * @return the time in milliseconds, or null when the text is empty or not a date
     */
    private static Long parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String value = text.trim();
        Matcher dotNet = DOTNET_DATE.matcher(value);
        if (dotNet.find()) {
            return Long.parseLong(dotNet.group(1));
        }
        if (value.matches("\\d{13}")) {
            return Long.parseLong(value);
        }
        if (value.matches("\\d{10}")) {
            return TimeUnit.SECONDS.toMillis(Long.parseLong(value));
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            Date date = format.parse(value, new ParsePosition(0));
            if (date != null) {
                return date.getTime();
            }
        }
        return null;
    }

    private static String format(String text, String pattern) {
        Long millis = parse(text);
        if (millis == null) {
            return text == null ? "" : text;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * "2020-05-01 08:30:00"; text that is not a date comes back as it is.
     */
    public static String format(String text) {
        return format(text, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * "2020-05-01"; text that is not a date comes back as it is.
     */
    public static String formatDate(String text) {
        return format(text, "yyyy-MM-dd");
    }

    /**
     * "2020-05-01 08:30"; text that is not a date comes back as it is.
     */
    public static String formatTime(String text) {
        return format(text, "yyyy-MM-dd HH:mm");
    }

    /**
     * @return the time in milliseconds, 0 when the text is not a date
     */
    public static long toMillis(String text) {
        Long millis = parse(text);
        return millis == null ? 0L : millis;
    }

    /**
     * Whether a class's end time has passed. An end time given as a date alone lasts to the end
     * of that day. A missing or unreadable end time counts as expired.
     */
    public static boolean isExpired(String endTime) {
        Long end = parse(endTime);
        if (end == null) {
            return true;
        }
        if (DATE_ONLY.matcher(endTime.trim()).matches()) {
            end += TimeUnit.DAYS.toMillis(1);
        }
        return System.currentTimeMillis() >= end;
    }

    public static boolean isOverdue(String endTime) {
        return isExpired(endTime);
    }
}
