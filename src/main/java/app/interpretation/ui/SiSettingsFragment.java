/*
 * Shows the interpretation settings as preferences: self and other language drop-downs, two
 * mute-origin check boxes and authorization entries. Edits go to SiConfig through
 * onPreferenceChange and are reported to the tracker, while SiConfig element and language
 * callbacks feed back into refreshPreferences, which reloads the screen from LanguageHelper and
 * SiConfig. onCreate wires the preferences, registers the config listener and a status_a11y_si
 * observer that onDestroy removes, and sends one view event. A status of 0, which
 * PrivacyRevokeHandler itself writes after a successful revoke, makes the observer close the task.
 */
package app.interpretation.ui;

import accessibility.ixsalix.PrivacyAgreementListener;
import accessibility.ixsalix.RevokeAuthorizationListener;

import device.AppFlags;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.OneTrackUtils;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.PrivacyManagersUtils;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.xiaomi.taiyi.sdk.transfer.data.WriteByte2DFunction;
import com.xiaomi.taiyi.sdk.transfer.data.WriteFloatArrayFunction;

import logging.Logger2;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import miuix.preference.DropDownPreference;
import miuix.preference.PreferenceFragment;

import app.si.LanguageHelper;
import app.si.OneTrackReporter;
import app.si.SceneTypeManager;
import app.si.SiConfig;
import app.si.UiHelper;

public class SiSettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
    public static final int NO_FLAGS = 0;
    public CheckBoxPreference selfForceSpeakerPref;
    public CheckBoxPreference otherForceSpeakerPref;
    public Preference permissionPref;
    public DropDownPreference selfLanguagePref;
    public DropDownPreference otherLanguagePref;

    /**
     * Handles privacy-manager results for the settings activity. The activity is held weakly, and
     * the revoke callback returns early once it has been collected or the reference was never set.
     */
    public static final class PrivacyRevokeHandler implements PrivacyManagersUtils.PrivacyManagerImp {
        public WeakReference<Activity> activityRef;

        @Override // com.miui.accessibility.common.utils.PrivacyManagersUtils.PrivacyManagerImp
        public final void onPrivacyUpdate(String str) {
        }

        @Override // com.miui.accessibility.common.utils.PrivacyManagersUtils.PrivacyManagerImp
        public final void onPrivacyRevoke(int result) {
            Activity activity;
            WeakReference<Activity> weakReference = activityRef;
            if (weakReference == null || (activity = weakReference.get()) == null) {
                return;
            }
            Logger2.info("SiSettingsFragment", "handRevoke: " + result);
            // Only a result of 1 counts as a successful withdrawal; any other value, such as 0,
            // shows the failure alert and leaves the setting untouched.
            if (result != 1) {
                PermissionUtils.getInstance().showWithdrawFailAlertDialog(activity);
                return;
            }
            PermissionUtils.getInstance().releaseDialog();
            // Setting status_a11y_si to 0 also wakes any registered status observer, which closes
            // its screen.
            Settings.Global.putInt(activity.getContentResolver(), "status_a11y_si", 0);
            activity.finishAffinity();
            // Package data is cleared 500 ms later, once finishAffinity has begun closing this
            // activity and those below it in the task with the same affinity.
            ThreadUtil.postDelayedOnUiThread(new RevokeCleanupRunnable(activity), 500L);
        }
    }

    /**
     * Only element and language changes refresh the screen; mute and scene changes are ignored
     * here.
     */
    public final SiConfig.ConfigCallback configCallback = new SiConfig.ConfigCallback() {
        @Override // app.si.SiConfig.ConfigCallback
        public final void onMuteChanged() {
        }

        @Override // app.si.SiConfig.ConfigCallback
        public final void onElementChanged() {
            SiSettingsFragment.this.refreshPreferences();
        }

        @Override // app.si.SiConfig.ConfigCallback
        public final void onSceneChanged() {
        }

        @Override // app.si.SiConfig.ConfigCallback
        public final void onLanguageChanged() {
            SiSettingsFragment.this.refreshPreferences();
        }
    };

    public final ContentObserver statusObserver = new ContentObserver(null) {
        @Override // android.database.ContentObserver
        public final void onChange(boolean selfChange) {
            FragmentActivity activity = SiSettingsFragment.this.getActivity();
            if (activity == null) {
                return;
            }
            // Unlike the full-screen fragment's observer, a status of 0 here finishes the activity
            // and removes its whole task; an unset value also reads as 0.
            int status = Settings.Global.getInt(activity.getContentResolver(), "status_a11y_si", 0);
            Logger2.info("SiSettingsFragment", "status change: " + status);
            if (status == 0) {
                activity.finishAndRemoveTask();
            }
        }
    };

    @Override // miuix.preference.PreferenceFragment, androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The XML must define the four keys looked up below with matching types; the casts and
        // listener calls assume each one exists.
        addPreferencesFromResource(R.xml.si_settings);
        PreferenceGroup preferenceScreen = getPreferenceScreen();
        this.selfLanguagePref = (DropDownPreference) preferenceScreen.findPreference("self_language");
        this.otherLanguagePref = (DropDownPreference) preferenceScreen.findPreference("other_language");
        this.selfForceSpeakerPref = (CheckBoxPreference) preferenceScreen.findPreference("inner_record_force_speaker_self");
        this.otherForceSpeakerPref = (CheckBoxPreference) preferenceScreen.findPreference("inner_record_force_speaker_other");
        this.selfLanguagePref.setOnPreferenceChangeListener(this);
        this.otherLanguagePref.setOnPreferenceChangeListener(this);
        this.selfForceSpeakerPref.setOnPreferenceChangeListener(this);
        this.otherForceSpeakerPref.setOnPreferenceChangeListener(this);
        // The initial fill runs before the config listener is registered, so the first values come
        // straight from the current config.
        refreshPreferences();
        SiConfig.getInstance(getContext()).addListener(this.configCallback);
        getContext().getContentResolver().registerContentObserver(Settings.Global.getUriFor("status_a11y_si"), false, this.statusObserver);
        PreferenceCategory preferenceCategory = (PreferenceCategory) preferenceScreen.findPreference("preference_category_authorization_key");
        // When permission settings are hidden the category stays but loses its title, and
        // key_permission below is hidden too.
        if (preferenceCategory != null && AppFlags.hidePermissionSettings) {
            preferenceCategory.setTitle("");
        }
        Preference permission = preferenceScreen.findPreference("key_permission");
        this.permissionPref = permission;
        permission.setVisible(!AppFlags.hidePermissionSettings);
        this.permissionPref.setOnPreferenceClickListener(new PrivacyAgreementListener(4, this));
        Preference userAgreement = preferenceScreen.findPreference("key_user_agreement");
        if (userAgreement != null) {
            userAgreement.setOnPreferenceClickListener(new RevokeAuthorizationListener(4, this));
        }
        // key_authorization and key_revoke_authorization are used without null checks, unlike
        // key_user_agreement, so both must exist in the XML.
        preferenceScreen.findPreference("key_authorization").setOnPreferenceClickListener(new WriteByte2DFunction(3, this));
        preferenceScreen.findPreference("key_revoke_authorization").setOnPreferenceClickListener(new WriteFloatArrayFunction(this));
        Context context = getContext();
        String selfLanguage = SiConfig.getInstance(getContext()).getSelfLanguage();
        String otherLanguage = SiConfig.getInstance(getContext()).getOtherLanguage();
        String sceneType = SiConfig.getInstance(getContext()).getSceneType();
        // The pair puts the other language first: other A and self B give A/B.
        String languagePair = otherLanguage + "/" + selfLanguage;
        String appName = SceneTypeManager.voipPackage;
        OneTrackUtils oneTrackUtils = OneTrackReporter.getInstance2(context);
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_name", appName);
        map.put("mode", sceneType);
        map.put("language", languagePair);
        map.put("tip", "684.2.0.1.36055");
        // One view event is sent per onCreate, carrying app name, scene mode and language pair.
        oneTrackUtils.track("view", map);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onCreate(). Keep them paired.
        SiConfig.getInstance(getContext()).removeListener(this.configCallback);
        getContext().getContentResolver().unregisterContentObserver(this.statusObserver);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        // The shared permission dialog is released each time the fragment stops.
        PermissionUtils.getInstance().releaseDialog();
    }

    @Override // androidx.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // A null preference or value rejects the change. Every other case returns true, which lets
        // the preference store the value, including keys the switch does not handle.
        if (preference == null || obj == null) {
            return false;
        }
        String key = preference.getKey();
        // Drop-downs pass a String and check boxes a Boolean; String.valueOf turns Boolean true
        // into "true", which parseBoolean below reads back as true.
        String newValue = String.valueOf(obj);
        Logger2.info("SiSettingsFragment", "onPreferenceChange: key -- " + key + "; newValue -- " + newValue);
        switch (key) {
            case "self_language":
                SiConfig.getInstance(getContext()).setSelfLanguage(newValue);
                // The report reads all settings back from SiConfig after the write, so it carries
                // the newly chosen language.
                OneTrackReporter.getInstance2(getContext()).trackSetting(
                        SiConfig.getInstance(getContext()).getElementType(),
                        SiConfig.getInstance(getContext()).getSelfLanguage(),
                        SiConfig.getInstance(getContext()).getOtherLanguage(),
                        SceneTypeManager.voipPackage,
                        SiConfig.getInstance(getContext()).getSceneType());
                break;
            case "other_language":
                SiConfig.getInstance(getContext()).setOtherLanguage(newValue);
                OneTrackReporter.getInstance2(getContext()).trackSetting(
                        SiConfig.getInstance(getContext()).getElementType(),
                        SiConfig.getInstance(getContext()).getSelfLanguage(),
                        SiConfig.getInstance(getContext()).getOtherLanguage(),
                        SceneTypeManager.voipPackage,
                        SiConfig.getInstance(getContext()).getSceneType());
                break;
            case "inner_record_force_speaker_self": {
                SiConfig siConfig = SiConfig.getInstance(getContext());
                boolean muteSelf = Boolean.parseBoolean(newValue);
                synchronized (siConfig) {
                    // The write and the report share the SiConfig lock, and the report pairs the
                    // new self flag with the stored other flag.
                    siConfig.prefs.edit().putBoolean("key_mute_origin_oneself", muteSelf).apply();
                    Logger2.info("ConfigUtil", "setMuteSelf: " + muteSelf);
                    OneTrackReporter.getInstance2(siConfig.appContext).trackVoiceShield(muteSelf, siConfig.isMuteOther());
                }
                break;
            }
            case "inner_record_force_speaker_other": {
                SiConfig siConfig = SiConfig.getInstance(getContext());
                boolean muteOther = Boolean.parseBoolean(newValue);
                synchronized (siConfig) {
                    // Same pattern as the self flag: the new other flag is reported together with
                    // the stored self flag.
                    siConfig.prefs.edit().putBoolean("key_mute_origin_other", muteOther).apply();
                    Logger2.info("ConfigUtil", "setMuteOther: " + muteOther);
                    OneTrackReporter.getInstance2(siConfig.appContext).trackVoiceShield(siConfig.isMuteSelf(), muteOther);
                }
                break;
            }
        }
        return true;
    }

    /**
     * Called from onCreate and the config callbacks. Option 0 drives the other-language drop-down
     * and option 1 the self drop-down; display names, codes and the selected index come from one
     * LanguageHelper snapshot so they stay aligned.
     */
    public final void refreshPreferences() {
        LanguageHelper.LanguageOption[] languageOptions = LanguageHelper.getLanguageOptions();
        DropDownPreference dropDownPreference = this.otherLanguagePref;
        if (dropDownPreference != null) {
            dropDownPreference.setEntries(languageOptions[0].displayNames);
            String[] otherCodes = languageOptions[0].languageCodes;
            // Swap the entry values inside the drop-down adapter as well.
            ArrayAdapter arrayAdapter = dropDownPreference.adapter;
            // Codes are swapped inside the adapter and in the preference only when the adapter is
            // an EntriesAdapter; otherwise just the entries and the index change.
            if (arrayAdapter instanceof DropDownPreference.EntriesAdapter) {
                ((DropDownPreference.EntriesAdapter) arrayAdapter).entryValues = otherCodes;
                dropDownPreference.adapter.notifyDataSetChanged();
                dropDownPreference.setEntryValues(otherCodes);
            }
            // setValueIndex runs after the values are swapped, so the stored index selects from
            // the new code list.
            this.otherLanguagePref.setValueIndex(languageOptions[0].selectedIndex);
        }
        DropDownPreference dropDownPreference2 = this.selfLanguagePref;
        if (dropDownPreference2 != null) {
            dropDownPreference2.setEntries(languageOptions[1].displayNames);
            String[] selfCodes = languageOptions[1].languageCodes;
            ArrayAdapter arrayAdapter2 = dropDownPreference2.adapter;
            if (arrayAdapter2 instanceof DropDownPreference.EntriesAdapter) {
                ((DropDownPreference.EntriesAdapter) arrayAdapter2).entryValues = selfCodes;
                dropDownPreference2.adapter.notifyDataSetChanged();
                dropDownPreference2.setEntryValues(selfCodes);
            }
            this.selfLanguagePref.setValueIndex(languageOptions[1].selectedIndex);
        }
        // The check boxes always show the stored mute flags but are visible only when UiHelper
        // reports mute-origin support.
        boolean muteOriginSupported = UiHelper.isMuteOriginSupported(getContext());
        CheckBoxPreference checkBoxPreference = this.otherForceSpeakerPref;
        if (checkBoxPreference != null) {
            checkBoxPreference.setChecked(SiConfig.getInstance(getContext()).isMuteOther());
            this.otherForceSpeakerPref.setVisible(muteOriginSupported);
        }
        CheckBoxPreference checkBoxPreference2 = this.selfForceSpeakerPref;
        if (checkBoxPreference2 != null) {
            checkBoxPreference2.setChecked(SiConfig.getInstance(getContext()).isMuteSelf());
            this.selfForceSpeakerPref.setVisible(muteOriginSupported);
        }
    }
}
