/*
 * Answers one content URI with a one-row, one-column cursor holding 1 when the device passes every
 * capability check and 0 otherwise; insert, update, delete and getType do nothing. The query first
 * requires the AI capability to be enabled, then a device code not on the unsupported list, then a
 * model name that matches none of the excluded patterns. The checks run before the URI is matched,
 * so an unknown URI still runs them but gets null.
 */
package com.miui.accessibility.simultaneous.interpretation;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.ai.vision.sdk.AiCapability;

import miui.os.Build;

import logging.Logger2;
import app.si.DeviceModels;

public class TranslateStateProvider extends ContentProvider {
    private static final String TAG = "SiStateCheck";

    /**
     * Filled in onCreate with the single "checkSiState" path.
     */
    public final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    private static final Uri CONTENT_BASE = Uri.parse("content://com.miui.simultaneous.interpretation");
    /**
     * Used both as the "not supported" result and as the row count returned by update and delete.
     */
    private static final int DEFAULT = 0;
    private static final int CHECK_SI_STATE = 1;

    @Override
    public final boolean onCreate() {
        uriMatcher.addURI("com.miui.simultaneous.interpretation", "checkSiState", CHECK_SI_STATE);
        return true;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return DEFAULT;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return DEFAULT;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Logger2.info(TAG, "query start ~~~ ");
        int res = DEFAULT;

        // res stays 0 unless all three checks pass; the first failing check only logs.
        if (!AiCapability.Companion.isEnable(getContext())) {
            Logger2.info(TAG, "isSupportSi: xiaoai disabled");
        } else {
            String device = Build.DEVICE;
            Log.d("InternalDeviceUtils", "isAiSupported: " + device);
            if (DeviceModels.unsupportedAiDevices.contains(device)) {
                Log.d("InternalDeviceUtils", "UNSUPPORTED_AI_DEVICES");
            } else {
                // A non-empty custom model name overrides Build.MODEL. The name is excluded if it
                // is prefix plus "Note" plus digits and the device is not on the supported-Note
                // list; if it is prefix plus digits with no "X" after them, for example "12C" but
                // not "12X"; or if it is prefix plus "Pad" plus digits.
                String model = DeviceModels.customModel;
                // Redmi phones and pads are excluded, except listed Note devices
                if ((!TextUtils.isEmpty(model) ? model : Build.MODEL).matches("(?i)^Redmi[\\s]*Note[\\s]*[0-9]+.*$")
                        && !DeviceModels.supportedNoteDevices.contains(device)
                        || (!TextUtils.isEmpty(model) ? model : Build.MODEL).matches("(?i)^Redmi[\\s]*[0-9]+[^X]*$")
                        || (TextUtils.isEmpty(model) ? Build.MODEL : model).matches("(?i)^Redmi[\\s]*Pad[\\s]*[0-9]+.*$")) {
                    Log.d("InternalDeviceUtils", "isRedmi");
                } else {
                    Log.d("InternalDeviceUtils", "AI Supported");
                    res = 1;
                }
            }
        }

        Logger2.info(TAG, "res: " + res);
        switch (uriMatcher.match(uri)) {
            case CHECK_SI_STATE:
                Logger2.info(TAG, "query: 1");
                // One column, "value", with room for exactly the single result row.
                MatrixCursor cursor = new SiStateMatrixCursor(SiStateMatrixCursor.COLUMNS, 1);
                cursor.addRow(new Object[]{res});
                return cursor;

            default:
                // Any URI other than checkSiState gets a null cursor, even though the checks
                // already ran.
                Logger2.warn(TAG, "query error: uri is invalid");
                return null;
        }
    }

    /**
     * MatrixCursor with a fixed single "value" column for the state result.
     */
    public static final class SiStateMatrixCursor extends MatrixCursor {
        public static final String[] COLUMNS = {"value"};

        public SiStateMatrixCursor(String[] columnNames, int initialCapacity) {
            super(columnNames, initialCapacity);
        }
    }
}
