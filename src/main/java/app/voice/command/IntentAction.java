/*
 * Voice action that launches a stored Intent from the accessibility service, identified by a label
 * that takes part in equality and hashing. performAction branches on whether the tutorial is
 * finished. Before that, no activity is started and only an intent aimed at the settings package
 * advances the tutorial. Afterwards the intent is started as a new task.
 */
package app.voice.command;

import android.content.Intent;
import android.text.TextUtils;

import accessibility.node.TutorialPrefs;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import com.miui.accessibility.ixsalix.tutorial.TutorialController;

public class IntentAction extends AbstractVoiceAction {
    public final Intent intent;
    public final String label;

    public IntentAction(String name, int successResId, int failResId, String label, Intent intent) {
        super(name, successResId, failResId);
        this.label = label;
        this.intent = intent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntentAction)) {
            return false;
        }
        IntentAction intentAction = (IntentAction) obj;
        // Label comparison goes through TextUtils.equals, so two null labels count as equal here.
        return super.equals(obj) && TextUtils.equals(this.label, intentAction.label) && this.intent.equals(intentAction.intent);
    }

    @Override
    public final int hashCode() {
        // hashCode calls label.hashCode() and intent.hashCode() directly, so instances used as
        // hash keys need both fields non-null.
        int hashCode = this.intent.hashCode();
        // Mixes the three hashes with multiplier 37. With super 1, label 2 and intent 3 the result
        // is ((2 + 1 * 37) * 37) + 3 = 1446.
        return ((this.label.hashCode() + (super.hashCode() * 37)) * 37) + hashCode;
    }

    @Override
    public final ActionResult performAction(IxsaLixAccessibilityService service) {
        boolean hasGuide = TutorialPrefs.isTutorialFinished();
        String label = this.label;
        Intent intent = this.intent;
        if (!hasGuide) {
            // Without the guide only the settings app may be opened, which moves the tutorial on.
            if ("com.android.settings".equals(intent.getComponent().getPackageName())) {
                // Moving the tutorial to step 1 is the only effect of this branch; the settings
                // activity itself is not started.
                TutorialController.setCurrentStep(1);
                service.getString(this.mSuccessResId, label);
                return ActionResult.complete();
            }
            service.getString(this.mFailResId, label);
            return ActionResult.complete();
        }
        // Starting an activity from a service rather than an Activity needs
        // FLAG_ACTIVITY_NEW_TASK. addFlags changes the stored intent, so the flag stays set for
        // later calls.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
        service.getString(this.mSuccessResId, label);
        return ActionResult.complete();
    }

    @Override
    public final int compareTo(Object obj) {
        // Every comparison reports equal, so this type adds no ordering of its own.
        return 0;
    }
}
