// Jobs 1 and 2 of the screen-reader haptics, and the rules that sort nodes for the players.
package com.miui.accessibility.haptic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.VibrationAttributes;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

import java.util.concurrent.TimeUnit;

import accessibility.feedback.NodeTypeResolver;
import app.haptic.AacHapticWrapper;

/**
 * Each test starts with accessibility on and a screen reader listed as enabled; vibration checks
 * read what Robolectric's shadow Vibrator recorded last.
 */
@RunWith(RobolectricTestRunner.class)
public class HapticAccessibilityServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void screenReaderOn() {
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.google.android.marvin.talkback/.TalkBackService");
        // Emptied so that a wrapper left in this static field by an earlier test, possibly made
        // under another device setup, is not reused.
        AacHapticWrapper.instance = null;
    }

    /**
     * The node and the event carry the same package, class and text, and setSourceNode makes
     * getSource return the node; viewId may be null when no id is wanted.
     */
    private static AccessibilityEvent event(int type, String packageName, String className, String text, String viewId) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setPackageName(packageName);
        node.setClassName(className);
        node.setText(text);
        node.setViewIdResourceName(viewId);
        AccessibilityEvent event = AccessibilityEvent.obtain(type);
        event.setPackageName(packageName);
        event.setClassName(className);
        event.getText().add(text);
        shadowOf(event).setSourceNode(node);
        return event;
    }

    private static long[] lastPattern() {
        // getPattern gives the last pattern passed to vibrate, or null when nothing has vibrated
        // since ShadowVibrator.reset, which the null checks rely on.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.os.Vibrator.class)).getPattern();
    }

    @Test
    public void focusOnAButtonVibratesWithTheButtonSignalAndTheServiceHoldsTheSetting() {
        ServiceController<HapticAccessibilityService> controller = Robolectric.buildService(HapticAccessibilityService.class).create();
        // Creating the service alone sets "is_remove_screen_reader_vibrator" to 1, and destroying
        // it sets 0; the default of -1 tells a missing setting apart from either value.
        assertEquals(1, Settings.Secure.getInt(app.getContentResolver(), "is_remove_screen_reader_vibrator", -1));

        controller.get().onAccessibilityEvent(event(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED,
                "com.example", "android.widget.Button", "Send", null));
        // signal_button_rtp.act: 5 ms off, then 25 ms on.
        assertArrayEquals(new long[] {5, 25}, lastPattern());

        controller.destroy();
        assertEquals(0, Settings.Secure.getInt(app.getContentResolver(), "is_remove_screen_reader_vibrator", -1));
    }

    @Test
    public void eachKindOfViewPlaysItsOwnSignal() {
        HapticAccessibilityService service = Robolectric.setupService(HapticAccessibilityService.class);
        service.onAccessibilityEvent(event(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED,
                "com.example", "android.widget.Switch", "Wi-Fi", null));
        // Patterns alternate off and on times starting with a delay, so {20, 30, 20} waits 20 ms,
        // vibrates 30 ms, then pauses 20 ms.
        assertArrayEquals(new long[] {20, 30, 20}, lastPattern()); // signal_switch_rtp.act
        service.onAccessibilityEvent(event(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED,
                "com.example", "android.widget.TextView", "Hello", null));
        assertArrayEquals(new long[] {0, 20}, lastPattern()); // signal_text_rtp.json
        service.onAccessibilityEvent(event(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED,
                "com.example", "android.widget.EditText", "Name", null));
        assertArrayEquals(new long[] {0, 15, 25, 15}, lastPattern()); // signal_inputbox_rtp.json
    }

    @Test
    public void clicksVibrateOnlyOnKnownViewIdsAndNothingPlaysWithoutAScreenReader() {
        HapticAccessibilityService service = Robolectric.setupService(HapticAccessibilityService.class);
        // Resetting clears anything played while the service was set up, so that null really means
        // the click played nothing.
        ShadowVibrator.reset();
        service.onAccessibilityEvent(event(AccessibilityEvent.TYPE_VIEW_CLICKED,
                "com.example", "android.widget.Switch", "Wi-Fi", "com.example:id/wifi"));
        // A click under a view id outside the known list stays silent, even though the same switch
        // class plays when it is focused.
        assertEquals(null, lastPattern());
        service.onAccessibilityEvent(event(AccessibilityEvent.TYPE_VIEW_CLICKED,
                "com.miui.accessibility", "android.widget.Switch", "Demo", "com.miui.accessibility:id/general_switch"));
        assertArrayEquals(new long[] {20, 30, 20}, lastPattern());

        ShadowVibrator.reset();
        // With the enabled-services list empty no screen reader is on, so even a focused button,
        // which played {5, 25} before, stays silent.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "");
        service.onAccessibilityEvent(event(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED,
                "com.example", "android.widget.Button", "Send", null));
        assertEquals(null, lastPattern());
    }

    @Test
    public void windowChangesPlayThePopupOrTransitionSignalButNotForInputMethods() {
        HapticAccessibilityService service = Robolectric.setupService(HapticAccessibilityService.class);
        ShadowVibrator.reset();
        // A window change from the input method package given here plays nothing, while other
        // window changes are sorted by class: a dialog class gets the popup signal and an activity
        // class the transition signal.
        service.onAccessibilityEvent(event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED,
                "com.baidu.input_mi", "android.widget.FrameLayout", "Keyboard", null));
        assertEquals(null, lastPattern());
        service.onAccessibilityEvent(event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED,
                "com.example", "android.app.AlertDialog", "Delete?", null));
        assertArrayEquals(new long[] {15, 10, 15}, lastPattern()); // signal_popup_rtp.act
        service.onAccessibilityEvent(event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED,
                "com.example", "com.example.MainActivity", "Example", null));
        assertArrayEquals(new long[] {0, 120}, lastPattern()); // signal_transition_rtp.json
    }

    @Test
    public void digitsOfTheSecureKeyboardVibrateAsTheirValue() {
        HapticAccessibilityService service = Robolectric.setupService(HapticAccessibilityService.class);
        AccessibilityEvent hover = event(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER,
                "com.miui.securityinputmethod", "com.miui.securityinputmethod.keyboard.Key", "3", null);
        hover.setContentDescription("3");
        service.onAccessibilityEvent(hover);
        // Idling 70 ms lets the delayed key tap play; its attributes use USAGE_ACCESSIBILITY,
        // while the button in the crux test uses USAGE_TOUCH.
        ShadowLooper.idleMainLooper(70, TimeUnit.MILLISECONDS);
        // First the key tap, played even while touch feedback is off.
        VibrationAttributes tap = (VibrationAttributes) shadowOf(app.getSystemService(android.os.Vibrator.class))
                .getVibrationAttributesFromLastVibration();
        assertEquals(VibrationAttributes.USAGE_ACCESSIBILITY, tap.getUsage());
        // 1300 ms later the digit follows: three unit pulses, 330 ms apart.
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        // getPattern keeps only the most recent vibration, so this checks which signal the digit
        // uses, not how many pulses played.
        assertArrayEquals(new long[] {0, 25}, lastPattern()); // signal_key_unit_rtp.json
    }

    /** A button focused on crux vibrates, then the "learn more" tip opens the haptic settings. */
    @Test
    public void aButtonOnCruxVibratesAndTheLearnMoreTipOpensTheHapticSettings() {
        ShadowBuild.setDevice("crux"); // a linear motor with the extended effects
        // Amplitude control is switched on together with the device name before the service is set
        // up, so the service sees both when it starts.
        shadowOf(app.getSystemService(android.os.Vibrator.class)).setHasAmplitudeControl(true);
        HapticAccessibilityService service = Robolectric.setupService(HapticAccessibilityService.class);
        service.onAccessibilityEvent(event(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED,
                "com.miui.notification", "android.widget.Button", "Send", null));
        // The motor plays the button's extended effect.
        VibrationAttributes played = (VibrationAttributes) shadowOf(app.getSystemService(android.os.Vibrator.class))
                .getVibrationAttributesFromLastVibration();
        assertEquals(VibrationAttributes.USAGE_TOUCH, played.getUsage());
        // Two minutes of looper time let the delayed tip be posted as notification 6664 on the
        // "haptic_notification" channel.
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification tip = shadowOf(manager).getNotification(6664);
        assertEquals("haptic_notification", tip.getChannelId());
        assertEquals(app.getString(com.miui.accessibility.R.string.haptic_tip_title),
                tip.extras.getString(Notification.EXTRA_TITLE));

        // The learn-more broadcast must open the settings sub-page with the haptic fragment named
        // in ":settings:show_fragment", record "is_show_tip" as true in "haptic_sha_pref" and
        // remove the tip.
        app.sendBroadcast(new Intent("com.miui.accessibility.haptic.learn.more"));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.settings.SubSettings", started.getComponent().getClassName());
        assertEquals("com.android.settings.accessibility.HapticSettingsFragment",
                started.getStringExtra(":settings:show_fragment"));
        assertTrue(app.getSharedPreferences("haptic_sha_pref", 0).getBoolean("is_show_tip", false));
        assertFalse(shadowOf(manager).getAllNotifications().contains(tip));
    }

    @Test
    public void nodesAreSortedSubclassFirstAndImagesBeforeTheClassTable() {
        // A subclass is tested before its superclass: each of these would otherwise fall to the
        // type of the class it extends (CompoundButton 8, TextView 12, ProgressBar 11, ViewGroup 13).
        assertEquals(9, NodeTypeResolver.getClassType("android.widget.ToggleButton"));
        assertEquals(6, NodeTypeResolver.getClassType("android.widget.RadioButton"));
        assertEquals(8, NodeTypeResolver.getClassType("android.widget.CheckBox"));
        // Button maps to 1 while its subclasses above keep their own numbers, and LinearLayout
        // falls back to the ViewGroup type 13.
        assertEquals(1, NodeTypeResolver.getClassType("android.widget.Button"));
        assertEquals(10, NodeTypeResolver.getClassType("android.widget.CheckedTextView"));
        assertEquals(7, NodeTypeResolver.getClassType("android.widget.SeekBar"));
        assertEquals(11, NodeTypeResolver.getClassType("android.widget.ProgressBar"));
        assertEquals(21, NodeTypeResolver.getClassType("android.widget.GridView"));
        // ListView and RecyclerView share type 23, so both kinds of list are treated alike.
        assertEquals(23, NodeTypeResolver.getClassType("android.widget.ListView"));
        assertEquals(34, NodeTypeResolver.getClassType("android.widget.ScrollView"));
        assertEquals(13, NodeTypeResolver.getClassType("android.widget.LinearLayout"));
        // Lists and tabs that this app cannot load match by their names; another app's own view
        // matches nothing.
        assertEquals(23, NodeTypeResolver.getClassType("androidx.recyclerview.widget.RecyclerView"));
        assertEquals(31, NodeTypeResolver.getClassType("com.miui.internal.widget.ScrollingTabTextView"));
        // A class found neither by loading nor by name gives 0, the same value as a null node
        // below.
        assertEquals(0, NodeTypeResolver.getClassType("com.example.FancyView"));

        // An image button is an image first, though it is clickable like a button.
        AccessibilityNodeInfo image = AccessibilityNodeInfo.obtain();
        image.setClassName("android.widget.ImageButton");
        image.setClickable(true);
        // The clickable flag would suggest a button, yet the image type 4 wins.
        assertEquals(4, NodeTypeResolver.getNodeType(image));
        assertEquals(0, NodeTypeResolver.getNodeType(null));
    }

    @Test
    public void aLoginButtonOfTheAccountAppPlaysTheButtonSignal() {
        HapticAccessibilityService service = Robolectric.setupService(HapticAccessibilityService.class);
        AccessibilityEvent focus = event(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED,
                "com.xiaomi.account", "android.widget.Button", "登录", null);
        // The focused button is moved under a page node of the same package, so its source now has
        // a parent; the button signal must still play.
        AccessibilityNodeInfo page = AccessibilityNodeInfo.obtain();
        page.setPackageName("com.xiaomi.account");
        shadowOf(page).addChild(focus.getSource());
        shadowOf(focus).setSourceNode(page.getChild(0));
        service.onAccessibilityEvent(focus);
        assertArrayEquals(new long[] {5, 25}, lastPattern()); // signal_button_rtp.act
    }
}
