/*
 * A content provider backed by the private SharedPreferences file "common_preferences", whose
 * values are stored and read back as strings. Writes go through insert, which commits and then
 * notifies observers of the given uri. Delete, update and getType do nothing. Query ignores its
 * uri, projection, selection and sort order, so every caller sees every stored pair.
 */
package com.miui.accessibility.asr.component.setttings;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;

/**
 * Key/value store of the speech settings, shared across processes: insert stores one "key"/"value"
 * pair, query returns every pair as rows of (key, value).
 */
public class CommonPreferenceProvider extends ContentProvider {
    public static final String AUTHORITY = "com.miui.accessibility.asr.preference";

    public static final class Contract {
        /**
         * The uri clients pass to query and insert; the provider itself never checks it against
         * the uri it is given.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/preference");
    }

    public static final class PreferenceContract {
        public static final Uri CONTENT_URI = Contract.CONTENT_URI;
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences("common_preferences", Context.MODE_PRIVATE);
    }

    public final boolean onCreate() {
        return true;
    }

    /**
     * Each value goes through String.valueOf, so a value other than a string comes back as its
     * text form.
     */
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            cursor.addRow(new Object[]{entry.getKey(), String.valueOf(entry.getValue())});
        }
        return cursor;
    }

    public final Uri insert(Uri uri, ContentValues values) {
        String key = values.getAsString("key");
        // commit writes before returning, so the value is saved before observers hear of the
        // change. A null value removes the key instead of storing it.
        prefs().edit().putString(key, values.getAsString("value")).commit();
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned uri is the given uri with the key added as one more path segment.
        return Uri.withAppendedPath(uri, key);
    }

    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    public final String getType(Uri uri) {
        return null;
    }
}
