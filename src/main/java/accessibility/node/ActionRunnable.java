/*
 * Runs one of four deferred operations chosen by an action code, casting the stored target and
 * argument to the types that operation expects. Code 0 runs a task queued through MainExecutor
 * under its error policy. Code 1 kills matching processes, and code 2 requests CTA accreditation.
 * Any other code posts uplink audio data to a recognizer's AI capability.
 */
package accessibility.node;

import android.content.Context;

import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.xiaomi.ai.vision.sdk.AiCapability;
import com.xiaomi.ai.vision.sdk.callback.CtaCallback;

import app.asr.engine.MultichannelRecognizer;
import logging.Logger2;

import java.util.HashMap;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;


    public ActionRunnable(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Runnable runnable = (Runnable) target;
                MainExecutor.ErrorPolicy errorPolicy = (MainExecutor.ErrorPolicy) argument;
                HashMap map = MainExecutor.pendingTasks;
                try {
                    runnable.run();
                } catch (RuntimeException err) {
                    // The policy chooses whether a task's RuntimeException propagates or is logged
                    // and dropped.
                    if (errorPolicy.shouldRethrow()) {
                        throw err;
                    }
                    MiuiA11yLogUtil.e(MainExecutor.class.toString(),
                            String.format("%s %s",
                                    "Ignoring.",
                                    err));
                } finally {
                    // Runs on success, on an ignored failure and on a rethrow alike, so a finished
                    // task always leaves the pending map.
                    map.remove(runnable);
                }
                break;
            case 1:
                CommonUtils.killMatchingProcesses(
                        (Context) this.target,
                        (String) this.argument);
                break;
            case 2:
                ((AiCapability) this.target).requestCtaAccredit(
                        (CtaCallback) this.argument);
                break;
            default:
                // Every code other than 0, 1 and 2 lands here, so the target must be a
                // MultichannelRecognizer and the argument a byte array.
                MultichannelRecognizer recognizer = (MultichannelRecognizer) target;
                byte[] data = (byte[]) argument;
                try {
                    AiCapability capability = recognizer.aiCapability;
                    // With no capability set, the data is dropped without posting.
                    if (capability != null) {
                        capability.postData(
                                data,
                                false,
                                recognizer.uplinkSession.sessionId);
                    }
                } catch (Exception ex) {
                    // Posting failures are logged here and not thrown to the caller.
                    Logger2.error("SiEngineHelper", "postUplinkData: ", ex);
                }
        }
    }

}
