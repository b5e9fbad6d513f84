/*
 * Produces candidate voice actions for one command, chosen by the variant given at construction.
 * getActions switches on that variant. Two branches hand off to AbstractVoiceAction.getActionList
 * with a handler and a node predicate, and one delegates to ScollRightAction. The others score the
 * first recognized argument against phrases from a string resource and keep those scoring 0.8 or
 * more. CommandRegistry builds instances of this class with variants 0 through 6, each bound to
 * one command name.
 */
package app.voice.command;

import com.miui.accessibility.ixsalix.action.general.ScollRightAction;

import app.ui.insets2.ActionType;
import app.ui.insets2.MatchUtils;
import app.ixsalix.action.ClickCenterAction;
import app.ixsalix.action.CursorLeftAction;
import app.ixsalix.action2.VolumeDownFullAction;
import commandlist.ListVoiceCommandAction;
import accessibility.feedback.HapticEventHandler;
import jdk8.MultiModeHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 点按相关命令：点按、向右滚、点按中心、静音、列表命令、切换、光标前进。
 */
public final class ClickCommandProvider implements CommandProvider {

    /**
     * Fixed at construction. Values 0 to 5 pick their own branch; 6 or any other value takes the
     * default cursor branch.
     */
    public final int variant;

    public ClickCommandProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final List getActions(ActionDeps deps) {
        switch (variant) {
            case 0:
                // Variant 0 (CLICK_VIEW in the registry) draws candidates from nodes matched by
                // ActionType.CLICK.predicate. The list and its scores come entirely from
                // getActionList.
                return AbstractVoiceAction.getActionList(deps, new HapticEventHandler(10), "TEXT_LABEL",
                        ActionType.CLICK.predicate, 2131820729, 0, true);
            case 1:
                return ScollRightAction.getActionList(deps);
            case 2: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                // The resource holds synonyms separated by ';', and every phrase scoring at least
                // 0.8 adds its own ClickCenterAction. With two phrases scoring 0.85 and 0.6, the
                // list holds one action whose command string is the first phrase. Two close
                // synonyms can both produce candidates.
                String[] phrases = deps.context.getString(2131820728).split(";");
                for (int i = 0; i < phrases.length; i++) {
                    String phrase = phrases[i];
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), phrase);
                    if (score >= 0.8f) {
                        actionList.add(new ClickCenterAction("CLICK", 2131820730, 2131821457).setScore(score)
                                .setCommandString(phrase));
                    }
                }
                return actionList;
            }
            case 3: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                String string = deps.context.getString(2131821478);
                // The whole resource string is the only text compared, so at most one mute action
                // results.
                float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), string);
                if (score >= 0.8f) {
                    actionList.add(new VolumeDownFullAction("VolumeMuteGeneralAction", deps.context, 2131821478, 23)
                            .setScore(score).setCommandString(string));
                }
                return actionList;
            }
            case 4: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                String[] phrases = deps.context.getString(2131820757).split(";");
                for (int i = 0; i < phrases.length; i++) {
                    String phrase = phrases[i];
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), phrase);
                    if (score >= 0.8f) {
                        actionList.add(new ListVoiceCommandAction(deps.dialogOverlayController).setScore(score)
                                .setCommandString(phrase));
                    }
                }
                return actionList;
            }
            case 5:
                // Variant 5 (SWITCH_ON) reuses the generic builder, but over nodes passing the
                // SWITCH predicate and with a MultiModeHandler.
                return AbstractVoiceAction.getActionList(deps, new MultiModeHandler(5), "TEXT_LABEL",
                        ActionType.SWITCH.predicate, 2131821353, 0, true);
            default: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                // Variant 6 reaches this branch, and the registry binds it to CURSOR_FORWARD.
                // Resource 2131820765 supplies the phrases and is also passed to the action, which
                // is named CURSOR_FORWARD.
                String[] phrases = deps.context.getString(2131820765).split(";");
                for (int i = 0; i < phrases.length; i++) {
                    String phrase = phrases[i];
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), phrase);
                    if (score >= 0.8f) {
                        actionList.add(new CursorLeftAction("CURSOR_FORWARD", 2131820765, 2131821457, 1)
                                .setScore(score).setCommandString(phrase));
                    }
                }
                return actionList;
            }
        }
    }
}
