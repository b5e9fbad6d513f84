package com.miui.accessibility.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * Opens an app's page in the installed app store, or its web page when there is none.
 */
public final class AppMarketUtils {
    private static final String TAG = "AppMarketUtils";

    private AppMarketUtils() {
    }

    /**
     * The package of the first app that handles market:// detail pages, or null if none does.
     */
    public static String getMarketPkgName(PackageManager packageManager) {
        List<ResolveInfo> stores = packageManager.queryIntentActivities(detailsIntent("android"), 0);
        return stores.isEmpty() ? null : stores.get(0).activityInfo.packageName;
    }

    public static void toMarket(Context context, String marketPkgName, String targetPkgName, String webUrl) {
        Intent intent = detailsIntent(targetPkgName);
        if (marketPkgName != null) {
            intent.setPackage(marketPkgName);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MiuiA11yLogUtil.w(TAG, "no app store, opening " + webUrl);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private static Intent detailsIntent(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
