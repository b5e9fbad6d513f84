/*
 * Voice action that, when performed, opens the command picker it was given and reports success;
 * the base class receives the command key and two string resources.
 */
package commandlist;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.overlay.CommandPicker;
import app.voice.command.AbstractVoiceAction;
import app.voice.command.ActionResult;

/**
 * LIST_COMMANDS: opens the picker of the commands that the current screen offers.
 */
public final class ListVoiceCommandAction extends AbstractVoiceAction {
    public final CommandPicker picker;

    public ListVoiceCommandAction(CommandPicker picker) {
        super("LIST_COMMANDS", 2131820757, 2131821457);
        this.picker = picker;
    }

    @Override
    public final ActionResult performAction(IxsaLixAccessibilityService service) {
        // The picker is shown before the result is returned, and this action produces no failure
        // result.
        this.picker.showCommandPicker();
        service.getString(this.mSuccessResId);
        return ActionResult.success();
    }

    @Override
    public final int compareTo(Object obj) {
        return 0;
    }
}
