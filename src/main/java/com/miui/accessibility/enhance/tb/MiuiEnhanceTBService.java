/*
 * Runs an accessibility service that passes incoming events to a registry of listeners, starting
 * with one OCR processor made in onCreate, and watches a secure setting that controls a watermark.
 * onCreate must build the registry before anything else, because every other method that reads it
 * throws if it is still unset. Events go from onAccessibilityEvent through each registered
 * listener's shouldHandleEvent filter to that listener's own handler. A content observer calls
 * refreshWatermark when the watermark setting changes, and onDestroy interrupts the listeners and
 * unregisters both observers.
 */
package com.miui.accessibility.enhance.tb;

import accessibility.AccessibilityListener;
import accessibility.AccessibilityListenerRegistry;
import accessibility.ProcessorsAbilityObserver;

import android.accessibilityservice.AccessibilityService;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.MiuiSettings;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;

import app.a11y.capture.AccessibilityEventTypes;
import app.a11y.capture.AccessibilityEventTypes.EventId;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import ocr.OcrProcessor;

public final class MiuiEnhanceTBService extends AccessibilityService {

    /**
     * Uri of the secure setting that the observer filter checks; the two watermark methods read
     * the same key by its string, so a renamed key must change in all three places.
     */
    public static final Uri watermarkUri = Settings.Secure.getUriFor("talkback_watermark_enable");
    public AccessibilityListenerRegistry accessibilityEventProcessor;
    public ProcessorsAbilityObserver mAbilityObserver;

    /**
     * Built with a Handler made on the thread that constructs the service, so onChange is
     * delivered there; it is registered in onCreate and unregistered in onDestroy.
     */
    public final SettingsObserver settingsObserver = new SettingsObserver(new Handler());

    private final class SettingsObserver extends ContentObserver {

        SettingsObserver(Handler handler) {
            super(handler);
        }

        @Override
        public final void onChange(boolean selfChange, Uri uri) {
            // Changes to any other Uri are ignored, so only the watermark setting triggers a
            // refresh.
            if (watermarkUri.equals(uri)) {
                refreshWatermark();
            }
        }
    }

    /**
     * Adds or removes a listener in the registry. On add, the listener goes in only when its OCR
     * ability is enabled, and the service info updater runs right after so the registry can
     * refresh the service's configuration; removal skips that update.
     */
    public final void updateListener(OcrProcessor listener, boolean added) {
        if (added) {
            AccessibilityListenerRegistry accessibilityEventProcessor = this.accessibilityEventProcessor;
            if (accessibilityEventProcessor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("accessibilityEventProcessor");
            }

            // A disabled listener is dropped here without notice, so a caller passing added=true
            // cannot assume it is now registered.
            if (listener.isOcrAbilityEnabled()) {
                accessibilityEventProcessor.listeners.add(listener);
                accessibilityEventProcessor.serviceInfoUpdater.update();
            }
            return;
        }

        AccessibilityListenerRegistry accessibilityEventProcessor = this.accessibilityEventProcessor;
        if (accessibilityEventProcessor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accessibilityEventProcessor");
        }

        accessibilityEventProcessor.listeners.remove(listener);
    }

    public final void refreshWatermark() {
        ContentResolver resolver = getContentResolver();

        // A missing setting reads as true, so the listeners are released as if the watermark were
        // on; a stored false leaves them untouched.
        if (MiuiSettings.Secure.getBoolean(resolver,
                "talkback_watermark_enable", true)) {
            AccessibilityListenerRegistry accessibilityEventProcessor = this.accessibilityEventProcessor;
            if (accessibilityEventProcessor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("accessibilityEventProcessor");
            }
            accessibilityEventProcessor.releaseListeners();
        }
    }

    public final void disableWatermark() {
        ContentResolver resolver = getContentResolver();
        // Writes only when the value, defaulting to true, is not already false, so repeated calls
        // do not fire the watermark observer again.
        if (MiuiSettings.Secure.getBoolean(resolver,
                "talkback_watermark_enable", true)) {
            MiuiSettings.Secure.putBoolean(resolver,
                    "talkback_watermark_enable", false);
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null) {
            return;
        }
        AccessibilityListenerRegistry accessibilityEventProcessor = this.accessibilityEventProcessor;
        if (accessibilityEventProcessor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accessibilityEventProcessor");
        }
        // Forces the shared event-types value to be created before the first dispatch; the lazy
        // runs its initializer once.
        AccessibilityEventTypes.eventTypeConfig.getValue();
        long eventTime = event.getEventTime();
        int eventType = event.getEventType();
        // Built once per event and passed to every listener, so all of them see one identifier for
        // the same event.
        EventId eventId = new EventId(eventType, eventTime);
        // click events (TYPE_VIEW_CLICKED) are not dispatched to the listeners
        if ((event.getEventType() & 1) == 0) {
            for (AccessibilityListener listener : accessibilityEventProcessor.listeners) {
                if (listener.shouldHandleEvent(event)) {
                    listener.onAccessibilityEvent(event, eventId);
                }
            }
        }
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come before updateListener, which throws if the registry is still unset.
        accessibilityEventProcessor = new AccessibilityListenerRegistry(this);

        updateListener(OcrProcessor.factory.get(this), true);

        // init ProcessorsAbilityObserver
        mAbilityObserver = new ProcessorsAbilityObserver(this);
        // An exception from any registration skips the rest, including the watermark observer, and
        // is only logged by its message.
        try {
            for (Uri uri : ProcessorsAbilityObserver.observedUris) {
                mAbilityObserver.service.getContentResolver().registerContentObserver(uri, false, mAbilityObserver);
            }
            getContentResolver().registerContentObserver(watermarkUri, false, settingsObserver);
        } catch (Exception e) {
            MiuiA11yLogUtil.e("MiuiEnhanceTBService", e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AccessibilityListenerRegistry accessibilityEventProcessor = this.accessibilityEventProcessor;
        if (accessibilityEventProcessor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accessibilityEventProcessor");
        }

        // Every listener gets onInterrupt so it can stop its own work before the observers are
        // removed.
        Iterator<AccessibilityListener> iterator = accessibilityEventProcessor.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onInterrupt();
        }

        getContentResolver().unregisterContentObserver(settingsObserver);

        ProcessorsAbilityObserver abilityObserver = this.mAbilityObserver;
        if (abilityObserver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAbilityObserver");
        }
        // Unregistered through the same service's resolver it was registered with in onCreate.
        abilityObserver.service.getContentResolver().unregisterContentObserver(abilityObserver);
    }
}
