/*
 * Applies a configuration change sent by broadcast to the application resources, then re-reads the
 * tips overlay colours so the overlay follows the new configuration.
 */
package app.ui.insets2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

public final class ConfigurationWatcher {

  public IxsaLixAccessibilityService service;
  public ConfigurationReceiver receiver;

  public final class ConfigurationReceiver extends BroadcastReceiver {
    public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action == null) {
        return;
      }
      switch (action) {
        case "com.miui.accessibility.ixsalix.CONFIGURATIONCHANGED":
          // The Configuration travels as a parcelable extra; resources are updated before the
          // colours are read so they resolve against it.
          Configuration configuration =
              intent.getParcelableExtra("KeyConfigurationChanged");

          service.getApplicationContext()
              .getResources()
              .updateConfiguration(
                  configuration,
                  service.getApplicationContext().getResources().getDisplayMetrics());
          service.tipsOverlay.cardView.setCardBackgroundColor(
              service.getResources().getColor(2131099687));
          service.tipsOverlay.primaryText.setTextColor(
              service.getResources().getColor(2131101195));
          service.tipsOverlay.waveView.activeColor =
              service.getResources().getColor(2131101197);
          // Both wave colours come from one resource, so active and inactive look the same.
          service.tipsOverlay.waveView.inactiveColor =
              service.getResources().getColor(2131101197);
      }
    }
  }
}
