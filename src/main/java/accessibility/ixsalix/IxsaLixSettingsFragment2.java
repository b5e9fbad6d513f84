/*
 * Settings screen whose checkbox turns an accessibility service on and off, with further entries
 * for permissions, the user agreement, authorization and revoking it. A checkbox change goes
 * through IxsaLixSwitchListener to ApplyStateRunnable, which either applies the value through
 * setIxsaLixEnabled or starts a consent or permission request. The answers to those requests
 * arrive in onActivityResult and onRequestPermissionsResult, which then set the state. The
 * checkbox follows the real service state from three sources: a settings observer registered from
 * onCreate to onDestroy, a fresh read in each onResume, and a broadcast receiver, registered from
 * onResume to onPause, that unchecks it.
 */
package accessibility.ixsalix;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.CtaUtil;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.OneTrackUtils;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.PrivacyManagersUtils;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.common.utils.ToastUtils;

import java.lang.ref.WeakReference;

import accessibility.node.TutorialPrefs;
import floating.base.AiLogger;
import miuix.preference.PreferenceFragment;

public class IxsaLixSettingsFragment2 extends PreferenceFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in onCreate with a weak reference back to this fragment; any broadcast matching
     * intentFilter unchecks the box, whatever the intent carries.
     */
    public IxsaLixStateReceiver stateReceiver;
    /**
     * Filled in onCreate with one action, ACTION_UPDATE_BTN, and priority 999, then reused for
     * every registration in onResume.
     */
    public final IntentFilter intentFilter;
    /**
     * Parsed once from a fixed flattened name; setIxsaLixEnabled passes it to AccessibilityUtils,
     * and PrivacyRevokeListener parses the same string when it turns the service off.
     */
    public final ComponentName ixsaLixComponent;

    public final ContentObserver settingsObserver;
    /**
     * Stays null until onCreate finds it by the key open_service, which is why the observer and
     * the result callbacks check it first.
     */
    public CheckBoxPreference ixsaLixPreference;
    public PrivacyRevokeListener revokeListener;

    public static final class IxsaLixStateReceiver extends BroadcastReceiver {
        public WeakReference<IxsaLixSettingsFragment2> fragment;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The weak reference means a registered receiver does not by itself keep the fragment
            // alive.
            IxsaLixSettingsFragment2 fragment = this.fragment.get();
            fragment.ixsaLixPreference.setChecked(false);
        }
    }

    /**
     * Reacts to the outcome of revoking privacy consent; the activity is held weakly, so a result
     * that arrives after the activity has been collected does nothing.
     */
    public static final class PrivacyRevokeListener implements PrivacyManagersUtils.PrivacyManagerImp {
        public java.lang.ref.WeakReference<Activity> activityRef;

        @Override
        public void onPrivacyUpdate(String content) {
        }

        @Override
        public void onPrivacyRevoke(int result) {
            if (activityRef == null) {
                return;
            }
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            MiuiA11yLogUtil.logDebugIfLoggable("IxsaLixSettingsFragment", "handRevoke: " + result);
            // Only result 1 goes on to the teardown; any other value shows the withdraw-failed
            // dialog and leaves the service as it is.
            if (result != 1) {
                PermissionUtils.getInstance().showWithdrawFailAlertDialog(activity);
                return;
            }
            // The teardown runs in order: the service is turned off, the dialog released, the
            // status_a11y_si global setting set to 0 and the task closed with finishAffinity; 500
            // ms later RestartAppRunnable runs with the same activity.
            AccessibilityUtils.setAccessibilityServiceState(activity, ComponentName.unflattenFromString("com.miui.accessibility/com.miui.accessibility.ixsalix.IxsaLixAccessibilityService"), false);
            PermissionUtils.getInstance().releaseDialog();
            Settings.Global.putInt(activity.getContentResolver(), "status_a11y_si", 0);
            activity.finishAffinity();
            ThreadUtil.postDelayedOnUiThread(new RestartAppRunnable(activity), 500L);
        }
    }

    public IxsaLixSettingsFragment2() {
        intentFilter = new IntentFilter();
        ixsaLixComponent = ComponentName.unflattenFromString("com.miui.accessibility/com.miui.accessibility.ixsalix.IxsaLixAccessibilityService");

        // new Handler() ties onChange to the looper of the thread that builds the fragment, and
        // throws if that thread has none.
        settingsObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                // Changes that arrive before the preference is found, or while getContext() is null, are
                // ignored.
                if (ixsaLixPreference != null && getContext() != null) {
                    ixsaLixPreference.setChecked(AccessibilityUtils.isIxsaLixOn(getContext()));
                }
            }
        };
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.voice_access_settings2);

        stateReceiver = new IxsaLixStateReceiver();
        stateReceiver.fragment = new WeakReference<>(this);
        revokeListener = new PrivacyRevokeListener();
        // getActivity() is read here, in onCreate, so the listener keeps the activity the fragment
        // was created in.
        revokeListener.activityRef = new WeakReference<>(getActivity());
        intentFilter.setPriority(999);
        intentFilter.addAction("ACTION_UPDATE_BTN");

        ixsaLixPreference = (CheckBoxPreference) findPreference("open_service");
        // The box starts from the actual service state, not from any stored preference value.
        ixsaLixPreference.setChecked(AccessibilityUtils.isIxsaLixOn(getContext()));
        // Every later toggle goes through IxsaLixSwitchListener, which may refuse it.
        ixsaLixPreference.setOnPreferenceChangeListener(new IxsaLixSwitchListener(this));
        // Watches the enabled services list, including descendant URIs, so the box follows changes
        // made outside this screen. The matching unregister is in onDestroy().
        getContext().getContentResolver().registerContentObserver(Settings.Secure.getUriFor("enabled_accessibility_services"), true, settingsObserver);

        // These three lookups are used without null checks, so the resource must define
        // key_permission, key_authorization and key_revoke_authorization; only key_user_agreement
        // is optional.
        findPreference("key_permission").setOnPreferenceClickListener(new PermissionAndMessageHandler(this));
        Preference userAgreement = findPreference("key_user_agreement");
        if (userAgreement != null) {
            userAgreement.setOnPreferenceClickListener(new PrivacyPermissionListener(0, this));
        }
        findPreference("key_authorization").setOnPreferenceClickListener(new PrivacyAgreementListener(0, this));
        findPreference("key_revoke_authorization").setOnPreferenceClickListener(new RevokeAuthorizationListener(0, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause(). The two calls must stay paired, because
        // unregistering a receiver that is not registered throws IllegalArgumentException. The
        // state is read again because the service may have changed while the screen was paused.
        getContext().registerReceiver(stateReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        if (ixsaLixPreference != null) {
            ixsaLixPreference.setChecked(AccessibilityUtils.isIxsaLixOn(getContext()));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        getContext().unregisterReceiver(stateReceiver);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registerContentObserver call in onCreate.
        getContext().getContentResolver().unregisterContentObserver(settingsObserver);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MiuiA11yLogUtil.logDebugIfLoggable("IxsaLixSettingsFragment", requestCode + " , " + "result : " + resultCode);

        // Only request code 200 is handled; any other code is just logged.
        switch (requestCode) {
            case 200:
                // On agreement, consent is recorded before permissions are checked, so when
                // permissions are missing enabling waits for onRequestPermissionsResult.
                if (resultCode == CtaUtil.CTA_AGREE_CODE) {
                    OneTrackUtils.getInstance(getContext().getApplicationContext()).setCtaTrack(true);
                    CtaUtil.setPermissionAllow(getContext(), true);
                    PrivacyManagersUtils.privacyAgree(getContext());
                    if (!PermissionUtils.checkPermissions(getActivity())) {
                        PermissionUtils.requestMultiplePermissions(getActivity());
                        return;
                    }
                    setIxsaLixEnabled(true);
                } else if (resultCode == -3) {
                    CtaUtil.requestCtaDialog(getActivity(), AiLogger.getAppName(getContext()), AiLogger.getPolicyUrl());
                } else if (resultCode == CtaUtil.CTA_REJECT_CODE) {
                    OneTrackUtils.getInstance(getContext().getApplicationContext()).setCtaTrack(false);
                    if (ixsaLixPreference != null) {
                        ixsaLixPreference.setChecked(false);
                    }
                    setIxsaLixEnabled(false);
                }
                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean allPermissionGranted = true;
        // Empty arrays count as a denial.
        if (permissions.length == 0 || grantResults.length == 0) {
            allPermissionGranted = false;
        } else {
            // One denied entry, or invisible mode being on, fails the whole set, and the loop does
            // not stop early; for example grantResults {0, -1} ends with allPermissionGranted
            // false.
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED || PermissionUtils.isInvisibleMode(getContext())) {
                    allPermissionGranted = false;
                }
            }
        }
        if (!allPermissionGranted) {
            ToastUtils.showNoRecordPermissions(getContext());
            if (ixsaLixPreference != null) {
                ixsaLixPreference.setChecked(false);
            }
            setIxsaLixEnabled(false);
            return;
        }
        setIxsaLixEnabled(true);
    }

    /**
     * Both tutorial flags follow the switch, marked finished when enabling and cleared when
     * disabling, and the service state is set last.
     */
    public final void setIxsaLixEnabled(boolean flag) {
        TutorialPrefs.setTutorialDialogFinished(flag);
        TutorialPrefs.setTutorialFinished(flag);
        AccessibilityUtils.setAccessibilityServiceState(getContext(), ixsaLixComponent, flag);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Releases the PermissionUtils dialog each time the screen stops.
        PermissionUtils.getInstance().releaseDialog();
    }
}
