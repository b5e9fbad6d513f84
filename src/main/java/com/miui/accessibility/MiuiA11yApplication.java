package com.miui.accessibility;

import android.app.Application;

import app.crash.CrashHandler;
import app.speech.AsrCrashHandler;
import app.ui.insets2.CompatHelper;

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
    }
}
