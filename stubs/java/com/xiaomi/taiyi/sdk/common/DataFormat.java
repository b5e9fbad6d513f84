// Stand-in for the AI service SDK's DataFormat (not served by any registry): the element layout
// of a frame's array value, as parceled by AIFrame.
package com.xiaomi.taiyi.sdk.common;

public enum DataFormat {
    UNKNOWN(0), ONE_BYTE_ARRAY(1), ONE_SHORT_ARRAY(2), ONE_INT_ARRAY(3), ONE_LONG_ARRAY(4),
    ONE_FLOAT_ARRAY(5), ONE_DOUBLE_ARRAY(6), TWO_BYTE_ARRAY(7), TWO_SHORT_ARRAY(8),
    TWO_INT_ARRAY(9), TWO_LONG_ARRAY(10), TWO_FLOAT_ARRAY(11), TWO_DOUBLE_ARRAY(12);

    public final int value;

    DataFormat(int value) {
        this.value = value;
    }

    public static DataFormat fromValue(int value) {
        for (DataFormat format : values()) {
            if (format.value == value) {
                return format;
            }
        }
        return UNKNOWN;
    }
}
