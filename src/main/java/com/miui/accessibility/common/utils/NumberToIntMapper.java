/*
 * Casts each object to Integer and converts it through NumberUtils.toInt, for use as a
 * ToIntFunction.
 */
package com.miui.accessibility.common.utils;

import java.util.function.ToIntFunction;

public final class NumberToIntMapper implements ToIntFunction {
    @Override
    public final int applyAsInt(Object obj) {
        return NumberUtils.toInt((Integer) obj);
    }
}
