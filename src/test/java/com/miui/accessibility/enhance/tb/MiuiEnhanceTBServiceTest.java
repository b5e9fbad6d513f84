/*
 * Runs the service's image-reading path under Robolectric. An accessibility focus event on a
 * qualifying node leads to a screen capture through a proxied IWindowManager. The image is read by
 * a bound stub vision service, or by the AI service when that is installed, and the lines come
 * back in an announcement event. setUp wires these fakes and resets the OcrProcessor singleton.
 * Tests deliver events with focus() and use the polling helpers, which advance both the main
 * looper's clock and real time, until a capture or announcement appears. Other tests cover the
 * setting that turns OCR off, an unbindable vision service and which nodes qualify.
 */
package com.miui.accessibility.enhance.tb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.Display;
import android.view.DisplayAddress;
import android.view.IWindowManager;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.ScreenCapture;

import org.robolectric.RuntimeEnvironment;

import com.xiaomi.aicr.VisionCoreService;
import com.xiaomi.aiservice.OcrAbilityService;
import com.xiaomi.aiservice.OpenProvider;
import com.xiaomi.taiyi.sdk.common.AIVersion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccessibilityManager;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.ObjIntConsumer;
import java.util.stream.Collectors;

import accessibility.ProcessorsAbilityObserver;
import app.ocr.OcrEngine;
import manager.CoreServiceStub;
import ocr.OcrProcessor;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MiuiEnhanceTBServiceTest.ShadowPhysicalDisplay.class)
public class MiuiEnhanceTBServiceTest {

    /** The default display is a physical one, as screen capture needs. */
    @Implements(Display.class)
    public static class ShadowPhysicalDisplay extends ShadowDisplay {
        /**
         * Overrides only the address; every other display value comes from ShadowDisplay.
         */
        @Implementation
        protected DisplayAddress getAddress() {
            return DisplayAddress.fromPhysicalDisplayId(0);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts captureDisplay calls on the proxy. Tests compare before and after values, so earlier
     * captures in the same test do not matter.
     */
    private final AtomicInteger captures = new AtomicInteger();
    private MiuiEnhanceTBService service;

    @Before
    public void setUp() throws Exception {
        // The window manager captures the screen: each capture hands back a 200x100 image.
        IWindowManager windowManager = (IWindowManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IWindowManager.class}, (proxy, method, args) -> {
                    // Only captureDisplay is handled. It reads the private mConsumer field of the
                    // third argument by reflection and calls it at once with status 0 and a buffer
                    // whose asBitmap returns a blank bitmap.
                    if (method.getName().equals("captureDisplay")) {
                        captures.incrementAndGet();
                        Field field = args[2].getClass().getDeclaredField("mConsumer");
                        field.setAccessible(true);
                        ((ObjIntConsumer<ScreenCapture.ScreenshotHardwareBuffer>) field.get(args[2])).accept(
                                new ScreenCapture.ScreenshotHardwareBuffer(null, null, false, false) {
                                    @Override
                                    public Bitmap asBitmap() {
                                        return Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
                                    }
                                }, 0);
                    }
                    // Other methods return a value matching their return type, so calls returning
                    // boolean or int get false or 0 instead of a null that would fail to unbox.
                    return method.getReturnType() == boolean.class ? false
                            : method.getReturnType() == int.class ? 0 : null;
                });
        // Registers the proxy as the window service binder, so the window manager fetched through
        // ServiceManager is this fake.
        ShadowServiceManager.addBinderService(Context.WINDOW_SERVICE, IWindowManager.class, windowManager);
        // The vision app's core service answers the binding in its place.
        Intent core = new Intent(CoreServiceStub.ACTION).setPackage(CoreServiceStub.PACKAGE);
        // Binding an intent with CoreServiceStub's action and package connects to the binder of a
        // real VisionCoreService that Robolectric sets up.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(core,
                new ComponentName(CoreServiceStub.PACKAGE, VisionCoreService.class.getName()),
                Robolectric.setupService(VisionCoreService.class).onBind(core));
        // Static lines the stub returns as its reading. The expected announcement is each line
        // followed by "\n".
        VisionCoreService.lines = new String[]{"Opening hours", "9:00 - 18:00"};
        // One processor per process: start each test from none.
        Field instance = OcrProcessor.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static field to null makes the next use build a fresh processor.
        instance.set(null, null);
        service = Robolectric.setupService(MiuiEnhanceTBService.class);
        // Marks accessibility as enabled, so announcements the service sends go through this
        // manager and appear among its sent events.
        shadowOf((AccessibilityManager) service.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
    }

    @After
    public void tearDown() {
        // Runs after every test so state held by OcrEngine does not carry into the next.
        OcrEngine.release();
    }

    private static AccessibilityNodeInfo node(String className, Rect bounds) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setClassName(className);
        node.setBoundsInScreen(bounds);
        return node;
    }

    private void focus(AccessibilityNodeInfo node) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        event.setEventTime(System.nanoTime());
        // The shadow sets the source node directly, with no View behind it.
        shadowOf(event).setSourceNode(node);
        service.onAccessibilityEvent(event);
    }

    /**
     * Reads every event sent since the test began, keeps announcements and takes the first text
     * item of each.
     */
    private List<String> announcements() {
        ShadowAccessibilityManager manager = shadowOf((AccessibilityManager) service.getSystemService(Context.ACCESSIBILITY_SERVICE));
        return manager.getSentAccessibilityEvents().stream()
                .filter(e -> e.getEventType() == AccessibilityEvent.TYPE_ANNOUNCEMENT)
                .map(e -> e.getText().get(0).toString()).collect(Collectors.toList());
    }

    /** Runs the main looper until the announcement arrives or the OCR path has had 4 s. */
    private List<String> awaitAnnouncements() throws InterruptedException {
        long end = System.currentTimeMillis() + 4000;
        while (announcements().isEmpty() && System.currentTimeMillis() < end) {
            // Moves the clock on too, as the processor waits 200 ms for focus to settle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Real sleep gives work on other threads time to progress, while the looper idle runs
            // whatever those threads posted back.
            Thread.sleep(20);
        }
        return announcements();
    }

    /** Runs the clock past the processor's 200 ms wait; true once the screen was captured. */
    private boolean captured() throws InterruptedException {
        int before = captures.get();
        long end = System.currentTimeMillis() + 1500;
        while (captures.get() == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // If the count never changed within the 1.5 s real-time limit this returns false, so each
        // negative check costs the whole wait.
        return captures.get() > before;
    }

    private void setOcrAbility(boolean enabled) {
        Settings.Secure.putInt(service.getContentResolver(), "enhance_tb_ocr_ability", enabled ? 1 : 0);
        // The notification makes the observer reread the setting. The idle runs its callback
        // before the next focus event arrives.
        service.getContentResolver().notifyChange(ProcessorsAbilityObserver.ocrAbilityUri, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void focusedImageIsCapturedAndItsTextAnnounced() throws Exception {
        focus(node("android.widget.ImageView", new Rect(0, 0, 200, 100)));

        assertEquals(List.of("Opening hours\n9:00 - 18:00\n"), awaitAnnouncements());
        // Exactly one capture for the one focus event.
        assertEquals(1, captures.get());
    }

    @Test
    public void ocrAbilitySettingTurnsCaptureOffAndOn() throws Exception {
        // With the setting at 0, the focus must not capture within the wait. Setting it back to 1
        // must restore the whole path to the announcement.
        setOcrAbility(false);
        focus(node("android.widget.ImageView", new Rect(0, 0, 200, 100)));
        assertFalse(captured());

        setOcrAbility(true);
        focus(node("android.widget.ImageView", new Rect(0, 0, 200, 100)));
        assertEquals(List.of("Opening hours\n9:00 - 18:00\n"), awaitAnnouncements());
    }

    @Test
    public void unreachableVisionServiceReportsTheFailureAndAnnouncesNothing() throws Exception {
        // Binding for the vision action now fails, so the screen is still captured but the reading
        // cannot reach the service.
        shadowOf(app).declareActionUnbindable(CoreServiceStub.ACTION);

        focus(node("android.widget.ImageView", new Rect(0, 0, 200, 100)));

        assertTrue(captured());
        // Polls the log for up to 3 s for the exact timeout message. The idle that follows lets
        // any late announcement be sent before the test checks that none was.
        long end = System.currentTimeMillis() + 3000;
        while (!failureLogged() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(failureLogged());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(announcements().isEmpty());
    }

    private static boolean failureLogged() {
        return ShadowLog.getLogsForTag("OcrProcessor").stream().anyMatch(
                log -> log.msg.equals("OcrRecognition Failed: VisionManager connection timeout"));
    }

    @Test
    public void imagesAndImageOnlyGroupsQualifyButTextGroupsDoNot() throws Exception {
        // Single nodes are judged by class name: ImageButton qualifies, TextView does not.
        assertTrue(OcrProcessor.Companion.isImageNode(node("android.widget.ImageButton", new Rect())));
        assertFalse(OcrProcessor.Companion.isImageNode(node("android.widget.TextView", new Rect())));

        // A group whose only child is an image qualifies. Adding a TextView child disqualifies it.
        // A childless group with the gallery's check_layout id qualifies by its id.
        AccessibilityNodeInfo pictures = node("android.widget.FrameLayout", new Rect(0, 0, 200, 100));
        shadowOf(pictures).addChild(node("android.widget.ImageView", new Rect(0, 0, 100, 100)));
        focus(pictures);
        assertTrue(captured());

        AccessibilityNodeInfo captioned = node("android.widget.FrameLayout", new Rect(0, 0, 200, 100));
        shadowOf(captioned).addChild(node("android.widget.ImageView", new Rect(0, 0, 100, 100)));
        shadowOf(captioned).addChild(node("android.widget.TextView", new Rect(100, 0, 200, 100)));
        focus(captioned);
        assertFalse(captured());

        AccessibilityNodeInfo listed = node("android.widget.FrameLayout", new Rect(0, 0, 200, 100));
        listed.setViewIdResourceName("com.miui.gallery:id/check_layout");
        focus(listed);
        assertTrue(captured());
    }

    @Test
    public void galleryNodeWithoutIdQualifiesOnlyWhenItFillsTheDisplay() throws Exception {
        // The real display size gives bounds of exactly half and full height for the
        // gallery-package nodes without an id.
        Point size = new Point();
        ((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);

        AccessibilityNodeInfo partial = node("android.view.View", new Rect(0, 0, size.x, size.y / 2));
        partial.setPackageName("com.miui.gallery");
        focus(partial);
        assertFalse(captured());

        AccessibilityNodeInfo full = node("android.view.View", new Rect(0, 0, size.x, size.y));
        full.setPackageName("com.miui.gallery");
        focus(full);
        assertTrue(captured());
    }

    @Test
    public void installedAiServiceReadsTheImageInsteadOfTheVisionPlugin() throws Exception {
        // Installing the AI service package and its open provider, and binding OcrAbilityService,
        // is expected to make the service read the image with it. Its result "Exit\nGate 3" has no
        // trailing newline, unlike the vision path, so the announcement shows which engine
        // answered.
        PackageInfo aiService = new PackageInfo();
        aiService.packageName = AIVersion.SERVICE_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(aiService);
        Robolectric.setupContentProvider(OpenProvider.class, "com.xiaomi.aiservice.authority.open");
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(AIVersion.SERVICE_PACKAGE, OcrAbilityService.class.getName()),
                Robolectric.setupService(OcrAbilityService.class).onBind(null));
        OcrAbilityService.lines = new String[]{"Exit", "Gate 3"};

        focus(node("android.widget.ImageView", new Rect(0, 0, 200, 100)));

        assertEquals(List.of("Exit\nGate 3"), awaitAnnouncements());
    }
}
