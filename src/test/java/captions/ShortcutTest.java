/*
 * Checks that clicking the shortcut preference pins one shortcut opening MessageActivity. It also
 * checks that the shortcut receiver, given a broadcast other than a locale change, sends a
 * SHORTCUT_ADDED broadcast.
 */
package captions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.miui.accessibility.asr.component.message.MessageActivity;
import com.miui.accessibility.asr.component.setttings.ShortcutPreference;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theShortcutRowPinsAShortcutToTheMessages() {
        // The preference is built with a null attribute set and clicked directly, without a
        // settings screen around it.
        new ShortcutPreference(app, null).onClick();

        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals(MessageActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
        // The pinned shortcut's short label must equal that string resource.
        assertEquals(app.getString(2131820590), pinned.get(0).getShortLabel().toString());
    }

    @Test
    public void anyBroadcastButALocaleChangeIsPassedOnAsShortcutAdded() {
        // Any action other than a locale change should be passed on, so an arbitrary action string
        // is enough to trigger it.
        new ShortcutPreference.ShortcutReceiver().onReceive(app, new Intent("some.other.ACTION"));

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertTrue(sent.stream().anyMatch(i -> "general.intent.action.SHORTCUT_ADDED".equals(i.getAction())));
    }
}
