/*
 * Runnable posted to the main thread by OcrEngine that turns a finished recognition result into an
 * accessibility announcement, but only while its request is still the latest one.
 */
package app.ocr;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import ocr.OcrProcessor;

import kotlin.jvm.internal.Intrinsics;

import app.a11y.capture.AccessibilityEventTypes;

public final class OcrResultNotifier implements Runnable {
    public final OcrProcessor.Callback listener;
    public final String result;
    /**
     * Event id of the request that produced result; run() compares it with the processor's
     * lastEventId.
     */
    public final AccessibilityEventTypes.EventId callback;

    public OcrResultNotifier(OcrProcessor.Callback callback, String str, AccessibilityEventTypes.EventId eventId) {
        this.listener = callback;
        this.result = str;
        this.callback = eventId;
    }

    @Override
    public final void run() {
        OcrProcessor.Callback callback = this.listener;
        // checkNotNullParameter throws if listener or result is null, before anything is logged.
        Intrinsics.checkNotNullParameter(callback, "$listener");
        String result = this.result;
        Intrinsics.checkNotNullParameter(result, "$result");
        AccessibilityEventTypes.EventId eventId = this.callback;

        MiuiA11yLogUtil.logDebugIfLoggable("OcrProcessor", "Ocr detect result: ".concat(result));

        OcrProcessor processor = callback.outer;
        // Only announce the result if it still belongs to the latest request
        if (Intrinsics.areEqual(processor.lastEventId, eventId)) {
            AccessibilityManager accessibilityManager = processor.accessibilityManager;

            // Nothing is sent while accessibility is disabled.
            if (accessibilityManager.isEnabled()) {
                AccessibilityEvent event = AccessibilityEvent.obtain();
                // 16384 is AccessibilityEvent.TYPE_ANNOUNCEMENT, so the result text goes out as an
                // announcement.
                event.setEventType(16384);
                event.setClassName(OcrProcessor.Callback.class.getName());
                // Attributes the event to the processor's service package, with the callback type
                // as class name.
                event.setPackageName(processor.service.getPackageName());
                event.getText().add(result);
                accessibilityManager.sendAccessibilityEvent(event);
            }
        }
    }
}
