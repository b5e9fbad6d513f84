/*
 * Turns the first argument of a recognized voice result into candidate actions for one of eight
 * commands chosen by kind: control center, continuous delete, scroll up, the open_keyboard phrase,
 * the turn_on_wifi phrase, show overlay, a literal debug phrase, and cursor select for any other
 * kind. Most branches score the argument against localized phrases with MatchUtils.matchScore.
 * They add an action carrying that score and the matched phrase when the score reaches 0.8. The
 * continuous-delete branch instead parses a spoken count with two regular expressions and stores
 * it in a static field of DeleteRepeatAction before building the action. The provider keeps no
 * state besides kind.
 */
package app.voice.command;

import com.miui.accessibility.common.utils.NumberUtils;
import app.ixsalix.action.DeleteRepeatAction;
import app.ixsalix.action.HideKeyboardAction;
import app.ixsalix.action.LongClickCenterAction;
import app.ixsalix.action.QuickSettingsAction;
import app.ixsalix.action2.WifiDisableAction;
import app.ui.insets2.ActionType;
import app.ui.insets2.MatchUtils;
import voice.action.ShowDebugAction;
import voice.action.ShowOverlayAlwaysAction;
import scroll.ScrollActionFactory;
import filters.ScrollActionFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ControlCenterProvider implements CommandProvider {
    // Selects which voice command this provider matches.
    public final int kind;

    public ControlCenterProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final List getActions(ActionDeps deps) {
        switch (kind) {
            case 0:
                ArrayList arrayList = new ArrayList();
                // The resource holds alternative phrasings separated by ';'. Each one is scored on
                // its own, so several can pass, and the list may hold more than one action, each
                // tagged with the phrase that matched.
                String[] split1 = deps.context.getString(R.string.control_center_keyword).split(";");
                for (String keyword : split1) {
                    // A score of 0.85 passes the 0.8 cut below, while 0.79 adds nothing for this
                    // phrasing.
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), keyword);
                    if (score >= 0.8f) {
                        arrayList.add(new QuickSettingsAction("CONTROL_CENTER", R.string.control_center, R.string.empty_keyword).setScore(score).setCommandString(keyword));
                    }
                }
                return arrayList;
            case 1:
                ArrayList arrayList2 = new ArrayList();
                // The format resource gets the numeral character class spliced in as its argument,
                // so the compiled pattern finds the whole continuous-delete phrase with a spoken
                // count in place.
                Pattern compileContinuous = Pattern.compile(deps.context.getString(R.string.continuous_delete_action, "[\\u4e00\\u4e8c\\u4e09\\u56db\\u4e94\\u516d\\u4e03\\u516b\\u4e5d\\u5341\\u767e\\u5343\\u4e07]+|\u4e24"));
                Pattern compileZhNum = Pattern.compile("[\\u4e00\\u4e8c\\u4e09\\u56db\\u4e94\\u516d\\u4e03\\u516b\\u4e5d\\u5341\\u767e\\u5343\\u4e07]+|\u4e24");
                String firstArgument = ActionNameMapper.getFirstArgument(deps.resultListHolder);
                Matcher matcher1 = compileContinuous.matcher(firstArgument);
                // No match means the utterance is not this command, and an empty list, not null,
                // is returned.
                if (!matcher1.find()) {
                    return arrayList2;
                }
                // A second search takes the first run of numerals inside the continuous-delete
                // match only; numerals elsewhere in the argument are ignored.
                Matcher matcher2 = compileZhNum.matcher(firstArgument);
                matcher2.region(matcher1.start(), matcher1.end());
                if (!matcher2.find()) {
                    return arrayList2;
                }
                // The matched numerals are converted to a digit string; for example, if the
                // conversion yields "3", the count becomes 3.
                String zhNum = NumberUtils.zh2arbaNum(matcher2.group());
                // repeatCount is static, so every DeleteRepeatAction shares it and it holds the
                // last parsed count until the next match overwrites it. If the converted text
                // still equals the single alternative character, the count is 2; any other
                // non-digit result makes parseInt throw NumberFormatException.
                DeleteRepeatAction.repeatCount = "\u4e24".equals(zhNum) ?  2 :  Integer.parseInt(zhNum);
                // The command string is rebuilt from the parsed count, so it shows digits rather
                // than the words spoken. The score is fixed at 1.0 because the pattern matched
                // outright.
                arrayList2.add(new DeleteRepeatAction(0).setScore(1.0f).setCommandString(deps.context.getString(R.string.continuous_delete_action, String.valueOf(DeleteRepeatAction.repeatCount))));
                return arrayList2;
            case 2:
                ActionType actionType11 = ActionType.SCROLL;
                // Scrolling is delegated to ScrollActionFactory, limited to nodes passing the
                // SCROLL predicate and filtered by ScrollActionFilter(6).
                return ScrollActionFactory.getScrollActions(deps, R.string.view_scroll_up, actionType11.predicate, new ScrollActionFilter(6));
            case 3:
                ArrayList arrayList3 = new ArrayList();
                String string3 = deps.context.getString(R.string.open_keyboard);
                // A single fixed phrase is scored here, so at most one action results, carrying
                // the match score.
                float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), string3);
                if (score >= 0.8f) {
                    HideKeyboardAction hideKeyboardAction = new HideKeyboardAction("ShowKeyboardAction", R.string.open_keyboard, R.string.empty_keyword);
                    hideKeyboardAction.setScore(score);
                    arrayList3.add(hideKeyboardAction.setCommandString(string3));
                } else {
                    return arrayList3;
                }
                return arrayList3;
            case 4:
                ArrayList arrayList4 = new ArrayList();
                String string4 = deps.context.getString(R.string.turn_on_wifi);
                float score2 = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), string4);
                if (score2 >= 0.8f) {
                    // The turn_on_wifi resource serves as both label and matched phrase, and true
                    // is passed to WifiDisableAction as given.
                    WifiDisableAction wifiDisableAction = new WifiDisableAction("WifiOnAction", R.string.turn_on_wifi, true);
                    wifiDisableAction.setScore(score2);
                    arrayList4.add(wifiDisableAction.setCommandString(string4));
                } else {
                    return arrayList4;
                }
                return arrayList4;
            case 5:
                ArrayList arrayList5 = new ArrayList();
                String string5 = deps.context.getString(R.string.show_overlay);
                float score3 = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), string5);
                if (score3 >= 0.8f) {
                    // The overlay action receives the number overlay controller held in deps.
                    ShowOverlayAlwaysAction showOverlayAlwaysAction = new ShowOverlayAlwaysAction(deps.numberOverlayController);
                    showOverlayAlwaysAction.setScore(score3);
                    arrayList5.add(showOverlayAlwaysAction.setCommandString(string5));
                } else {
                    return arrayList5;
                }
                return arrayList5;
            case 6:
                ArrayList arrayList6 = new ArrayList();
                // The phrase is a literal rather than a resource, so it is matched the same way in
                // every locale.
                float action2 = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), "输出调试信息");
                // Only an exact score of 1.0 is accepted here, unlike the 0.8 cut used by the
                // other branches.
                if (action2 == 1.0f) {
                    ShowDebugAction showDebugAction = new ShowDebugAction(deps.auxController);
                    showDebugAction.setScore(action2);
                    arrayList6.add(showDebugAction.setCommandString("输出调试信息"));
                }
                return arrayList6;
            // The default branch covers every kind other than 0 through 6, negative values
            // included.
            default:
                ArrayList arrayList7 = new ArrayList();
                String[] split2 = deps.context.getString(R.string.cursor_select_keyword).split(";");
                for (String keyword : split2) {
                    float score4 = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), keyword);
                    if (score4 >= 0.8f) {
                        arrayList7.add(new LongClickCenterAction("LONG_TOUCH", R.string.cursor_select_label, R.string.empty_keyword, 1).setScore(score4).setCommandString(keyword));
                    }
                }
                return arrayList7;
        }
    }
}
