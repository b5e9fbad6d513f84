/*
 * Maps the first argument of a voice result to candidate actions for one of eight commands chosen
 * by kind: pinch, double tap, navigate forward, the multi_key_ctrl_a shortcut, a Bluetooth action
 * keyed to the turn_off_split phrase, naming position-keyword nodes by their text, hiding debug
 * output, and select all for any other kind. Keyword branches split a ';'-separated localized
 * resource, score each entry with MatchUtils.matchScore and keep entries scoring at least 0.8.
 * Branch 5 instead asks AbstractVoiceAction.getActionList for node actions. It then rewrites each
 * action's command string and lowers its score. The provider stores only kind.
 */
package app.voice.command;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.node.SpeakableNodes;
import app.ui.insets2.MatchUtils;
import app.ui.insets2.NodeUtils;
import app.ixsalix.action.DoubleTapCenterAction;
import app.ixsalix.action.MultiKeyAction;
import app.ixsalix.action.NavigationAction;
import app.ixsalix.action.PinchAction2;
import app.ixsalix.action.RunTaskAction;
import app.ixsalix.action2.BluetoothDisableAction;
import nodeinfo.NodeWrapper;
import voice.action.ConditionalAction;
import voice.action.HideDebugAction;

import java.util.ArrayList;
import java.util.List;

public final class DebugToggleProvider implements CommandProvider {
    // Selects which voice command this provider matches.
    public final int kind;

    public DebugToggleProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final List getActions(ActionDeps deps) {
        switch (kind) {
            case 0:
                ArrayList arrayList = new ArrayList();
                // Each phrasing is scored separately, so two close phrasings can both produce a
                // pinch action, each tagged with its own phrase.
                String[] split = deps.context.getString(R.string.pinch_keyword).split(";");
                for (String str : split) {
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), str);
                    if (score >= 0.8f) {
                        arrayList.add(new PinchAction2("PINCH", R.string.pinch_label, R.string.empty_keyword).setScore(score).setCommandString(str));
                    }
                }
                return arrayList;
            case 1:
                ArrayList arrayList2 = new ArrayList();
                String[] split2 = deps.context.getString(R.string.double_click_keyword).split(";");
                for (String str : split2) {
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), str);
                    if (score >= 0.8f) {
                        // A double tap is offered once for every phrasing that scores 0.8 or more.
                        arrayList2.add(new DoubleTapCenterAction("DOUBLE_CLICK", R.string.double_click_label, R.string.empty_keyword).setScore(score).setCommandString(str));
                    }
                }
                return arrayList2;
            case 2:
                ArrayList arrayList3 = new ArrayList();
                String[] split3 = deps.context.getString(R.string.navigation_forward_keyword).split(";");
                for (int i = 0; i < split3.length; i++) {
                    String str = split3[i];
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), str);
                    if (score >= 0.8f) {
                        // The int selects the NavigationAction variant; ScrollRightProvider builds
                        // variant 1 of the same class for its counted move.
                        arrayList3.add(new NavigationAction(0).setScore(score).setCommandString(str));
                    }
                }
                return arrayList3;
            case 3:
                ArrayList arrayList4 = new ArrayList();
                String[] split4 = deps.context.getString(R.string.multi_key_ctrl_a).split(";");
                for (int i = 0; i < split4.length; i++) {
                    String str = split4[i];
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), str);
                    if (score >= 0.8f) {
                        // Variant 0 of MultiKeyAction serves the multi_key_ctrl_a phrasings;
                        // KeyboardZoomProvider builds variant 2 for another shortcut.
                        arrayList4.add(new MultiKeyAction(0).setScore(score).setCommandString(str));
                    }
                }
                return arrayList4;
            case 4:
                ArrayList arrayList5 = new ArrayList();
                String string5 = deps.context.getString(R.string.turn_off_split);
                float score2 = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), string5);
                if (score2 >= 0.8f) {
                    // The turn_off_split phrase is both the label and the matched phrase, and true
                    // is passed to BluetoothDisableAction as given.
                    BluetoothDisableAction bluetoothDisableAction = new BluetoothDisableAction("BluetoothOnAction", R.string.turn_off_split, true);
                    bluetoothDisableAction.setScore(score2);
                    arrayList5.add(bluetoothDisableAction.setCommandString(string5));
                } else {
                    return arrayList5;
                }
                return arrayList5;
            case 5:
                // getActionList builds node actions through NodeActionProvider(6) with a null node
                // predicate and position_keyword_action as the second keyword resource. The loop
                // then casts each element to ConditionalAction, so the list must hold only that
                // type, or a ClassCastException ends the call.
                List<AbstractVoiceAction> actionList = AbstractVoiceAction.getActionList(deps, new NodeActionProvider(6), "NUM_LABEL", null, 0, R.string.position_keyword_action, true);
                for (AbstractVoiceAction item : actionList) {
                    ConditionalAction action = (ConditionalAction) item;
                    NodeWrapper node = action.node;
                    Rect sharedBounds = NodeUtils.sharedBounds;
                    StringBuilder text = new StringBuilder();
                    // The node's text is gathered into the builder, with the true flag passed to
                    // NodeUtils.appendText as given.
                    NodeUtils.appendText(node, text, true);
                    String label = text.toString();
                    // Nodes without text are named by their scroll direction instead.
                    if (TextUtils.isEmpty(label)) {
                        int[] forwardFlags = new int[]{AccessibilityNodeInfo.ACTION_SCROLL_FORWARD};
                        NodeWrapper scrollNode = action.node;
                        // A node that can scroll forward is named by the previous label, and one
                        // that can scroll backward by the next label. With neither flag the label
                        // stays empty, and so does the command string.
                        if (SpeakableNodes.hasActionFlags(scrollNode, forwardFlags)) {
                            label = deps.context.getString(R.string.speak_prev_label);
                        } else if (SpeakableNodes.hasActionFlags(scrollNode, AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD)) {
                            label = deps.context.getString(R.string.speak_next_label);
                        }
                    }
                    // Lowering by 0.1 turns a score of 1.0 into 0.9, placing these matches below
                    // exact ones. The returned list is the same list, with its elements changed in
                    // place.
                    action.setCommandString(label).setScore(item.getScore() - 0.1f);
                }
                return actionList;
            case 6:
                ArrayList arrayList6 = new ArrayList();
                // This literal phrase is matched identically in every locale, and only an exact
                // score of 1.0 adds a HideDebugAction.
                float hideScore = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), "关闭调试信息");
                if (hideScore == 1.0f) {
                    HideDebugAction hideDebugAction = new HideDebugAction(deps.auxController);
                    hideDebugAction.setScore(hideScore);
                    arrayList6.add(hideDebugAction.setCommandString("关闭调试信息"));
                }
                return arrayList6;
            // Any kind outside 0 through 6 lands here.
            default:
                ArrayList arrayList7 = new ArrayList();
                String[] split5 = deps.context.getString(R.string.select_all_keyword).split(";");
                for (String keyword : split5) {
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), keyword);
                    if (score >= 0.8f) {
                        // select_all_keyword serves both as the phrase list and as the label
                        // resource, and the final 1 is passed to RunTaskAction unchanged.
                        arrayList7.add(new RunTaskAction("SELECT_ALL", R.string.select_all_keyword, R.string.empty_keyword, 1).setScore(score).setCommandString(keyword));
                    }
                }
                return arrayList7;
        }
    }
}
