/*
 * Builds scroll, volume, overlay, activation and tutorial candidates, selected by the
 * constructor's variant. Variant 0 delegates to ScollRightUpAction, and variant 1 to
 * ScrollActionFactory over scrollable nodes. The other branches compare the first recognized
 * argument with resource phrases. Activation accepts scores above 0.6, the rest need 0.8, and the
 * tutorial branch is disabled once TutorialPrefs reports the tutorial finished.
 */
package app.voice.command;

import com.miui.accessibility.ixsalix.action.general.ScollRightUpAction;

import accessibility.node.TutorialPrefs;
import app.ui.insets2.MatchUtils;
import app.ui.insets2.NodeUtils;
import scroll.ScrollActionFactory;
import app.ixsalix.action.CursorEdgeAction;
import app.ixsalix.action.TutorialClickAction;
import app.ixsalix.action2.VolumeUpAction;
import callbacks.NodeCallback;
import voice.action.ActivateAction;
import voice.action.ShowOverlayOnceAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动与音量命令：向右上滚、滚动到底部、快捷设置、增大音量、显示覆盖层、激活、教程点按。
 */
public final class ScrollAndVolumeCommandProvider implements CommandProvider {

    public final int variant;
    public ScrollAndVolumeCommandProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final List getActions(ActionDeps deps) {
        switch (variant) {
            case 0:
                return ScollRightUpAction.getActionList(deps);
            case 1:
                // Scroll-to-bottom (registry key SCROLL_VIEW_BOTTOM) considers only nodes accepted
                // by NodeUtils.scrollable. Resource 2131821264 and NodeCallback(8) are passed to
                // the factory.
                return ScrollActionFactory.getScrollActions(deps, 2131821264, NodeUtils.scrollable,
                        new NodeCallback(8));
            case 2: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                String string = deps.context.getString(2131821229);
                float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), string);
                if (score >= 0.8f) {
                    // A single unsplit phrase that triggers CursorEdgeAction(2) at 0.8 or above.
                    actionList.add(new CursorEdgeAction(2).setScore(score).setCommandString(string));
                }
                return actionList;
            }
            case 3: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                // Phrases come from resource 2131821481 split on ';', while the action is given id
                // 2131821480. Each phrase reaching 0.8 adds a separate VolumeUpAction.
                String[] phrases = deps.context.getString(2131821481).split(";");
                for (int i = 0; i < phrases.length; i++) {
                    String phrase = phrases[i];
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), phrase);
                    if (score >= 0.8f) {
                        actionList.add(new VolumeUpAction("VolumeUpGeneralAction", deps.context, 2131821480, 21)
                                .setScore(score).setCommandString(phrase));
                    }
                }
                return actionList;
            }
            case 4: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                String string = deps.context.getString(2131821290);
                float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), string);
                if (score >= 0.8f) {
                    // One phrase gates at most one ShowOverlayOnceAction, tied to the number
                    // overlay controller.
                    actionList.add(new ShowOverlayOnceAction(deps.numberOverlayController).setScore(score)
                            .setCommandString(string));
                }
                return actionList;
            }
            case 5: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                String string = deps.context.getString(2131820577);
                float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), string);
                // Uses strictly above 0.6, the same threshold as the cancel command, so a score of
                // exactly 0.6 produces nothing.
                if (score > 0.6f) {
                    actionList.add(new ActivateAction(deps.activationState).setScore(score).setCommandString(string));
                }
                return actionList;
            }
            default: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                String[] phrases = deps.context.getString(2131821436).split(";");
                for (int i = 0; i < phrases.length; i++) {
                    String phrase = phrases[i];
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), phrase);
                    // Once the tutorial is finished, the score is forced to 0, so even a perfect
                    // 1.0 match fails the 0.8 test and the list stays empty. The preference is
                    // read again for every phrase.
                    if (TutorialPrefs.isTutorialFinished()) {
                        score = 0.0f;
                    }
                    if (score >= 0.8f) {
                        actionList.add(new TutorialClickAction().setScore(score).setCommandString(phrase));
                    }
                }
                return actionList;
            }
        }
    }
}
