package com.miui.accessibility;

import android.app.Application;

import app.crash.CrashHandler;
import app.speech.AsrCrashHandler;

import core.ContextHolder;

import org.litepal.LitePal;

/** The app's start: sets up the holders that the components read. */
public class MiuiA11yApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.init(this);
        AsrCrashHandler.init(this);
        CrashHandler.init(this);
        LitePal.initialize(this);
    }
}
