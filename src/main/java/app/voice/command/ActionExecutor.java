/*
 * Turns recognition results into ranked voice actions and runs the chosen one. matchAndExecute
 * asks every registered CommandProvider for actions for each result and merges them, dropping
 * duplicates by AbstractVoiceAction.equals. It re-adds earlier view candidates when disambiguation
 * is required, sorts by score, stores those scoring at least 0.5 in the shared CommandResolver,
 * and narrows them to the current step while the tutorial is unfinished. The resolver state's
 * ordinal then chooses between running the head candidate through performNextAction, first cutting
 * the list to one, or replaying a cached result list for the same command. performNextAction runs
 * the action when the state allows, dismisses the command picker for most commands, and may hide
 * the number overlay once through a device-protected preference; both methods share the static
 * sResultCache and the CompatHelper.densityCount counter.
 */
package app.voice.command;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import accessibility.feedback.CompatHelper;
import accessibility.node.ServiceState;
import accessibility.node.TutorialPrefs;
import app.overlay.CommandPicker;
import app.overlay.OverlayDrawer;
import app.overlay.TipsOverlay;
import app.ui.insets2.AppSource;
import app.ui.insets2.BestMatch;
import app.ui.insets2.MatchCandidate;
import app.ui.insets2.MatchUtils;
import app.ui.insets2.NodeCollector;
import app.ui.insets2.NodeEntry;
import app.ui.insets2.NodeEntryList;
import app.ui.insets2.NodeUtils;
import app.ixsalix.action.GlobalAction;
import app.ixsalix.action.TutorialClickAction;
import launcher.ResolvedApp;
import voice.action.HideOverlayAction;
import voice.action.ShowViewAction;
import scroll.ScrollActionFactory;
import androidx.core.content.ContextCompat;
import sorting.PriorityComparator;
import nodeinfo.NodeWrapper;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;
import com.miui.accessibility.ixsalix.tutorial.TutorialController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ActionExecutor {
    /**
     * Static, so every executor shares it; it is looked up by voice command after a pass that ran
     * no action.
     */
    public static final HashMap<String, ArrayList<ActionArguments>> sResultCache = new HashMap<>();
    /**
     * Holds the candidate list and result state that matchAndExecute fills and performNextAction
     * consumes.
     */
    public CommandResolver resultHolder;
    public NodeCollector infoEntry;
    public TutorialController launcherManager;
    public IxsaLixAccessibilityService context;
    public OverlayDrawer numberOverlayController;
    public TipsOverlay tutorialHelper;
    public CommandPicker dialogOverlayController;

    /**
     * Does nothing for an empty result list or when the collector has no entry list; the
     * collector's windows are reset to an empty list first.
     */
    public final void matchAndExecute(String voiceCommand, ArrayList<ActionArguments> resultList) {
        if (!resultList.isEmpty()) {
            NodeCollector nodeCollector = this.infoEntry;
            nodeCollector.windows = Collections.emptyList();
            NodeEntryList nodeEntryList = nodeCollector.entryList;
            if (nodeEntryList != null) {
                CommandResolver resultHolder2 = this.resultHolder;
                int i = 0;
                while (true) {
                    // Each pass matches every entry of resultList; the loop stops at the first
                    // pass that keeps a candidate, or after min(3, size) passes with the candidate
                    // list cleared.
                    if (i >= Math.min(3, resultList.size())) {
                        resultHolder2.candidates.clear();
                        break;
                    }
                    CommandRegistry commandRegistry = resultHolder2.registry;
                    Iterator<ActionArguments> it = resultList.iterator();
                    // Keeps provider order while dropping actions that are equal under
                    // AbstractVoiceAction.equals, that is, the same class and resource ids.
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    while (it.hasNext()) {
                        ActionArguments next = it.next();
                        ArrayList resultActions = new ArrayList();
                        for (Map.Entry<String, CommandProvider> entry : CommandRegistry.COMMANDS.entrySet()) {
                            CommandProvider provider = entry.getValue();
                            if (provider != null) {
                                // One shared builder is reused: context, resultListHolder and
                                // allInfoEntry are overwritten before each build, and build throws
                                // IllegalStateException if any other required field was never set.
                                ActionDeps.Builder builder = commandRegistry.input;
                                IxsaLixAccessibilityService ixsaLixAccessibilityService = commandRegistry.service;
                                if (ixsaLixAccessibilityService != null) {
                                    builder.context = ixsaLixAccessibilityService;
                                    // A null service or a null result entry throws
                                    // NullPointerException, but only once a non-null provider is
                                    // reached.
                                    if (next != null) {
                                        builder.resultListHolder = next;
                                        builder.allInfoEntry = nodeEntryList;
                                        List actions = provider.getActions(builder.build());
                                        if (actions != null && !actions.isEmpty()) {
                                            resultActions.addAll(actions);
                                        }
                                    } else {
                                        throw new NullPointerException("Null resultList");
                                    }
                                } else {
                                    throw new NullPointerException("Null context");
                                }
                            }
                        }
                        Iterator it2 = resultActions.iterator();
                        while (it2.hasNext()) {
                            linkedHashSet.add((AbstractVoiceAction) it2.next());
                        }
                    }
                    ArrayList candidates = new ArrayList(linkedHashSet);
                    // While disambiguating, general view actions on nodes already offered are
                    // replaced by the earlier action objects, rescored against an empty spoken
                    // text.
                    if (resultHolder2.getResultState() == AuthorizationListener.DISAMBIGUATION_REQUIRED) {
                        ActionArguments resultList2 = resultList.get(0);
                        HashMap previousViewActions = new HashMap();
                        Iterator it3 = resultHolder2.candidates.iterator();
                        while (it3.hasNext()) {
                            AbstractVoiceAction abstractVoiceAction = (AbstractVoiceAction) it3.next();
                            if (abstractVoiceAction.isViewAction()) {
                                // Keyed by node, so a later earlier-candidate on the same node
                                // replaces the first in the map.
                                NodeAction nodeAction = (NodeAction) abstractVoiceAction;
                                previousViewActions.put(nodeAction.node, nodeAction);
                            }
                        }
                        // Walks backwards so that remove(size) does not shift the indices still to
                        // be visited.
                        for (int size = candidates.size() - 1; size >= 0; size--) {
                            AbstractVoiceAction abstractVoiceAction2 = (AbstractVoiceAction) candidates.get(size);
                            // Only general view actions are dropped; non-general ones on the same
                            // node stay alongside the re-added earlier action.
                            if (abstractVoiceAction2.isViewAction() && abstractVoiceAction2.getGeneral() && previousViewActions.containsKey(((NodeAction) abstractVoiceAction2).node)) {
                                candidates.remove(size);
                            }
                        }
                        MatchCandidate nodeTypeHolder = new MatchCandidate("", AppSource.SPOKEN_CONTENT);
                        // Only actionable entries are checked, so an earlier action whose node is
                        // no longer actionable is not re-added.
                        for (NodeEntry nodeEntry : (ArrayList<NodeEntry>) nodeEntryList.filter(NodeUtils.actionable)) {
                            NodeWrapper nodeWrapper = nodeEntry.node;
                            if (previousViewActions.containsKey(nodeWrapper)) {
                                BestMatch.BestMatchValue findBestMatch = MatchUtils.findBestMatch(nodeTypeHolder, nodeEntry.texts);
                                AbstractVoiceAction abstractVoiceAction3 = (AbstractVoiceAction) previousViewActions.get(nodeWrapper);
                                // setScore throws if findBestMatch returns a score outside [0, 1].
                                abstractVoiceAction3.setScore(findBestMatch.score);
                                abstractVoiceAction3.setGeneral(true);
                                candidates.add(abstractVoiceAction3);
                            }
                        }
                    }
                    // Sorts with compareTo, so higher scores come first; the filter below keeps
                    // that order.
                    Collections.sort(candidates);
                    ArrayList accepted = new ArrayList();
                    Iterator it4 = candidates.iterator();
                    while (it4.hasNext()) {
                        AbstractVoiceAction abstractVoiceAction4 = (AbstractVoiceAction) it4.next();
                        // For example, scores 0.9, 0.6 and 0.4 leave the first two.
                        if (abstractVoiceAction4.getScore() >= 0.5f) {
                            accepted.add(abstractVoiceAction4);
                        }
                    }
                    Iterator it5 = accepted.iterator();
                    while (it5.hasNext()) {
                        AbstractVoiceAction abstractVoiceAction5 = (AbstractVoiceAction) it5.next();
                        abstractVoiceAction5.toString();
                    }
                    if (!accepted.isEmpty()) {
                        resultHolder2.candidates.clear();
                        // The list is replaced rather than appended to, so the resolver holds only
                        // this pass's accepted actions.
                        resultHolder2.candidates.addAll(accepted);
                        break;
                    }
                    i++;
                }
                // Tutorial filter: only instances of the class mapped to
                // TutorialController.currentStep survive, except that TutorialClickAction commands
                // matching the my-device or next label are always kept. At step 0 the action must
                // be a ResolvedApp whose intent package is com.android.settings, and at step 2 a
                // GlobalAction whose getAction() is 2; those casts rely on stepActions mapping the
                // steps to those types.
                if (!TutorialPrefs.isTutorialFinished()) {
                    ArrayList actionList = resultHolder.getCandidates();
                    TutorialController tutorialController = this.launcherManager;
                    Iterator it6 = actionList.iterator();
                    while (it6.hasNext()) {
                        AbstractVoiceAction abstractVoiceAction6 = (AbstractVoiceAction) it6.next();
                        if (abstractVoiceAction6 instanceof TutorialClickAction) {
                            Context tutorialContext = tutorialController.context;
                            String myDeviceLabel = tutorialContext.getString(R.string.my_device);
                            String nextLabel = tutorialContext.getString(R.string.voice_access_tutorial_system_ui_action_next);
                            if (TextUtils.equals(myDeviceLabel, abstractVoiceAction6.getCommandString()) || TextUtils.equals(nextLabel, abstractVoiceAction6.getCommandString())) {
                                // continue skips the step checks, so these two labels are kept
                                // whatever the step.
                                continue;
                            }
                        }
                        if (!((Class) TutorialController.stepActions.get(TutorialController.currentStep)).isInstance(abstractVoiceAction6)) {
                            it6.remove();
                        } else {
                            int step = TutorialController.currentStep;
                            if (step != 0) {
                                if (step == 2 && 2 != ((GlobalAction) abstractVoiceAction6).getAction()) {
                                    it6.remove();
                                }
                            } else if (!"com.android.settings".equals(((ResolvedApp) abstractVoiceAction6).intent.getPackage())) {
                                it6.remove();
                            }
                        }
                    }
                }
                MiuiA11yLogUtil.logDebugIfLoggable("ActionExecutor", "Match result start: ");
                if (resultHolder.getCandidates() != null) {
                    Iterator it7 = resultHolder.getCandidates().iterator();
                    while (it7.hasNext()) {
                        MiuiA11yLogUtil.logDebugIfLoggable("ActionExecutor", ((AbstractVoiceAction) it7.next()).toString() + "\n");
                    }
                }
                MiuiA11yLogUtil.logDebugIfLoggable("ActionExecutor", "Match result end: ");
                // The branch is chosen by the enum's ordinal, so reordering the
                // AuthorizationListener constants changes which branch runs.
                AuthorizationListener status = resultHolder.getResultState();
                int ordinal = status.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        performNextAction(voiceCommand);
                    }
                    if (ordinal == 2) {
                        if (resultHolder.getCandidates().size() > 1) {
                            Collections.sort(resultHolder.getCandidates(), new PriorityComparator(1));
                            // Clearing subList(1, size) removes every element after the first,
                            // leaving one candidate.
                            resultHolder.getCandidates().subList(1, resultHolder.getCandidates().size()).clear();
                        }
                        performNextAction(voiceCommand);
                    }
                } else {
                    synchronized (nodeCollector) {
                    }
                    CompatHelper.densityCount++;
                    ArrayList cachedResults = sResultCache.get(voiceCommand);
                    if (voiceCommand != null && sResultCache.containsKey(voiceCommand) && cachedResults != null) {
                        // Clearing the map before recursing means the replayed call finds the
                        // cache empty and cannot replay again.
                        sResultCache.clear();
                        matchAndExecute(voiceCommand, cachedResults);
                    }
                }
            }
        }
    }

    /**
     * Peeks at the head candidate for its command string, then removes and runs it only when the
     * state is CAN_EXECUTE. An empty candidate list makes next() throw NoSuchElementException,
     * which is caught and logged.
     */
    public final void performNextAction(String voiceCommand) {
        try {
            AbstractVoiceAction next = (AbstractVoiceAction) this.resultHolder.candidates.iterator().next();
            String commandString = next.getCommandString();
            // Tips are updated with the command string before the action runs, even when the state
            // then keeps it from running.
            this.tutorialHelper.onTipsUpdated(commandString);
            ActionResult checkAndPerformAction;
            if (this.resultHolder.getResultState() == AuthorizationListener.CAN_EXECUTE) {
                // The removed element is the one peeked above, so next and action are the same
                // object.
                AbstractVoiceAction action = (AbstractVoiceAction) this.resultHolder.candidates.remove(0);
                // Every action except one named "Repeat" is stored in ServiceState.layoutConfig,
                // so a Repeat leaves the stored action unchanged; a null action name throws here.
                if (!action.getActionName().equals("Repeat")) {
                    ServiceState.layoutConfig = action;
                }
                checkAndPerformAction = action.checkAndPerformAction(this.resultHolder.service);
            } else {
                checkAndPerformAction = null;
            }
            synchronized (this.infoEntry) {
            }
            // The picker dialog is dismissed only for a non-empty command string that is not
            // contained in the number-option text, not the digit-status name, and not from a
            // ScrollActionFactory or ShowViewAction; this happens whether or not an action ran.
            if (!(TextUtils.isEmpty(commandString) || this.context.getString(R.string.voice_overlay_option_item_number_number).contains(commandString) || this.context.getString(R.string.voice_overlay_digit_status_name).equals(commandString) || (next instanceof ScrollActionFactory) || (next instanceof ShowViewAction))) {
                CommandPicker commandPicker = this.dialogOverlayController;
                if (commandPicker != null) {
                    Dialog dialog = commandPicker.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        commandPicker.dialog.dismiss();
                    }
                }
            }
            if (checkAndPerformAction != null) {
                SharedPreferences preferences;
                // Device-protected storage is tried first, falling back to the service context
                // when createDeviceProtectedStorageContext returns null.
                Context storageContext = ContextCompat.createDeviceProtectedStorageContext(this.context);
                if (storageContext != null) {
                    preferences = PreferenceManager.getDefaultSharedPreferences(storageContext);
                } else {
                    preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
                }
                // One-shot flag: after an action runs, unless the command is the digit register or
                // unregister command, the number labels are hidden and the flag is written back as
                // false, so later commands skip this block.
                if (preferences.getBoolean("pref_is_only_once_show_numbers", false) && !this.context.getString(R.string.voice_overlay_digit_status_register).equals(commandString) && !this.context.getString(R.string.voice_overlay_digit_status_unregister).equals(commandString)) {
                    HideOverlayAction.overlayHidden = true;
                    this.numberOverlayController.hideLabels();
                    Context editStorageContext = ContextCompat.createDeviceProtectedStorageContext(this.context);
                    if (editStorageContext != null) {
                        preferences = PreferenceManager.getDefaultSharedPreferences(editStorageContext);
                    } else {
                        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
                    }
                    preferences.edit().putBoolean("pref_is_only_once_show_numbers", false).apply();
                }
            }
            // densityCount grows by 2 after an action ran and by 1 otherwise.
            if (checkAndPerformAction != null) {
                CompatHelper.densityCount += 2;
                return;
            }
            CompatHelper.densityCount++;
            ArrayList cachedResults = sResultCache.get(voiceCommand);
            // Same one-time replay of cached results as in matchAndExecute, used when no action
            // ran.
            if (voiceCommand != null && sResultCache.containsKey(voiceCommand) && cachedResults != null) {
                sResultCache.clear();
                matchAndExecute(voiceCommand, cachedResults);
            }
        } catch (NoSuchElementException e) {
            MiuiA11yLogUtil.e("ActionExecutor", "Could not perform next action.", e);
            synchronized (this.infoEntry) {
            }
        }
    }
}
