// Stand-in for the speech SDK's com.xiaomi.ai.android.capability.ConnectionCapability (not served by
// any registry): told when the engine's connection comes up or goes down.
package com.xiaomi.ai.android.capability;

public abstract class ConnectionCapability extends Capability {
    public abstract String onGetSSID();

    public abstract void onConnected();

    public abstract void onDisconnected();
}
