/*
 * Base type for a spoken command that runs against the accessibility service. Each action carries
 * a name, success and fail string resource ids, an optional matched command string, a score in [0,
 * 1] and the source of its match. getActionList turns the current recognition result into
 * candidate actions: getNodeTypeHolder trims resource-given prefixes and suffixes from the first
 * argument, the rest is fuzzily matched against each node entry's texts, and an ActionProvider
 * builds one action per accepted entry. checkAndPerformAction is the run path: it checks the
 * service type, then getActionType, then the boolean performAction hook, and only then calls the
 * abstract performAction. compareTo puts higher scores first, while equals and hashCode look only
 * at the class and the two resource ids, so score and command string never affect set membership.
 */
package app.voice.command;

import android.accessibilityservice.AccessibilityService;
import android.text.TextUtils;

import accessibility.node.NodeMatcher;
import app.ui.insets2.AppSource;
import app.ui.insets2.BestMatch;
import app.ui.insets2.MatchCandidate;
import app.ui.insets2.MatchUtils;
import app.ui.insets2.NodeEntry;
import nodeinfo.NodeWrapper;

import com.miui.accessibility.common.utils.NumberUtils;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractVoiceAction extends ActionBase implements Comparable {
    public static final String TAG = "IxsaLixAction";
    /**
     * Static, so every instance and subclass shares one flag, and getIsSupportRepeat returns it;
     * changing it affects all actions at once.
     */
    public static boolean isSupportRepeat = true;
    public String mActionName;
    /**
     * Null until setCommandString runs; getActionList sets it to the best-matching node text only
     * when the trimmed spoken text is non-empty.
     */
    public String mCommandString;
    /**
     * ActionExecutor reads this during disambiguation to drop general view actions on nodes that
     * were already offered.
     */
    public boolean mGeneral = false;
    /**
     * May stay null; getNodeType maps null to AppSource.UNKNOWN, so callers of the getter never
     * see null.
     */
    public AppSource mNodeType;
    /**
     * Starts at 1.0, the top of the range setScore allows, so an action that is never scored ranks
     * with the highest.
     */
    public float mScore = 1.0f;
    public int mSuccessResId = 0;
    public int mFailResId = 0;

    /**
     * Does the real work; checkAndPerformAction calls it only after the service-type,
     * getActionType and boolean performAction checks have all passed.
     */
    public abstract ActionResult performAction(IxsaLixAccessibilityService ixsaLixAccessibilityService);

    /** Actions that can always run keep this default. */
    public ActionType getActionType(IxsaLixAccessibilityService ixsaLixAccessibilityService) {
        return ActionType.CAN_EXECUTE;
    }

    /** Higher score first (isSameScore); subclasses that rank all alike return 0. */
    public int compareTo(Object other) {
        return isSameScore((AbstractVoiceAction) other);
    }

    /**
     * successResId is the success string resource and failResId the fail string resource, used as
     * mSuccessResId and mFailResId.
     */
    public AbstractVoiceAction(String actionName, int successResId, int failResId) {
        this.mSuccessResId = successResId;
        this.mFailResId = failResId;
        this.mActionName = actionName;
    }

    /**
     * Pre-run hook that checkAndPerformAction calls with this action itself; returning false fails
     * the run with mFailResId before the service overload is reached. The base always allows the
     * run.
     */
    public boolean performAction(AbstractVoiceAction abstractVoiceAction) {
        return true;
    }

    /**
     * ActionExecutor casts any action that returns true here to NodeAction, so a subclass may
     * return true only if it is a NodeAction.
     */
    public boolean isViewAction() {
        return false;
    }

    public boolean getDictation() {
        return false;
    }

    public boolean getIsSupportRepeat() {
        return isSupportRepeat;
    }

    public boolean getGeneral() {
        return this.mGeneral;
    }

    public void setGeneral(boolean general) {
        this.mGeneral = general;
    }

    public String getCommandString() {
        return this.mCommandString;
    }

    public AbstractVoiceAction setCommandString(String commandString) {
        this.mCommandString = commandString;
        return this;
    }

    public float getScore() {
        return this.mScore;
    }

    public AbstractVoiceAction setScore(float score) {
        // The negated comparisons also reject NaN, because every comparison with NaN is false; for
        // example 1.2f or NaN throws, while 0.0f and 1.0f are accepted.
        if (!(score >= 0.0f) || !(score <= 1.0f)) {
            StringBuilder sb = new StringBuilder(66);
            sb.append("Invalid score: [");
            sb.append(score);
            sb.append("] must be in range [0, 1] inclusive");
            throw new IllegalArgumentException(sb.toString());
        }
        this.mScore = score;
        return this;
    }

    public AppSource getNodeType() {
        return this.mNodeType == null ? AppSource.UNKNOWN : this.mNodeType;
    }

    public void setNodeType(AppSource source) {
        this.mNodeType = source;
    }

    public boolean needAnimation() {
        return false;
    }

    public String getActionName() {
        return this.mActionName;
    }

    /**
     * Builds one action per matching node entry, for each pairing of a prefix from prefixResId with
     * a suffix from suffixResId. Both resources are ';'-separated lists, and id 0 means a single
     * empty prefix or suffix. Two prefixes and three suffixes give six query variants. A null
     * nodeMatcher scans all entries. When strict is true, an entry needs a best-match score of at
     * least 0.8.
     */
    public static List<AbstractVoiceAction> getActionList(ActionDepsBase actionDepsBase, ActionProvider actionProvider, String labelType, NodeMatcher<NodeWrapper> nodeMatcher, int prefixResId, int suffixResId, boolean strict) {
        String[] prefixes;
        String[] suffixes;
        ArrayList actions = new ArrayList();
        if (prefixResId == 0) {
            prefixes = new String[]{""};
        } else {
            // Both lookups cast to ActionDeps, so any other ActionDepsBase throws
            // ClassCastException; String.split drops trailing empty parts, so "a;b;" gives two
            // parts.
            prefixes = ((ActionDeps) actionDepsBase).context.getString(prefixResId).split(";");
        }
        if (suffixResId == 0) {
            suffixes = new String[]{""};
        } else {
            suffixes = ((ActionDeps) actionDepsBase).context.getString(suffixResId).split(";");
        }
        for (int p = 0; p < prefixes.length; p++) {
            for (int q = 0; q < suffixes.length; q++) {
                MatchCandidate nodeTypeHolder = getNodeTypeHolder(actionDepsBase, prefixes[p], suffixes[q], labelType);
                // In strict mode an empty normalized spoken text ends the whole scan and returns
                // what was gathered so far, rather than skipping only this prefix-suffix pair.
                if (strict && nodeTypeHolder.text.normalize().isEmpty()) {
                    return actions;
                }
                // Entries are read again for every prefix-suffix pair, so one node can yield
                // several actions, one for each pair that accepts it.
                for (NodeEntry nodeEntry : (List<NodeEntry>) (nodeMatcher == null ? ((ActionDeps) actionDepsBase).allInfoEntry.entries : ((ActionDeps) actionDepsBase).allInfoEntry.filter(nodeMatcher))) {
                    BestMatch.BestMatchValue findBestMatch = MatchUtils.findBestMatch(nodeTypeHolder, nodeEntry.texts);
                    // Without strict, every entry yields an action whatever its score.
                    if (!strict || findBestMatch.score >= 0.8f) {
                        AbstractVoiceAction action = actionProvider.createAction(actionDepsBase, nodeEntry);
                        // With an empty spoken text, the provider's action is added as created,
                        // without the match's string, score or source.
                        if (!TextUtils.isEmpty(nodeTypeHolder.text.normalize())) {
                            action.setCommandString(findBestMatch.bestMatch);
                            // setScore throws if findBestMatch returns a score outside [0, 1].
                            action.setScore(findBestMatch.score);
                            action.setNodeType(findBestMatch.source);
                        }
                        actions.add(action);
                    }
                }
            }
        }
        return actions;
    }

    /**
     * Builds the text to match from ActionNameMapper.getFirstArgument: a leading prefix and a
     * trailing suffix are cut where they match literally or by pinyin, the result goes through
     * NumberUtils.zh2arbaNum, and a few single syllables become digits. A null first argument with
     * a non-empty prefix throws at contains.
     */
    public static MatchCandidate getNodeTypeHolder(ActionDepsBase actionDepsBase, String prefix, String suffix, String labelType) {
        String text;
        String firstArgument = ActionNameMapper.getFirstArgument(((ActionDeps) actionDepsBase).resultListHolder);
        if (TextUtils.isEmpty(prefix)) {
            text = firstArgument;
        } else if (firstArgument.contains(prefix) || MatchUtils.convertToPinyin(firstArgument).contains(MatchUtils.convertToPinyin(prefix))) {
            // When the prefix matches only through pinyin, a sound-alike lead of the same length
            // is cut; otherwise the text is kept as it is.
            int prefixIndex = firstArgument.indexOf(prefix);
            // A literal match anywhere cuts everything up to and including the prefix: prefix "ab"
            // in "xyabcd" gives index 2 and text "cd".
            if (prefixIndex < 0 && firstArgument.length() >= prefix.length()
                    && MatchUtils.convertToPinyin(firstArgument.substring(0, prefix.length())).equals(MatchUtils.convertToPinyin(prefix))) {
                prefixIndex = 0;
            }
            text = prefixIndex >= 0 ? firstArgument.substring(prefixIndex + prefix.length()) : firstArgument;
        } else {
            text = firstArgument;
        }
        if (!TextUtils.isEmpty(suffix) && (text.contains(suffix) || MatchUtils.convertToPinyin(text).contains(MatchUtils.convertToPinyin(suffix)))) {
            // The suffix is cut only when the text ends with it, literally or by sound.
            int suffixStart = text.length() - suffix.length();
            // For example, text "cdef" with suffix "ef" gives suffixStart 2, the tail "ef"
            // matches, and the text becomes "cd"; suffix "cd" is found in that text but not at its
            // end, so nothing is cut.
            if (suffixStart >= 0 && MatchUtils.convertToPinyin(text.substring(suffixStart)).equals(MatchUtils.convertToPinyin(suffix))) {
                text = text.substring(0, text.length() - suffix.length());
            }
        }
        // zh2arbaNum runs on the trimmed text before the syllable checks below, so those checks
        // see its output.
        String zh2arbaNum = NumberUtils.zh2arbaNum(text);
        // Single syllables that sound like digits are taken as the digit itself
        if (MatchUtils.convertToPinyin(zh2arbaNum).equals("si") || MatchUtils.convertToPinyin(zh2arbaNum).equals("shi")) {
            zh2arbaNum = "4";
        } else if (MatchUtils.convertToPinyin(zh2arbaNum).equals("ba")) {
            zh2arbaNum = "8";
        } else if (MatchUtils.convertToPinyin(zh2arbaNum).equals("wu")) {
            zh2arbaNum = "5";
        } else if (MatchUtils.convertToPinyin(zh2arbaNum).equals("jiu")) {
            zh2arbaNum = "9";
        } else if (MatchUtils.convertToPinyin(zh2arbaNum).equals("qi")) {
            zh2arbaNum = "7";
        }
        // The result is always tagged AppSource.SPOKEN_CONTENT.
        return new MatchCandidate(zh2arbaNum, AppSource.SPOKEN_CONTENT);
    }

    /**
     * Returns ActionResult.failure for a service that is not an IxsaLixAccessibilityService, the
     * fromActionType result when getActionType is not CAN_EXECUTE, failure when the boolean hook
     * refuses, and otherwise whatever the abstract performAction returns.
     */
    public ActionResult checkAndPerformAction(AccessibilityService accessibilityService) {
        if (!(accessibilityService instanceof IxsaLixAccessibilityService)) {
            String valueOf = String.valueOf(accessibilityService);
            new StringBuilder(valueOf.length() + 40);
            accessibilityService.getString(this.mFailResId);
            return ActionResult.failure();
        }
        IxsaLixAccessibilityService ixsaLixAccessibilityService = (IxsaLixAccessibilityService) accessibilityService;
        ActionType actionType = getActionType(ixsaLixAccessibilityService);
        if (actionType != ActionType.CAN_EXECUTE) {
            return ActionResult.fromActionType(ixsaLixAccessibilityService, actionType);
        }
        // performAction(this) binds to the boolean overload, not the service one, because the
        // argument's static type is AbstractVoiceAction.
        if (!performAction(this)) {
            ixsaLixAccessibilityService.getString(this.mFailResId);
            return ActionResult.failure();
        }
        ActionResult performAction = performAction(ixsaLixAccessibilityService);
        boolean succeeded = performAction.succeeded;
        return performAction;
    }

    /**
     * ActionExecutor writes this line to the debug log for each matched candidate.
     */
    public String toString() {
        String simpleName = getClass().getSimpleName();
        float score = getScore();
        boolean isViewAction = isViewAction();
        boolean dictation = getDictation();
        boolean general = getGeneral();
        StringBuilder sb = new StringBuilder(simpleName.length() + 81);
        sb.append(simpleName);
        sb.append(" | score: ");
        sb.append(score);
        sb.append(" | viewAction: ");
        sb.append(isViewAction);
        sb.append(" | dictation: ");
        sb.append(dictation);
        sb.append(" | general: ");
        sb.append(general);
        return sb.toString();
    }

    /**
     * Score, command string and name are ignored, so two actions of one class with the same
     * resource ids are equal here, and ActionExecutor's LinkedHashSet keeps only the first of
     * them. The non-short-circuit & gives the same result as &&.
     */
    public boolean equals(Object other) {
        if (!(other instanceof AbstractVoiceAction)) {
            return false;
        }
        AbstractVoiceAction abstractVoiceAction = (AbstractVoiceAction) other;
        return (getClass().equals(abstractVoiceAction.getClass())) & (this.mSuccessResId == abstractVoiceAction.mSuccessResId) & (this.mFailResId == abstractVoiceAction.mFailResId);
    }

    public int hashCode() {
        // Uses the same three fields as equals, so equal actions hash alike; for example, ids 1
        // and 2 give ((1 + 629) * 37 + 2) * 37 = 862544 before the class hash is added.
        return ((((this.mSuccessResId + 629) * 37) + this.mFailResId) * 37) + getClass().hashCode();
    }

    public int isSameScore(AbstractVoiceAction abstractVoiceAction) {
        // The arguments are swapped so that a higher mScore sorts earlier: this at 0.9 against
        // another at 0.6 gives Float.compare(0.6, 0.9) = -1.
        return Float.compare(abstractVoiceAction.mScore, this.mScore);
    }
}
