/*
 * Keeps an in-memory Bundle of speech settings. A background load fills it from a content
 * provider, and local writes update it at once. loadSettings starts a PreferenceLoadTask: its
 * doInBackground reads key/value rows and parses them by the types in keyTypes, and its
 * onPostExecute merges them into values under the SettingsStore.class lock, then notifies
 * listeners. putSetting writes the cache immediately, saves through SavePreferenceTask, and
 * records the key on a running load so that load's older provider value cannot overwrite it. The
 * static getters read the cache under the same lock.
 */
package com.miui.accessibility.asr.component.setttings;

import app.message.MessageFragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.ArrayMap;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import asr.settings.ui.SettingObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SettingsStore {

    // Value type of each known setting; used to parse the provider's string values.
    public static final ArrayMap<String, Class> keyTypes;
    /**
     * Shared cache, read by the synchronized getters and written by putSetting and onPostExecute,
     * all under the SettingsStore.class lock; a key not yet loaded or set reads as 0.
     */
    public static final Bundle values;
    /**
     * Single fragment notified after each completed load, before the weakly held listeners.
     */
    public static MessageFragment loadListener;
    public static SettingObserver listenerHolder;
    public static boolean loading;
    /**
     * Held weakly so registering does not keep a listener alive; cleared references are skipped
     * during notification but stay in the list, and iteration locks on the list itself.
     */
    public static final ArrayList<WeakReference<SettingsLoadListener>> listeners;
    /**
     * Latest load started by loadSettings; putSetting adds keys to its changedKeys only while it
     * has not finished.
     */
    public static PreferenceLoadTask loadTask;

    public interface SettingsLoadListener {
        void onLoaded();
    }

    static {
        keyTypes = new ArrayMap<>();
        keyTypes.put("audio_source_setting", int.class);
        keyTypes.put("engine_type_setting", int.class);
        keyTypes.put("tts_vendor_type_setting", int.class);
        keyTypes.put("inner_record_force_speaker_setting", int.class);
        values = new Bundle();
        loadListener = null;
        listeners = new ArrayList<>();
    }

    /**
     * Each getter returns 0 for a key that is neither loaded nor set, for example before the first
     * load completes.
     */
    public static synchronized int getAudioSource() {
        return SettingsStore.values.getInt("audio_source_setting", 0);
    }

    public static synchronized int getEngineType() {
        return SettingsStore.values.getInt("engine_type_setting", 0);
    }

    public static synchronized int getInnerRecordForceSpeaker() {
        return SettingsStore.values.getInt("inner_record_force_speaker_setting", 0);
    }

    public static synchronized int getTtsVendorType() {
        return SettingsStore.values.getInt("tts_vendor_type_setting", 0);
    }

    public static void loadSettings(Context context) {
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a superseded load
        // never merges its results; its read loop also stops early once isCancelled is true.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
        loadTask = new PreferenceLoadTask(context);
        // An AsyncTask instance can execute only once and execute must be called on the main
        // thread, so every call creates a new task.
        loadTask.execute();
    }

    public static synchronized void setEngineType(Context parentContext, int engine) {
        putSetting(parentContext, "engine_type_setting", engine);
    }

    public static synchronized void putSetting(Context context, String key, int value) {
        // The cache is updated before the asynchronous save, so getters see the new value at once
        // even though the provider write happens later.
        values.putInt(key, value);
        // Example: a running load still reads engine_type_setting as 0 from the provider; setting
        // it to 2 here adds the key to changedKeys, and onPostExecute drops the loaded 0 so the
        // cache keeps 2.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.changedKeys.add(key);
        }
        // The provider stores values as strings; doInBackground parses them back by type.
        new SavePreferenceTask(context, key, Integer.toString(value)).execute();
    }

    public static final class PreferenceLoadTask extends AsyncTask<Void, Void, Bundle> {
        public final Context context;
        // Keys set while this load runs; guarded by the SettingsStore.class lock.
        final ArrayList<String> changedKeys = new ArrayList<>();

        public PreferenceLoadTask(Context context) {
            this.context = context;
        }

        @Override
        public final Bundle doInBackground(Void... params) {
            Class<?> type;
            Bundle data = new Bundle();
            ContentResolver resolver = context.getContentResolver();
            String[] projection = new String[]{"key", "value"};
            // try-with-resources closes the cursor on every path; a null cursor is allowed and
            // simply yields an empty bundle.
            try (Cursor cursor = resolver.query(
                    com.miui.accessibility.asr.component.setttings.CommonPreferenceProvider.
                            PreferenceContract.CONTENT_URI, projection, null, null, null
            )) {
                if (cursor != null) {
                    while (!isCancelled() && cursor.moveToNext()) {
                        String key = cursor.getString(0);
                        String value = cursor.getString(1);
                        type = keyTypes.get(key);
                        // Keys missing from keyTypes get a null type and fall through to
                        // putString. A non-numeric or null value for an int key throws
                        // NumberFormatException, which is logged and the key skipped, so its
                        // getter keeps returning the cached value or 0.
                        if (type == int.class) {
                            try {
                                data.putInt(key, Integer.parseInt(value));
                            } catch (NumberFormatException e) {
                                MiuiA11yLogUtil.w(
                                        "CommonPreferences", "Invalid format, key="
                                                + key + ", value=" + value
                                );
                            }
                        } else if (type == long.class) {
                            try {
                                data.putLong(key, Long.parseLong(value));
                            } catch (NumberFormatException e) {
                                MiuiA11yLogUtil.w(
                                        "CommonPreferences", "Invalid format, key="
                                                + key + ", value=" + value
                                );
                            }

                        } else if (type == boolean.class) {
                            // Boolean.parseBoolean never throws: anything other than "true" in any
                            // case, including null, becomes false.
                            data.putBoolean(key, Boolean.parseBoolean(value));
                        } else {
                            data.putString(key, value);
                        }
                    }
                }
            } catch (Exception exception) {
                MiuiA11yLogUtil.e("CommonPreferences", "getPreference Exception:", exception);
                // Any other failure returns null, which onPostExecute treats as nothing to merge
                // while still notifying listeners.
                return null;
            }
            return data;
        }

        @Override
        public final void onPostExecute(Bundle extras) {
            // Runs on the main thread; taking the class lock matches the synchronized static
            // methods, so the merge and the changedKeys reads cannot interleave with putSetting.
            synchronized (SettingsStore.class) {
                if (extras != null) {
                    for (String key : changedKeys) {
                        extras.remove(key);
                    }
                    // putAll only adds or replaces keys, so a setting absent from the provider
                    // keeps whatever the cache held.
                    values.putAll(extras);
                }
            }

            MessageFragment listener = loadListener;
            if (listener != null) {
                listener.onLoaded();
            }

            synchronized (listeners) {
                // An exception from a listener ends the loop, so listeners after it are not
                // notified for this load.
                try {
                    for (WeakReference<SettingsLoadListener> weakRef : listeners) {
                        SettingsLoadListener candidate = weakRef.get();
                        if (candidate != null) {
                            candidate.onLoaded();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
