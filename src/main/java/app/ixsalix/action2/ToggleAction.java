/*
 * Base class for on/off actions. It stores the target state and a fixed resource id for the reply
 * when the device is already in that state. The target state is also part of equality, so an
 * enable action and a disable action with the same name and resources are not equal.
 */
package app.ixsalix.action2;

import app.voice.command.AbstractVoiceAction;

public abstract class ToggleAction extends AbstractVoiceAction {
    public final int alreadyStateResId;
    public final boolean enabled;

    public ToggleAction(String name, int resId, boolean enabled) {
        super(name, resId, 2131821457);
        // The same fixed id is also given to the superclass constructor as its third argument.
        this.alreadyStateResId = 2131821457;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ToggleAction) && super.equals(obj) && this.enabled == ((ToggleAction) obj).enabled;
    }

    @Override
    public final int hashCode() {
        // Adds 1 when disabled and 0 when enabled, so actions that differ only in target state
        // hash differently. This agrees with equals.
        return (super.hashCode() * 37) + (!this.enabled ? 1 : 0);
    }
}
