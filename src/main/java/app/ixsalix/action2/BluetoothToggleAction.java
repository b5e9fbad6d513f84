/*
 * Voice action that moves the Bluetooth adapter to the state held in the inherited enabled flag.
 * It reports success when the adapter is already in that state or the switch call succeeds. It
 * reports failure when there is no adapter or the switch call returns false.
 */
package app.ixsalix.action2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import android.content.Context;

public class BluetoothToggleAction extends ToggleAction {
    public BluetoothToggleAction(String name, int resId, boolean enabled) {
        super(name, resId, enabled);
    }

    /**
     * Returns 0 for every argument, so all such actions compare as equal in any ordering.
     */
    @Override
    public final int compareTo(Object obj) {
        return 0;
    }

    @Override
    public final ActionResult performAction(IxsaLixAccessibilityService ixsaLixAccessibilityService) {
        // Assumes the service returns a BluetoothManager. A device with no adapter gets failure.
        BluetoothAdapter adapter = ((BluetoothManager) ixsaLixAccessibilityService.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (adapter == null) {
            ixsaLixAccessibilityService.getString(this.mFailResId);
            return ActionResult.failure();
        }
        // Being already in the target state counts as success without touching the adapter. For
        // example, enabled=true with the adapter already on succeeds here.
        if (adapter.isEnabled() == this.enabled) {
            ixsaLixAccessibilityService.getString(this.alreadyStateResId);
            return ActionResult.success();
        }
        // The flag selects enable or disable. A false return from the chosen call falls through to
        // failure.
        if ((this.enabled && adapter.enable()) || (!this.enabled && adapter.disable())) {
            ixsaLixAccessibilityService.getString(this.mSuccessResId);
            return ActionResult.success();
        }
        ixsaLixAccessibilityService.getString(this.mFailResId);
        return ActionResult.failure();
    }
}
