/*
 * Holds string helpers: one formats a map as one "key: value" line per entry in iteration order,
 * and one tests for null or zero length.
 */
package com.xiaomi.ai.utils;

import java.util.Map;

public final class MapUtils {
    public static String mapToString(Map<String, String> map) {
        StringBuffer sb = new StringBuffer();
        for (String key : map.keySet()) {
            sb.append(key);
            sb.append(": ");
            sb.append(map.get(key));
            sb.append("\n");
        }
        return sb.toString();
    }

    public static boolean isEmpty(String input) {
        return input == null || input.length() == 0;
    }
}
