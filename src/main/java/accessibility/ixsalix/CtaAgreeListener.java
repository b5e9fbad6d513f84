/*
 * Handles the accept button of the first-run consent dialog by recording both consent flags as
 * true and notifying state observers. It then either sends the user to grant missing permissions,
 * or turns the accessibility service on and, when the activity was opened from an intent,
 * schedules the tutorial's first step. The activity finishes in both cases.
 */
package accessibility.ixsalix;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;
import com.miui.accessibility.ixsalix.settings.CtaActivity;

import accessibility.node.TutorialPrefs;
import cta.CtaStateManager;

/** Listener to handle user agreement when open Voice access first time. */
public final class CtaAgreeListener implements DialogInterface.OnClickListener {
  public final CtaActivity activity;

  public CtaAgreeListener(CtaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {

    TutorialPrefs.getCtaPreferences()
        .edit()
        .putBoolean("pref_esr_key_is_permission_allow", true)
        .apply();

    TutorialPrefs.getCtaPreferences().edit().putBoolean("cta.pref.accepted", true).apply();

    // apply() updates the in-memory preferences at once, so observers notified here already read
    // both new flags.
    CtaStateManager.Holder.INSTANCE.notifyChanged();

    CtaActivity the = activity;

    the.dialog.dismiss();

    // Without the needed permissions the service is not enabled here; the permission screen is
    // launched instead.
    if (!PermissionUtils.checkPermissions(the)) {

      Intent localIntent =
          new Intent(the, IxsaLixAccessibilityService.RequestPermissionActivity.class);

      localIntent.addFlags(268435456);

      the.startActivity(localIntent);

    } else {

      MiuiA11yLogUtil.logDebugIfLoggable("IxsaLixAccessibilityService", "setIxsaLixOn");

      AccessibilityUtils.setAccessibilityServiceState(
          the,
          ComponentName.unflattenFromString(
              "com.miui.accessibility/com.miui.accessibility.ixsalix.IxsaLixAccessibilityService"),
          true);

      if (the.fromIntent) {

        // Runs on the UI thread after 200 ms, by which time finish() below has already been
        // called.
        ThreadUtil.postDelayedOnUiThread(new ShowTutorialRunnable(), 200L);
      }
    }

    the.finish();
  }
}
