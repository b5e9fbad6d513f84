package com.miui.accessibility.common.utils;

import android.text.TextUtils;

/**
 * Number parsing for spoken commands and settings values.
 */
public final class NumberUtils {
    /** Each digit word stands at the index of its value. */
    private static final String DIGITS = "零一二三四五六七八九";
    private static final String UNITS = "十百千万";
    private static final int[] UNIT_VALUES = {10, 100, 1000, 10000};

    private NumberUtils() {
    }

    /**
     * Turns a Chinese number word into Arabic digits: "三" gives "3", "十五" gives "15", "一百零五"
     * gives "105", "三万五千" gives "35000", and digit words without units are read one by one
     * ("一二三" gives "123"). Text that is not made of number words only comes back unchanged.
     */
    public static String zh2arbaNum(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        boolean hasUnit = false;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int digit = DIGITS.indexOf(c);
            if (digit >= 0) {
                digits.append(digit);
            } else if (UNITS.indexOf(c) >= 0) {
                hasUnit = true;
            } else {
                return text;
            }
        }
        if (!hasUnit) {
            return digits.toString();
        }
        long total = 0;
        long section = 0;
        long digit = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int value = DIGITS.indexOf(c);
            if (value >= 0) {
                digit = value;
                continue;
            }
            int unit = UNIT_VALUES[UNITS.indexOf(c)];
            if (unit == 10000) {
                // A bare unit counts one of it: "十" is 10, "万" is 10000.
                total += Math.max(section + digit, 1) * unit;
                section = 0;
            } else {
                section += (digit == 0 ? 1 : digit) * unit;
            }
            digit = 0;
        }
        return String.valueOf(total + section + digit);
    }

    /**
     * The decimal value of the text, or -1 when it is null or not a number.
     */
    public static int parseInt(String text) {
        if (text == null) {
            return -1;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }
}
