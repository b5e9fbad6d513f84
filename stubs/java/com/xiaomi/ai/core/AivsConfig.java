// Stand-in for the speech SDK's com.xiaomi.ai.core.AivsConfig (not served by any registry): the
// engine's settings, typed values by key.
package com.xiaomi.ai.core;

import java.util.HashMap;
import java.util.Map;

public class AivsConfig {
    private final Map<String, Object> values = new HashMap<>();

    public AivsConfig putInt(String key, int value) {
        values.put(key, value);
        return this;
    }

    public AivsConfig putString(String key, String value) {
        values.put(key, value);
        return this;
    }

    public AivsConfig putBoolean(String key, boolean value) {
        values.put(key, value);
        return this;
    }

    public int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }
}
