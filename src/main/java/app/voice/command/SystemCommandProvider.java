/*
 * Builds system-level candidates for scrolls, the power menu, click-and-scroll, overlay hiding,
 * closing and word deletion, picked by the constructor's variant. Variants 0 and 1 delegate to
 * scroll helpers. Variant 3 gates the generic node-based builder behind a keyword check. The
 * default branch parses a spoken numeral into the shared MultiKeyAction.repeatCount before
 * building its action, and the remaining branches keep resource phrases that the first recognized
 * argument scores at 0.8 or more.
 */
package app.voice.command;

import android.content.Context;

import com.miui.accessibility.common.utils.NumberUtils;
import com.miui.accessibility.ixsalix.action.general.ScollLeftUpAction;

import prefs.PrivacyLogUtils;
import app.ui.insets2.ActionType;
import app.ui.insets2.MatchUtils;
import app.ui.insets2.NodeUtils;
import scroll.ScrollActionFactory;
import app.ixsalix.action.BaseAction;
import app.ixsalix.action.GlobalAction;
import app.ixsalix.action.MultiKeyAction;
import handlers.NodeHandler;
import voice.action.CloseAction;
import voice.action.HideOverlayAction;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 系统类命令：向左上滚、滚动到顶部、电源菜单、点按并滚动、隐藏覆盖层、关闭、删除上一个词等。
 */
public final class SystemCommandProvider implements CommandProvider {

    public final int variant;
    public SystemCommandProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final List getActions(ActionDeps deps) {
        switch (variant) {
            case 0:
                return ScollLeftUpAction.getActionList(deps);
            case 1:
                // Scroll-to-top candidates are limited to scrollable nodes; PrivacyLogUtils(9)
                // builds a scroll-to-top action for each.
                return ScrollActionFactory.getScrollActions(deps, 2131821270, NodeUtils.scrollable,
                        new PrivacyLogUtils(9));
            case 2: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                // The same resource id 2131821205 supplies the phrases and is passed to
                // GlobalAction. Every synonym scoring 0.8 or more adds its own action.
                String[] phrases = deps.context.getString(2131821205).split(";");
                for (int i = 0; i < phrases.length; i++) {
                    String phrase = phrases[i];
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), phrase);
                    if (score >= 0.8f) {
                        actionList.add(new GlobalAction("PowerMenuAction", 2131821205, 2131821457, 6).setScore(score)
                                .setCommandString(phrase));
                    }
                }
                return actionList;
            }
            case 3: {
                String firstArgument = ActionNameMapper.getFirstArgument(deps.resultListHolder);
                Context context = deps.context;
                // 语音中不含关键词（原文或规范化后）时返回 null
                return !BaseAction.containsPhrase(firstArgument, context.getResources().getString(2131820806))
                        && !BaseAction.containsPhrase(MatchUtils.normalizeText(firstArgument),
                        MatchUtils.normalizeText(context.getResources().getString(2131820806))) ? null
                        : AbstractVoiceAction.getActionList(deps, new NodeHandler(4), "TEXT_LABEL",
                        ActionType.ClICKANDSCROLL.predicate, 2131821271, 0, true);
            }
            case 4: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                // A single unsplit phrase gates one HideOverlayAction, bound to the number overlay
                // controller.
                String string = deps.context.getString(2131820957);
                float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), string);
                if (score >= 0.8f) {
                    actionList.add(new HideOverlayAction(deps.numberOverlayController).setScore(score)
                            .setCommandString(string));
                }
                return actionList;
            }
            case 5: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                String[] phrases = deps.context.getString(2131820734).split(";");
                for (int i = 0; i < phrases.length; i++) {
                    // Each phrase at 0.8 or more adds a CloseAction sharing the same
                    // activationState.
                    float score = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(deps.resultListHolder), phrases[i]);
                    if (score >= 0.8f) {
                        actionList.add(new CloseAction(deps.activationState).setScore(score).setCommandString(phrases[i]));
                    }
                }
                return actionList;
            }
            default: {
                ArrayList<AbstractVoiceAction> actionList = new ArrayList<>();
                // Built the same way as GeneralCommandProvider's line-deletion branch: resource
                // 2131820781 is a template that receives the numeral regex, and the numeral is
                // searched only inside the whole-command match.
                Pattern pattern = Pattern.compile(deps.context.getString(2131820781,
                        "[\\u4e00\\u4e8c\\u4e09\\u56db\\u4e94\\u516d\\u4e03\\u516b\\u4e5d\\u5341\\u767e\\u5343\\u4e07]+|\u4e24"));
                // 匹配语音中的中文数字，作为要删除的词数
                Pattern numberPattern = Pattern.compile("[\\u4e00\\u4e8c\\u4e09\\u56db\\u4e94\\u516d\\u4e03\\u516b\\u4e5d\\u5341\\u767e\\u5343\\u4e07]+|\u4e24");
                String firstArgument = ActionNameMapper.getFirstArgument(deps.resultListHolder);
                Matcher found = pattern.matcher(firstArgument);
                if (found.find()) {
                    Matcher matcher = numberPattern.matcher(firstArgument);
                    matcher.region(found.start(), found.end());
                    if (matcher.find()) {
                        String number = NumberUtils.zh2arbaNum(matcher.group());
                        // MultiKeyAction.repeatCount is static and is set before the action is built.
                        // Every MultiKeyAction therefore sees the most recent count. The
                        // single-character alternative maps to 2, and any other non-digit result
                        // makes parseInt throw.
                        MultiKeyAction.repeatCount = "\u4e24".equals(number) ? 2 : Integer.parseInt(number);
                        // The score is fixed at 1.0. No similarity is computed, because the regex
                        // match alone admits the action.
                        AbstractVoiceAction action = new MultiKeyAction(1).setScore(1.0f);
                        Object[] args = {String.valueOf(MultiKeyAction.repeatCount)};
                        // The command string is the same template formatted with the parsed count.
                        // For example, a numeral parsed to 3 gives the template with "3" in its
                        // placeholder.
                        actionList.add(action.setCommandString(deps.context.getString(2131820781, args)));
                    }
                }
                // Empty when either regex search fails. Otherwise it holds exactly one action,
                // built from the first match.
                return actionList;
            }
        }
    }

}
