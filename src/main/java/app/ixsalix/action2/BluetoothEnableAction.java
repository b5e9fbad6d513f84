/*
 * Bluetooth toggle with no members of its own; the enabled argument sets the target state.
 */
package app.ixsalix.action2;

public final class BluetoothEnableAction extends BluetoothToggleAction {
    public BluetoothEnableAction(String name, int resId, boolean enabled) {
        super(name, resId, enabled);
    }
}
