// Stand-in for the speech SDK's com.xiaomi.ai.android.capability.Capability (not served by any
// registry): the base of what an app registers on the engine to be called back.
package com.xiaomi.ai.android.capability;

public abstract class Capability {
}
