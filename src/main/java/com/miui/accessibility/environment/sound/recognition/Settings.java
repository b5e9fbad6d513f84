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
import prefs.ContextHolder;

import java.util.List;

import miuix.preference.p_2;

public class Settings extends activity.BaseActivity {
    public final TrimMemoryUtils trimMemoryUtils = new TrimMemoryUtils();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Adds SettingsFragment only when nothing is found at android.R.id.content, so a recreated
        // activity does not stack a second copy.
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
        // Pairs with addIdleHandler in onPause so the handler does not outlive the activity.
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
        // Forwards the result to every attached non-null fragment; an empty list means there is
        // nobody to notify.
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
            // openServicePref stays null until J() has run, so the checkbox is reset only when it
            // exists; recognition is stopped either way.
            if (this.fragment.openServicePref != null) {
                this.fragment.openServicePref.setChecked(false);
            }
            EnvSoundRecognitionService.stopRecognition(context);
        }
    }

    private static class PendingStateRunnable implements Runnable {
        private final Object newState;
        private final ServiceSwitchListener listener;

        PendingStateRunnable(ServiceSwitchListener listener, Object newState) {
            this.listener = listener;
            this.newState = newState;
        }

        @Override
        public void run() {
            // Order matters: CTA consent first, then runtime permissions, then the switch. Each
            // missing step opens its request and returns, and the matching result callback
            // finishes the job.
            if (this.listener.fragment.y() == null) {
                MiuiA11yLogUtil.e("Settings", "getContext is null");
                return;
            }
            if (!CtaUtil.isPermissionAllow(this.listener.fragment.y())) {
                CtaUtil.requestCtaDialog(this.listener.fragment.w(), AiLogger.getCtaContent(this.listener.fragment.y()), AiLogger.getCtaExtra());
                return;
            }
            if (!PermissionUtils.checkPermissions(this.listener.fragment.w())) {
                PermissionUtils.requestMultiplePermissions(this.listener.fragment.w());
                return;
            }
            // The checkbox change value must be a Boolean; anything else fails this cast.
            this.listener.fragment.setRecognitionEnabled((Boolean) this.newState);
        }
    }

    private static class ServiceSwitchListener implements Preference.OnPreferenceChangeListener {
        private final SettingsFragment fragment;

        public ServiceSwitchListener(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // With the network unavailable, the switch is forced off and the change rejected. If
            // openServicePref is null, the change still goes ahead.
            if (NetUtils.showNetworkUnavailableIfNeeded(this.fragment.y().getApplicationContext(), this.fragment.C(R.string.net_work_unavailable_hint))
                    && this.fragment.openServicePref != null) {
                this.fragment.openServicePref.setChecked(false);
                return false;
            }
            // Returning true lets the checkbox take the new value now. The checks run 100 ms later
            // and may still turn it back off through setRecognitionEnabled.
            ThreadUtil.postDelayedOnUiThread(new PendingStateRunnable(this, newValue), 100L);
            return true;
        }
    }

    public static class SettingsFragment extends p_2 {
        public boolean pendingCta;
        public AccessibilityValuePreference basicCommandsPref;
        public CheckBoxPreference openServicePref;
        public ExitReceiver exitReceiver;

        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            MiuiA11yLogUtil.logDebugIfLoggable("Settings", requestCode + " , " + "result : " + resultCode);
            // Only request code 200 is handled here; that is the code this class's CTA result
            // handling uses. Any other result code is ignored.
            if (requestCode == 200) {
                if (resultCode == CtaUtil.CTA_AGREE_CODE) {
                    if (y() == null) {
                        return;
                    }
                    OneTrackUtils.getInstance(y().getApplicationContext()).setCtaTrack(true);
                    CtaUtil.setPermissionAllow(y().getApplicationContext(), true);
                    PrivacyManagersUtils.privacyAgree(y());
                    if (!PermissionUtils.checkPermissions(w())) {
                        PermissionUtils.requestMultiplePermissions(w());
                    } else {
                        setRecognitionEnabled(true);
                    }
                } else if (resultCode == -3) {
                    // A result of -3 re-opens the same consent dialog.
                    CtaUtil.requestCtaDialog(w(), AiLogger.getCtaContent(y()), AiLogger.getCtaExtra());
                } else if (resultCode == CtaUtil.CTA_REJECT_CODE) {
                    if (y() == null) {
                        return;
                    }
                    OneTrackUtils.getInstance(y().getApplicationContext()).setCtaTrack(false);
                    setRecognitionEnabled(false);
                }
            }
        }

        @Override
        public final void J(Bundle bundle) {
            super.J(bundle);
            j0(R.xml.env_sound_recognition_settings);
            this.basicCommandsPref = (AccessibilityValuePreference) h("basic_commands");
            this.openServicePref = (CheckBoxPreference) h("open_service");
            // Attaches the switch listener. The casts above assume the XML declares these keys
            // with these preference types.
            this.openServicePref.e_3 = new ServiceSwitchListener(this);
        }

        @Override
        public final void P() {
            super.P();
            // Undoes the registration made in R(). Clearing pendingCta lets the next R() show the
            // real service state.
            if (this.exitReceiver != null && y() != null) y().unregisterReceiver(this.exitReceiver);
            this.pendingCta = false;
        }

        @Override
        public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Empty arrays, as from a cancelled request, count as a denial. So does any single
            // denied permission or invisible mode.
            boolean isEnabledPermissions = permissions.length != 0 && grantResults.length != 0;
            if (isEnabledPermissions) {
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED
                            || PermissionUtils.isInvisibleMode(y()))
                        isEnabledPermissions = false;
                }
            }
            if (!isEnabledPermissions) {
                ToastUtils.showNoRecordPermissions(y());
                setRecognitionEnabled(false);
            } else {
                setRecognitionEnabled(true);
            }
        }

        @Override
        public final void R() {
            super.R();
            boolean isOpenedService = true;
            if (this.basicCommandsPref != null) {
                // Counts the titles whose stored flag is true, e.g. 3 of 5 enabled gives the
                // plural string for 3.
                int enabledCount = 0;
                Context context = y();
                String[] titles = context.getResources().getStringArray(R.array.preference_titles);
                for (String title : titles) {
                    if (ContextHolder.getSharedPreferences(context).getBoolean(title, false)) {
                        enabledCount++;
                    }
                }
                this.basicCommandsPref.J(B().getQuantityString(
                        R.plurals.basic_env_sound_recognition_commands_on,
                        enabledCount, enabledCount));
            }
            this.exitReceiver = new ExitReceiver(this);
            IntentFilter exitIntentFilter = new IntentFilter("INTENT_ACTION_EXIT");
            if (y() != null)
                y().registerReceiver(this.exitReceiver, exitIntentFilter, Context.RECEIVER_NOT_EXPORTED);
            if (this.openServicePref != null && y() != null) {
                TwoStatePreference twoStatePreference = this.openServicePref;
                Context context = y();
                // The box shows off only when there is no service instance, the accessibility
                // setting is off and no enable is pending.
                if(!(EnvSoundRecognitionService.instance != null || AccessibilityUtils.isEnvSoundRecognition(context) || this.pendingCta))
                    isOpenedService = false;
                twoStatePreference.setChecked(isOpenedService);
            }
        }

        public final void setRecognitionEnabled(boolean enabled) {
            // pendingCta records the requested state so R() keeps the box checked before the
            // service instance exists.
            this.pendingCta = enabled;
            if (this.openServicePref != null)
                this.openServicePref.setChecked(enabled);
            Context context;
            if(enabled) {
                context = y().getApplicationContext();
                MiuiA11yLogUtil.logDebugIfLoggable("EnvSoundRecognitionServ", "startService");
                AccessibilityUtils.setAccessibilityServiceState(context, EnvSoundRecognitionService.serviceComponent, true);
                // Marks first use; TransparentEsrSettings stops opening SoundCategorySettings once
                // this is set.
                ContextHolder.getSharedPreferences(context).edit().putBoolean("key_esr_has_used", true).apply();
            } else {
                EnvSoundRecognitionService.stopRecognition(y().getApplicationContext());
            }
        }
    }
}
