// Stand-in for the AI service SDK's JsonUtil (not served by any registry): Gson parsing that
// logs and returns null on malformed JSON.
package com.xiaomi.taiyi.sdk.base.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import android.util.Log;

public final class JsonUtil {
    private static final Gson GSON = new Gson();

    public static Object fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            Log.e("Taiyi-Sdk-JsonUtil", "fromJson failed: " + e.getMessage());
            return null;
        }
    }
}
