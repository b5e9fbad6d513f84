/*
 * Runs one of three deferred jobs chosen by kind, with target, first and second as untyped inputs
 * that each case casts. Kind 0 places a caption window's border view from a screen rectangle and
 * seeds it with a touch event. Kind 1 routes a "key;number" message to a registered TTS batch
 * callback. Any other kind starts multichannel recognition. Inputs must match the types the chosen
 * case casts to, or run throws ClassCastException.
 */
package app.dispatch;

import android.graphics.Rect;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;

import app.asr.engine.MultichannelRecognizer;
import app.tts.TtsHelper;

import com.miui.accessibility.asr.component.floatwindow.caption.CaptionWindowLayout;
import com.xiaomi.ai.vision.sdk.AiCapability;

import java.util.function.BiConsumer;

/**
 * 异步消息通用执行类
 */
public final class RunnableDispatcher implements Runnable {
    /**
     * Values other than 0 and 1 all fall to the recognition case.
     */
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public RunnableDispatcher(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CaptionWindowLayout captionWindowLayout = (CaptionWindowLayout) target;
                MotionEvent motionEvent = (MotionEvent) first;
                if (motionEvent != null) {
                    // The bounds are stored only when the event is non-null, but even when there
                    // is no border view.
                    captionWindowLayout.bounds = (Rect) second;
                    if (captionWindowLayout.borderView != null) {
                        int[] location = new int[2];
                        // Screen bounds become window-local by subtracting the window's screen
                        // origin: bounds left 300 with the window at x 100 gives a border left of
                        // 200.
                        captionWindowLayout.getLocationOnScreen(location);
                        int windowX = location[0];
                        int windowY = location[1];
                        // When the float window is not expanded, topOffset moves only the top
                        // edge, so the border gets shorter by that offset.
                        int borderTop = captionWindowLayout.floatWindow.expanded
                                ? captionWindowLayout.bounds.top - windowY
                                : (captionWindowLayout.bounds.top - windowY) + captionWindowLayout.topOffset;
                        captionWindowLayout.borderView.layout(
                                captionWindowLayout.bounds.left - windowX,
                                borderTop,
                                captionWindowLayout.bounds.right - windowX,
                                captionWindowLayout.bounds.bottom - windowY);
                        captionWindowLayout.borderView.setTouchEventStartParam(motionEvent);
                    }
                }
                return;
            case 1:
                TtsHelper.TtsBatchListener ttsBatchListener = (TtsHelper.TtsBatchListener) target;
                String buttonType = (String) first;
                // first must look like key;number, e.g. "a;3" gives the pair ("a", 3). Without ';'
                // the substring call throws, and a non-integer tail makes parseInt throw.
                int separatorPos = buttonType.indexOf(';');
                Pair<String, Integer> message = Pair.create(
                        buttonType.substring(0, separatorPos),
                        Integer.parseInt(buttonType.substring(separatorPos + 1)));
                String key = message.first;
                TtsHelper.TtsCallback holder = ttsBatchListener.ttsHelper.batchListeners.get(key);
                if (holder != null) {
                    ((BiConsumer) second).accept(holder, message);
                } else if (TtsHelper.debug) {
                    Log.d("TTSHelper", "Missing batch listener: " + buttonType);
                }
                return;
            default:
                MultichannelRecognizer multichannelRecognizer = (MultichannelRecognizer) target;
                AiCapability aiCapability = multichannelRecognizer.aiCapability;
                // Without an AiCapability nothing starts and nothing is logged.
                if (aiCapability != null) {
                    aiCapability.startMultichannelRecognize(1, 0, 0, false,
                            (String) first,
                            (String) second,
                            true, true,
                            multichannelRecognizer.recognizeCallback,
                            multichannelRecognizer.recognizeListener,
                            multichannelRecognizer.errorCallback);
                }
        }
    }
}
