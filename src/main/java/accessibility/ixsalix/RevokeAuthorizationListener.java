/*
 * Acts as a settings click handler and a supplier, both chosen by kind, but the two methods read
 * kind differently: kind 1 means a SiSettingsFragment for clicks and a ClientStub for get. An
 * instance is therefore built for one method only, and a mismatched target throws
 * ClassCastException.
 */
package accessibility.ixsalix;

import androidx.preference.Preference;

import com.miui.accessibility.common.utils.AgreementAndPrivacy;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.PrivacyManagersUtils;
import com.xiaomi.taiyi.sdk.transfer.data.ShareMemoryPool;

import app.ai.ocr.AbilityContext;
import app.ai.ocr.ClientStub;
import accessibility.feedback.HapticEventHandler;
import app.util.function.Supplier;

import app.interpretation.ui.SiSettingsFragment;
import asr.settings.ui.AsrSettingsFragment;

public final class RevokeAuthorizationListener implements Preference.OnPreferenceClickListener, Supplier {
  public final int kind;

  public final Object target;

  public RevokeAuthorizationListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public boolean onPreferenceClick(Preference paramPreference) {
    Object target = this.target;
    int kind = this.kind;
    // 0 expects a IxsaLixSettingsFragment2 and 3 an AsrSettingsFragment; every other kind,
    // including 1 and 2, expects a SiSettingsFragment.
    switch (kind) {
      case 0:
        IxsaLixSettingsFragment2 ixsaLixFragment = (IxsaLixSettingsFragment2)target;
        // Passes the fragment's revokeListener to the revoke dialog.
        PermissionUtils.getInstance().showRevokeAuthorizationDialog(
            ixsaLixFragment.getContext(), ixsaLixFragment.revokeListener);
        return false;
      case 3:
        AsrSettingsFragment asrFragment = (AsrSettingsFragment)target;
        // Kind 3 opens the privacy policy and the default branch the user agreement; no branch
        // marks the click handled.
        PrivacyManagersUtils.openPrivacyPage(asrFragment.getActivity(), AgreementAndPrivacy.getPrivacyPolicy());
        return false;
      default:
        SiSettingsFragment siFragment = (SiSettingsFragment)target;
        PrivacyManagersUtils.openPrivacyPage(siFragment.getActivity(), AgreementAndPrivacy.getUserAgreement());
        return false;
    }
  }

  @Override
  public Object get() {
    switch (kind) {
      case 1:
        ClientStub stub = (ClientStub) target;
        // Builds a new pool on every call from the stub's id and sizes.
        ShareMemoryPool pool = new ShareMemoryPool(stub.id, stub.sizes);
        return pool;
      default:
        AbilityContext abilityContext = (AbilityContext) target;
        String trackEnabled = HapticEventHandler.getMetadataString(
            abilityContext.context, "com.xiaomi.aiservice", "ai_track_enable");
        // parseBoolean yields true only for "true" in any letter case, so a missing or other
        // metadata value reads as false.
        return Boolean.parseBoolean(trackEnabled);
    }
  }
}
