/*
 * Drives TransparentIxsaLixSettings with the OPEN_VOICE_ACCESS extra set to "open" or "close" and
 * reads the result through AccessibilityUtils.isIxsaLixOn. With consent and both permissions
 * stored, the screen switches the service and finishes, and a close delivered later by newIntent
 * wins over the open it started with. Without stored consent, the screen first starts the consent
 * activity for a result. Agreeing stores consent and leads to a RECORD_AUDIO request, and the
 * service stays off throughout.
 */
package com.miui.accessibility.ixsalix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.CtaUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Voice control switched on and off from outside through OPEN_VOICE_ACCESS, once consent is given. */
@RunWith(RobolectricTestRunner.class)
public class TransparentIxsaLixSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Stops after create, so start and resume never run; checks made right after it see what
     * onCreate did.
     */
    private ActivityController<TransparentIxsaLixSettings> start(String flag) {
        Intent intent = new Intent(app, TransparentIxsaLixSettings.class).putExtra("OPEN_VOICE_ACCESS", flag);
        return Robolectric.buildActivity(TransparentIxsaLixSettings.class, intent).create();
    }

    @Test
    public void openAndCloseSwitchTheServiceOnceConsentAndMicrophoneAreGranted() {
        CtaUtil.setPermissionAllow(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);

        assertTrue(start("open").get().isFinishing());
        assertTrue(AccessibilityUtils.isIxsaLixOn(app));

        start("close");
        assertFalse(AccessibilityUtils.isIxsaLixOn(app));

        // A close request that reaches the running screen is the one acted on.
        start("open").newIntent(new Intent(app, TransparentIxsaLixSettings.class).putExtra("OPEN_VOICE_ACCESS", "close"));
        assertFalse(AccessibilityUtils.isIxsaLixOn(app));
    }

    @Test
    public void withoutStoredConsentTheConsentScreenIsAskedForAndTheServiceStaysOff() {
        TransparentIxsaLixSettings activity = start("open").get();

        // The consent request is read off the started-for-result queue so the same intent can be
        // answered with receiveResult below.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("miui.intent.action.SYSTEM_PERMISSION_DECLARE_NEW", asked.getAction());
        assertFalse(AccessibilityUtils.isIxsaLixOn(app));

        // Agreeing is stored, and then the microphone is asked for before the service starts.
        shadowOf(activity).receiveResult(asked, CtaUtil.CTA_AGREE_CODE, null);
        assertTrue(CtaUtil.isPermissionAllow(app));
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(AccessibilityUtils.isIxsaLixOn(app));
    }
}
