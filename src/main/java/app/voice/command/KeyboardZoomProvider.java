/*
 * Builds candidate actions from the first argument of a voice result for one of eight commands
 * chosen by kind: zoom, double-click on labelled nodes, closing the soft keyboard, the
 * multi_key_ctrl_right shortcut, moving the cursor per cursor_left_keyword, switches, typing text
 * into editable nodes, and new line for any other kind. Keyword branches score ';'-separated
 * resource phrasings with MatchUtils.matchScore against a 0.8 cut. Node branches hand a
 * CompatHelper and an ActionType predicate to AbstractVoiceAction.getActionList, or filter
 * deps.allInfoEntry directly. Branch 1 returns null rather than an empty list when its keyword is
 * absent, so callers must accept both.
 */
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
                ArrayList zoomActions = new ArrayList();
                String[] zoomKeywords = deps.context.getString(R.string.zoom_keyword).split(";");
                // All phrasings are tried, and each one scoring 0.8 or more adds its own
                // PinchAction.
                for (int i = 0; i < zoomKeywords.length; i++) {
                    String keyword = zoomKeywords[i];
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), keyword);
                    if (score >= 0.8f) {
                        zoomActions.add(new PinchAction("Zoom", R.string.open_zoom, R.string.empty_keyword).setScore(score).setCommandString(keyword));
                    }
                }
                return zoomActions;
            case 1:
                String firstArgument = ActionNameMapper.getFirstArgument(deps.resultListHolder);
                Context context = deps.context;
                // The argument passes if it matches the label as written, or after both sides are
                // converted to pinyin; the second test admits same-sounding text written with
                // other characters.
                if (NodeAction.matchesKeywords(firstArgument, context.getResources().getString(R.string.double_click_label)) || 
                   NodeAction.matchesKeywords(MatchUtils.convertToPinyin(firstArgument), MatchUtils.convertToPinyin(context.getResources().getString(R.string.double_click_label)))
                    ) {
                    // CompatHelper(12) is the builder getActionList uses for nodes that pass the
                    // CLICK predicate, with double_click_keyword as the keyword resource.
                    CompatHelper doubleClickProvider = new CompatHelper(12);
                    return AbstractVoiceAction.getActionList(deps, doubleClickProvider, "TEXT_LABEL", ActionType.CLICK.predicate, R.string.double_click_keyword, 0, true);
                }
                // null, not an empty list, signals that this command did not apply.
                return null;
            case 2:
                ArrayList hideActions = new ArrayList();
                String closeKeyword = deps.context.getString(R.string.close_keyboard);
                float closeScore = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), closeKeyword);
                // One fixed phrase is scored, so at most one action results.
                if (closeScore >= 0.8f) {
                    SoftKeyboardAction softKeyboardAction = new SoftKeyboardAction("HideKeyboardAction", R.string.close_keyboard, R.string.empty_keyword);
                    softKeyboardAction.setScore(closeScore);
                    hideActions.add(softKeyboardAction.setCommandString(closeKeyword));
                } else {
                    return hideActions;
                }
                return hideActions;
            case 3:
                ArrayList ctrlRightActions = new ArrayList();
                String[] ctrlRightKeywords = deps.context.getString(R.string.multi_key_ctrl_right).split(";");
                for (int i = 0; i < ctrlRightKeywords.length; i++) {
                    String keyword = ctrlRightKeywords[i];
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), keyword);
                    if (score >= 0.8f) {
                        // Variant 2 of MultiKeyAction serves the multi_key_ctrl_right phrasings.
                        ctrlRightActions.add(new MultiKeyAction(2).setScore(score).setCommandString(keyword));
                    }
                }
                return ctrlRightActions;
            case 4:
                ArrayList cursorLeftActions = new ArrayList();
                String[] cursorLeftKeywords = deps.context.getString(R.string.cursor_left_keyword).split(";");
                for (int i = 0; i < cursorLeftKeywords.length; i++) {
                    String keyword = cursorLeftKeywords[i];
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), keyword);
                    if (score >= 0.8f) {
                        // CursorEdgeAction(1) serves the cursor_left_keyword phrasings, one action
                        // per phrasing that passes.
                        cursorLeftActions.add(new CursorEdgeAction(1).setScore(score).setCommandString(keyword));
                    }
                }
                return cursorLeftActions;
            case 5:
                CompatHelper switchOffProvider = new CompatHelper(13);
                // Switch nodes are found through the SWITCH predicate and built by
                // CompatHelper(13); no keyword test runs first.
                return AbstractVoiceAction.getActionList(deps, switchOffProvider, "TEXT_LABEL", ActionType.SWITCH.predicate, R.string.switch_keyword, 0, true);
            case 6:
                NodeMatcher<NodeWrapper> nodeMatcher = ActionType.TYPE.predicate;
                String argument = ActionNameMapper.getFirstArgument(deps.resultListHolder);
                String inputKeyword = deps.context.getString(R.string.input_keyword);
                ArrayList inputActions = new ArrayList();
                // Text after the input keyword is typed into every editable node.
                if (argument.contains(inputKeyword)) {
                    // The text to type starts right after the first occurrence of the keyword:
                    // with the keyword at index 3 and length 2, the substring begins at index 5.
                    // If the keyword ends the argument, an empty string is typed.
                    String substring = argument.substring(inputKeyword.length() + argument.indexOf(inputKeyword));
                    // Every entry passing the TYPE predicate gets its own InputTextAction with the
                    // same text. This method sets no score or command string on these actions.
                    ArrayList entries = deps.allInfoEntry.filter(nodeMatcher);
                    for (int i = 0; i < entries.size(); i++) {
                        NodeEntry nodeEntry = (NodeEntry) entries.get(i);
                        inputActions.add(new InputTextAction(substring, nodeEntry.node));
                    }
                }
                // When the keyword is absent, the list is empty rather than null.
                return inputActions;
            default:
                ArrayList newLineActions = new ArrayList();
                String[] newLineKeywords = deps.context.getString(R.string.new_line_keyword).split(";");
                for (int i = 0; i < newLineKeywords.length; i++) {
                    String keyword = newLineKeywords[i];
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), keyword);
                    if (score >= 0.8f) {
                        newLineActions.add(new EnterKeyAction("NEW_LINE", R.string.new_line_keyword, R.string.empty_keyword, 1).setScore(score).setCommandString(keyword));
                    }
                }
                return newLineActions;
        }
    }
}
