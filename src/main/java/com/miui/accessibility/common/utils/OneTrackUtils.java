package com.miui.accessibility.common.utils;

import android.content.Context;

import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.DefaultEventHook;
import com.xiaomi.onetrack.OneTrack;

import java.util.Map;

/**
 * The app's front to the analytics SDK. This build has no analytics SDK, so events are neither
 * recorded nor sent; setCtaTrack keeps whether the user has allowed tracking.
 */
public class OneTrackUtils {
    private static final String TAG = "OneTrackUtils";
    private static OneTrackUtils sInstance;
    protected final Context mContext;
    /** The user's consent to tracking, one for the app: every instance (OneTrackReporter's too) reads it. */
    private static boolean sCtaAllowed;
    private final OneTrack mOneTrack;

    public OneTrackUtils(Context context) {
        mContext = context;
        mOneTrack = new OneTrack(context, new Configuration.Builder().build());
        setEventHook(mOneTrack);
    }

    /**
     * Installs the hook that tells the analytics SDK which events count as daily-active ones.
     */
    public void setEventHook(OneTrack oneTrack) {
        oneTrack.setEventHook(new DefaultEventHook());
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
        sCtaAllowed = allowed;
    }

    public void track(String eventName, Map<String, Object> params) {
        if (sCtaAllowed) {
            mOneTrack.track(eventName, params);
            MiuiA11yLogUtil.logDebugIfLoggable(TAG, "not sent, no analytics SDK: " + eventName + " " + params);
        }
    }
}
