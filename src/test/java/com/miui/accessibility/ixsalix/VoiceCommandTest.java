/*
 * Drives the voice-control accessibility service end to end under Robolectric. Setup registers two
 * launchable apps and builds one application window holding a clickable button and a focused
 * editable field. It then connects the service and drains its handlers. Each test feeds a phrase,
 * either straight to onMessage or through the speech engine's audio path, then calls settle. It
 * then checks what the Robolectric shadows recorded: global actions, gestures, node actions,
 * started activities, notifications or overlay text. Static state (the CompatHelper holder,
 * tutorial and consent preferences) is set before the service is built, because the service reads
 * it while connecting.
 */
package com.miui.accessibility.ixsalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.view.accessibility.AccessibilityWindowInfo;

import com.miui.accessibility.MiuiA11yApplication;
import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.CtaUtil;
import com.miui.accessibility.ixsalix.settings.UseIntroduceSettings;
import com.miui.accessibility.ixsalix.tutorial.OpenSettingsActivity;
import com.xiaomi.ai.api.SpeechRecognizer;
import com.xiaomi.ai.api.common.APIUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import accessibility.node.ServiceState;
import accessibility.node.TutorialPrefs;
import app.ui.insets2.CompatHelper;
import speech.engine.XiaoaiSpeechEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowLooper;

/**
 * Voice control from the service's start: a screen with a button and a text field, a recognised
 * phrase handed to the service, the action on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommandTest {
    /**
     * The labels given at setup are what the open-app phrases name, so a command naming the
     * calculator's label must resolve to this component.
     */
    private static final ComponentName CALCULATOR = new ComponentName("com.example.calculator", "com.example.calculator.Main");
    private static final ComponentName SETTINGS = new ComponentName("com.android.settings", "com.android.settings.Settings");
    /**
     * Cast to MiuiA11yApplication during setup, so the test application class must be that type.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private IxsaLixAccessibilityService service;
    private AccessibilityNodeInfo button;
    private AccessibilityNodeInfo edit;

    @Before
    public void startService() throws Exception {
        // The holder of the application context is set once per process; each test has its own
        // application.
        CompatHelper.instance = null;
        CompatHelper.getInstance((MiuiA11yApplication) app);
        // Consent, permissions and the finished-tutorial flag are all stored before the service
        // starts. VoiceConsentTest shows that a first connection without the flag shows a tutorial
        // offer and leaves actionExecutor null until its countdown ends.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        CtaUtil.setPermissionAllow(app, true);
        // commit writes synchronously, so the flag is on disk before the service is created a few
        // lines below.
        TutorialPrefs.getCtaPreferences().edit().putBoolean("pref_key_voice_access_is_finish_tutorial_dialog", true).commit();
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(CALCULATOR).nonLocalizedLabel = "计算器";
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(SETTINGS).nonLocalizedLabel = "设置";
        // Gives both activities a main/launcher filter, so a package-manager query for launchable
        // activities returns them with their labels.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(CALCULATOR, launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(SETTINGS, launcher);
        service = Robolectric.setupService(IxsaLixAccessibilityService.class);

        // The root is 320×470 and holds two children: the button near the top (y 40–100) and the
        // field lower down (y 200–260). Both lie inside the root's bounds.
        AccessibilityNodeInfo root = node("android.widget.FrameLayout", new Rect(0, 0, 320, 470));
        button = node("android.widget.Button", new Rect(20, 40, 300, 100));
        button.setText("设置");
        button.setClickable(true);
        // The button is clickable and offers click; the field is editable, focused and offers
        // set-text. These are the two nodes the tests expect commands to act on, and the overlay
        // test counts exactly these two.
        button.addAction(AccessibilityAction.ACTION_CLICK);
        edit = node("android.widget.EditText", new Rect(20, 200, 300, 260));
        edit.setEditable(true);
        edit.setFocusable(true);
        edit.setFocused(true);
        edit.addAction(AccessibilityAction.ACTION_SET_TEXT);
        shadowOf(root).addChild(button);
        shadowOf(root).addChild(edit);
        AccessibilityWindowInfo window = AccessibilityWindowInfo.obtain();
        shadowOf(window).setRoot(root);
        shadowOf(window).setType(AccessibilityWindowInfo.TYPE_APPLICATION);
        // The window list and the active-window root both lead to the same tree, so the service
        // sees this screen through either query.
        shadow().setWindows(Collections.singletonList(window));
        shadow().setRootInActiveWindow(root);

        // setupService does not connect an accessibility service, so onServiceConnected is called
        // by hand after the windows exist.
        service.onServiceConnected();
        // The UI handler also waits for 750 ms of uptime, which a device always has and
        // Robolectric's clock reaches only after its start.
        settle();
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        for (int i = 0; i < 3; i++) {
            service.onAccessibilityEvent(event);
        }
        settle();
    }

    /**
     * Every node is given a package, a class, enabled, visible-to-user and screen bounds, so code
     * that filters by visibility or position sees it on screen.
     */
    private static AccessibilityNodeInfo node(String className, Rect bounds) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setPackageName("com.example");
        node.setClassName(className);
        node.setEnabled(true);
        node.setVisibleToUser(true);
        node.setBoundsInScreen(bounds);
        return node;
    }

    private ShadowAccessibilityService shadow() {
        return shadowOf(service);
    }

    /**
     * Five rounds, each moving the main looper 1 s and then draining the background thread's
     * looper, give 5 s of main-looper time per call. Work that hops between the two threads, or is
     * delayed up to a few seconds, finishes before a test asserts. It needs backgroundThread to
     * exist, so the service must already be set up.
     */
    private void settle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            shadowOf(service.backgroundThread.getLooper()).idle();
        }
    }

    /** The engine's recognition result (type "1"), run once its quiet period has passed. */
    private void say(String text) {
        service.onMessage("asr_result", text, "0", "1", "request");
        // The result only acts after its quiet period, so nothing is observable until the loopers
        // are moved on.
        settle();
    }

    /** A recognition result that the engine hands back for the audio streamed to it. */
    private void hear(String text) throws Exception {
        // Throws ClassCastException if the service was built with another engine type.
        XiaoaiSpeechEngine engine = (XiaoaiSpeechEngine) service.speechEngine;
        engine.engine.feedInstruction(APIUtils.buildInstruction(new SpeechRecognizer.RecognizeResult(
                Collections.singletonList(new SpeechRecognizer.RecognizeResultItem(text)), false)).toJsonString());
        // Streaming a block of audio is what makes the engine hand back the result queued above.
        // This covers the path that say skips.
        engine.sendAudio(new byte[640]);
        settle();
    }

    @Test
    public void navigationCommandsRunTheirGlobalActions() {
        say("返回");
        say("主屏幕");
        // Both actions are recorded in the order spoken, and nothing else is recorded.
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_HOME),
                shadow().getGlobalActionsPerformed());
    }

    @Test
    public void clickByNameClicksTheNode() {
        say("点击设置");
        // Exactly one click: the phrase must not click the button twice or also act on another
        // node.
        assertEquals(Collections.singletonList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(button).getPerformedActions());
    }

    @Test
    public void scrollDownSwipesFromTheMiddleToThreeQuartersDown() {
        say("向下滑");
        GestureDescription gesture = shadow().getGesturesDispatched().get(0).description();
        RectF path = new RectF();
        gesture.getStroke(0).getPath().computeBounds(path, true);
        DisplayMetrics dm = service.getResources().getDisplayMetrics();
        int x = dm.widthPixels / 2;
        // Integer division, as in the service's arithmetic: on a 320×470 display x is 160 and the
        // path spans y 235 to 351 (470 / 4 = 117, × 3 = 351). The path's bounds are a zero-width
        // rectangle because the stroke is vertical.
        assertEquals(new RectF(x, dm.heightPixels / 2, x, dm.heightPixels / 4 * 3), path);
        // The stroke must last exactly 200 ms.
        assertEquals(200, gesture.getStroke(0).getDuration());
    }

    @Test
    public void inputTextSetsItInTheFocusedField() {
        say("输入你好");
        // Only checks that set-text is among the field's actions, and that the button, the other
        // actionable node, got none.
        assertTrue(shadowOf(edit).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_SET_TEXT));
        assertTrue(shadowOf(button).getPerformedActions().isEmpty());
    }

    @Test
    public void shownNumbersLabelEachActionableNodeAndANumberWordClicksIt() {
        // While the labels are hidden a number names nothing.
        say("点击二");
        assertTrue(shadowOf(button).getPerformedActions().isEmpty());
        say("显示数字");
        // One label view per actionable node: the button and the field.
        assertEquals(2, service.overlayDrawer.overlay.textViews.size());
        // The field above has number 1, the button number 2.
        say("点击二");
        assertEquals(Collections.singletonList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(button).getPerformedActions());
    }

    @Test
    public void openAppByItsLabelStartsIt() {
        say("打开计算器");
        // The started intent must name the launcher component registered with that label.
        assertEquals(CALCULATOR, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void closeStopsTheServiceAndDropsTheActivationNotification() {
        say("关闭语音控制");
        assertTrue(shadowOf(service).isStoppedBySelf());
        // A null channel means the activation channel was deleted, not just its notification
        // cancelled.
        assertNull(service.getSystemService(NotificationManager.class).getNotificationChannel("activation_notification"));
    }

    @Test
    public void phraseMatchingNoCommandRunsNothingAndIsShown() {
        say("今天天气怎么样");
        assertTrue(shadow().getGlobalActionsPerformed().isEmpty());
        assertTrue(shadow().getGesturesDispatched().isEmpty());
        assertTrue(shadowOf(button).getPerformedActions().isEmpty());
        // An unmatched phrase is shown verbatim in the tips overlay's primary text.
        assertEquals("今天天气怎么样", service.tipsOverlay.primaryText.getText().toString());
    }

    @Test
    public void aKeywordAtTheEndScoresTheThresholdAndAnywhereElseNothing() {
        // "请返回" ends with the keyword (0.8, enough); "返回吧" only holds it (0).
        say("返回吧");
        assertTrue(shadow().getGlobalActionsPerformed().isEmpty());
        say("请返回");
        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_BACK), shadow().getGlobalActionsPerformed());
    }

    @Test
    public void activationNotificationAndItsBroadcastsActivateAndCancel() {
        // Setup's connection has already posted the activation notification under id 0.
        assertTrue(shadowOf(service.getSystemService(NotificationManager.class)).getNotification(0) != null);
        app.sendBroadcast(new Intent("com.miui.accessibility.ixsalix.ACTIVATE"));
        settle();
        // The exact state values are pinned here, so changing the service's state codes means
        // updating these assertions too.
        assertEquals(18, service.activationState);
        assertTrue(!shadowOf(service).isStoppedBySelf());
        app.sendBroadcast(new Intent("com.miui.accessibility.ixsalix.CANCEL"));
        settle();
        assertEquals(3, service.activationState);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private void autoQuitAfter(String minutes) {
        // The minutes are stored as a string under the key "aotu_quit", committed before
        // restartTimer so the timer starts with the new value.
        app.getSharedPreferences("com.miui.accessibility_preferences", 0).edit().putString("aotu_quit", minutes).commit();
        service.timeoutWatcher.restartTimer();
        // The watcher measures the quiet time on the wall clock, which Robolectric's looper does
        // not move: the last speech is set back by the time the looper is moved on.
        service.timeoutWatcher.lastActivityTime -= TimeUnit.MINUTES.toMillis(30);
    }

    @Test
    public void listeningStopsAfterTheChosenMinutesWithoutSpeech() {
        autoQuitAfter("1");
        // With "1" minute the boundary is 60 s: after 59 s the service still runs; 2 s later (61 s
        // in all) it has stopped itself.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertTrue(!shadowOf(service).isStoppedBySelf());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(17, service.activationState);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void autoQuitZeroNeverStopsListening() {
        autoQuitAfter("0");
        // The last speech is already set 30 minutes back and the looper moves another 30, so any
        // nonzero timeout would have fired; "0" must disable it.
        ShadowLooper.idleMainLooper(30, TimeUnit.MINUTES);
        assertTrue(!shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void eachPhraseRunsItsOwnCommandAndNoOther() {
        say("最近任务");
        say("截屏");
        say("光标移到末尾");
        // The cursor command is recorded in the static ServiceState.layoutConfig, not as a global
        // action.
        assertEquals("CURSOR_END", ServiceState.layoutConfig.getActionName());
        // Robolectric's Bluetooth adapter starts off, so the later check proves the phrase
        // switched it on.
        assertFalse(service.getSystemService(BluetoothManager.class).getAdapter().isEnabled());
        say("打开蓝牙");
        assertTrue(service.getSystemService(BluetoothManager.class).getAdapter().isEnabled());
        // Only recents and screenshot, in spoken order: neither the cursor nor the Bluetooth
        // command may add a global action.
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_RECENTS, AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT),
                shadow().getGlobalActionsPerformed());
    }

    @Test
    public void pausedListeningHearsOnlyTheResumePhrase() throws Exception {
        say("暂停");
        // After pausing, phrases arrive through the engine; while paused a back phrase must run
        // nothing.
        hear("返回");
        assertTrue(shadow().getGlobalActionsPerformed().isEmpty());
        hear("继续聆听");
        hear("返回");
        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_BACK), shadow().getGlobalActionsPerformed());
    }

    @Test
    public void theFirstLessonOpensFromTheIntroductionAndOpeningSettingsMovesOn() {
        UseIntroduceSettings introduction = Robolectric.buildActivity(UseIntroduceSettings.class).setup().get();
        introduction.findViewById(R.id.start_button).performClick();
        // The introduction starts the lesson only after a delay, so 200 ms of looper time must
        // pass before the started intent exists.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        OpenSettingsActivity lesson = Robolectric.buildActivity(OpenSettingsActivity.class,
                shadowOf(introduction).getNextStartedActivity()).setup().get();
        say("打开设置");
        // The phrase that opens settings completes the lesson, which starts the next one through
        // this action string.
        assertEquals("com.miui.accessibility.tutorial.SCOLLUPACTIVITTY", shadowOf(lesson).getNextStartedActivity().getAction());
    }

    @Test
    public void theTipsCardShowsTheMatchedCommand() {
        say("请返回");
        // The card shows the matched command's name, not the phrase as heard: the phrase with a
        // leading word shows only the keyword.
        assertEquals("返回", service.tipsOverlay.primaryText.getText().toString());
    }

    @Test
    public void hideDebugHidesTheDebugText() {
        say("关闭调试信息");
        // The debug line is hidden with GONE, so it takes no space in the card.
        assertEquals(View.GONE, service.tipsOverlay.secondaryText.getVisibility());
    }
}
