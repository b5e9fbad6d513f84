/*
 * Static helpers for reading, writing and converting org.json objects and arrays, built so that
 * bad input is logged rather than thrown. Typed getters come in pairs: the short form forwards to
 * the long form with a fixed fallback, and the long form returns that fallback when the container
 * is null or the lookup throws. Parsing helpers turn text into objects, falling back to empty
 * ones, while file helpers move JSON between the app's files directory, its assets and streams.
 * The put helpers write into an existing object and swallow any failure, so callers get no signal
 * that a write was skipped.
 */
package com.miui.accessibility.common.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state, so every method can be called from anywhere in any order.
 */
public final class JsonUtil {
    /**
     * Only the file-parse failure log passes this tag explicitly.
     */
    private static final String TAG = "JsonUtil";

    /**
     * Private so the class is used only through its static methods.
     */
    private JsonUtil() {
    }

    public static boolean containsKey(JSONObject json, String name) {
        return json.has(name);
    }

    /**
     * A stored false and a missing or unreadable key both return false here, so callers cannot
     * tell them apart.
     */
    public static boolean getBoolean(JSONObject json, String name) {
        return getBoolean(json, name, false);
    }

    /**
     * Any failure in the lookup is caught and logged at debug level, so the caller only ever sees
     * the default. This covers a missing key or a value that can't be read as a boolean.
     */
    public static boolean getBoolean(JSONObject json, String name, boolean defaultValue) {
        if (json == null) {
            return defaultValue;
        }
        try {
            return json.getBoolean(name);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
            return defaultValue;
        }
    }

    public static boolean getBoolean(JSONArray jsonArray, int index) {
        return getBoolean(jsonArray, index, false);
    }

    public static boolean getBoolean(JSONArray jsonArray, int index, boolean defaultValue) {
        if (jsonArray == null) {
            return defaultValue;
        }
        try {
            return jsonArray.getBoolean(index);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
            return defaultValue;
        }
    }

    /**
     * NaN is the fallback, so callers must test with Double.isNaN, because NaN never equals
     * itself.
     */
    public static double getDouble(JSONObject json, String name) {
        return getDouble(json, name, Double.NaN);
    }

    public static double getDouble(JSONObject json, String name, double defaultValue) {
        if (json == null) {
            return defaultValue;
        }
        try {
            return json.getDouble(name);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
            return defaultValue;
        }
    }

    public static double getDouble(JSONArray jsonArray, int index) {
        return getDouble(jsonArray, index, Double.NaN);
    }

    public static double getDouble(JSONArray jsonArray, int index, double defaultValue) {
        if (jsonArray == null) {
            return defaultValue;
        }
        try {
            return jsonArray.getDouble(index);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
            return defaultValue;
        }
    }

    public static float getFloat(JSONObject json, String name) {
        return getFloat(json, name, Float.NaN);
    }

    /**
     * Reads a double and narrows it to float. Precision can be lost, and a value beyond the float
     * range becomes Infinity rather than failing.
     */
    public static float getFloat(JSONObject json, String name, float defaultValue) {
        if (json == null) {
            return defaultValue;
        }
        try {
            return (float) json.getDouble(name);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
            return defaultValue;
        }
    }

    public static float getFloat(JSONArray jsonArray, int index) {
        return getFloat(jsonArray, index, Float.NaN);
    }

    public static float getFloat(JSONArray jsonArray, int index, float defaultValue) {
        if (jsonArray == null) {
            return defaultValue;
        }
        try {
            return (float) jsonArray.getDouble(index);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
            return defaultValue;
        }
    }

    /**
     * Integer.MIN_VALUE acts as the "not found" marker, so a stored value equal to it is
     * indistinguishable from a missing key.
     */
    public static int getInt(JSONObject json, String name) {
        return getInt(json, name, Integer.MIN_VALUE);
    }

    public static int getInt(JSONObject json, String name, int defaultValue) {
        if (json == null) {
            return defaultValue;
        }
        try {
            return json.getInt(name);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
            return defaultValue;
        }
    }

    public static int getInt(JSONArray jsonArray, int index) {
        return getInt(jsonArray, index, Integer.MIN_VALUE);
    }

    public static int getInt(JSONArray jsonArray, int index, int defaultValue) {
        if (jsonArray == null) {
            return defaultValue;
        }
        try {
            return jsonArray.getInt(index);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
            return defaultValue;
        }
    }

    public static JSONArray getJSONArray(JSONObject json, String name) {
        return getJSONArray(json, name, null);
    }

    public static JSONArray getJSONArray(JSONObject json, String name, JSONArray defaultValue) {
        if (json == null) {
            return defaultValue;
        }
        try {
            return json.getJSONArray(name);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
            return defaultValue;
        }
    }

    public static JSONArray getJSONArray(JSONArray jsonArray, int index) {
        return getJSONArray(jsonArray, index, null);
    }

    public static JSONArray getJSONArray(JSONArray jsonArray, int index, JSONArray defaultValue) {
        if (jsonArray == null) {
            return defaultValue;
        }
        try {
            return jsonArray.getJSONArray(index);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
            return defaultValue;
        }
    }

    public static JSONObject getJSONObject(JSONObject json, String name) {
        return getJSONObject(json, name, null);
    }

    public static JSONObject getJSONObject(JSONObject json, String name, JSONObject defaultValue) {
        if (json == null) {
            return defaultValue;
        }
        try {
            return json.getJSONObject(name);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
            return defaultValue;
        }
    }

    public static JSONObject getJSONObject(JSONArray jsonArray, int index) {
        return getJSONObject(jsonArray, index, null);
    }

    /**
     * Unlike its siblings there is no explicit null test here. A null array fails inside the try,
     * is caught, and the default is returned.
     */
    public static JSONObject getJSONObject(JSONArray jsonArray, int index, JSONObject defaultValue) {
        try {
            return jsonArray.getJSONObject(index);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
            return defaultValue;
        }
    }

    /**
     * Long.MIN_VALUE serves as the "not found" marker, the same way Integer.MIN_VALUE does for
     * getInt.
     */
    public static long getLong(JSONObject json, String name) {
        return getLong(json, name, Long.MIN_VALUE);
    }

    public static long getLong(JSONObject json, String name, long defaultValue) {
        if (json == null) {
            return defaultValue;
        }
        try {
            return json.getLong(name);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
            return defaultValue;
        }
    }

    public static long getLong(JSONArray jsonArray, int index) {
        return getLong(jsonArray, index, Long.MIN_VALUE);
    }

    public static long getLong(JSONArray jsonArray, int index, long defaultValue) {
        if (jsonArray == null) {
            return defaultValue;
        }
        try {
            return jsonArray.getLong(index);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
            return defaultValue;
        }
    }

    public static Object getObject(JSONObject json, String name) {
        return getObject(json, name, null);
    }

    /**
     * With no explicit null test, a null json fails inside the try and falls through to the
     * default.
     */
    public static Object getObject(JSONObject json, String name, Object defaultValue) {
        try {
            return json.get(name);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
            return defaultValue;
        }
    }

    public static String getString(JSONObject json, String name) {
        return getString(json, name, null);
    }

    public static String getString(JSONObject json, String name, String defaultValue) {
        if (json == null) {
            return defaultValue;
        }
        try {
            return json.getString(name);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
            return defaultValue;
        }
    }

    public static String getString(JSONArray jsonArray, int index) {
        return getString(jsonArray, index, null);
    }

    public static String getString(JSONArray jsonArray, int index, String defaultValue) {
        if (jsonArray == null) {
            return defaultValue;
        }
        try {
            return jsonArray.getString(index);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
            return defaultValue;
        }
    }

    /**
     * Treats a null array the same as one with zero elements.
     */
    public static boolean isJSONArrayEmpty(JSONArray jsonArray) {
        return jsonArray == null || jsonArray.length() <= 0;
    }

    /**
     * Each value is read through getString, so the map holds text for every key. A value the
     * lookup cannot read maps to null instead of being dropped.
     */
    public static HashMap<String, String> json2Map(JSONObject json) {
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, getString(json, key));
        }
        return map;
    }

    /**
     * A null string gives an empty map. Malformed text also gives an empty map, because
     * string2JsonObject falls back to an empty object whose key iterator yields nothing.
     */
    public static Map<String, String> json2Map(String jsonStr) {
        Map<String, String> map = new HashMap<>();
        if (jsonStr == null) {
            return map;
        }
        JSONObject json = string2JsonObject(jsonStr);
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, getString(json, key));
        }
        return map;
    }

    /**
     * Reads the whole stream into memory before parsing, so a truncated document surfaces as a
     * JSONException from the final parse, not during reading. The reader decodes with the platform
     * default charset.
     */
    public static JSONObject readJSONObject(InputStream inputStream) throws IOException, JSONException {
        InputStreamReader reader = new InputStreamReader(inputStream);
        int BUFFER_LENGTH = 1024;
        char[] buffer = new char[BUFFER_LENGTH];
        StringBuilder sb = new StringBuilder();

        try {
            int byteCount;
            // read returns -1 at end of stream, which stops the loop. Only the first byteCount
            // characters of the buffer are appended, so leftovers from an earlier, longer chunk
            // are never copied.
            while ((byteCount = reader.read(buffer, 0, BUFFER_LENGTH)) > 0) {
                sb.append(buffer, 0, byteCount);
            }
        } finally {
            // Closing in finally releases the stream even when reading throws. A failure while
            // closing is logged, not rethrown, so it cannot mask the original exception.
            try {
                reader.close();
            } catch (IOException e) {
                MiuiA11yLogUtil.e(e.getMessage());
            }

        }

        return new JSONObject(sb.toString());
    }

    public static JSONObject string2JsonObject(String str) {
        return string2JsonObject(str, null, null);
    }

    public static JSONObject string2JsonObject(String str, String exceptionLogHead) {
        return string2JsonObject(str, null, exceptionLogHead);
    }

    /**
     * Never returns null: any parse failure, including null or malformed text, yields a new empty
     * object. Which log line is written depends on which heads are non-empty. For example,
     * string2JsonObject(str, "cfg") passes a null first head, so a failure logs just "cfg" without
     * the exception message.
     */
    public static JSONObject string2JsonObject(String str, String emptyStringLogHead, String exceptionLogHead) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(str);
        } catch (Exception e) {
            jsonObject = new JSONObject();
            boolean emptyExceptionLogHead = TextUtils.isEmpty(emptyStringLogHead);
            boolean emptyEmptyStringLogHead = TextUtils.isEmpty(exceptionLogHead);

            if (emptyExceptionLogHead && emptyEmptyStringLogHead)
                MiuiA11yLogUtil.e(e.getMessage());
            else if (emptyExceptionLogHead)
                MiuiA11yLogUtil.e(exceptionLogHead);
            else if (emptyEmptyStringLogHead)
                MiuiA11yLogUtil.e(emptyStringLogHead, e.getMessage());
            else
                MiuiA11yLogUtil.e(emptyStringLogHead, exceptionLogHead);
        }

        return jsonObject;
    }

    /**
     * Like string2JsonObject, a parse failure produces an empty array, but it is logged at debug
     * level only.
     */
    public static JSONArray string2JsonArray(String str) {
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(str);
        } catch (Exception e) {
            jsonArray = new JSONArray();
            MiuiA11yLogUtil.d(e.getMessage());
        }

        return jsonArray;
    }

    /**
     * readLine strips line terminators, so the lines are joined with no separator. The text {,
     * "a":1, } on three lines becomes {"a":1}. On an IOException the text read so far is returned,
     * which may be empty.
     */
    public static String getStringFromAssetsFile(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        BufferedReader bufferedReader = null;

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            MiuiA11yLogUtil.e(e.getMessage());
        } finally {
            // Runs even when open fails, so bufferedReader may still be null at this point.
            IOUtils.closeQuietly(bufferedReader);
        }

        return builder.toString();
    }

    /**
     * Returns null both when the file is absent and when reading or parsing fails. Callers must
     * null-check before use.
     */
    public static JSONObject parseJsonFromFile(Context context, String fileName) {
        File iconsDir = context.getFilesDir();
        // Creates the files directory if it is missing, so the File built next has a parent on
        // disk.
        if (!iconsDir.exists()) {
            iconsDir.mkdirs();
        }
        File file = new File(iconsDir, fileName);
        if (file.exists()) {
            try {
                // The stream is closed by readJSONObject's finally block, so it is not closed
                // again here.
                return readJSONObject(new FileInputStream(file));
            } catch (Exception e) {
                MiuiA11yLogUtil.e(TAG, "parse json file fail!", e);
            }
        }
        return null;
    }

    /**
     * Opening the stream truncates any existing file first. A failure partway can therefore leave
     * it empty or partial, and the error is only logged.
     */
    public static void writeJsonToFile(Context context, JSONObject jsonObject, String fileName) {
        File iconsDir = context.getFilesDir();
        if (!iconsDir.exists()) {
            iconsDir.mkdirs();
        }
        File file = new File(iconsDir, fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // getBytes uses the platform default charset. OutOfMemoryError is caught along with
            // IOException so that serializing a very large object does not crash the caller.
            fileOutputStream.write(jsonObject.toString().getBytes());
            fileOutputStream.flush();
        } catch (IOException | OutOfMemoryError e) {
            MiuiA11yLogUtil.e("write json data fail!" + e);
        } finally {
            IOUtils.closeQuietly(fileOutputStream);
        }
    }

    /**
     * Writes to the given path as is and does not create its parent directories. Failures are
     * logged, not thrown.
     */
    public static void writeJsonToFile(JSONObject jsonObject, File file) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(jsonObject.toString().getBytes());
            fileOutputStream.flush();
        } catch (IOException | OutOfMemoryError e) {
            MiuiA11yLogUtil.e("write json data fail!" + e);
        } finally {
            IOUtils.closeQuietly(fileOutputStream);
        }
    }

    public static void putBoolean(JSONObject json, String name, boolean value) {
        try {
            json.put(name, value);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
        }
    }

    /**
     * JSONObject rejects NaN and infinite doubles with a JSONException. Such a value is logged and
     * the key is left as it was.
     */
    public static void putDouble(JSONObject json, String name, double value) {
        try {
            json.put(name, value);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
        }
    }

    /**
     * Widening to double keeps the float's binary value, so 0.1f is stored as 0.10000000149011612
     * rather than 0.1.
     */
    public static void putFloat(JSONObject json, String name, float value) {
        try {
            json.put(name, (double) value);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
        }
    }

    public static void putInt(JSONObject json, String name, int value) {
        try {
            json.put(name, value);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
        }
    }

    public static void putJsonArray(JSONObject json, String name, JSONArray jsonArray) {
        try {
            json.put(name, jsonArray);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
        }
    }

    public static void putJsonObject(JSONObject json, String name, Object jsonObject) {
        try {
            json.put(name, jsonObject);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
        }
    }

    public static void putLong(JSONObject json, String name, long value) {
        try {
            json.put(name, value);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
        }
    }

    /**
     * Passing a null object removes the key rather than storing a JSON null, following
     * JSONObject.put.
     */
    public static void putObject(JSONObject json, String name, Object object) {
        try {
            json.put(name, object);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
        }
    }

    public static void putString(JSONObject json, String name, String value) {
        try {
            json.put(name, value);
        } catch (Exception e) {
            MiuiA11yLogUtil.d(e.getMessage());
        }
    }

    /**
     * An element that can't be read as an int becomes -1, so [1,"x",3] yields {1,-1,3}. A stored
     * -1 looks the same as a failed element.
     */
    public static int[] toIntArray(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return new int[0];
        } else {
            int length = jsonArray.length();
            int[] ints = new int[length];

            for (int i = 0; i < length; i++) {
                try {
                    ints[i] = jsonArray.getInt(i);
                } catch (JSONException e) {
                    ints[i] = -1;
                    MiuiA11yLogUtil.d(e.getMessage());
                }
            }

            return ints;
        }
    }

    /**
     * Non-string elements are coerced to text, so [1,2] yields {"1","2"}. An element that can't be
     * read becomes an empty string, so the result keeps the input's length.
     */
    public static String[] toStringArray(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return new String[0];
        } else {
            int length = jsonArray.length();
            String[] strings = new String[length];

            for (int i = 0; i < length; i++) {
                try {
                    strings[i] = jsonArray.getString(i);
                } catch (JSONException e) {
                    MiuiA11yLogUtil.d(e.getMessage());
                    strings[i] = "";
                }
            }

            return strings;
        }
    }
}
