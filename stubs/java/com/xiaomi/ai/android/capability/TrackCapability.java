// Stand-in for the speech SDK's com.xiaomi.ai.android.capability.TrackCapability (not served by any
// registry): receives the engine's tracking records as JSON text; true when consumed.
package com.xiaomi.ai.android.capability;

import com.xiaomi.ai.android.core.Engine;

public abstract class TrackCapability extends Capability {
    protected final Engine engine;

    public TrackCapability(Engine engine) {
        this.engine = engine;
    }

    public abstract boolean onEventTrack(String trackMsg);
}
