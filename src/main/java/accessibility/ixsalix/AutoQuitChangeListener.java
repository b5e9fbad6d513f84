/*
 * Restarts the running accessibility service's idle timer whenever the auto-quit preference
 * changes, so the new timeout takes effect without waiting for the old countdown to end.
 */
package accessibility.ixsalix;

import androidx.preference.Preference;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.ui.insets2.TimeoutWatcher;

public final class AutoQuitChangeListener implements Preference.OnPreferenceChangeListener {
  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    if (IxsaLixAccessibilityService.isServiceRunning()) {
      TimeoutWatcher timeoutWatcher = IxsaLixAccessibilityService.instance.timeoutWatcher;
      if (timeoutWatcher != null) {
        timeoutWatcher.restartTimer();
      }
    }
    // Returning true lets the preference store newValue.
    return true;
  }

}
