// Stand-in for the speech SDK's com.xiaomi.ai.android.capability.StorageCapability (not served by
// any registry): where the engine keeps small values by key.
package com.xiaomi.ai.android.capability;

public abstract class StorageCapability extends Capability {
    public abstract String readKeyValue(String key);

    public abstract boolean writeKeyValue(String key, String value);
}
