/*
 * Handles the decline button of the consent dialog: stores both consent flags as false, notifies
 * state observers, then dismisses the dialog and finishes the activity without touching
 * permissions or the service.
 */
package accessibility.ixsalix;

import android.content.DialogInterface;

import com.miui.accessibility.ixsalix.settings.CtaActivity;

import accessibility.node.TutorialPrefs;
import cta.CtaStateManager;

public final class CtaDisagreeListener implements DialogInterface.OnClickListener {
  public final CtaActivity activity;

  public CtaDisagreeListener(CtaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    CtaActivity the = activity;
    TutorialPrefs.getCtaPreferences()
        .edit()
        .putBoolean("pref_esr_key_is_permission_allow", false)
        .apply();
    TutorialPrefs.getCtaPreferences().edit().putBoolean("cta.pref.accepted", false).apply();
    // Notified only after both writes, so observers see the declined state.
    CtaStateManager.Holder.INSTANCE.notifyChanged();
    the.dialog.dismiss();
    the.finish();
  }
}
