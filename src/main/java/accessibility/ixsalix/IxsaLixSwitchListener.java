/*
 * Screens each checkbox change on the settings screen: with no network the box is forced off and
 * the change refused, otherwise the value is handed to ApplyStateRunnable on the UI thread.
 */
package accessibility.ixsalix;

import androidx.preference.Preference;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.NetUtils;
import com.miui.accessibility.common.utils.ThreadUtil;

public final class IxsaLixSwitchListener implements Preference.OnPreferenceChangeListener {
    public final IxsaLixSettingsFragment2 fragment;

    public IxsaLixSwitchListener(IxsaLixSettingsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        if (NetUtils.showNetworkUnavailableIfNeeded(this.fragment.getContext().getApplicationContext(), this.fragment.getString(R.string.v_c_edu_no_network_tip))) {
            this.fragment.ixsaLixPreference.setChecked(false);
            return false;
        }

        // Returning true lets the checkbox show the new value at once, while the state itself is
        // applied 100 ms later.
        ThreadUtil.postDelayedOnUiThread(new ApplyStateRunnable(this, newValue), 100L);
        return true;
    }
}
