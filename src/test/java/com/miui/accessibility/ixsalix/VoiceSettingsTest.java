/*
 * Robolectric tests of the voice control settings screen, run against state set up fresh before
 * each test: the service listed in the enabled accessibility services, status_a11y_si at 1,
 * consent stored and the microphone and notification permissions granted. Each test then acts on
 * the first fragment of IxsaLixSettings, through either its switch or its revoke listener. It
 * reads the outcome back from the secure and global settings and from whether the activity is
 * finishing.
 */
package com.miui.accessibility.ixsalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.miui.accessibility.MiuiA11yApplication;
import com.miui.accessibility.common.utils.CtaUtil;
import com.miui.accessibility.ixsalix.settings.IxsaLixSettings;

import accessibility.ixsalix.IxsaLixSettingsFragment2;

import java.time.Duration;

import app.ui.insets2.CompatHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Voice control's settings screen: the switch, and withdrawing consent. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSettingsTest {
    /**
     * Flattened component name; serviceOn looks for it as a substring of the enabled services
     * list.
     */
    private static final String SERVICE = "com.miui.accessibility/com.miui.accessibility.ixsalix.IxsaLixAccessibilityService";
    private final Application app = RuntimeEnvironment.getApplication();
    private IxsaLixSettings activity;
    private IxsaLixSettingsFragment2 fragment;

    @Before
    public void openSettings() {
        // The holder of the application context is set once per process; each test has its own
        // application.
        CompatHelper.instance = null;
        // The cast requires the Robolectric application to be a MiuiA11yApplication, or every test
        // fails here.
        CompatHelper.getInstance((MiuiA11yApplication) app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, SERVICE);
        Settings.Global.putInt(app.getContentResolver(), "status_a11y_si", 1);
        CtaUtil.setPermissionAllow(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        activity = Robolectric.buildActivity(IxsaLixSettings.class).setup().get();
        // Index 0 takes the settings page as the first fragment the activity added.
        fragment = (IxsaLixSettingsFragment2) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private boolean serviceOn() {
        // String.valueOf turns an unset list (null) into the text "null", so a missing setting
        // reads as off instead of throwing.
        return String.valueOf(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)).contains(SERVICE);
    }

    @Test
    public void theSwitchShowsAndChangesWhetherTheServiceIsOn() {
        assertTrue(fragment.ixsaLixPreference.isChecked());
        fragment.ixsaLixPreference.performClick();
        // The switch applies its value 100 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(serviceOn());
    }

    @Test
    public void withdrawnConsentSwitchesTheServiceOffAndClosesTheApp() {
        fragment.revokeListener.onPrivacyRevoke(1);
        assertFalse(serviceOn());
        // The default of -1 tells a missing key apart from one reset to 0.
        assertEquals(0, Settings.Global.getInt(app.getContentResolver(), "status_a11y_si", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedWithdrawalChangesNothing() {
        // A result of 0 counts as a failed withdrawal, so the setup state is expected to survive
        // untouched.
        fragment.revokeListener.onPrivacyRevoke(0);
        assertTrue(serviceOn());
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "status_a11y_si", -1));
        assertFalse(activity.isFinishing());
    }
}
