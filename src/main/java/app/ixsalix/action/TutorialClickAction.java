/*
 * A voice command that always reports it can run; when run, it advances the tutorial's step
 * counter by one and returns success.
 */
package app.ixsalix.action;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;
import com.miui.accessibility.ixsalix.tutorial.TutorialController;

import app.voice.command.AbstractVoiceAction;
import app.voice.command.ActionResult;
import app.voice.command.ActionType;

/**
 * The tutorial's "next" command: moves the tutorial on to its next screen.
 */
public final class TutorialClickAction extends AbstractVoiceAction {
    public TutorialClickAction() {
        super("TUTORIAL_CLICK", 2131821436, 2131821457);
    }

    @Override
    public ActionType getActionType(IxsaLixAccessibilityService service) {
        // This is returned whatever the screen shows, so the command is never rejected as
        // unavailable.
        return ActionType.CAN_EXECUTE;
    }

    @Override
    public ActionResult performAction(IxsaLixAccessibilityService service) {
        // The new step is computed from the current one; step 2 becomes 3.
        TutorialController.setCurrentStep(TutorialController.currentStep + 1);
        service.getString(mSuccessResId);
        return ActionResult.success();
    }

    @Override
    public int compareTo(Object o) {
        // Returns 0, so this action sorts as equal to any other action.
        return 0;
    }
}
