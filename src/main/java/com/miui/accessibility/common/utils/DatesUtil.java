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
     * Field 5 is the day of month; Calendar rolls negative days into earlier months. For example,
     * March 3 minus 5 days gives February 26 in a non-leap year. The current time of day is kept.
     */
    public static long getCutoffTimeBeforeNowTimestamp(int i) {
        Calendar instance = Calendar.getInstance();
        instance.set(5, instance.get(5) - i);
        return instance.getTimeInMillis();
    }

    /**
     * Flag 128 (FORCE_24_HOUR) selects the first pattern and any other value selects the second.
     * The default locale is used.
     */
    private static CharSequence getExplicitFormattedTime(long j, int i, String str, String str2) {
        return ((i & 128) == 128 ? new SimpleDateFormat(str) : new SimpleDateFormat(str2)).format(new Date(j));
    }

    public static CharSequence getMessageTimeString(Context context, long j) {
        return getTimeString(context, j, false);
    }

    /**
     * Synchronized because the shared Time instance is reused. Each timestamp uses its own UTC
     * offset, so a daylight saving change does not shift the day count. The result is absolute, so
     * argument order does not matter.
     */
    private static synchronized long getNumberOfDaysPassed(long j, long j2) {
        if (sThenTime == null) {
            sThenTime = new Time();
        }
        sThenTime.set(j);
        long julianDay = (long) Time.getJulianDay(j, sThenTime.gmtoff);
        sThenTime.set(j2);
        long julianDay2 = (long) Time.getJulianDay(j2, sThenTime.gmtoff);
        long abs = Math.abs(julianDay2 - julianDay);
        return abs;
    }

    /**
     * Flag 131072 selects a numeric date, 16 shows the date and 4 shows the year; adding 1 also
     * shows the time. When z is true only the date is shown.
     */
    private static CharSequence getOlderThanAYearTimestamp(Context context, long j, Locale locale, boolean z, int i) {
        if (z) {
            if (locale.equals(Locale.US)) {
                return getExplicitFormattedTime(j, i, "M/d/yy", "M/d/yy");
            }
            return DateUtils.formatDateTime(context, j, 131092);
        } else if (locale.equals(Locale.US)) {
            return getExplicitFormattedTime(j, i, "M/d/yy, HH:mm", "M/d/yy, h:mmaa");
        } else {
            return DateUtils.formatDateTime(context, j, 131093 | i);
        }
    }

    /**
     * 32768 with 2 gives an abbreviated weekday; adding 1 also shows the time.
     */
    private static CharSequence getThisWeekTimestamp(Context context, long j, Locale locale, boolean z, int i) {
        if (z) {
            return DateUtils.formatDateTime(context, j, i | 32770);
        } else if (locale.equals(Locale.US)) {
            return getExplicitFormattedTime(j, i, "EEE HH:mm", "EEE h:mmaa");
        } else {
            return DateUtils.formatDateTime(context, j, 32771 | i);
        }
    }

    /**
     * 65536, 16 and 8 give an abbreviated month and day with no year; adding 1 also shows the
     * time.
     */
    private static CharSequence getThisYearTimestamp(Context context, long j, Locale locale, boolean z, int i) {
        if (z) {
            return DateUtils.formatDateTime(context, j, 65560 | i);
        } else if (locale.equals(Locale.US)) {
            return getExplicitFormattedTime(j, i, "MMM d, HH:mm", "MMM d, h:mmaa");
        } else {
            return DateUtils.formatDateTime(context, j, 65561 | i);
        }
    }

    /**
     * Returns [hour, minute], or an empty list for empty or unparseable input. "HH:mm" is tried
     * first, with strict parsing, so "25:00" is rejected.
     */
    public static ArrayList<Integer> getTime(String str, boolean z) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return arrayList;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date date = null;
        try {
            simpleDateFormat.setLenient(false);
            date = simpleDateFormat.parse(str);
        } catch (Exception unused) {
            Log.d(TAG, "invalid time " + str);
        }
        if (date == null) {
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH点mm分", Locale.CHINA);
            String str2 = str;
            // The morning or afternoon marker is removed without changing the hour, so "下午3点30分"
            // gives [3, 30].
            if (str.contains("上午")) {
                str2 = str2.replace("上午", "");
            } else if (str2.contains("下午")) {
                str2 = str2.replace("下午", "");
            }
            try {
                simpleDateFormat2.setLenient(false);
                date = simpleDateFormat2.parse(str2);
            } catch (Exception unused2) {
                Log.d(TAG, "invalid time2 " + str2);
            }
        }
        if (date != null) {
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            int i = instance.get(11);
            int i2 = instance.get(12);
            arrayList.add(Integer.valueOf(i));
            arrayList.add(Integer.valueOf(i2));
        }
        return arrayList;
    }

    private static CharSequence getTimeString(Context context, long j, boolean z) {
        int i;
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            i = 128;
        } else {
            i = 64;
        }
        return getTimestamp(context, j, System.currentTimeMillis(), z, context.getResources().getConfiguration().locale, i);
    }

    /**
     * Same calendar day shows only the time. Otherwise, under 604800000 ms (7 days) shows the
     * weekday and under 31449600000 ms (364 days) shows month and day. A timestamp in the future
     * on a different day has a negative difference and takes the weekday branch.
     */
    public static CharSequence getTimestamp(Context context, long j, long j2, boolean z, Locale locale, int i) {
        long j3 = j2 - j;
        if (getNumberOfDaysPassed(j, j2) == 0) {
            return getTodayTimeStamp(context, j, i);
        }
        if (j3 < 604800000) {
            return getThisWeekTimestamp(context, j, locale, z, i);
        }
        if (j3 < 31449600000L) {
            return getThisYearTimestamp(context, j, locale, z, i);
        }
        return getOlderThanAYearTimestamp(context, j, locale, z, i);
    }

    /**
     * Midnight today in the default time zone. Dividing and multiplying by 1000 drops leftover
     * milliseconds, so 00:00:00.123 becomes 00:00:00.000.
     */
    public static long getTodayStartTime() {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        return (instance.getTimeInMillis() / 1000) * 1000;
    }

    private static CharSequence getTodayTimeStamp(Context context, long j, int i) {
        return DateUtils.formatDateTime(context, j, i | 1);
    }

    /**
     * Compares day of year, day of month and day of week in the default time zone.
     */
    public static boolean isInSameDay(long j, long j2) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        int i = instance.get(6);
        int i2 = instance.get(5);
        int i3 = instance.get(7);
        instance.setTimeInMillis(j2);
        int i4 = instance.get(6);
        int i5 = instance.get(5);
        int i6 = instance.get(7);
        if (i == i4 && i2 == i5 && i3 == i6) {
            return true;
        }
        return false;
    }
}
