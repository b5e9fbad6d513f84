/*
 * Hosts the environment sound recognition settings screen. The activity adds one SettingsFragment
 * and passes permission and activity results on to its fragments. Changing the open_service
 * checkbox goes through ServiceSwitchListener, which checks the network and then posts a
 * PendingStateRunnable. That runnable checks CTA consent and then runtime permissions before it
 * calls setRecognitionEnabled. A failed check starts a dialog or request, and the fragment's
 * result callbacks finish the job. The pendingCta flag, the service instance and the accessibility
 * state decide the checkbox shown in onResume, and an ExitReceiver registered from onResume to
 * onPause resets it on the "INTENT_ACTION_EXIT" broadcast.
 */
package com.miui.accessibility.environment.sound.recognition;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.CtaUtil;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.NetUtils;
import com.miui.accessibility.common.utils.OneTrackUtils;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.PrivacyManagersUtils;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.common.utils.ToastUtils;
import com.miui.accessibility.common.utils.TrimMemoryUtils;
import com.miui.accessibility.environment.sound.recognition.preference.AccessibilityValuePreference;

import floating.base.AiLogger;
import core.ContextHolder;

import java.util.List;

import miuix.preference.PreferenceFragment;

public class Settings extends activity.BaseActivity {
    /**
     * Its idle handler is added in every onPause and removed once in onDestroy.
     */
    public final TrimMemoryUtils trimMemoryUtils = new TrimMemoryUtils();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Adds the fragment only when the content container is empty; after recreation the
        // fragment manager restores the old fragment, and adding another would stack a second
        // copy.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction a = fragmentManager.beginTransaction();
            a.add(android.R.id.content, new SettingsFragment());
            a.commit();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.trimMemoryUtils.removeIdleHandler();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.trimMemoryUtils.addIdleHandler();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission requests are made through the activity
        // (requestMultiplePermissions(getActivity())), so results land here and must be passed to
        // each attached fragment; null entries are skipped.
        final List list = getSupportFragmentManager().getFragments();
        if(list.isEmpty()) return;
        for (Fragment value : (List<Fragment>) list) {
            if (value != null) value.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MiuiA11yLogUtil.logDebugIfLoggable("Settings", requestCode + " , " + "result : " + resultCode);
        // The CTA dialog is also started with the activity, so its result (request code 200) only
        // reaches SettingsFragment.onActivityResult through this forwarding.
        final List list = getSupportFragmentManager().getFragments();
        if(list.isEmpty()) return;
        for(Fragment value : (List<Fragment>) list) {
            if(value != null) value.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Unchecks the switch and stops recognition when the exit broadcast arrives.
    public static final class ExitReceiver extends BroadcastReceiver {
        private final SettingsFragment fragment;

        public ExitReceiver(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // openServicePref stays null until onCreate() has run, so the checkbox is reset only when it
            // exists; recognition is stopped either way.
            if (this.fragment.openServicePref != null) {
                this.fragment.openServicePref.setChecked(false);
            }
            EnvSoundRecognitionService.stopRecognition(context);
        }
    }

    /**
     * Applies a requested switch state after the change listener has returned. Turning off needs
     * no checks. Turning on must pass CTA consent and then runtime permissions. Each failed check
     * opens its dialog or request and returns, and the outcome is finished later in the fragment's
     * onActivityResult or onRequestPermissionsResult.
     */
    private static class PendingStateRunnable implements Runnable {
        private final Object newState;
        private final ServiceSwitchListener listener;

        PendingStateRunnable(ServiceSwitchListener listener, Object newState) {
            this.listener = listener;
            this.newState = newState;
        }

        @Override
        public void run() {
            // The fragment can be detached during the 100 ms delay, and every later step needs its
            // context or activity.
            if (this.listener.fragment.getContext() == null) {
                MiuiA11yLogUtil.e("Settings", "getContext is null");
                return;
            }
            // newState is the Object passed to onPreferenceChange; a checkbox supplies a Boolean,
            // so the cast holds.
            if (!(Boolean) this.newState) {
                this.listener.fragment.setRecognitionEnabled(false);
                return;
            }
            if (!CtaUtil.isPermissionAllow(this.listener.fragment.getContext())) {
                CtaUtil.requestCtaDialog(this.listener.fragment.getActivity(), AiLogger.getAppName(this.listener.fragment.getContext()), AiLogger.getPolicyUrl());
                return;
            }
            if (!PermissionUtils.checkPermissions(this.listener.fragment.getActivity())) {
                PermissionUtils.requestMultiplePermissions(this.listener.fragment.getActivity());
                return;
            }
            // Reached only when newState is true and both checks passed, so this always enables.
            this.listener.fragment.setRecognitionEnabled((Boolean) this.newState);
        }
    }

    /**
     * Returning true lets the checkbox keep the new value at once, while the real start or stop is
     * deferred to PendingStateRunnable.
     */
    private static class ServiceSwitchListener implements Preference.OnPreferenceChangeListener {
        private final SettingsFragment fragment;

        public ServiceSwitchListener(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // When the network check returns true and the checkbox exists, the change is rejected
            // for both on and off: the box is forced unchecked and false keeps newValue from being
            // stored. If openServicePref is null, the change goes ahead as if the network check
            // had passed.
            if (NetUtils.showNetworkUnavailableIfNeeded(this.fragment.getContext().getApplicationContext(), this.fragment.getString(R.string.net_work_unavailable_hint))
                    && this.fragment.openServicePref != null) {
                this.fragment.openServicePref.setChecked(false);
                return false;
            }
            // Posting lets onPreferenceChange return first, so the preference applies newValue
            // before the runnable's setRecognitionEnabled sets the box again.
            ThreadUtil.postDelayedOnUiThread(new PendingStateRunnable(this, newValue), 100L);
            return true;
        }
    }

    public static class SettingsFragment extends PreferenceFragment {
        /**
         * Holds the last state passed to setRecognitionEnabled until onPause clears it, so
         * onResume keeps the box checked while the service is still starting.
         */
        public boolean pendingCta;
        /**
         * Both preferences are looked up in onCreate; until then they are null, which is why later
         * callers check them.
         */
        public AccessibilityValuePreference basicCommandsPref;
        public CheckBoxPreference openServicePref;
        /**
         * Replaced by a new instance on each onResume and unregistered in onPause.
         */
        public ExitReceiver exitReceiver;

        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            MiuiA11yLogUtil.logDebugIfLoggable("Settings", requestCode + " , " + "result : " + resultCode);
            // Only request code 200 is handled; result codes other than the three below are
            // ignored and leave the checkbox as it is.
            if (requestCode == 200) {
                // On agreement the consent is recorded in three places, then recognition is
                // enabled at once or only after the runtime permission request succeeds.
                if (resultCode == CtaUtil.CTA_AGREE_CODE) {
                    if (getContext() == null) {
                        return;
                    }
                    OneTrackUtils.getInstance(getContext().getApplicationContext()).setCtaTrack(true);
                    CtaUtil.setPermissionAllow(getContext().getApplicationContext(), true);
                    PrivacyManagersUtils.privacyAgree(getContext());
                    if (!PermissionUtils.checkPermissions(getActivity())) {
                        PermissionUtils.requestMultiplePermissions(getActivity());
                    } else {
                        setRecognitionEnabled(true);
                    }
                } else if (resultCode == -3) {
                    CtaUtil.requestCtaDialog(getActivity(), AiLogger.getAppName(getContext()), AiLogger.getPolicyUrl());
                } else if (resultCode == CtaUtil.CTA_REJECT_CODE) {
                    if (getContext() == null) {
                        return;
                    }
                    OneTrackUtils.getInstance(getContext().getApplicationContext()).setCtaTrack(false);
                    setRecognitionEnabled(false);
                }
            }
        }

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            addPreferencesFromResource(R.xml.env_sound_recognition_settings);
            this.basicCommandsPref = (AccessibilityValuePreference) findPreference("basic_commands");
            this.openServicePref = (CheckBoxPreference) findPreference("open_service");
            this.openServicePref.setOnPreferenceChangeListener(new ServiceSwitchListener(this));
        }

        @Override
        public final void onPause() {
            super.onPause();
            // Undoes the registration made in onResume(). Clearing pendingCta lets the next onResume() show the
            // real service state.
            if (this.exitReceiver != null && getContext() != null) getContext().unregisterReceiver(this.exitReceiver);
            this.pendingCta = false;
        }

        @Override
        public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Counts as granted only if both arrays are non-empty, every entry is
            // PERMISSION_GRANTED and isInvisibleMode is false. For example, {GRANTED, DENIED}
            // gives false, a toast, and recognition off. Empty arrays, as from a cancelled
            // request, count as refusal too. The request code is not checked, so any permission
            // result that reaches this fragment turns recognition on or off.
            boolean isEnabledPermissions = permissions.length != 0 && grantResults.length != 0;
            if (isEnabledPermissions) {
                for (int grantResult : grantResults) {
                    // isInvisibleMode is checked on every pass, so it forces refusal even when all
                    // permissions were granted.
                    if (grantResult != PackageManager.PERMISSION_GRANTED
                            || PermissionUtils.isInvisibleMode(getContext()))
                        isEnabledPermissions = false;
                }
            }
            if (!isEnabledPermissions) {
                ToastUtils.showNoRecordPermissions(getContext());
                setRecognitionEnabled(false);
            } else {
                setRecognitionEnabled(true);
            }
        }

        @Override
        public final void onResume() {
            super.onResume();
            boolean isOpenedService = true;
            // Counts the titles in preference_titles that are stored as true in shared
            // preferences, with missing keys read as false. With three titles of which two are
            // true, the plural string gets quantity 2 and argument 2.
            if (this.basicCommandsPref != null) {
                int enabledCount = 0;
                Context context = getContext();
                // getContext() is dereferenced here without a check, so onResume requires an
                // attached fragment at this point.
                String[] titles = context.getResources().getStringArray(R.array.preference_titles);
                for (String title : titles) {
                    if (ContextHolder.getSharedPreferences(context).getBoolean(title, false)) {
                        enabledCount++;
                    }
                }
                this.basicCommandsPref.setText(getResources().getQuantityString(
                        R.plurals.basic_env_sound_recognition_commands_on,
                        enabledCount, enabledCount));
            }
            // A new receiver is made on each resume to match the unregister in onPause;
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
            this.exitReceiver = new ExitReceiver(this);
            IntentFilter exitIntentFilter = new IntentFilter("INTENT_ACTION_EXIT");
            if (getContext() != null)
                getContext().registerReceiver(this.exitReceiver, exitIntentFilter, Context.RECEIVER_NOT_EXPORTED);
            if (this.openServicePref != null && getContext() != null) {
                TwoStatePreference twoStatePreference = this.openServicePref;
                Context context = getContext();
                // Shows checked if the service instance exists, the accessibility check reports it
                // on, or pendingCta holds a requested enable; it is unchecked only when all three
                // are false.
                if(!(EnvSoundRecognitionService.instance != null || AccessibilityUtils.isEnvSoundRecognition(context) || this.pendingCta))
                    isOpenedService = false;
                twoStatePreference.setChecked(isOpenedService);
            }
        }

        /**
         * Sets pendingCta and the checkbox to the requested state first, then either turns on the
         * accessibility service component and marks key_esr_has_used, or stops recognition. The
         * fragment must be attached, since getContext() is dereferenced in both branches.
         */
        public final void setRecognitionEnabled(boolean enabled) {
            // pendingCta records the requested state so onResume() keeps the box checked before the
            // service instance exists.
            this.pendingCta = enabled;
            if (this.openServicePref != null)
                this.openServicePref.setChecked(enabled);
            Context context;
            if(enabled) {
                context = getContext().getApplicationContext();
                MiuiA11yLogUtil.logDebugIfLoggable("EnvSoundRecognitionServ", "startService");
                AccessibilityUtils.setAccessibilityServiceState(context, EnvSoundRecognitionService.serviceComponent, true);
                // TransparentEsrSettings reads this flag to decide whether to open
                // SoundCategorySettings first.
                ContextHolder.getSharedPreferences(context).edit().putBoolean("key_esr_has_used", true).apply();
            } else {
                EnvSoundRecognitionService.stopRecognition(getContext().getApplicationContext());
            }
        }
    }
}
