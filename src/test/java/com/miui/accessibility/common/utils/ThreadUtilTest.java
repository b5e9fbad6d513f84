/*
 * Checks that ThreadUtil gets a new background thread after quitBgThread. A task quits the thread
 * it runs on, and a later post must still run, on a different Thread object. Latches with 5 s
 * timeouts turn a task that never runs into a failure instead of a hang.
 */
package com.miui.accessibility.common.utils;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThreadUtilTest {
    /** Each privacy request quits the background thread when done; the next request needs a new one. */
    @Test
    public void workPostedAfterTheBackgroundThreadQuitStillRuns() throws Exception {
        Thread[] ran = new Thread[2];
        CountDownLatch first = new CountDownLatch(1);
        ThreadUtil.postOnNormalThread(() -> {
            ran[0] = Thread.currentThread();
            ThreadUtil.quitBgThread();
            first.countDown();
        });
        assertTrue(first.await(5, TimeUnit.SECONDS));

        CountDownLatch second = new CountDownLatch(1);
        ThreadUtil.postOnNormalThread(() -> {
            ran[1] = Thread.currentThread();
            second.countDown();
        });
        assertTrue(second.await(5, TimeUnit.SECONDS));
        assertNotSame(ran[0], ran[1]);
        // Quits the second thread too, so later tests do not inherit a running background thread.
        ThreadUtil.quitBgThread();
    }
}
