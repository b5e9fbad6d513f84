/*
 * Runs TrimMemoryUtils.onQueueIdle when the message queue goes idle, and its result decides
 * whether the handler stays registered.
 */
package com.miui.accessibility.common.utils;

import android.os.MessageQueue;

public final class TrimMemoryIdleHandler implements MessageQueue.IdleHandler {
    @Override
    public final boolean queueIdle() {
        return TrimMemoryUtils.onQueueIdle();
    }
}
