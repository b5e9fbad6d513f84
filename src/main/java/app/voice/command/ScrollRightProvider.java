/*
 * Builds candidate actions from the first argument of a voice result for one of eight commands
 * chosen by kind: clicking zoom-related nodes, a right-down scroll, a counted move right, screen
 * off, Bluetooth off, clicking numbered child positions, a pinyin-matched word replace, and a
 * counted left gesture for any other kind. The two counted branches share one parse. A format
 * resource with the numeral class spliced in finds the phrase, and a second matcher limited to
 * that span pulls out the numerals. NumberUtils.zh2arbaNum then turns them into a count, stored in
 * a static repeatCount field before the action is built. Branches 0 and 6 return null when their
 * keyword is absent; the rest return lists.
 */
package app.voice.command;

import android.content.Context;
import android.text.TextUtils;

import accessibility.feedback.HapticEventHandler;
import app.ui.insets2.ActionType;
import app.ui.insets2.MatchUtils;
import app.ui.insets2.NodeUtils;
import app.ixsalix.action.NavigationAction;
import app.ixsalix.action.PlainGlobalAction;
import app.ixsalix.action.RepeatAction;
import app.ixsalix.action2.BluetoothEnableAction;
import com.miui.accessibility.common.utils.NumberUtils;
import com.miui.accessibility.ixsalix.action.general.ScollRightDownAction;
import voice.action.ShowViewAction;
import popup.PopupPositioner;
import prefs.PrivacyLogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ScrollRightProvider implements CommandProvider {
    // Selects which voice command this provider matches.
    public final int kind;

    public ScrollRightProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final List getActions(ActionDeps actionDeps) {
        switch (this.kind) {
            case 0:
                String firstArgument = ActionNameMapper.getFirstArgument(actionDeps.resultListHolder);
                String string = actionDeps.context.getString(R.string.zoom_keyword);
                // i acts as a flag, set to 1 if any ';'-separated zoom keyword occurs anywhere in
                // a non-empty argument; the loop keeps going after a hit.
                int i = 0;
                for (String str : string.split(";")) {
                    if (!TextUtils.isEmpty(firstArgument) && firstArgument.contains(str)) {
                        i = 1;
                    }
                }
                if (i == 0) {
                    // null, not an empty list, means the command did not apply.
                    return null;
                }
                PopupPositioner popupPositioner = new PopupPositioner();
                ActionType actionType = ActionType.CLICK;
                // Nodes passing CLICK are built into actions through PopupPositioner, with
                // zoom_keyword as the keyword resource.
                return AbstractVoiceAction.getActionList(actionDeps, popupPositioner, "TEXT_LABEL", actionType.predicate, R.string.zoom_keyword, 0, true);
            case 1:
                return ScollRightDownAction.getActionList(actionDeps);
            case 2:
                ArrayList arrayList = new ArrayList();
                // The format resource takes the numeral class as its argument, so the pattern
                // finds the whole continuous-right phrase with a count inside it.
                Pattern compileContinuous = Pattern.compile(actionDeps.context.getString(R.string.continuous_right_action, "[\\u4e00\\u4e8c\\u4e09\\u56db\\u4e94\\u516d\\u4e03\\u516b\\u4e5d\\u5341\\u767e\\u5343\\u4e07]+|\u4e24"));
                Pattern compileZhNum = Pattern.compile("[\\u4e00\\u4e8c\\u4e09\\u56db\\u4e94\\u516d\\u4e03\\u516b\\u4e5d\\u5341\\u767e\\u5343\\u4e07]+|\u4e24");
                String firstArgument2 = ActionNameMapper.getFirstArgument(actionDeps.resultListHolder);
                Matcher matcher1 = compileContinuous.matcher(firstArgument2);
                if (!matcher1.find()) {
                    return arrayList;
                }
                Matcher matcher2 = compileZhNum.matcher(firstArgument2);
                // Limiting the region to the first match keeps numerals spoken outside the command
                // phrase from being taken as the count.
                matcher2.region(matcher1.start(), matcher1.end());
                if (!matcher2.find()) {
                    return arrayList;
                }
                String zhNum = NumberUtils.zh2arbaNum(matcher2.group());
                // The count goes into the static NavigationAction.repeatCount, shared by every
                // NavigationAction and overwritten by each later match. An unconverted single
                // alternative character means 2, and any other non-digit text makes parseInt throw
                // NumberFormatException.
                NavigationAction.repeatCount = "\u4e24".equals(zhNum) ?  2 :  Integer.parseInt(zhNum);
                // If the parsed count is 4, the command string is the resource formatted with "4";
                // the score is fixed at 1.0.
                arrayList.add(new NavigationAction(1).setScore(1.0f).setCommandString(actionDeps.context.getString(R.string.continuous_right_action, String.valueOf(NavigationAction.repeatCount))));
                return arrayList;
            case 3:
                ArrayList arrayList2 = new ArrayList();
                String[] split1 = actionDeps.context.getString(R.string.turn_off_screen).split(";");
                for (String keyword : split1) {
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(actionDeps.resultListHolder), keyword);
                    if (score >= 0.8f) {
                        // Each phrasing scoring 0.8 or more adds a PlainGlobalAction, and 8 is
                        // passed to it as given.
                        arrayList2.add(new PlainGlobalAction("LOCK_SCREEN", R.string.turn_off_screen_label, R.string.empty_keyword, 8).setScore(score).setCommandString(keyword));
                    }
                }
                return arrayList2;
            case 4:
                ArrayList arrayList3 = new ArrayList();
                String string3 = actionDeps.context.getString(R.string.turn_off_bluetooth);
                float score2 = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(actionDeps.resultListHolder), string3);
                if (score2 >= 0.8f) {
                    // false is passed to BluetoothEnableAction as given, and turn_off_bluetooth
                    // supplies both the label and the phrase.
                    BluetoothEnableAction bluetoothEnableAction = new BluetoothEnableAction("BluetoothOffAction", R.string.turn_off_bluetooth, false);
                    bluetoothEnableAction.setScore(score2);
                    arrayList3.add(bluetoothEnableAction.setCommandString(string3));
                } else {
                    return arrayList3;
                }
                return arrayList3;
            case 5:
                // Nodes passing NodeUtils.hasChildren are offered through HapticEventHandler(11),
                // with two click-position keyword resources.
                List<AbstractVoiceAction> actionList = AbstractVoiceAction.getActionList(actionDeps, new HapticEventHandler(11), "TEXT_LABEL", NodeUtils.hasChildren, R.string.click_position_keyword_child, R.string.click_position_keyword, true);
                Iterator<AbstractVoiceAction> iterator = actionList.iterator();
                while (iterator.hasNext()) {
                    AbstractVoiceAction action = iterator.next();
                    // The cast assumes every element of this list is a ShowViewAction. Any
                    // other element throws ClassCastException.
                    ShowViewAction positionAction = (ShowViewAction) action;
                    // The position text is a number; show it in the command string and rank slightly lower.
                    positionAction.setCommandString(actionDeps.context.getString(R.string.click_position_command, Integer.parseInt(positionAction.number)));
                    // For example, a score of 0.95 becomes 0.85.
                    positionAction.setScore(action.getScore() - 0.1f);
                }
                // The same list is returned, with its elements changed in place.
                return actionList;
            case 6:
                String firstArgument3 = ActionNameMapper.getFirstArgument(actionDeps.resultListHolder);
                Context context = actionDeps.context;
                // Either the raw text or the pinyin of both strings may match.
                if (NodeAction.matchesKeywords(firstArgument3, context.getResources().getString(R.string.array_view_input_text_pinyin_keyword)) || 
                NodeAction.matchesKeywords(MatchUtils.convertToPinyin(firstArgument3), MatchUtils.convertToPinyin(context.getResources().getString(R.string.array_view_input_text_pinyin_keyword)))
                ) {
                    PrivacyLogUtils privacyLogUtils = new PrivacyLogUtils(8);
                    ActionType actionType2 = ActionType.ClICKANDSCROLL;
                    // PrivacyLogUtils(8) builds the actions for nodes passing ClICKANDSCROLL, with
                    // word_replace_keyword as the keyword resource.
                    return AbstractVoiceAction.getActionList(actionDeps, privacyLogUtils, "TEXT_LABEL", actionType2.predicate, R.string.word_replace_keyword, 0, true);
                }
                return null;
            default:
                ArrayList arrayList4 = new ArrayList();
                // This is the same two-step parse as the continuous-right branch, here using the
                // continuous_gesture_left_action format.
                Pattern compileContinuous2 = Pattern.compile(actionDeps.context.getString(R.string.continuous_gesture_left_action, "[\\u4e00\\u4e8c\\u4e09\\u56db\\u4e94\\u516d\\u4e03\\u516b\\u4e5d\\u5341\\u767e\\u5343\\u4e07]+|\u4e24"));
                Pattern compileZhNum2 = Pattern.compile("[\\u4e00\\u4e8c\\u4e09\\u56db\\u4e94\\u516d\\u4e03\\u516b\\u4e5d\\u5341\\u767e\\u5343\\u4e07]+|\u4e24");
                String firstArgument4 = ActionNameMapper.getFirstArgument(actionDeps.resultListHolder);
                Matcher matcher4 = compileContinuous2.matcher(firstArgument4);
                if (!matcher4.find()) {
                    return arrayList4;
                }
                Matcher matcher3 = compileZhNum2.matcher(firstArgument4);
                matcher3.region(matcher4.start(), matcher4.end());
                if (!matcher3.find()) {
                    return arrayList4;
                }
                String zhNum2 = NumberUtils.zh2arbaNum(matcher3.group());
                // The static RepeatAction.repeatCount keeps the last parsed count, set to 2 for
                // the single alternative character.
                RepeatAction.repeatCount = "\u4e24".equals(zhNum2) ?  2 :  Integer.parseInt(zhNum2);
                // This action is scored 0.8, not the 1.0 used by the other counted commands, and
                // -1 is passed to RepeatAction as given.
                arrayList4.add(new RepeatAction("Repeat", R.string.continuous_gesture_left_action, R.string.empty_keyword, -1).setScore(0.8f).setCommandString(actionDeps.context.getString(R.string.continuous_gesture_left_action, String.valueOf(RepeatAction.repeatCount))));
                return arrayList4;
        }
    }
}
