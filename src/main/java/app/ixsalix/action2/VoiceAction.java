/*
 * Thin base class that passes name, resource id and failure resource id on to AbstractVoiceAction.
 */
package app.ixsalix.action2;

import app.voice.command.AbstractVoiceAction;

public abstract class VoiceAction extends AbstractVoiceAction {
    public VoiceAction(String name, int resId, int failResId) {
        super(name, resId, failResId);
    }
}
