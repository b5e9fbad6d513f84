/*
 * Wipes local and remote data on the calling thread. It deletes the messages database, clears the
 * getCtaPrefs file, records a reject event and empties the app's data and cache directories. It
 * then queues a tip on the UI thread and sends a DELETE request to a cleanup URL. The request
 * callback wraps a ClearDataCallback built from this task, which is how later steps reach the
 * FileCleaner context.
 */
package app.accessibility3;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.miui.accessibility.asr.component.stat.recognizedata.RecognizeAuthUtil;
import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ThreadUtil;

import app.db.MessageRecorder;
import app.network.HttpClientHolder;
import app.network.HttpRequestExecutor;
import app.network.RequestParams;
import app.recognize.CleanUpCallback;
import app.recognize.RecognizeDataHelper;
import app.speech.AsrCrashHandler;
import app.stat.StatManager;
import app.ui.TipTimeoutTask;
import asr.settings.ui.RevokeCallback;

import java.io.File;

public final class DataCleanTask implements Runnable {

    public final FileCleaner cleaner;
    public final RevokeCallback callback;

    public DataCleanTask(FileCleaner cleaner, RevokeCallback callback) {
        this.cleaner = cleaner;
        this.callback = callback;
    }

    @Override
    public void run() {

        if (MiuiA11yLogUtil.isLoggable("DataCleanManager", 3)) {
            MiuiA11yLogUtil.d("DataCleanManager", "clearData: start");
        }
        // 同步删除本地数据库
        MessageRecorder recorder = MessageRecorder.INSTANCE;
        try {
            // SQLite errors are swallowed here so the rest of the wipe still runs.
            AsrCrashHandler.getInstance().context.deleteDatabase("messages.db");
        } catch (SQLiteException e) {
            // no ops
        }

        // 清除SharedPreferences
        PreferenceHelper.getCtaPrefs().edit().clear().apply();
        StatManager.Holder.INSTANCE.trackEvent("reject_all");

        // 清理数据与语音录音文件等
        Context context = cleaner.context;

        // 文件删除方案
        try {
            // The parent of the files directory is the app's data directory, so subfolders such as
            // files, databases and shared_prefs are removed. The directory itself survives because
            // its path ends with the package name.
            String dataDirPath = context.getFilesDir().getParent();
            FileCleaner.deleteRecursively(new File(dataDirPath));

            String cacheDirPath = context.getCacheDir().getParent();
            FileCleaner.deleteRecursively(new File(cacheDirPath));

            // getExternalCacheDir can return null when external storage is unavailable; the
            // resulting exception lands in the catch below, and since this is the last deletion
            // nothing else is skipped.
            String externalCacheDirPath = context.getExternalCacheDir().getParent();
            FileCleaner.deleteRecursively(new File(externalCacheDirPath));
        } catch (Exception e) {
            // no ops
        }

        Activity activity = callback.activity;
        // Queued on the UI thread, so it runs asynchronously while the network request below is
        // prepared.
        ThreadUtil.postOnUiThread(new TipTimeoutTask(2, activity));
        RecognizeDataHelper helper = RecognizeDataHelper.getInstance(context);
        ClearDataCallback cleanUpListener = new ClearDataCallback(this);
        // The request is built and submitted while holding the helper's monitor, so it cannot
        // interleave with other code that locks the same RecognizeDataHelper. The current
        // timestamp and the VAID both go into the cleanup URL.
        synchronized (helper) {
            long currentTimeMillis = System.currentTimeMillis();
            RequestParams request = new RequestParams();
            request.method = "DELETE";
            request.url = RecognizeAuthUtil.buildCleanupUrl(currentTimeMillis,
                    CommonUtils.getVAID(AsrCrashHandler.getInstance().context));
            if (MiuiA11yLogUtil.isLoggable("RecognizeDataHelper", 3)) {
                MiuiA11yLogUtil.d("RecognizeDataHelper", "request url:" + (String) request.url);
            }
            HttpClientHolder clientHolder = HttpClientHolder.InstanceHolder.INSTANCE;
            // The shared executor is created lazily on first use.
            if (clientHolder.executor == null) {
                clientHolder.executor = new HttpRequestExecutor();
            }
            clientHolder.executor.execute(request, new CleanUpCallback(helper, cleanUpListener));
        }
        if (MiuiA11yLogUtil.isLoggable("DataCleanManager", 3)) {
            MiuiA11yLogUtil.d("DataCleanManager", "clearData: end");
        }
    }
}
