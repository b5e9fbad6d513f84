package com.miui.accessibility.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks for features that need the cloud recogniser.
 */
public final class NetUtils {
    private NetUtils() {
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the message as a toast when there is no network; returns true then, so the caller
     * stops.
     */
    public static boolean showNetworkUnavailableIfNeeded(Context context, String message) {
        if (isNetworkConnected(context)) {
            return false;
        }
        ToastUtils.show(context, message);
        return true;
    }
}
