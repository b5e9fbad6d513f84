// Stand-in for the speech SDK's Utils of com.xiaomi.ai.api.common and .intent (not served by any
// registry): only dumpValue, which both NullValueSerializers call to name the object whose
// required value is missing.
package com.xiaomi.ai.api.common;

public class Utils {
    public static void dumpValue(Object value, StringBuilder sb) {
        sb.append(" in ").append(value == null ? "null" : value.getClass().getName());
    }
}
