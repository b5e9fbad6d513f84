/*
 * Handles a settings click by kind, opening the user agreement, or for an AsrSettingsFragment
 * opening the permission manager when microphone permission is in a listed state. It also acts as
 * a state provider for a message fragment. The fragment's actual type decides which role an
 * instance can take.
 */
package accessibility.ixsalix;

import app.message.MessageFragment;
import app.message.StateProvider;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.miui.accessibility.common.utils.AgreementAndPrivacy;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.PrivacyManagersUtils;

import asr.settings.ui.AsrSettingsFragment;

/**
 * kind 0 expects a IxsaLixSettingsFragment2 and any other value an AsrSettingsFragment;
 * isEnabled expects a MessageFragment.
 */
public final class PrivacyPermissionListener implements Preference.OnPreferenceClickListener, StateProvider {
  public final int kind;

  public final Fragment fragment;

  public PrivacyPermissionListener(int kind, Fragment fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public boolean onPreferenceClick(Preference param1Preference) {
    Fragment target = fragment;
    int the = kind;
    switch (the) {
      case 0:
        PrivacyManagersUtils.openPrivacyPage(((IxsaLixSettingsFragment2) target).getActivity(),
                AgreementAndPrivacy.getUserAgreement());
        return false;
      default:
        Fragment asrFragment = (AsrSettingsFragment) target;

        int permissionStatus =
            PermissionUtils.getPermissionStatus(asrFragment.getContext(), "android.permission.RECORD_AUDIO");
        // Only statuses -1 through 2 open the permission manager; other statuses do nothing.
        if ((permissionStatus == -1 || permissionStatus == 0 || permissionStatus == 1 || permissionStatus == 2))
          PermissionUtils.startNewAppPermsManager(asrFragment.getActivity());
        return false;
    }
  }

  /**
   * Restores the fragment's bottom panel as a side effect and always reports enabled.
   */
  @Override
  public boolean isEnabled() {
    ((MessageFragment) fragment).restoreBottomPanel();
    return true;
  }
}
