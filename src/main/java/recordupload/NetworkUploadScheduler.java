/*
 * Starts and stops the recording upload thread as network state changes. When a network becomes
 * available, a fresh RecordUploadThread starts only if the active network is Wi-Fi and
 * CompatHelper allows uploads. When the network is lost, the current thread is told to stop. Both
 * paths lock on this object.
 */
package recordupload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import accessibility.feedback.CompatHelper;

public final class NetworkUploadScheduler implements NetworkStateListener {
    /**
     * Must be set before any callback arrives; it is dereferenced without a null check.
     */
    public Context context;
    public ConnectionMonitor connectionMonitor;
    public RecordUploadThread uploadThread;

    // 网络不可用时停止正在运行的上传线程
    @Override
    public final void onNetworkLost() {
        synchronized (this) {
            RecordUploadThread recordUploadThread = this.uploadThread;
            if (recordUploadThread != null) {
                // Stopping is cooperative. The thread sees the flag only before its next file, so
                // the file in progress still finishes.
                recordUploadThread.running = false;
                this.uploadThread = null;
            }
        }
    }

    @Override
    public final void onNetworkAvailable() {
        startUploadIfWifi();
    }

    public final synchronized void startUploadIfWifi() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Type 1 is ConnectivityManager.TYPE_WIFI. With no active network, the result is false.
        boolean isWifi = activeNetworkInfo != null && activeNetworkInfo.getType() == 1;
        if (isWifi && CompatHelper.shouldUploadRecord(this.context)) {
            RecordUploadThread recordUploadThread = this.uploadThread;
            if (recordUploadThread != null) {
                // The old thread is flagged but not joined, so it may still finish a file while
                // the new one starts.
                recordUploadThread.running = false;
                this.uploadThread = null;
            }
            RecordUploadThread newThread = new RecordUploadThread(this.context);
            this.uploadThread = newThread;
            newThread.start();
        }
    }
}
