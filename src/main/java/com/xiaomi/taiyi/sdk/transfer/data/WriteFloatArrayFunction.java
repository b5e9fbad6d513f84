/*
 * Each click builds a new revoke handler aimed at the fragment's current activity and opens the
 * revoke dialog with it; returning false leaves the preference's default click handling in place.
 */
package com.xiaomi.taiyi.sdk.transfer.data;

import androidx.preference.Preference;

import com.miui.accessibility.common.utils.PermissionUtils;

import java.lang.ref.WeakReference;

import app.interpretation.ui.SiSettingsFragment;

/**
 * The interpretation settings' revoke item: asks in the revoke dialog, whose answer the page's
 * PrivacyRevokeHandler takes.
 */
public final class WriteFloatArrayFunction implements Preference.OnPreferenceClickListener {
    public final SiSettingsFragment fragment;

    public WriteFloatArrayFunction(SiSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SiSettingsFragment.PrivacyRevokeHandler handler = new SiSettingsFragment.PrivacyRevokeHandler();
        // The activity is held only weakly, so a dialog answer that arrives after the activity is
        // gone does not keep it alive.
        handler.activityRef = new WeakReference<>(fragment.getActivity());
        PermissionUtils.getInstance().showRevokeAuthorizationDialog(fragment.getContext(), handler);
        return false;
    }
}
