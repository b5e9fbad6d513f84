package app.voice.command;

import android.content.Context;

import accessibility.feedback.CompatHelper;
import app.accessibility.action.InputTextAction;
import app.ui.insets2.ActionType;
import app.ui.insets2.MatchUtils;
import app.ui.insets2.NodeEntry;
import accessibility.node.NodeMatcher;
import nodeinfo.NodeWrapper;
import app.ixsalix.action.MultiKeyAction;
import app.ixsalix.action.CursorEdgeAction;
import app.ixsalix.action.EnterKeyAction;
import app.ixsalix.action.PinchAction;
import app.ixsalix.action.SoftKeyboardAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds candidate actions for one recognized utterance, using the command chosen by kind. Kind 1
 * may return null, and the other branches return a list.
 */
public final class KeyboardZoomProvider implements CommandProvider {
    // Selects which voice command this provider matches.
    public final int kind;

    public KeyboardZoomProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final List getActions(ActionDeps deps) {
        switch (kind) {
            case 0:
                ArrayList arrayList = new ArrayList();
                String[] split2 = deps.context.getString(R.string.zoom_keyword).split(";");
                // Each ';'-separated keyword is scored separately, so one utterance can add
                // several PinchAction entries.
                for (int i5 = 0; i5 < split2.length; i5++) {
                    String str2 = split2[i5];
                    float score2 = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), str2);
                    if (score2 >= 0.8f) {
                        arrayList.add(new PinchAction("Zoom", R.string.open_zoom, R.string.empty_keyword).setScore(score2).setCommandString(str2));
                    }
                }
                return arrayList;
            case 1:
                String firstArgument = ActionNameMapper.getFirstArgument(deps.resultListHolder);
                Context context = deps.context;
                // The trigger test uses the label resource, while getActionList below is given the
                // keyword resource. The test passes on the raw text or on the pinyin forms.
                if (NodeAction.matchesKeywords(firstArgument, context.getResources().getString(R.string.double_click_label)) || 
                   NodeAction.matchesKeywords(MatchUtils.convertToPinyin(firstArgument), MatchUtils.convertToPinyin(context.getResources().getString(R.string.double_click_label)))
                    ) {
                    CompatHelper compatHelper = new CompatHelper(12);
                    ActionType actionType2 = ActionType.CLICK;
                    return AbstractVoiceAction.getActionList(deps, compatHelper, "TEXT_LABEL", actionType2.predicate, R.string.double_click_keyword, 0, true);
                }
                return null;
            case 2:
                ArrayList arrayList2 = new ArrayList();
                String string2 = deps.context.getString(R.string.close_keyboard);
                float score2 = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), string2);
                if (score2 >= 0.8f) {
                    SoftKeyboardAction softKeyboardAction = new SoftKeyboardAction("HideKeyboardAction", R.string.close_keyboard, R.string.empty_keyword);
                    softKeyboardAction.setScore(score2);
                    arrayList2.add(softKeyboardAction.setCommandString(string2));
                } else {
                    return arrayList2;
                }
                return arrayList2;
            case 3:
                ArrayList arrayList3 = new ArrayList();
                String[] split3 = deps.context.getString(R.string.multi_key_ctrl_right).split(";");
                // Every keyword scoring 0.8 or more adds its own MultiKeyAction.
                for (int i6 = 0; i6 < split3.length; i6++) {
                    String str3 = split3[i6];
                    float score3 = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), str3);
                    if (score3 >= 0.8f) {
                        arrayList3.add(new MultiKeyAction(2).setScore(score3).setCommandString(str3));
                    }
                }
                return arrayList3;
            case 4:
                ArrayList arrayList4 = new ArrayList();
                String[] split4 = deps.context.getString(R.string.cursor_left_keyword).split(";");
                for (int i7 = 0; i7 < split4.length; i7++) {
                    String str4 = split4[i7];
                    float score4 = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), str4);
                    if (score4 >= 0.8f) {
                        arrayList4.add(new CursorEdgeAction(1).setScore(score4).setCommandString(str4));
                    }
                }
                return arrayList4;
            case 5:
                CompatHelper compatHelper2 = new CompatHelper(13);
                ActionType actionType = ActionType.SWITCH;
                // No keyword test here, so whatever getActionList finds is returned directly.
                return AbstractVoiceAction.getActionList(deps, compatHelper2, "TEXT_LABEL", actionType.predicate, R.string.switch_keyword, 0, true);
            case 6:
                NodeMatcher<NodeWrapper> nodeMatcher = ActionType.TYPE.predicate;
                String firstArgument2 = ActionNameMapper.getFirstArgument(deps.resultListHolder);
                String string6 = deps.context.getString(R.string.input_keyword);
                ArrayList arrayList5 = new ArrayList();
                // Text after the input keyword is typed into every editable node.
                if (firstArgument2.contains(string6)) {
                    // Only the first occurrence counts. For "abKEYxyz" with keyword "KEY", indexOf
                    // gives 2 plus length 3 is 5, so "xyz" is typed. A keyword at the very end
                    // gives empty text but still creates the actions.
                    String substring = firstArgument2.substring(string6.length() + firstArgument2.indexOf(string6));
                    ArrayList entries = deps.allInfoEntry.filter(nodeMatcher);
                    for (int j5 = 0; j5 < entries.size(); j5++) {
                        NodeEntry nodeEntry = (NodeEntry) entries.get(j5);
                        // One InputTextAction per matching node, with no score set. No matching
                        // node means an empty list.
                        arrayList5.add(new InputTextAction(substring, nodeEntry.node));
                    }
                }
                return arrayList5;
            default:
                ArrayList arrayList6 = new ArrayList();
                String[] split5 = deps.context.getString(R.string.new_line_keyword).split(";");
                // Each keyword reaching 0.8 adds an EnterKeyAction, so duplicates are possible.
                for (int i8 = 0; i8 < split5.length; i8++) {
                    String str5 = split5[i8];
                    float score5 = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), str5);
                    if (score5 >= 0.8f) {
                        arrayList6.add(new EnterKeyAction("NEW_LINE", R.string.new_line_keyword, R.string.empty_keyword, 1).setScore(score5).setCommandString(str5));
                    }
                }
                return arrayList6;
        }
    }
}
