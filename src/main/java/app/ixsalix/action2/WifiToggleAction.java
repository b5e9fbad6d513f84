/*
 * Voice action that switches Wi-Fi to the state held in the inherited enabled flag. It succeeds
 * when Wi-Fi is already in that state or setWifiEnabled returns true. It fails when there is no
 * WifiManager or the switch is refused.
 */
package app.ixsalix.action2;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;

public class WifiToggleAction extends ToggleAction {
    public WifiToggleAction(String name, int resId, boolean enabled) {
        super(name, resId, enabled);
    }

    @Override
    public final int compareTo(Object obj) {
        return 0;
    }

    @Override
    public final ActionResult performAction(IxsaLixAccessibilityService ixsaLixAccessibilityService) {
        WifiManager wifiManager = (WifiManager) ixsaLixAccessibilityService.getSystemService(Context.WIFI_SERVICE);
        // A missing WifiManager gives failure before any state is read.
        if (wifiManager == null) {
            ixsaLixAccessibilityService.getString(this.mFailResId);
            return ActionResult.failure();
        }
        // A matching state counts as success without any switch call. For example, enabled=false
        // with Wi-Fi already off succeeds here.
        if (this.enabled == wifiManager.isWifiEnabled()) {
            ixsaLixAccessibilityService.getString(this.alreadyStateResId);
            return ActionResult.success();
        }
        // A false return from setWifiEnabled falls through to failure.
        if (wifiManager.setWifiEnabled(this.enabled)) {
            ixsaLixAccessibilityService.getString(this.mSuccessResId);
            return ActionResult.success();
        }
        ixsaLixAccessibilityService.getString(this.mFailResId);
        return ActionResult.failure();
    }
}
