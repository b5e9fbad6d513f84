// Stand-in for the speech SDK's com.xiaomi.ai.android.helper.InformationHelper (not served by any
// registry): uploads a recording's description through the engine, answered like MultiChannelHelper.
package com.xiaomi.ai.android.helper;

import com.xiaomi.ai.android.core.Engine;

public class InformationHelper {
    private final Engine engine;

    public interface InformationCallback {
        void onSuccess(String requestId);

        void onError(String message);
    }

    public InformationHelper(Engine engine) {
        this.engine = engine;
    }

    public void uploadInfo(InformationInfo info, InformationCallback callback) {
        if (engine.upload(info.requestId, info)) {
            callback.onSuccess(info.requestId);
        } else {
            callback.onError("engine released");
        }
    }
}
