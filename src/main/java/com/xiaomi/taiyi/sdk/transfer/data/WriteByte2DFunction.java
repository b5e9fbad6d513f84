/*
 * Handles a click on either of two settings pages' privacy items and picks the action by kind. The
 * target must be the fragment type that kind expects, or the cast throws ClassCastException. Both
 * branches return false, so the preference's own click handling still runs after the listener.
 */
package com.xiaomi.taiyi.sdk.transfer.data;

import androidx.preference.Preference;

import com.miui.accessibility.common.utils.AgreementAndPrivacy;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.PrivacyManagersUtils;

import app.interpretation.ui.SiSettingsFragment;
import asr.settings.ui.AsrSettingsFragment;

/**
 * Click listener of two settings pages' privacy items: kind 2 expects an AsrSettingsFragment
 * (revoke authorization), any other kind a SiSettingsFragment (privacy policy).
 */
public final class WriteByte2DFunction implements Preference.OnPreferenceClickListener {
    public final int kind;
    public final Object target;

    public WriteByte2DFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 2:
                AsrSettingsFragment asrFragment = (AsrSettingsFragment) target;
                // Opens the revoke dialog in the fragment's context and passes the fragment's
                // privacyManager along with it.
                PermissionUtils.getInstance().showRevokeAuthorizationDialog(asrFragment.getContext(), asrFragment.privacyManager);
                return false;
            default:
                SiSettingsFragment siFragment = (SiSettingsFragment) target;
                PrivacyManagersUtils.openPrivacyPage(siFragment.getActivity(), AgreementAndPrivacy.getPrivacyPolicy());
                return false;
        }
    }
}
