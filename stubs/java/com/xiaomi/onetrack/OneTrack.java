// Stand-in for the analytics SDK's com.xiaomi.onetrack.OneTrack (vendor SDK, not served): takes the
// app's events, logs each (tag OneTrack) and keeps and sends nothing.
package com.xiaomi.onetrack;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class OneTrack {

    private final Configuration configuration;

    private DefaultEventHook eventHook;

    public OneTrack(Context context, Configuration configuration) {
        this.configuration = configuration;
    }

    public void setEventHook(DefaultEventHook eventHook) {
        this.eventHook = eventHook;
    }

    /** Logged, then dropped: this stand-in keeps and uploads no analytics. */
    public void track(String eventName, Map<String, Object> params) {
        Log.i("OneTrack", "track: " + eventName + " " + params);
    }
}
