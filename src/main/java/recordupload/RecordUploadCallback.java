package recordupload;

import com.miui.accessibility.record.log.LogBean;
import com.xiaomi.ai.android.helper.InformationInfo;
import com.xiaomi.ai.android.helper.MultiChannelHelper;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import org.litepal.LitePal;

public final class RecordUploadCallback implements MultiChannelHelper.MultiChannelCallback {
    public final AivsEngineHolder holder;
    public final CountDownLatch latch;
    public final File file;
    public final String requestId;

    public RecordUploadCallback(AivsEngineHolder aivsEngineHolder, CountDownLatch countDownLatch, File file, String requestId) {
        this.holder = aivsEngineHolder;
        this.latch = countDownLatch;
        this.file = file;
        this.requestId = requestId;
    }

    /**
     * Runs after the audio upload succeeds. It pairs the recording with its LogBean row by
     * timestamp and uploads that row's info under the same request id. On this path the latch is
     * released only by LogDeleteCallback when a matching row is found.
     */
    @Override // com.xiaomi.ai.android.helper.MultiChannelHelper.MultiChannelCallback
    public final void onSuccess(String str) {
        File file = this.file;
        AivsEngineHolder aivsEngineHolder = this.holder;
        // The file name without ".pcm" must parse as a long, e.g. "123456.pcm" gives timestamp
        // "123456". Any other name throws NumberFormatException here.
        LogBean logBean = LitePal.where("timestamp = ?", String.valueOf(Long.parseLong(file.getName().replace(".pcm", "")))).findFirst(LogBean.class);
        InformationInfo informationInfo = null;
        if (logBean != null) {
            InformationInfo newInfo = new InformationInfo();
            newInfo.requestId = this.requestId;
            newInfo.hypInfo = logBean.getHypInfo();
            newInfo.versionInfo = logBean.getVersionInfo();
            newInfo.timestamp = logBean.getTimestamp();
            newInfo.wenshengAudioUrl = "";
            newInfo.deviceID = "";
            informationInfo = newInfo;
        }
        if (informationInfo != null) {
            aivsEngineHolder.informationHelper.uploadInfo(informationInfo, new LogDeleteCallback(this.latch, logBean));
        } else {
            this.latch.countDown();
        }
        // The recording is deleted once its audio upload succeeds, whether or not a matching log
        // row was found.
        file.delete();
    }

    /**
     * A failed audio upload keeps the file on disk, so a later pass retries it. The latch is still
     * released so the uploader moves on.
     */
    @Override // com.xiaomi.ai.android.helper.MultiChannelHelper.MultiChannelCallback
    public final void onError(String message) {
        this.latch.countDown();
    }
}
