/*
 * Replays the action stored in ServiceState.layoutConfig repeatCount times, 300 ms apart, via a
 * handler on the main looper. It uses static fields shared by every instance. A new request quits
 * any running repeat, drops its pending messages and resets the counter before starting again. The
 * handler loop counts up to repeatCount and then resets currentRepeat and quits actionThread.
 */
package app.ixsalix.action;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import accessibility.node.ServiceState;
import app.ui.handler.WeakHandler;
import logging.LogUtils;
import app.voice.command.ActionResult;
import app.voice.command.ActionType;
import app.voice.command.AbstractVoiceAction;

public final class RepeatAction extends GlobalAction {
    /**
     * Started on each accepted request and quit when the repeat loop finishes or a new request
     * replaces it.
     */
    public static HandlerThread actionThread = null;
    /**
     * Repeats completed so far in the current run; reset to 0 when a run finishes or is restarted.
     */
    public static int currentRepeat = 0;
    /**
     * Number of times the stored action runs per request; requests are refused when it exceeds 10.
     */
    public static int repeatCount = 1;
    /**
     * Service used by the handler to run the action; set on every accepted request.
     */
    public static IxsaLixAccessibilityService service = null;
    private static RepeatHandler repeatHandler = null;

    public RepeatAction(String s, int successResId, int failResId, int action) {
        super(s, successResId, failResId, action);
    }

    @Override
    public final ActionType getActionType(IxsaLixAccessibilityService service) {
        return ActionType.CAN_EXECUTE;
    }

    @Override
    public final ActionResult performAction(IxsaLixAccessibilityService service) {
        AbstractVoiceAction action = ServiceState.layoutConfig;
        // A request is refused if no action is stored, if the stored action does not support
        // repeat, or if repeatCount is above 10.
        if (action != null && action.getIsSupportRepeat() && repeatCount <= 10) {
            RepeatAction.service = service;
            if (actionThread != null) {
                // Removing the old handler's pending messages and resetting the counter stops the
                // old loop, so a second request restarts the count instead of running two loops at
                // once.
                actionThread.quit();
                if (repeatHandler != null) {
                    repeatHandler.removeMessages(1);
                }
                currentRepeat = 0;
            }
            actionThread = new HandlerThread("actionThread");
            actionThread.start();
            // The handler uses the main looper, so each repeat runs on the UI thread. It captures
            // the action stored at this moment, so later changes to layoutConfig do not affect
            // this run.
            repeatHandler = new RepeatHandler(Looper.getMainLooper(), ServiceState.layoutConfig);
            // Starts the loop at once. With repeatCount 1, the first message runs the action and
            // schedules another, and the second message finds 1 >= 1 and ends the run.
            repeatHandler.sendEmptyMessage(1);
            service.getString(mSuccessResId);
            return ActionResult.success();
        } else {
            service.getString(mFailResId);
            return ActionResult.failure();
        }
    }

    public static final class RepeatHandler extends WeakHandler {
        @Override
        public final void dispatchMessage(Message message, Object target) {
            AbstractVoiceAction action = (AbstractVoiceAction) target;
            if (message.what == 1) {
                // The finish check comes before performing the action, so the action runs exactly
                // repeatCount times, each 300 ms after the last.
                if (currentRepeat >= repeatCount) {
                    currentRepeat = 0;
                    LogUtils.log("RepeatAction", 3, "repeat has finished");
                    if (actionThread != null) {
                        actionThread.quit();
                        actionThread = null;
                    }
                } else {
                    // Without a stored service the action is skipped, but the counter still
                    // advances, so the loop still ends.
                    if (service != null) {
                        action.performAction(service);
                    }
                    currentRepeat = currentRepeat + 1;
                    sendEmptyMessageDelayed(1, 300L);
                    LogUtils.log("RepeatAction", 3, "repeat times: " + currentRepeat);
                }
            }
        }

        public RepeatHandler(Looper looper, Object target) {
            super(looper, target);
        }
    }
}
