package com.miui.accessibility.asr.component.setttings;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;

/**
 * The speech-to-text settings as key/value rows, shared by the app's processes: query lists every
 * pair (columns key, value), insert stores one pair.
 */
public class CommonPreferenceProvider extends ContentProvider {
    public static final String AUTHORITY = "com.miui.accessibility.asr.preference";

    public static final class Contract {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/preferences");
    }

    /* The same contract under the name the settings loader uses. */
    public static final class PreferenceContract {
        public static final Uri CONTENT_URI = Contract.CONTENT_URI;
    }

    private SharedPreferences preferences() {
        return getContext().getSharedPreferences("common_preferences", 0);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
        for (Map.Entry<String, ?> entry : preferences().getAll().entrySet()) {
            cursor.addRow(new Object[]{entry.getKey(), String.valueOf(entry.getValue())});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String key = values.getAsString("key");
        preferences().edit().putString(key, values.getAsString("value")).apply();
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, key);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
