/*
 * Builds candidate actions for the commands CommandRegistry binds to GeneralCommandProvider,
 * branching on the variant fixed at construction. Most branches score the first recognized
 * argument against phrases from a string resource and keep matches of 0.8 or more. Variant 0
 * instead searches every installed app group, variant 6 parses a spoken numeral out of the
 * command, and variant 1 delegates to ScollDownAction. Branches that build their own list return a
 * new one, or an immutable empty list in variant 6 when the command pattern is absent.
 */
package app.voice.command;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.miui.accessibility.common.utils.NumberUtils;
import com.miui.accessibility.ixsalix.action.general.ScollDownAction;
import com.miui.accessibility.ixsalix.settings.ValidInstructionSettings;

import app.accessibility.action.SelectionMoveAction;
import app.ui.insets2.ActionType;
import app.ui.insets2.AppSource;
import app.ui.insets2.MatchCandidate;
import app.ui.insets2.MatchUtils;
import app.ui.insets2.NodeEntry;
import app.ixsalix.action.CursorEdgeAction;
import app.ixsalix.action.HomeAction;
import app.ixsalix.action2.VolumeDownAction;
import launcher.AppGroup;
import launcher.InstalledAppsLoader;
import launcher.ResolvedApp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用命令：打开应用、向下滚动、主屏幕、降低音量、全部命令列表、光标后退、删除上一行、删除等。
 */
public final class GeneralCommandProvider implements CommandProvider {

    /**
     * Selects the branch in getActions. 0 through 6 each have their own branch. Any other value
     * falls through to default_6_factory.
     */
    public final int variant;
    public GeneralCommandProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final List getActions(ActionDeps deps) {
        switch (variant) {
            case 0:
                return getOpenAppHighScoreActionList(deps);
            case 1:
                return ScollDownAction.getActionList(deps);
            case 2: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                String string = deps.context.getString(2131820964);
                String firstArgument = ActionNameMapper.getFirstArgument(deps.resultListHolder);
                // Spoken text may carry the prefix from resource 2131820600, so the phrase is
                // scored both bare and as prefix plus phrase, and the higher score counts. For
                // example, scores of 0.5 and 0.9 give 0.9 and one HomeAction.
                float score = Math.max(MatchUtils.matchScore(firstArgument, string),
                        MatchUtils.matchScore(firstArgument, deps.context.getString(2131820600) + string));
                if (score >= 0.8f) {
                    actionList.add(new HomeAction().setScore(score).setCommandString(string));
                }
                return actionList;
            }
            case 3: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                String[] phrases = deps.context.getString(2131821477).split(";");
                for (int i = 0; i < phrases.length; i++) {
                    String phrase = phrases[i];
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), phrase);
                    if (score >= 0.8f) {
                        Context context = deps.context;
                        actionList.add(new VolumeDownAction("VolumeDownGeneralAction", context, 2131821476, 21)
                                .setScore(score).setCommandString(phrase));
                    }
                }
                return actionList;
            }
            case 4: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                String[] phrases = deps.context.getString(2131820587).split(";");
                for (int i = 0; i < phrases.length; i++) {
                    // Each phrase reaching 0.8 adds another IntentAction. This branch sets no
                    // score on it, and its command string comes from resource 2131820586 rather
                    // than from the matched phrase.
                    if (MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), phrases[i]) >= 0.8f) {
                        Context context = deps.context;
                        Intent intent = new Intent(context, ValidInstructionSettings.class);
                        // Starting an activity from a non-Activity Context, such as a service,
                        // needs FLAG_ACTIVITY_NEW_TASK. The flag is set before the intent is
                        // stored in the action.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        actionList.add(new IntentAction("LIST_ALL_COMMANDS", 2131821024, 2131821025,
                                "LIST_ALL_COMMANDS", intent).setCommandString(context.getString(2131820586)));
                    }
                }
                return actionList;
            }
            case 5: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                String[] phrases = deps.context.getString(2131820762).split(";");
                for (int i = 0; i < phrases.length; i++) {
                    String phrase = phrases[i];
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), phrase);
                    if (score >= 0.8f) {
                        actionList.add(new CursorEdgeAction(0).setScore(score).setCommandString(phrase));
                    }
                }
                return actionList;
            }
            case 6: {
                // The resource is a format template whose placeholder receives the numeral regex,
                // so the compiled pattern matches the whole delete command together with its
                // numeral. numberPattern then extracts just the numeral.
                Pattern pattern = Pattern.compile(deps.context.getString(2131820776,
                        "[\\u4e00\\u4e8c\\u4e09\\u56db\\u4e94\\u516d\\u4e03\\u516b\\u4e5d\\u5341\\u767e\\u5343\\u4e07]+|\u4e24"));
                // 匹配语音中的中文数字，作为要删除的行数
                Pattern numberPattern = Pattern.compile("[\\u4e00\\u4e8c\\u4e09\\u56db\\u4e94\\u516d\\u4e03\\u516b\\u4e5d\\u5341\\u767e\\u5343\\u4e07]+|\u4e24");
                String firstArgument = ActionNameMapper.getFirstArgument(deps.resultListHolder);
                Matcher found = pattern.matcher(firstArgument);
                if (found.find()) {
                    // find() takes the first numeral run inside the matched command only.
                    Matcher matcher = numberPattern.matcher(firstArgument);
                    // Restricting the region to the command match means a numeral elsewhere in the
                    // utterance is never read as the count. For example, a numeral at index 0 is
                    // skipped when the command spans 4 to 9.
                    matcher.region(found.start(), found.end());
                    if (matcher.find()) {
                        String number = NumberUtils.zh2arbaNum(matcher.group());
                        // zh2arbaNum's result goes to parseInt, unless it equals the
                        // single-character alternative, which stands for 2.
                        int lineCount = "\u4e24".equals(number) ? 2 : Integer.parseInt(number);
                        ArrayList actionList = new ArrayList<>();
                        // Adds one SelectionMoveAction per node passing the TYPE predicate, all
                        // with the same lineCount. With no such nodes, the result is an empty
                        // mutable list.
                        for (NodeEntry entry : (ArrayList<NodeEntry>) deps.allInfoEntry.filter(ActionType.TYPE.predicate)) {
                            actionList.add(new SelectionMoveAction("DeletePrevLineAction", 2131820776, 2131820775, 7,
                                    lineCount, entry.node));
                        }
                        return actionList;
                    }
                }
                // Collections.emptyList() is immutable, so callers must not add to this result.
                return Collections.emptyList();
            }
            default:
                return default_6_factory(deps);
        }
    }

    /**
     * Rebuilds ActionDeps from nine of the passed fields and reads only that copy. Each app name's
     * score is the higher of MatchUtils.similarity and matchScore against the open-app prefix
     * (resource 2131821181, also used by the notifications command) plus the normalized name. A
     * name scoring 0.8 or more adds one ResolvedApp per intent of its group, so a group with two
     * matching names and two intents contributes four actions. All results are flagged general.
     */
    private static List<AbstractVoiceAction> getOpenAppHighScoreActionList(ActionDeps deps) {
        ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
        ActionDeps.Builder builder = new ActionDeps.Builder();
        builder.activationState = deps.activationState;
        builder.context = deps.context;
        builder.dictationState = deps.dictationState;
        builder.resultListHolder = deps.resultListHolder;
        builder.allInfoEntry = deps.allInfoEntry;
        builder.appLauncherManager = deps.appLauncherManager;
        builder.numberOverlayController = deps.numberOverlayController;
        builder.auxController = deps.auxController;
        builder.dialogOverlayController = deps.dialogOverlayController;
        ActionDeps actionDeps = builder.build();

        String firstArgument = ActionNameMapper.getFirstArgument(actionDeps.resultListHolder);
        MatchCandidate candidate = new MatchCandidate(firstArgument, AppSource.SPOKEN_CONTENT);
        List<AbstractVoiceAction> openAppHighScoreActionList = new ArrayList<>();
        InstalledAppsLoader manager = actionDeps.appLauncherManager;

        for (AppGroup group : (Collection<AppGroup>) manager.appsByPackage.values()) {
            for (MatchCandidate entry : (HashSet<MatchCandidate>) group.entries) {
                float simple = MatchUtils.similarity(candidate, entry);
                Context context = actionDeps.context;
                String openAppTap = context.getString(2131821181);
                simple = Math.max(simple, MatchUtils.matchScore(firstArgument, openAppTap + entry.text.normalize()));
                if (simple >= 0.8f) {
                    for (Intent intent : (HashSet<Intent>) group.intents) {
                        Set<String> labels = new HashSet<>();
                        PackageManager packageManager = manager.packageManager;
                        for (ResolveInfo ri : packageManager.queryIntentActivities(intent, 0)) {
                            labels.add(ri.loadLabel(packageManager).toString());
                        }
                        // Labels go into a HashSet, so duplicate labels collapse. When the
                        // activities resolving an intent carry different labels, which one comes
                        // first is not fixed.
                        String label = labels.iterator().next();

                        AbstractVoiceAction action = new ResolvedApp(
                                "OPEN_APP",
                                2131821179,
                                2131821179,
                                label,
                                intent
                        );
                        action.setScore(simple);
                        action.setCommandString(entry.text.normalize());
                        openAppHighScoreActionList.add(action);
                    }
                }
            }
        }
        actionList.addAll(openAppHighScoreActionList);
        for (AbstractVoiceAction action : actionList) {
            action.setGeneral(true);
        }
        return actionList;
    }

    /**
     * Reached by variant 7 (DELETE in the registry) and by any other unlisted variant. It mirrors
     * case 5, but takes its phrases from resource 2131820982 and builds CursorEdgeAction(1)
     * instead of CursorEdgeAction(0).
     */
    private static List<AbstractVoiceAction> default_6_factory(ActionDeps deps) {
        ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
        String[] phrases = deps.context.getString(2131820982).split(";");

        for (int i = 0; i < phrases.length; i++) {
            String phrase = phrases[i];
            // The spoken argument is fetched again for every phrase, and each phrase scoring 0.8
            // or more adds its own action.
            String firstArgument = ActionNameMapper.getFirstArgument(deps.resultListHolder);

            float score = MatchUtils.matchScore(firstArgument, phrase);
            if (score >= 0.8f) {
                actionList.add(new CursorEdgeAction(1).setScore(score).setCommandString(phrase));
            }
        }
        return actionList;
    }

}
