/*
 * Ends one info upload by releasing the upload thread's latch. On success, the matching LogBean
 * row is deleted by id first, so the row is gone before the waiter resumes. On error, the row is
 * kept.
 */
package recordupload;

import com.miui.accessibility.record.log.LogBean;
import com.xiaomi.ai.android.helper.InformationHelper;

import java.util.concurrent.CountDownLatch;

import org.litepal.LitePal;

public final class LogDeleteCallback implements InformationHelper.InformationCallback {
    public final CountDownLatch latch;
    public final LogBean logBean;

    public LogDeleteCallback(CountDownLatch countDownLatch, LogBean logBean) {
        this.latch = countDownLatch;
        this.logBean = logBean;
    }

    @Override // com.xiaomi.ai.android.helper.InformationHelper.InformationCallback
    public final void onError(String str) {
        // Counting down on failure too keeps the waiting thread from sitting out its full
        // 60-second timeout.
        this.latch.countDown();
    }

    @Override // com.xiaomi.ai.android.helper.InformationHelper.InformationCallback
    public final void onSuccess(String str) {
        LitePal.delete(LogBean.class, this.logBean.getId());
        this.latch.countDown();
    }
}
