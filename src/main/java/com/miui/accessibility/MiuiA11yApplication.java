package com.miui.accessibility;

import android.app.Application;

/** The app's start: sets up the holders that the components read. */
public class MiuiA11yApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
