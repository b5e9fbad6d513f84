// Stand-in for the speech SDK's com.xiaomi.ai.android.capability.ErrorCapability (not served by any
// registry): receives the engine's errors.
package com.xiaomi.ai.android.capability;

import com.xiaomi.ai.error.AivsError;

public abstract class ErrorCapability extends Capability {
    public abstract void onError(AivsError error);
}
