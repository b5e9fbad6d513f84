/*
 * Base voice action that maps to one AccessibilityService global action code. It reports success
 * or failure from performGlobalAction. While the tutorial is unfinished, action code 2 is diverted
 * into advancing the tutorial instead of being performed.
 */
package app.ixsalix.action;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;
import com.miui.accessibility.ixsalix.tutorial.TutorialController;

import accessibility.node.TutorialPrefs;
import app.voice.command.AbstractVoiceAction;
import app.voice.command.ActionResult;

public class GlobalAction extends AbstractVoiceAction {
    /**
     * Global action code passed to performGlobalAction, fixed at construction.
     */
    private int mAction;

    public GlobalAction(String name, int successResId, int failResId, int action) {
        super(name, successResId, failResId);
        mAction = action;
    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }

    public int getAction() {
        return mAction;
    }

    @Override
    public ActionResult performAction(IxsaLixAccessibilityService service) {
        // Code 2 is GLOBAL_ACTION_HOME, so Home during an unfinished tutorial moves the tutorial
        // to step 3 and reports success without leaving the screen.
        if (!TutorialPrefs.isTutorialFinished() && mAction == 2) {
            service.tutorialController.getClass();
            TutorialController.setCurrentStep(3);
            service.getString(mSuccessResId);
            return ActionResult.success();
        }

        // performGlobalAction returns false when the system does not carry out the action, which
        // leads to the failure branch.
        if (service.performGlobalAction(mAction)) {
            service.getString(mSuccessResId);
            return ActionResult.success();
        }

        service.getString(mFailResId);
        return ActionResult.failure();
    }
}
