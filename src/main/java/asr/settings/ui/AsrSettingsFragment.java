/*
 * Builds the speech recognition settings screen from a preference resource and binds to
 * SpeechRecognitionService so changes can reach the running service. Each setting is written
 * through SettingsStore first. It is then sent over RecognizeManager only if the binder has
 * already connected; otherwise only the stored value changes. The shortcut button label is
 * recomputed from the pinned-shortcut state in onCreate, in onResume and on each SHORTCUT_ADDED
 * broadcast. The engine summary is refreshed on each resume. PrivacyRevokeListener handles the
 * result of revoking the privacy agreement.
 */
package asr.settings.ui;

import accessibility.ixsalix.PrivacyAgreementListener;
import accessibility.ixsalix.PrivacyPermissionListener;
import accessibility.ixsalix.RevokeAuthorizationListener;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import app.accessibility3.FileCleaner;
import app.accessibility3.DataCleanTask;
import app.accessibility3.ShortcutUtil;
import app.accessibility3.SpeechUtils;
import app.speech.RecognizeManager;

import cloud.obverel.EngineCloudConfigHelper;

import com.miui.accessibility.asr.component.recognize.SpeechRecognitionService;
import com.miui.accessibility.asr.component.setttings.SettingsStore;
import com.miui.accessibility.asr.component.setttings.ShortcutPreference;
import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.PrivacyManagersUtils;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.xiaomi.taiyi.sdk.transfer.data.WriteByte2DFunction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import miuix.appcompat.app.AlertDialog;
import miuix.preference.TextPreference;
import miuix.preference.PreferenceFragment;

public class AsrSettingsFragment extends PreferenceFragment {

    public static final int DEFAULT_VALUE;
    public TextPreference ttsVendorPreference;

    public TextPreference feedbackPreference;
    public CheckBoxPreference forceSpeakerPreference;
    public ShortcutPreference shortcutPreference;
    public AlertDialog soundSourceDialog;
    public AlertDialog ttsVendorDialog;
    /**
     * Null until onServiceConnected runs and again after onDestroy; every caller here checks it
     * before making a remote call.
     */
    public RecognizeManager speechService;
    /**
     * Holds the receiver from the latest onResume, so onPause unregisters that same instance.
     */
    public ShortcutAddedReceiver shortcutReceiver;
    /**
     * Holds the hosting activity only weakly and is created in onCreate.
     */
    public PrivacyRevokeListener privacyManager;
    /**
     * On connect the binder is wrapped as a RecognizeManager and kept in speechService for the
     * listeners to call; a disconnect is only logged.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (MiuiA11yLogUtil.isLoggable("AsrSettings", 3)) {
                MiuiA11yLogUtil.d("AsrSettings", "onServiceConnected ComponentName:" + componentName);
            }
            AsrSettingsFragment.this.speechService = RecognizeManager.RecognizeManagerStub.asInterface(iBinder);
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            MiuiA11yLogUtil.e("AsrSettings", "onServiceDisconnected ComponentName:" + componentName);
        }
    };

    public TextPreference soundSourcePreference;
    public TextPreference engineTypePreference;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every findPreference lookup below depends on keys from this resource. All lookups except
        // environmental_speech_recognition and key_user_agreement are used without a null check,
        // so those keys must exist.
        addPreferencesFromResource(2132017152);
        PreferenceGroup preferenceScreen = getPreferenceScreen();
        FragmentActivity activity = getActivity();
        PrivacyRevokeListener privacyRevokeListener = new PrivacyRevokeListener();
        privacyRevokeListener.activityRef = new WeakReference<>(activity);
        this.privacyManager = privacyRevokeListener;
        TextPreference textPreference = (TextPreference) preferenceScreen.findPreference("environmental_speech_recognition");
        if (textPreference != null) {
            int i = SpeechUtils.state;
            textPreference.setVisible(true);
        }
        // BIND_AUTO_CREATE starts the service if needed. speechService stays null until the
        // callback arrives, so a change made before then is only stored.
        getContext().bindService(new Intent(getContext(), (Class<?>) SpeechRecognitionService.class), this.serviceConnection, Context.BIND_AUTO_CREATE);
        ShortcutPreference shortcutPreference = (ShortcutPreference) preferenceScreen.findPreference("key_shortcut");
        this.shortcutPreference = shortcutPreference;
        shortcutPreference.setOnPreferenceChangeListener(new ShortcutChangeListener());
        boolean hasPinnedShortcut = ShortcutUtil.hasPinnedShortcut(getContext());
        // Label rule: the second string when a shortcut is already pinned, otherwise the first;
        // the preference is changed, and t() called, only when the text differs from what it
        // already holds.
        int buttonTextRes = 2131821225;
        if (hasPinnedShortcut) {
            buttonTextRes = 2131821226;
        }
        String string = getString(buttonTextRes);
        if (!TextUtils.equals(string, shortcutPreference.buttonText)) {
            shortcutPreference.buttonText = string;
            shortcutPreference.t();
        }
        // A stored value of 1 checks the box; any other value leaves it unchecked.
        int innerRecordForceSpeaker = SettingsStore.getInnerRecordForceSpeaker();
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) preferenceScreen.findPreference("inner_record_force_speaker");
        this.forceSpeakerPreference = checkBoxPreference;
        checkBoxPreference.setChecked(innerRecordForceSpeaker == 1);
        // Returning false tells the preference framework not to persist the value itself. Instead
        // this listener sets the checkbox and writes inner_record_force_speaker_setting under the
        // SettingsStore class lock. It then passes 1 or 0 to setSilenceTimeout. A RemoteException
        // is only printed, and the stored setting stays changed.
        this.forceSpeakerPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public final boolean onPreferenceChange(Preference preference, Object obj) {
                boolean checked = ((Boolean) obj).booleanValue();
                AsrSettingsFragment.this.forceSpeakerPreference.setChecked(checked);
                Context context = AsrSettingsFragment.this.getContext();
                ArrayMap settingsCache = SettingsStore.keyTypes;
                synchronized (SettingsStore.class) {
                    SettingsStore.putSetting(context, "inner_record_force_speaker_setting", checked ? 1 : 0);
                }
                RecognizeManager recognizeManager = AsrSettingsFragment.this.speechService;
                if (recognizeManager == null) {
                    return false;
                }
                try {
                    recognizeManager.setSilenceTimeout(checked ? 1 : 0);
                    return false;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        });
        this.soundSourcePreference = (TextPreference) preferenceScreen.findPreference("key_sound_source");
        int audioSource = SettingsStore.getAudioSource();
        CheckBoxPreference forceSpeaker = this.forceSpeakerPreference;
        // The checkbox follows the audio source: index 1 checks it and any other index unchecks
        // it, replacing the state set from the stored value above. SoundSourceDialogListener
        // applies the same rule on each selection.
        boolean state = audioSource == 1;
        if (forceSpeaker.isChecked() != state) {
            forceSpeaker.setChecked(state);
        }
        // The stored audio source is an index into this string array, so it must lie within its
        // bounds. The same array fills the selection dialog.
        this.soundSourcePreference.setText(getResources().getStringArray(2130903079)[audioSource]);
        this.soundSourcePreference.setOnPreferenceClickListener(new SoundSourceClickListener(this));
        TextPreference textPreference2 = (TextPreference) preferenceScreen.findPreference("key_tts_vendor");
        this.ttsVendorPreference = textPreference2;
        String[] stringArray = getResources().getStringArray(2130903084);
        // The vendor array is handed to the click listener, so the summary and the dialog rows use
        // the same labels for each stored index.
        textPreference2.setText(stringArray[SettingsStore.getTtsVendorType()]);
        this.ttsVendorPreference.setOnPreferenceClickListener(new TtsVendorClickListener(this, stringArray));
        this.engineTypePreference = (TextPreference) preferenceScreen.findPreference("key_engine_type");
        updateEngineTypeSummary();
        // The picker's result is not read here; updateEngineTypeSummary recomputes the summary
        // when this fragment resumes.
        this.engineTypePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public final boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent("miui.intent.action.FLOAT_SELECT_ENGINE_ACTIVITY");
                intent.putExtra("launch_by", "extra_asr_settings");
                intent.putExtra("extra_show_ok_button", true);
                AsrSettingsFragment.this.startActivity(intent);
                return true;
            }
        });
        ((TextPreference) preferenceScreen.findPreference("key_introduce")).setOnPreferenceClickListener(new PreferenceIntentListener());
        this.feedbackPreference = (TextPreference) preferenceScreen.findPreference("key_feedback");
        // The bug report intent carries this app's package name under packageName.
        this.feedbackPreference.setIntent(new Intent("miui.intent.action.BUGREPORT").putExtra("packageName", getContext().getPackageName()));
        this.feedbackPreference.setOnPreferenceClickListener(new PreferenceIntentListener());
        preferenceScreen.findPreference("key_permission").setOnPreferenceClickListener(new PrivacyPermissionListener(2, this));
        Preference userAgreementPreference = preferenceScreen.findPreference("key_user_agreement");
        if (userAgreementPreference != null) {
            userAgreementPreference.setOnPreferenceClickListener(new PrivacyAgreementListener(1, this));
        }
        preferenceScreen.findPreference("key_authorization").setOnPreferenceClickListener(new RevokeAuthorizationListener(3, this));
        preferenceScreen.findPreference("key_revoke_authorization").setOnPreferenceClickListener(new WriteByte2DFunction(2, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (MiuiA11yLogUtil.isLoggable("AsrSettings", 3)) {
            MiuiA11yLogUtil.d("AsrSettings", "unbindService");
        }
        // Unbinds only when the service has connected, then clears speechService so later listener
        // calls skip the remote step.
        if (this.speechService != null) {
            getContext().unbindService(this.serviceConnection);
            this.speechService = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This pairs with the registration in onResume. A new receiver is created on every call to onResume.
        if (this.shortcutReceiver != null) {
            getContext().unregisterReceiver(this.shortcutReceiver);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fresh receiver is registered, exported, for SHORTCUT_ADDED. The label and engine
        // summary are then recomputed, because a shortcut may have been pinned or an engine picked
        // while the screen was hidden.
        this.shortcutReceiver = new ShortcutAddedReceiver();
        IntentFilter intentFilter = new IntentFilter("general.intent.action.SHORTCUT_ADDED");
        getContext().registerReceiver(this.shortcutReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        ShortcutPreference shortcutPreference = this.shortcutPreference;
        if (shortcutPreference != null) {
            boolean hasPinnedShortcut = ShortcutUtil.hasPinnedShortcut(getContext());
            int i = 2131821225;
            if (hasPinnedShortcut) {
                i = 2131821226;
            }
            String str = getString(i);
            if (!TextUtils.equals(str, shortcutPreference.buttonText)) {
                shortcutPreference.buttonText = str;
                shortcutPreference.t();
            }
        }
        updateEngineTypeSummary();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Dropping the reference lets the next click build a new dialog; the dialog held by
        // PermissionUtils is released as well.
        if (this.soundSourceDialog != null) {
            this.soundSourceDialog.dismiss();
            this.soundSourceDialog = null;
        }
        PermissionUtils.getInstance().releaseDialog();
    }

    /**
     * Shows the stored engine type, switching to the other label when that type is not in the
     * cloud-enabled list. Example: stored type 0 with enabled engines [2] shows the label used for
     * type 2, and stored type 2 with [0, 2] shows the type 2 label. A stored type other than 0 or
     * 2 leaves the text unchanged.
     */
    public final void updateEngineTypeSummary() {
        ArrayList enabledEngines = EngineCloudConfigHelper.getEnabledEngines(getContext());
        int engineType = SettingsStore.getEngineType();
        if (engineType == 2) {
            if (enabledEngines.contains(2)) {
                this.engineTypePreference.setText(getString(2131821215));
                return;
            } else {
                this.engineTypePreference.setText(getString(2131821212));
                return;
            }
        }
        if (engineType == 0) {
            if (enabledEngines.contains(0)) {
                this.engineTypePreference.setText(getString(2131821212));
            } else {
                this.engineTypePreference.setText(getString(2131821215));
            }
        }
    }

    /**
     * Acts on a revoke result against the weakly held activity; if that activity has been
     * collected, the call does nothing.
     */
    public static final class PrivacyRevokeListener implements PrivacyManagersUtils.PrivacyManagerImp {
        public WeakReference<Activity> activityRef;

        @Override
        public final void onPrivacyRevoke(int state) {
            if (this.activityRef == null) {
                return;
            }
            Activity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            MiuiA11yLogUtil.logDebugIfLoggable("AsrSettings", "handRevoke: " + state);
            // State 1 is the success path; any other state shows the withdraw-failure dialog.
            if (state != 1) {
                PermissionUtils.getInstance().showWithdrawFailAlertDialog(activity);
            } else {
                PermissionUtils.getInstance().releaseDialog();
                // On success the global status_a11y_si setting is set to 0 before any data is
                // cleared.
                Settings.Global.putInt(activity.getContentResolver(), "status_a11y_si", 0);

                // On fold devices a DataCleanTask runs on the SpeechUtils executor with the
                // FileCleaner singleton and a RevokeCallback. The singleton is created lazily with
                // double-checked locking and keeps the application context rather than the
                // activity.
                if (CommonUtils.isFoldDevice()) {
                    if (FileCleaner.instance == null) {
                        synchronized (FileCleaner.class) {
                            if (FileCleaner.instance == null) {
                                FileCleaner newInstance = new FileCleaner();
                                newInstance.context = activity.getApplicationContext();
                                FileCleaner.instance = newInstance;
                            }
                        }
                    }
                    FileCleaner fileCleaner = FileCleaner.instance;
                    RevokeCallback revokeCallback = new RevokeCallback(activity);
                    SpeechUtils.executor.execute(new DataCleanTask(fileCleaner, revokeCallback));
                } else {
                    // On other devices every activity in the task is finished first, and package
                    // data is cleared 500 ms later on the UI thread.
                    activity.finishAffinity();
                    ThreadUtil.postDelayedOnUiThread(new PackageCleanupRunnable(activity), 500L);
                }
            }

        }

        @Override
        public final void onPrivacyUpdate(String newState) {
        }
    }

    /**
     * Applies the onCreate label rule when SHORTCUT_ADDED arrives. It reads shortcutPreference
     * without a null check, which holds because the receiver is only registered in onResume, after
     * onCreate has set the field.
     */
    public final class ShortcutAddedReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if ("general.intent.action.SHORTCUT_ADDED".equals(intent.getAction())) {
                ShortcutPreference shortcutPreference = AsrSettingsFragment.this.shortcutPreference;
                boolean hasPinnedShortcut = ShortcutUtil.hasPinnedShortcut(AsrSettingsFragment.this.getContext());
                int i = 2131821225;
                if (hasPinnedShortcut) {
                    i = 2131821226;
                }
                String str = AsrSettingsFragment.this.getString(i);
                if (!TextUtils.equals(str, shortcutPreference.buttonText)) {
                    shortcutPreference.buttonText = str;
                    shortcutPreference.t();
                }
            }
        }
    }
}
