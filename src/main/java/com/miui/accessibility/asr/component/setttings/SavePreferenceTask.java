/*
 * Background task that saves one setting by inserting a row with key and value columns at
 * CommonPreferenceProvider's content URI. doInBackground ignores its params and returns null on
 * every path.
 */
package com.miui.accessibility.asr.component.setttings;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

public final class SavePreferenceTask extends AsyncTask {
    public final Context context;
    public final String key;
    public final String value;

    public SavePreferenceTask(Context context, String key, String value) {
        this.context = context;
        this.key = key;
        this.value = value;
    }

    public final Object doInBackground(Object[] params) {
        ContentResolver contentResolver = this.context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put("key", this.key);
        contentValues.put("value", this.value);
        // Any exception from the insert is logged and swallowed, so the caller gets no sign that
        // the save failed.
        try {
            contentResolver.insert(CommonPreferenceProvider.Contract.CONTENT_URI, contentValues);
            return null;
        } catch (Exception e) {
            MiuiA11yLogUtil.e("CommonPreferences", "savePreference Exception:", e);
            return null;
        }
    }
}
