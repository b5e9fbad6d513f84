/*
 * At process start, initialises the shared holders and the database library in order. It then
 * registers a main-thread content observer on the common preference provider's URI, including
 * descendant URIs, and loads the stored settings.
 */
package com.miui.accessibility;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.crash.CrashHandler;
import app.speech.AsrCrashHandler;
import app.ui.insets2.CompatHelper;

import asr.settings.ui.SettingObserver;

import com.miui.accessibility.asr.component.setttings.CommonPreferenceProvider;
import com.miui.accessibility.asr.component.setttings.SettingsStore;

import core.ContextHolder;

import org.litepal.LitePal;

/** The app's start: sets up the holders that the components read. */
public class MiuiA11yApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.init(this);
        CompatHelper.getInstance(this);
        AsrCrashHandler.init(this);
        CrashHandler.init(this);
        LitePal.initialize(this);
        // The observer is stored in SettingsStore first, so the registered instance is the same
        // one the store holds.
        SettingsStore.listenerHolder = new SettingObserver(new Handler(Looper.getMainLooper()), this);
        getContentResolver().registerContentObserver(
                CommonPreferenceProvider.Contract.CONTENT_URI, true, SettingsStore.listenerHolder);
        // Loaded after registering, so a change made while loading is still observed.
        SettingsStore.loadSettings(this);
    }
}
