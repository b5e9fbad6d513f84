/*
 * Binder death hook: when the linked remote process dies, binderDied forwards to
 * AiCore.handleServerDeath.
 */
package com.xiaomi.ai.vision.sdk;

import android.os.IBinder;

public final class AiCoreDeathRecipient implements IBinder.DeathRecipient {
    @Override
    public final void binderDied() {
        AiCore.handleServerDeath();
    }
}
