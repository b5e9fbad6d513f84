// Stand-in for the speech SDK's com.xiaomi.ai.api.common.Utils (not served by any registry): only
// dumpValue, which NullValueSerializer calls to name the object whose required value is missing.
package com.xiaomi.ai.api.common;

class Utils {
    static void dumpValue(Object value, StringBuilder sb) {
        sb.append(" in ").append(value == null ? "null" : value.getClass().getName());
    }
}
