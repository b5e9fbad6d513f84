/*
 * Runs one cloud sync each time WorkManager starts this worker.
 */
package com.miui.accessibility.ixsalix.net.work

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import sync.CloudSync

class PeriodCloudSyncWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        Log.d(
            "PeriodCloudSyncWorker",
            "doWork: start"
        )
        // Any exception from the sync is caught, so the run is reported as succeeded either way.
        runCatching { CloudSync.sync() }
        return Result.success()
    }
}
