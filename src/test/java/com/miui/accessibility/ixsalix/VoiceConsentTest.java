/*
 * Covers first run under Robolectric. RequestPermissionActivity starts a consent screen for result
 * and stores agree or reject through CtaUtil. After agreement it either requests the microphone
 * permission or, when permissions already exist, writes the service into the enabled-services
 * setting and finishes. The service's first connection shows a tutorial offer: pressing its
 * positive button opens the introduction, while letting the countdown run starts listening. The
 * introduction's start button switches the service on and opens the first lesson. Static holders
 * are reset before each test so one test's service or context does not leak into the next.
 */
package com.miui.accessibility.ixsalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.WindowManager;

import com.miui.accessibility.MiuiA11yApplication;
import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.CtaUtil;
import com.miui.accessibility.ixsalix.settings.UseIntroduceSettings;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import accessibility.node.TutorialPrefs;

import app.ui.insets2.CompatHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** First run: the consent screen, then the microphone permission, then the service switched on or off. */
@RunWith(RobolectricTestRunner.class)
public class VoiceConsentTest {
    /**
     * The component string the setting must contain once the service is switched on.
     */
    private static final String SERVICE = "com.miui.accessibility/com.miui.accessibility.ixsalix.IxsaLixAccessibilityService";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void holdThisApplication() {
        // The holder of the application context is set once per process; each test has its own
        // application.
        CompatHelper.instance = null;
        CompatHelper.getInstance((MiuiA11yApplication) app);
        // So is the running service, which a test before may have left set.
        IxsaLixAccessibilityService.instance = null;
    }

    /**
     * setup runs the activity through create, start and resume, so the consent request has already
     * been started when this returns.
     */
    private IxsaLixAccessibilityService.RequestPermissionActivity start() {
        return Robolectric.buildActivity(IxsaLixAccessibilityService.RequestPermissionActivity.class).setup().get();
    }

    private String enabledServices() {
        // String.valueOf turns an unset (null) setting into "null", so callers can use contains
        // without a null check.
        return String.valueOf(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES));
    }

    @Test
    public void consentThenMicrophonePermissionIsAsked() {
        IxsaLixAccessibilityService.RequestPermissionActivity activity = start();
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        // The consent screen is requested with code 200 from the security-center package; the
        // result handler depends on that request code.
        assertEquals(200, consent.requestCode);
        assertEquals("com.miui.securitycenter", consent.intent.getPackage());

        // No permissions are granted in this test, so after storing consent the activity must go
        // on to request the microphone.
        shadowOf(activity).receiveResult(consent.intent, CtaUtil.CTA_AGREE_CODE, null);
        assertTrue(CtaUtil.isPermissionAllow(app));
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void consentWithPermissionsAlreadyGrantedSwitchesTheServiceOn() {
        // With permissions granted beforehand, consent leads straight to enabling the service and
        // finishing, with no permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        IxsaLixAccessibilityService.RequestPermissionActivity activity = start();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, CtaUtil.CTA_AGREE_CODE, null);
        assertTrue(enabledServices().contains(SERVICE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedConsentIsStoredAndTheServiceStaysOff() {
        IxsaLixAccessibilityService.RequestPermissionActivity activity = start();
        // A rejection is stored as not allowed, and the activity finishes without touching the
        // setting.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, CtaUtil.CTA_REJECT_CODE, null);
        assertFalse(CtaUtil.isPermissionAllow(app));
        assertFalse(enabledServices().contains(SERVICE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedMicrophoneFinishesWithoutStartingTheService() {
        CtaUtil.setPermissionAllow(app, true);
        IxsaLixAccessibilityService.RequestPermissionActivity activity = start();
        // Request code 1 with a grant result of -1, Android's PERMISSION_DENIED, simulates the
        // user refusing the microphone.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        assertTrue(activity.isFinishing());
        // The refusal is reported to the user with a toast.
        assertNotNull(ShadowToast.getLatestToast());
    }

    /** The service's first connection once consent and permissions exist. */
    private IxsaLixAccessibilityService connectAfterConsent() {
        CtaUtil.setPermissionAllow(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        IxsaLixAccessibilityService service = Robolectric.setupService(IxsaLixAccessibilityService.class);
        // Unlike VoiceCommandTest, the finished-tutorial flag is not set here, so this first
        // connection shows the tutorial offer.
        service.onServiceConnected();
        return service;
    }

    @Test
    public void firstStartOffersTheTutorialAndTakingItOpensTheIntroduction() {
        IxsaLixAccessibilityService service = connectAfterConsent();
        assertTrue(service.tutorialDialog.isShowing());
        // The click's work is posted, so the main looper is run before checking the started
        // activity and the stored flag.
        service.tutorialDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(UseIntroduceSettings.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TutorialPrefs.getCtaPreferences().getBoolean("pref_key_voice_access_is_finish_tutorial_dialog", false));
    }

    @Test
    public void theTutorialOfferCountsDownAndThenStartsListening() {
        IxsaLixAccessibilityService service = connectAfterConsent();
        Dialog offer = service.tutorialDialog;
        assertTrue(offer.isShowing());
        assertNull(service.actionExecutor);
        // Within 6 s of looper time the offer closes by itself, the action executor is created and
        // the tutorial is marked finished.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertFalse(offer.isShowing());
        assertNotNull(service.actionExecutor);
        assertTrue(TutorialPrefs.isTutorialFinished());
        // The service starts once: one set of overlays.
        assertEquals(2, ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews().size());
    }

    @Test
    public void theIntroductionsStartButtonSwitchesTheServiceOnAndOpensTheFirstLesson() {
        CtaUtil.setPermissionAllow(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        UseIntroduceSettings screen = Robolectric.buildActivity(UseIntroduceSettings.class).setup().get();
        // The click writes the service into the setting at once but leaves the tutorial
        // unfinished. The first lesson starts only after 200 ms of looper time.
        screen.findViewById(R.id.start_button).performClick();
        assertTrue(enabledServices().contains(SERVICE));
        assertFalse(TutorialPrefs.isTutorialFinished());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("com.miui.accessibility.tutorial.OPENSETTINGSACTIVITY", shadowOf(screen).getNextStartedActivity().getAction());
    }
}
