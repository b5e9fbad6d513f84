package app.voice.command;

import java.util.List;

/**
 * One entry of CommandRegistry.COMMANDS: the candidate actions for one recognised result.
 */
public interface CommandProvider {
    List getActions(ActionDeps deps);
}
