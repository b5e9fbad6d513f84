/*
 * Keeps one process-wide instance that builds an event tracker from the application context and a
 * fixed configuration, then forwards custom events to it. Callers go through get, which builds the
 * instance on first use with double-checked locking. trackAiCustomEvent packs its two strings into
 * a map and hands a job to j_2.e.
 */
package com.miui.accessibility.common.utils;

import a8.j_2;
import a8.r_2;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import y7.a_2;
import y7.f;

public class AIOneTrackPlugin {

    private static final String TAG = "AIOneTrackPlugin";

    private static final String APP_ID = "YOUR_ONETRACK_APP_ID";

    private static final String CHANNEL_ID = "example_channel";

    /**
     * volatile so a thread reading it outside the lock in get sees a fully constructed instance.
     */
    private static volatile AIOneTrackPlugin mSingleton;

    private f mOneTrack;

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored because
     * the instance already exists.
     */
    public static AIOneTrackPlugin get(Context context) {
        if (mSingleton == null) {
            synchronized (AIOneTrackPlugin.class) {
                if (mSingleton == null) {
                    mSingleton = new AIOneTrackPlugin(context);
                }
            }
        }

        return mSingleton;
    }

    private AIOneTrackPlugin(Context context) {
        init(context);
    }

    private void init(Context context) {
        // The application context lives as long as the process, so the long-lived tracker does not
        // hold on to an Activity.
        Context appContext = context.getApplicationContext();

        a_2.a_3 builder = new a_2.a_3();
        builder.a = APP_ID;
        builder.b = CHANNEL_ID;
        builder.c = 1;
        builder.d = true;
        builder.e = false;
        builder.f = true;

        a_2 oneTrackConfig = new a_2(builder);

        mOneTrack = new f(appContext, oneTrackConfig);
    }

    public void trackAiCustomEvent(String customString, String specialEvent) {
        // A null in either argument drops the event with no log and no tracking; empty strings
        // still go through.
        if (customString == null || specialEvent == null) {
            return;
        }

        Log.d(TAG, "trackAiPendingGenerate customString = " + customString);

        HashMap<String, String> event = new HashMap<>();
        event.put("custom_string", customString);
        event.put("special_event", specialEvent);
        if (mOneTrack != null) {
            // The event is recorded on the tracker's shared executor
            j_2.e.execute(new r_2(mOneTrack.a, "custom_event", event));
        }
    }
}
