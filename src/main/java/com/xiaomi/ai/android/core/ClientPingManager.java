/*
 * Keeps the connection alive by sending a client ping event, arming a timeout that notifies the
 * connection capability if no matching reply arrives, and scheduling the next ping once a reply
 * arrives. A reply is an instruction passed to updateStatus whose dialog id equals the last ping's
 * event id. One single-thread scheduler runs both kinds of task, and the instance lock guards the
 * two task fields so at most one of each is held. startPingTask begins the cycle; release cancels
 * both tasks and shuts the scheduler down.
 */
package com.xiaomi.ai.android.core;

import com.xiaomi.ai.android.capability.ConnectionCapability;
import com.xiaomi.ai.api.Sys;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.log.Logger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ClientPingManager {

    /**
     * 客户端Ping上行响应超时执行的任务
     */
    private ScheduledFuture<?> pingTimeoutTask;

    /**
     * 客户端Ping间隔任务，执行Ping事件发送
     */
    private ScheduledFuture<?> pingIntervalTask;

    /**
     * 引擎实例
     */
    private AivsEngine engine;

    private final int pingTimeoutSeconds;
    private int pingIntervalSeconds;

    private ScheduledExecutorService scheduler;

    /**
     * Volatile because PingIntervalRunnable reads it on the scheduler thread outside the lock,
     * while updateStatus reads it on the caller's thread.
     */
    private volatile String currentPingId;

    public ClientPingManager(AivsEngine engine) {
        this.engine = engine;
        // Both the timeout and the interval are read from the config once, here, and are used as
        // seconds.
        pingTimeoutSeconds = engine.getConfig().getInt("connection.client_ping_timeout");
        pingIntervalSeconds = this.engine.getConfig().getInt("connection.client_ping_interval");
        // A single thread means a timeout task and an interval task never run at the same time.
        this.scheduler = Executors.newScheduledThreadPool(1);
    }

    public void startPingTask() {
        ConnectionCapability connectionCapability = engine.getCapability(ConnectionCapability.class);
        // A missing capability does not block the ping; only a present capability that disallows
        // CTA stops it.
        if (connectionCapability != null && !connectionCapability.isAllowCTA()) {
            Logger.w("ClientPingManager", "startPingTask: CTA is not allow");
            return;
        }
        Logger.d("ClientPingManager", "startPingTask");
        sendClientPing();
    }

    /**
     * currentPingId is set before postEvent so that the reply to this event is matched against
     * this event's id in updateStatus.
     */
    private synchronized void sendClientPing() {
        Event event = APIUtils.buildEvent(new Sys.ClientPing());
        currentPingId = event.getId();
        Logger.d("ClientPingManager", "send client ping: " + currentPingId);
        engine.postEvent(event);
        updatePingTimeoutTask();
    }


    public void release() {
        Logger.w("ClientPingManager", "release");
        synchronized (this) {
            if (pingIntervalTask != null) {
                pingIntervalTask.cancel(true);
                pingIntervalTask = null;
            }
        }
        synchronized (this) {
            if (pingTimeoutTask != null) {
                pingTimeoutTask.cancel(true);
                pingTimeoutTask = null;
            }
        }
        // shutdownNow drops pending tasks and interrupts a running one.
        scheduler.shutdownNow();
    }

    public synchronized void updateStatus(Instruction instruction) {
        if (instruction.getDialogId().isPresent()) {
            String instructionId = instruction.getDialogId().get();
            Logger.d("ClientPingManager", "updateStatus: CurrentId= " + currentPingId + ", instructionId= " + instructionId);
            // A reply to an older ping or to another dialog is only logged, so the armed timeout
            // still fires.
            if (instructionId.equals(currentPingId)) {
                if (pingTimeoutTask != null) {
                    Logger.d("ClientPingManager", "updateStatus: PingTimeoutTask cancel");
                    pingTimeoutTask.cancel(true);
                    pingTimeoutTask = null;
                }
                if (pingIntervalTask != null) {
                    Logger.d("ClientPingManager", "updateStatus: PingIntervalTask cancel");
                    pingIntervalTask.cancel(true);
                    pingIntervalTask = null;
                }
                // With an interval of 30 and a timeout of 10, a reply at t=2 sends the next ping
                // at t=32, and its timeout fires at t=42 if that ping goes unanswered.
                pingIntervalTask = scheduler.schedule(new PingIntervalRunnable(), pingIntervalSeconds, TimeUnit.SECONDS);
            } else {
                Logger.w("ClientPingManager", "updateStatus: fail. instruction Id=" + instructionId + " , currPingId=" + this.currentPingId);
            }
        } else {
            Logger.w("ClientPingManager", "updateStatus: dialog is null");
        }
    }

    /**
     * Runs once and schedules no further ping, so the cycle resumes only through another
     * startPingTask or a matching updateStatus.
     */
    public class PingTimeoutRunnable implements Runnable {

        @Override
        public void run() {
            Logger.w("ClientPingManager", "PingTimeoutRunnable: timeout");
            ConnectionCapability capability = engine.getCapability(ConnectionCapability.class);
            if (capability != null) {
                capability.onPingTimeout();
            }
        }
    }

    public class PingIntervalRunnable implements Runnable {

        @Override
        public void run() {
            // Sending from the scheduler thread also arms the timeout for the new ping.
            sendClientPing();
            Logger.d("ClientPingManager", "PingIntervalRunnable Ping id = " + currentPingId);
        }
    }

    /**
     * Called from sendClientPing with the lock already held, so the inner block re-enters it.
     * Removing the interval task leaves only the timeout pending while a reply is awaited.
     */
    private void updatePingTimeoutTask() {
        Logger.d("ClientPingManager", "updatePingTimeoutTask");
        synchronized (this) {
            if (pingTimeoutTask != null) {
                Logger.d("ClientPingManager", "updatePingTimeoutTask: PingTimeoutTask cancel");
                pingTimeoutTask.cancel(true);
                pingTimeoutTask = null;
            }
            if (pingIntervalTask != null) {
                Logger.d("ClientPingManager", "updatePingTimeoutTask: PingIntervalTask cancel");
                pingIntervalTask.cancel(true);
                pingIntervalTask = null;
            }
            pingTimeoutTask = scheduler.schedule(new PingTimeoutRunnable(), pingTimeoutSeconds, TimeUnit.SECONDS);
        }
    }
}
