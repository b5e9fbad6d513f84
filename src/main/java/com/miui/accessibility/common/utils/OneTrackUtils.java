package com.miui.accessibility.common.utils;

import android.content.Context;

import java.util.Map;

/**
 * The app's front to the analytics SDK. This build has no analytics SDK, so events are neither
 * recorded nor sent; setCtaTrack keeps whether the user has allowed tracking.
 */
public class OneTrackUtils {
    private static final String TAG = "OneTrackUtils";
    private static OneTrackUtils sInstance;
    protected final Context mContext;
    private boolean mCtaAllowed;

    public OneTrackUtils(Context context) {
        mContext = context;
    }

    /**
     * The first context passed is the one kept.
     */
    public static synchronized OneTrackUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OneTrackUtils(context);
        }
        return sInstance;
    }

    public void setCtaTrack(boolean allowed) {
        mCtaAllowed = allowed;
    }

    public void track(String eventName, Map<String, Object> params) {
        if (mCtaAllowed) {
            MiuiA11yLogUtil.logDebugIfLoggable(TAG, "not sent, no analytics SDK: " + eventName + " " + params);
        }
    }
}
