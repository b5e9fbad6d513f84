// Stand-in for the speech SDK's com.xiaomi.ai.android.helper.MultiChannelHelper (not served by any
// registry): uploads a recording through the engine. The stand-in engine takes it while it is not
// released and answers with the request id, else with an error.
package com.xiaomi.ai.android.helper;

import com.xiaomi.ai.android.core.Engine;

public class MultiChannelHelper {
    private final Engine engine;

    public interface MultiChannelCallback {
        void onSuccess(String requestId);

        void onError(String message);
    }

    public MultiChannelHelper(Engine engine) {
        this.engine = engine;
    }

    public void uploadData(WakeupInfo info, byte[] data, int channel, int bits, int rate, MultiChannelCallback callback) {
        if (engine.upload(info.requestId, data)) {
            callback.onSuccess(info.requestId);
        } else {
            callback.onError("engine released");
        }
    }
}
