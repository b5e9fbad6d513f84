/*
 * Produces candidate actions from the first argument of a voice result for one of eight commands
 * chosen by kind: clicking pinch-related nodes, a left-down scroll, scrolling down, recents, Wi-Fi
 * off, two text-input commands matched literally or by pinyin, and pause. Phrase branches apply
 * MatchUtils.matchScore with a 0.8 cut. Node branches first test the argument, then hand a builder
 * and an ActionType predicate to AbstractVoiceAction.getActionList. Branches 0 and 5 and the
 * default return null when their keyword test fails; the others return a list that may be empty.
 */
package app.voice.command;

import android.content.Context;
import android.text.TextUtils;

import accessibility.feedback.HapticEventHandler;
import app.ui.insets2.ActionType;
import app.ui.insets2.MatchUtils;
import app.ixsalix.action.RecentsAction;
import app.ixsalix.action2.WifiEnableAction;
import com.miui.accessibility.ixsalix.action.general.ScollLeftDownAction;
import jdk8.MultiModeHandler;
import prefs.PrivacyTypographyManager;
import scroll.ScrollActionFactory;
import voice.action.PauseAction;

import java.util.ArrayList;
import java.util.List;

public final class MixedActionProvider implements CommandProvider {
    // Selects which voice command this provider matches.
    public final int kind;

    public MixedActionProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final List getActions(ActionDeps deps) {
        switch (kind) {
            case 0:
                String firstArgument = ActionNameMapper.getFirstArgument(deps.resultListHolder);
                String pinchKeywords = deps.context.getString(R.string.pinch_keyword);
                // matched becomes 1 if any ';'-separated keyword occurs anywhere in the argument, and
                // the loop keeps going after a hit. An empty entry such as the middle of "a;;b" is
                // contained in every non-empty argument.
                int matched = 0;
                for (String s : pinchKeywords.split(";")) {
                    if (!TextUtils.isEmpty(firstArgument) && firstArgument.contains(s)) {
                        matched = 1;
                    }
                }
                // With no keyword found, the command does not apply and null is returned.
                if (matched == 0) {
                    return null;
                }
                MultiModeHandler multiModeHandler = new MultiModeHandler(4);
                // Only nodes passing the CLICK predicate are offered, built through
                // MultiModeHandler(4) with pinch_keyword as the keyword resource.
                return AbstractVoiceAction.getActionList(deps, multiModeHandler, "TEXT_LABEL", ActionType.CLICK.predicate, R.string.pinch_keyword, 0, true);
            case 1:
                // This branch delegates entirely to ScollLeftDownAction, passing deps through.
                return ScollLeftDownAction.getActionList(deps);
            case 2:
                HapticEventHandler hapticEventHandler = new HapticEventHandler(13);
                // This uses the same factory as the other scroll commands, with
                // HapticEventHandler(13) in the slot where ControlCenterProvider passes a
                // ScrollActionFilter.
                return ScrollActionFactory.getScrollActions(deps, R.string.view_scroll_down, ActionType.SCROLL.predicate, hapticEventHandler);
            case 3:
                ArrayList arrayList = new ArrayList();
                String overviewCommand = deps.context.getString(R.string.open_overview);
                float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), overviewCommand);
                if (score >= 0.8f) {
                    // RecentsAction gets 3 as its last argument, passed as given; one fixed phrase
                    // means at most one action.
                    arrayList.add(new RecentsAction("RecentsAction", R.string.recents_label, R.string.empty_keyword, 3).setScore(score).setCommandString(overviewCommand));
                }
                return arrayList;
            case 4:
                List arrayList2 = new ArrayList();
                String wifiOffCommand = deps.context.getString(R.string.turn_off_wifi);
                float score2 = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), wifiOffCommand);
                if (score2 >= 0.8f) {
                    // false is passed to WifiEnableAction as given, and turn_off_wifi supplies
                    // both the label and the matched phrase.
                    arrayList2.add(new WifiEnableAction("WifiOffAction", R.string.turn_off_wifi, false).setScore(score2).setCommandString(wifiOffCommand));
                }
                return arrayList2;
            case 5:
                String firstArgument3 = ActionNameMapper.getFirstArgument(deps.resultListHolder);
                Context context = deps.context;
                // A match on the raw text, or on the pinyin of both strings, is enough to proceed.
                if (NodeAction.matchesKeywords(firstArgument3, context.getResources().getString(R.string.array_input_text_pinyin_keyword)) || NodeAction.matchesKeywords(MatchUtils.convertToPinyin(firstArgument3), MatchUtils.convertToPinyin(context.getResources().getString(R.string.array_input_text_pinyin_keyword))) ) {
                    PrivacyTypographyManager privacyTypographyManager = new PrivacyTypographyManager();
                    // Actions are built through PrivacyTypographyManager for nodes passing
                    // ClICKANDSCROLL, with replace_keyword as the keyword resource.
                    return AbstractVoiceAction.getActionList(deps, privacyTypographyManager, "TEXT_LABEL", ActionType.ClICKANDSCROLL.predicate, R.string.replace_keyword, 0, true);
                }
                return null;
            case 6:
                List arrayList3 = new ArrayList();
                String[] split = deps.context.getString(R.string.pause_keyword).split(";");
                for (int i = 0; i < split.length; i++) {
                    String keyword = split[i];
                    float score3 = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), keyword);
                    if (score3 >= 0.8f) {
                        // Every phrasing at 0.8 or above adds a PauseAction, and pause_label fills
                        // both label arguments.
                        arrayList3.add(new PauseAction("ActivateAction", R.string.pause_label, R.string.pause_label).setScore(score3).setCommandString(keyword));
                    }
                }
                return arrayList3;
            default:
                String firstArgument4 = ActionNameMapper.getFirstArgument(deps.resultListHolder);
                Context context2 = deps.context;
                if (NodeAction.matchesKeywords(firstArgument4, context2.getResources().getString(R.string.array_input_text_keyword)) ||
                        NodeAction.matchesKeywords(MatchUtils.convertToPinyin(firstArgument4), MatchUtils.convertToPinyin(context2.getResources().getString(R.string.array_input_text_keyword)))
                ) {
                    NodeActionProvider aiLogger = new NodeActionProvider(5);
                    // The default branch hands select_language_keyword on as the keyword resource,
                    // with NodeActionProvider(5) as the builder.
                    return AbstractVoiceAction.getActionList(deps, aiLogger, "TEXT_LABEL", ActionType.ClICKANDSCROLL.predicate, R.string.select_language_keyword, 0, true);
                }
                return null;
        }
    }
}
