/*
 * Builds navigation-type candidate actions, choosing one of seven branches by the variant given at
 * construction. The scroll variants delegate to ScollUpAction and ScollLeftAction. Variant 4
 * reuses AbstractVoiceAction.getActionList and adjusts its results, and the rest score or search
 * the first recognized argument against resource strings. Cancel uses a looser threshold than the
 * other scored branches.
 */
package app.voice.command;

import android.content.Context;

import com.miui.accessibility.ixsalix.action.general.ScollLeftAction;
import com.miui.accessibility.ixsalix.action.general.ScollUpAction;

import app.accessibility.action.SelectionSetAction;
import app.ui.insets2.ActionType;
import app.ui.insets2.MatchUtils;
import app.ui.insets2.NodeEntry;
import app.ixsalix.action.BaseAction;
import app.ixsalix.action.NavigationAction;
import app.ixsalix.action2.VolumeUpFullAction;
import callbacks.NodeCallback;
import voice.action.CancelAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 导航类命令：向上滚、向左滚、通知栏、长按、取消、删除上一句等。
 */
public final class NavigationCommandProvider implements CommandProvider {

    public final int variant;
    public NavigationCommandProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final List getActions(ActionDeps deps) {
        switch (variant) {
            case 0:
                return ScollUpAction.getActionList(deps);
            case 1:
                return ScollLeftAction.getActionList(deps);
            case 2:
                return getNotificationActionList(deps);
            case 3: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                String string = deps.context.getString(2131821479);
                float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), string);
                if (score >= 0.8f) {
                    actionList.add(new VolumeUpFullAction("VolumeUnmuteGeneralActi", deps.context, 2131821479, 23)
                            .setScore(score).setCommandString(string));
                }
                return actionList;
            }
            case 4: {
                new ArrayList<>();
                List<AbstractVoiceAction> actionList = AbstractVoiceAction.getActionList(deps, new NodeCallback(6),
                        "TEXT_LABEL", ActionType.LONG_CLICK.predicate, 2131821028, 0, true);
                // 长按候选项降低分数，并在命令文本前加上前缀
                for (AbstractVoiceAction action : actionList) {
                    // For example, a candidate returned at 0.9 leaves this loop at 0.8. The prefix
                    // goes before whatever command string getActionList already set.
                    action.setScore(action.getScore() - 0.1f)
                            .setCommandString(deps.context.getString(2131821029) + action.getCommandString());
                }
                for (BaseAction baseAction : (List<BaseAction>) (List) actionList) {}
                return actionList;
            }
            case 5:
                return getCancelActionList(deps);
            default: {
                String string = deps.context.getString(2131820778);
                // Unlike the scored branches, this is a plain substring test: any utterance
                // containing the phrase yields one SelectionSetAction per node passing the TYPE
                // predicate, whatever else it says. Each action gets Integer.MAX_VALUE as its
                // count.
                if (ActionNameMapper.getFirstArgument(deps.resultListHolder).contains(string)) {
                    ArrayList actionList = new ArrayList<>();
                    for (NodeEntry entry : (ArrayList<NodeEntry>) deps.allInfoEntry.filter(ActionType.TYPE.predicate)) {
                        actionList.add(new SelectionSetAction("DeletedPrevSentences", 2131820778, 2131820777, 5,
                                Integer.MAX_VALUE, entry.node));
                    }
                    return actionList;
                }
                // Returns an immutable empty list when the phrase is absent.
                return Collections.emptyList();
            }
        }
    }

    /**
     * Accepts scores strictly above 0.6, so a match of 0.7, which would fail the 0.8 rule
     * elsewhere, still produces a CancelAction. A score of exactly 0.6 does not.
     */
    private static List<AbstractVoiceAction> getCancelActionList(ActionDeps deps) {
        ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
        Context context = deps.context;
        String string = context.getString(2131820636);
        String firstArgument = ActionNameMapper.getFirstArgument(deps.resultListHolder);
        float score = MatchUtils.matchScore(firstArgument, string);
        if (score > 0.6f) {
            actionList.add(new CancelAction(deps.activationState).setScore(score).setCommandString(string));
        }
        return actionList;
    }

    private static List<AbstractVoiceAction> getNotificationActionList(ActionDeps deps) {
        final Context context = deps.context;

        ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
        String string = context.getString(2131821175);
        String firstArgument = ActionNameMapper.getFirstArgument(deps.resultListHolder);

        // The phrase is scored bare and with the prefix from resource 2131821181, the same prefix
        // the open-app search uses, and the higher score decides. A bare 0.4 and a prefixed 0.85
        // yield one NavigationAction(2).
        float score = Math.max(MatchUtils.matchScore(firstArgument, string),
                MatchUtils.matchScore(firstArgument, context.getString(2131821181) + string));

        if (score >= 0.8f) {
            actionList.add(new NavigationAction(2).setScore(score).setCommandString(string));
        }

        return actionList;
    }
}
