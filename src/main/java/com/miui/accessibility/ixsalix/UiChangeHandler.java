/*
 * Debounces UI changes and, once the UI counts as stable, hands the collected pending changes to a
 * listener. The stableRunnable checks how long ago lastUiChangeTime was. While that is still under
 * 100 ms, and either the last stable dispatch was under 100 ms ago or stableCount is below 3, it
 * reposts itself through MainExecutor for the remaining delay. Otherwise it stamps the stable
 * time, resets stableCount, and posts a TaskRunnable carrying the listener and pendingChanges on
 * the ServiceHolder's handler, replacing the earlier one.
 */
package com.miui.accessibility.ixsalix;

import accessibility.node.ActionRunnable;
import accessibility.node.MainExecutor;
import app.support.TaskRunnable;
import app.ui.insets2.ServiceHolder;
import ui.font.IxsaLixCheckProvider;

import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;

import java.util.ArrayList;
import java.util.HashMap;

public final class UiChangeHandler implements CallbackHolder.Callback {
    public int stableCount = 0;
    public final PlaceholderHolder listener;
    public final ServiceHolder dispatcher;
    public final Runnable stableRunnable = new Runnable() {
        @Override
        public final void run() {
            UiChangeHandler uiChangeHandler = UiChangeHandler.this;
            // Remaining wait until 100 ms after the last UI change, floored at 0. A change at 1000
            // ms with now at 1040 ms gives 60 ms; with now at 1150 ms it gives 0.
            long max = Math.max((uiChangeHandler.lastUiChangeTime + 100) - SystemClock.elapsedRealtime(), 0L);
            if (max > 0 && (SystemClock.elapsedRealtime() - uiChangeHandler.lastStableTime < 100 || uiChangeHandler.stableCount < 3)) {
                // replace any pending post of this runnable and check again once the delay has passed
                Runnable runnable = uiChangeHandler.stableRunnable;
                // MainExecutor keeps one wrapper per runnable in pendingTasks, so the wrapper
                // found here is what the main handler actually holds and is what has to be
                // removed.
                HashMap wrappedRunnables = MainExecutor.pendingTasks;
                Runnable pending = (Runnable) wrappedRunnables.get(runnable);
                if (pending != null) {
                    MainExecutor.mainHandler.removeCallbacks(pending);
                }
                IxsaLixCheckProvider checkProvider = new IxsaLixCheckProvider();
                Runnable wrapped = (Runnable) wrappedRunnables.get(runnable);
                // The ActionRunnable wrapper is created and cached only on first use, and later
                // reposts reuse that same instance.
                if (wrapped == null) {
                    wrapped = new ActionRunnable(0, runnable, checkProvider);
                    wrappedRunnables.put(runnable, wrapped);
                }
                MainExecutor.mainHandler.postDelayed(wrapped, max);
                return;
            }
            if (SystemClock.elapsedRealtime() - -1 >= 750) {
                // A dispatch stamps lastStableTime and resets stableCount, and the 100 ms check
                // above compares against these on the next run.
                uiChangeHandler.lastStableTime = SystemClock.elapsedRealtime();
                uiChangeHandler.stableCount = 0;
                ArrayList arrayList = uiChangeHandler.pendingChanges;
                ServiceHolder serviceHolder = uiChangeHandler.dispatcher;
                Trace.beginSection("UiChangeHandler#onUiChangedAndIsNowStable");
                TaskRunnable pendingTask = serviceHolder.dispatcher;
                Handler handler = serviceHolder.handler;
                // Removing the previous TaskRunnable first means a dispatch that has not yet run
                // is dropped in favour of the new one, and the field then points at the newest.
                handler.removeCallbacks(pendingTask);
                handler.post(serviceHolder.dispatcher = new TaskRunnable(serviceHolder, uiChangeHandler.listener, arrayList));
                Trace.endSection();
            }
        }
    };
    /**
     * The same list instance is handed to every TaskRunnable posted from here.
     */
    public final ArrayList pendingChanges;
    public long lastStableTime;
    public long lastUiChangeTime = 0;

    public UiChangeHandler(ServiceHolder serviceHolder, PlaceholderHolder placeholderHolder) {
        ArrayList arrayList = new ArrayList();
        this.pendingChanges = arrayList;
        this.dispatcher = serviceHolder;
        this.listener = placeholderHolder;
    }
}
