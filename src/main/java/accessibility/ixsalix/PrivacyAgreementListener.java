/*
 * Serves as a settings click handler that opens a privacy page or the permission manager depending
 * on kind, and as a level provider that forwards to a layout template; an instance built for one
 * role fails with ClassCastException in the other.
 */
package accessibility.ixsalix;

import androidx.preference.Preference;

import com.miui.accessibility.common.utils.AgreementAndPrivacy;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.PrivacyManagersUtils;

import level.LevelProvider;
import miuix.flexible.template.TernaryLayoutTemplate;

import app.interpretation.ui.SiSettingsFragment;
import asr.settings.ui.AsrSettingsFragment;

/**
 * kind 0 expects a IxsaLixSettingsFragment2, 1 an AsrSettingsFragment and any other value a
 * SiSettingsFragment; getLevel expects a TernaryLayoutTemplate.
 */
public final class PrivacyAgreementListener implements Preference.OnPreferenceClickListener, LevelProvider {
  public final int kind;
  public final Object target;

  public PrivacyAgreementListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public boolean onPreferenceClick(Preference param1Preference) {
    Object target = this.target;
    int kind = this.kind;
    // Kind 0 opens the privacy policy, 1 the user agreement, and any other kind opens the app
    // permission manager instead of a page; every branch leaves the click unhandled.
    switch (kind) {
      case 0:
        IxsaLixSettingsFragment2 ixsaLixFragment = (IxsaLixSettingsFragment2) target;
        PrivacyManagersUtils.openPrivacyPage(ixsaLixFragment.getActivity(), AgreementAndPrivacy.getPrivacyPolicy());
        return false;
      case 1:
        AsrSettingsFragment asrFragment = (AsrSettingsFragment) target;
        PrivacyManagersUtils.openPrivacyPage(asrFragment.getActivity(),
                AgreementAndPrivacy.getUserAgreement());
        return false;
      default:
        SiSettingsFragment siFragment = (SiSettingsFragment) target;
        PermissionUtils.startNewAppPermsManager(siFragment.getActivity());
        return false;
    }
  }

  @Override
  public int getLevel() {
    // Reads the level straight from the template on each call, with no caching.
    return ((TernaryLayoutTemplate) target).getLevel();
  }
}
