/*
 * Positive-button handler for the notes alert. It asks the host activity to finish and remove its
 * task, then queues a UI-thread task that opens an app market page for the notes package.
 */
package com.miui.accessibility.asr.component.notesupported;

import android.content.Context;
import android.content.DialogInterface;

import com.miui.accessibility.common.utils.AppMarketUtils;
import com.miui.accessibility.common.utils.ThreadUtil;

public final class MarketOnClickListener implements DialogInterface.OnClickListener {
    public final NotesUtil.JumpMarketAlertActivity activity;

    public MarketOnClickListener(NotesUtil.JumpMarketAlertActivity activity2) {
        this.activity = activity2;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finishAndRemoveTask();
        // The market jump runs later as a posted task, after finishAndRemoveTask has been called.
        // It still uses the same activity as its context and for its package manager.
        ThreadUtil.postOnUiThread(new Runnable() {
            public final void run() {
                MarketOnClickListener marketOnClickListener = MarketOnClickListener.this;
                Context activity = marketOnClickListener.activity;
                // getMarketPkgName picks a market app from the package manager. toMarket then
                // receives that choice, the target package and a web address.
                AppMarketUtils.toMarket(activity, AppMarketUtils.getMarketPkgName(marketOnClickListener.activity.getPackageManager()), "com.miui.notes", "http://market.example/details?id=com.miui.notes&back=true");
            }
        });
    }
}
