/*
 * Creates threads named "AIVS-<prefix>-<n>", where n counts up from 0 for each factory instance.
 * Each thread sets the configured priority itself as the first step of run, before the task
 * starts.
 */
package com.xiaomi.ai.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final String namePrefix;
    private final AtomicInteger threadCounter = new AtomicInteger();
    private final int priority;

    public NamedThreadFactory(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r,
                "AIVS-" + namePrefix + "-" + threadCounter.getAndIncrement()) {
            @Override
            public void run() {
                setPriority(NamedThreadFactory.this.priority);
                super.run();
            }
        };
    }
}
