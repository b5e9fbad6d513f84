package asr.settings.ui;

import androidx.preference.Preference;

import com.miui.accessibility.common.utils.PermissionUtils;

/**
 * "Revoke authorization": asks for confirmation; the fragment's PrivacyRevokeListener handles the
 * answer.
 */
public final class RevokeClickListener implements Preference.OnPreferenceClickListener {
    public final AsrSettingsFragment fragment;

    public RevokeClickListener(AsrSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        PermissionUtils.getInstance().showRevokeAuthorizationDialog(fragment.getContext(), fragment.privacyManager);
        return false;
    }
}
