// Stand-in for the speech SDK's com.xiaomi.ai.android.utils.NetworkUtils (not served by any
// registry): whether the device has a connected network.
package com.xiaomi.ai.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.xiaomi.ai.android.core.AivsEngine;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context, AivsEngine engine) {
        return isNetworkAvailable(context);
    }
}
