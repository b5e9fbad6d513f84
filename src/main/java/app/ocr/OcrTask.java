/*
 * Runnable that performs one recognition request on whatever thread executes it, choosing the
 * engine by OcrEngine.newOcrSupported and passing the bitmap, callback and event id through.
 */
package app.ocr;

import android.graphics.Bitmap;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import ocr.OcrProcessor;

import kotlin.jvm.internal.Intrinsics;

import app.a11y.capture.AccessibilityEventTypes;

public final class OcrTask implements Runnable {
    public final Bitmap bitmap;
    public final OcrProcessor.Callback listener;
    public final AccessibilityEventTypes.EventId callback;

    public OcrTask(OcrEngine engine, Bitmap bitmap, OcrProcessor.Callback listener,
                   AccessibilityEventTypes.EventId eventId) {
        this.bitmap = bitmap;
        this.listener = listener;
        this.callback = eventId;
    }

    @Override
    public final void run() {
        Bitmap bitmap = this.bitmap;

        // Outside the try, so a null listener throws from run() before any recognition starts.
        Intrinsics.checkNotNullParameter(this.listener, "$listener");

        try {
            // Read when the task runs, so a task queued before any OcrEngine is built takes the
            // legacy path.
            boolean supported = OcrEngine.newOcrSupported.equals(true);
            AccessibilityEventTypes.EventId id = this.callback;

            if (supported) {
                OcrEngine.recognizeWithNewEngine(bitmap, this.listener, id);
            } else {
                OcrEngine.recognizeLegacy(bitmap, this.listener, id);
            }
        } catch (Exception e) {
            MiuiA11yLogUtil.e("OcrRecognition", "OCR processing error: " + e.getMessage());

            // A null exception message is reported as "Unknown error".
            String message = e.getMessage();

            this.listener.onError(message != null ? message : "Unknown error");
        }
    }
}
