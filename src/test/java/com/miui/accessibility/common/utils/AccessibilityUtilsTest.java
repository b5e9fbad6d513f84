/*
 * Tests AccessibilityUtils and the quick settings tile against Robolectric's secure settings. The
 * colon-separated ENABLED_ACCESSIBILITY_SERVICES list is written directly, then read back after
 * the code under test changes it. The tests check that other entries keep their order, the service
 * is added once and removed without leftovers, and short and full component forms count as the
 * same. Further tests check that screen reader detection needs both the list entry and
 * ACCESSIBILITY_ENABLED, and how text is drawn from events and nodes.
 */
package com.miui.accessibility.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.ixsalix.IxsaLixTileService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityUtilsTest {
    /**
     * Full flattened component name, used as the exact entry the code under test is expected to
     * write.
     */
    private static final String IXSALIX =
            "com.miui.accessibility/com.miui.accessibility.ixsalix.IxsaLixAccessibilityService";
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    private String enabledServices() {
        return Settings.Secure.getString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
    }

    @Test
    public void quickSettingsTileTurnsVoiceControlOnAndOffKeepingTheOtherServices() {
        // One entry is in short form and one in full form, so the test can see that toggling
        // leaves both exactly as written.
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.example.a/.ServiceA:com.example.b/com.example.b.ServiceB");
        IxsaLixTileService tile = Robolectric.buildService(IxsaLixTileService.class).create().get();

        // The first click is expected to append the service after a ':' and set
        // ACCESSIBILITY_ENABLED to 1. The second click removes only that entry.
        tile.onClick();
        assertEquals("com.example.a/.ServiceA:com.example.b/com.example.b.ServiceB:" + IXSALIX, enabledServices());
        assertEquals(1, Settings.Secure.getInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 0));
        assertTrue(AccessibilityUtils.isIxsaLixOn(context));

        tile.onClick();
        assertEquals("com.example.a/.ServiceA:com.example.b/com.example.b.ServiceB", enabledServices());
        assertFalse(AccessibilityUtils.isIxsaLixOn(context));
    }

    @Test
    public void enablingTwiceListsTheServiceOnceAndItsShortNameCountsAsTheSame() {
        // Short form: a class name starting with '.' is relative to the package, so isIxsaLixOn
        // must expand it before comparing.
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.miui.accessibility/.ixsalix.IxsaLixAccessibilityService");
        assertTrue(AccessibilityUtils.isIxsaLixOn(context));

        // Enabling while the short form is listed gives a single full entry, not the short form
        // plus a duplicate.
        AccessibilityUtils.setAccessibilityServiceState(context,
                android.content.ComponentName.unflattenFromString(IXSALIX), true);
        assertEquals(IXSALIX, enabledServices());

        AccessibilityUtils.setAccessibilityServiceState(context,
                android.content.ComponentName.unflattenFromString(IXSALIX), false);
        // Removing the only entry leaves an empty string, with no stray ':' separator.
        assertEquals("", enabledServices());
    }

    @Test
    public void talkBackCountsOnlyWhenListedAndAccessibilityIsOn() {
        String talkBack = "com.google.android.marvin.talkback/com.google.android.marvin.talkback.TalkBackService";
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, talkBack);
        // Listed but with ACCESSIBILITY_ENABLED at 0 it counts as inactive. At 1 it counts as
        // active. Replacing the list then makes it inactive again, even though the flag stays 1.
        Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        assertFalse(AccessibilityUtils.isTalkBackActive(context));

        Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        assertTrue(AccessibilityUtils.isTalkBackActive(context));

        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, IXSALIX);
        assertFalse(AccessibilityUtils.isTalkBackActive(context));
    }

    @Test
    public void eventAndNodeTextFallBackToTheDescription() {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        // No text and no description: an empty text, never null, since callers call toString().
        assertEquals("", AccessibilityUtils.getEventTextOrDescription(event).toString());

        event.setContentDescription("Call");
        assertEquals("Call", AccessibilityUtils.getEventTextOrDescription(event).toString());

        // Once the event has text, its items win over the description and are joined by a space.
        // The aggregate form appends the description after them: "Alarm 7:00" plus " Call".
        event.getText().add("Alarm");
        event.getText().add("7:00");
        assertEquals("Alarm 7:00", AccessibilityUtils.getEventTextOrDescription(event).toString());
        assertEquals("Alarm 7:00 Call", AccessibilityUtils.getEventAggregateText(event).toString());

        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        // A node with only a description returns the description. After setText the text wins:
        // "Search" becomes "Find".
        node.setContentDescription("Search");
        assertEquals("Search", AccessibilityUtils.getNodeText(node).toString());
        node.setText("Find");
        assertEquals("Find", AccessibilityUtils.getNodeText(node).toString());

        // A freshly obtained node has no actions, so the click check fails until ACTION_CLICK is
        // added to its list.
        assertFalse(AccessibilityUtils.supportsAction(node, AccessibilityNodeInfo.ACTION_CLICK));
        node.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
        assertTrue(AccessibilityUtils.supportsAction(node, AccessibilityNodeInfo.ACTION_CLICK));
    }
}
