/*
 * Formats a message time relative to now and parses short time-of-day text. getMessageTimeString
 * picks 24- or 12-hour flags from the system setting, then getTimestamp chooses a tier. A time on
 * the same local day shows only the time, under a week shows the weekday, under a longer cutoff
 * shows month and day, and anything older shows a numeric date with the year. The US locale uses
 * fixed SimpleDateFormat patterns, while other locales go through DateUtils flags. The day count
 * shares one static Time object, so that method is synchronized.
 */
package com.miui.accessibility.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DatesUtil {
    public static final long DAY_IN_MILLIS = 86400000;
    public static final int FORCE_12_HOUR = 64;
    public static final int FORCE_24_HOUR = 128;
    public static final long HOUR_IN_MILLIS = 3600000;
    public static final long MINUTE_IN_MILLIS = 60000;
    public static final long SECOND_IN_MILLIS = 1000;
    private static final String TAG = "DatesUtil";
    public static final long WEEK_IN_MILLIS = 604800000;
    private static Time sThenTime = null;

    private DatesUtil() {
    }

    /**
     * Relies on Calendar leniency: subtracting from DAY_OF_MONTH rolls back across months. For
     * example, the 3rd minus 5 days lands on the 29th of a 31-day previous month. The time of day
     * is kept.
     */
    public static long getCutoffTimeBeforeNowTimestamp(int days) {
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.DAY_OF_MONTH, instance.get(Calendar.DAY_OF_MONTH) - days);
        return instance.getTimeInMillis();
    }

    private static CharSequence getExplicitFormattedTime(long time, int flags, String pattern24Hour, String pattern12Hour) {
        // Only the FORCE_24_HOUR bit is tested, so any other flags, including FORCE_12_HOUR, pick
        // the 12-hour pattern. Patterns use the default locale.
        return ((flags & FORCE_24_HOUR) == FORCE_24_HOUR ? new SimpleDateFormat(pattern24Hour) : new SimpleDateFormat(pattern12Hour)).format(new Date(time));
    }

    public static CharSequence getMessageTimeString(Context context, long time) {
        return getTimeString(context, time, false);
    }

    /**
     * Converts each instant to a local Julian day using that instant's own UTC offset, so a
     * daylight-saving change between them does not shift the count. The absolute value makes
     * argument order irrelevant; for example, 23:00 yesterday and 01:00 today give 1.
     */
    private static synchronized long getNumberOfDaysPassed(long then, long now) {
        if (sThenTime == null) {
            sThenTime = new Time();
        }
        sThenTime.set(then);
        long thenJulianDay = Time.getJulianDay(then, sThenTime.gmtoff);
        sThenTime.set(now);
        long nowJulianDay = Time.getJulianDay(now, sThenTime.gmtoff);
        return Math.abs(nowJulianDay - thenJulianDay);
    }

    /**
     * Flag 131072 selects a numeric date, 16 shows the date and 4 shows the year; adding 1 also
     * shows the time. When dateOnly is true only the date is shown.
     */
    private static CharSequence getOlderThanAYearTimestamp(Context context, long time, Locale locale, boolean dateOnly, int flags) {
        if (dateOnly) {
            if (locale.equals(Locale.US)) {
                return getExplicitFormattedTime(time, flags, "M/d/yy", "M/d/yy");
            }
            return DateUtils.formatDateTime(context, time, 131092);
        } else if (locale.equals(Locale.US)) {
            return getExplicitFormattedTime(time, flags, "M/d/yy, HH:mm", "M/d/yy, h:mmaa");
        } else {
            return DateUtils.formatDateTime(context, time, 131093 | flags);
        }
    }

    private static CharSequence getThisWeekTimestamp(Context context, long time, Locale locale, boolean dateOnly, int flags) {
        if (dateOnly) {
            return DateUtils.formatDateTime(context, time, flags | 32770);
        } else if (locale.equals(Locale.US)) {
            // In 12-hour mode with an English default locale this yields text such as "Tue
            // 3:05PM".
            return getExplicitFormattedTime(time, flags, "EEE HH:mm", "EEE h:mmaa");
        } else {
            return DateUtils.formatDateTime(context, time, 32771 | flags);
        }
    }

    private static CharSequence getThisYearTimestamp(Context context, long time, Locale locale, boolean dateOnly, int flags) {
        if (dateOnly) {
            return DateUtils.formatDateTime(context, time, 65560 | flags);
        } else if (locale.equals(Locale.US)) {
            return getExplicitFormattedTime(time, flags, "MMM d, HH:mm", "MMM d, h:mmaa");
        } else {
            return DateUtils.formatDateTime(context, time, 65561 | flags);
        }
    }

    /**
     * Returns [hour, minute], or an empty list when the text is empty or neither format parses. It
     * first tries "HH:mm", so "08:30" gives [8, 30]. It then tries "HH点mm分" after removing one
     * morning or afternoon marker. The marker does not change the hour, so "下午3点05分" gives [3, 5].
     */
    public static ArrayList<Integer> getTime(String timeText, boolean z) {
        ArrayList<Integer> hourAndMinute = new ArrayList<>();
        if (TextUtils.isEmpty(timeText)) {
            return hourAndMinute;
        }
        SimpleDateFormat colonFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date date = null;
        try {
            // Non-lenient, so "25:00" fails instead of rolling into the next day.
            colonFormat.setLenient(false);
            date = colonFormat.parse(timeText);
        } catch (Exception unused) {
            Log.d(TAG, "invalid time " + timeText);
        }
        if (date == null) {
            SimpleDateFormat chineseFormat = new SimpleDateFormat("HH点mm分", Locale.CHINA);
            String strippedText = timeText;
            if (timeText.contains("上午")) {
                strippedText = strippedText.replace("上午", "");
            } else if (strippedText.contains("下午")) {
                strippedText = strippedText.replace("下午", "");
            }
            try {
                chineseFormat.setLenient(false);
                date = chineseFormat.parse(strippedText);
            } catch (Exception unused2) {
                Log.d(TAG, "invalid time2 " + strippedText);
            }
        }
        if (date != null) {
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            int hour = instance.get(Calendar.HOUR_OF_DAY);
            int minute = instance.get(Calendar.MINUTE);
            hourAndMinute.add(Integer.valueOf(hour));
            hourAndMinute.add(Integer.valueOf(minute));
        }
        return hourAndMinute;
    }

    private static CharSequence getTimeString(Context context, long time, boolean dateOnly) {
        int flags;
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            flags = FORCE_24_HOUR;
        } else {
            flags = FORCE_12_HOUR;
        }
        // Uses the configuration locale, which decides the US-pattern branch, and the current
        // clock time as now.
        return getTimestamp(context, time, System.currentTimeMillis(), dateOnly, context.getResources().getConfiguration().locale, flags);
    }

    /**
     * Checks run in order and the first match wins: same local day, then elapsed under
     * WEEK_IN_MILLIS, then under the longer cutoff. For example, 23:00 yesterday with now at 01:00
     * is a different day with 2 hours elapsed, so the weekday form is used. A future time on
     * another day gives a negative elapsed value and so also the weekday form.
     */
    public static CharSequence getTimestamp(Context context, long time, long now, boolean dateOnly, Locale locale, int flags) {
        long elapsed = now - time;
        if (getNumberOfDaysPassed(time, now) == 0) {
            return getTodayTimeStamp(context, time, flags);
        }
        if (elapsed < WEEK_IN_MILLIS) {
            return getThisWeekTimestamp(context, time, locale, dateOnly, flags);
        }
        if (elapsed < 31449600000L) {
            return getThisYearTimestamp(context, time, locale, dateOnly, flags);
        }
        return getOlderThanAYearTimestamp(context, time, locale, dateOnly, flags);
    }

    public static long getTodayStartTime() {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        // Milliseconds are not cleared on the calendar, so the division drops them: 00:00:00.437
        // becomes 00:00:00.000.
        return (instance.getTimeInMillis() / 1000) * 1000;
    }

    private static CharSequence getTodayTimeStamp(Context context, long time, int flags) {
        // Today's entries always show the time, whatever dateOnly says.
        return DateUtils.formatDateTime(context, time, flags | DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * Compares day of year, day of month and weekday in the default time zone; all three must
     * agree for true.
     */
    public static boolean isInSameDay(long time1, long time2) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time1);
        int dayOfYear1 = instance.get(Calendar.DAY_OF_YEAR);
        int dayOfMonth1 = instance.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek1 = instance.get(Calendar.DAY_OF_WEEK);
        instance.setTimeInMillis(time2);
        int dayOfYear2 = instance.get(Calendar.DAY_OF_YEAR);
        int dayOfMonth2 = instance.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek2 = instance.get(Calendar.DAY_OF_WEEK);
        if (dayOfYear1 == dayOfYear2 && dayOfMonth1 == dayOfMonth2 && dayOfWeek1 == dayOfWeek2) {

            return true;
        }
        return false;
    }
}
