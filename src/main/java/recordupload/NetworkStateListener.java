package recordupload;

/**
 * Told by ConnectionMonitor when the device starts or stops charging: RecordService and
 * NetworkUploadScheduler start an upload pass on Wi-Fi, and stop it when charging ends.
 */
public interface NetworkStateListener {
    void onNetworkAvailable();

    void onNetworkLost();
}
