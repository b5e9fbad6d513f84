/*
 * Gives haptic feedback to TalkBack users by turning accessibility events into calls on numbered
 * haptic handlers. onCreate registers those handlers in NodeTypeResolver's shared map, sets up the
 * AacHapticUtils vibration thread and registers ScreenStateReceiver, and onDestroy undoes this.
 * onAccessibilityEvent first drops events while TalkBack is off or the screen is off, and filters
 * repeated focus through shouldSkipEvent. It then routes by event type: window changes go to the
 * popup or transition handler, and secure-keyboard hovers go to debounced runnables that feed
 * KeyHaptic. Focus and click events go to a handler chosen from the node, its children or a
 * list-like ancestor, with DefaultVibrator as the last resort.
 */
package com.miui.accessibility.haptic;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityRecord;

import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.FileUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.NumberUtils;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.haptic.packageprocess.dynamic.AppCollectHapticDataThread;

import accessibility.feedback.CompatHelper;
import accessibility.feedback.DefaultVibrator;
import accessibility.feedback.HapticEventHandler;
import accessibility.feedback.HapticTipManager;
import accessibility.feedback.NodeTypeResolver;
import app.haptic.AacHapticWrapper;
import app.haptic.KeyHaptic;
import app.haptic2.RtpSignalHaptic;
import app.haptic2.SearchBoxHaptic;
import app.haptic3.AacHapticUtils;
import haptic.event.AlarmDialogHaptic;
import haptic.event.ButtonHaptic;
import haptic.event.ListItemHaptic;
import haptic.event.PackageFilterHaptic;
import haptic.event.PassiveHaptic;
import haptic.event.QuietHaptic;
import haptic.event.SettingsHaptic;
import haptic.event.SilentHaptic;
import haptic.event.SkipHaptic;
import haptic.event.SlideHaptic;
import haptic.event.SwitchHaptic;
import haptic.event.ToggleHaptic;
import transition.haptic.TransitionHapticHandler;

import click.ClickableViewIds;
import core.ContextHolder;
import popup.PopupEventUtils;
import preload.PopupHapticPreloader;
import rtp.RtpEffectPlayer;
import viewtype.ViewIdHapticTypes;
import whitelist.ViewIdWhitelist;

import java.lang.reflect.Method;
import java.util.HashMap;

public class HapticAccessibilityService extends AccessibilityService {
    /**
     * Set at the end of onCreate and cleared in onDestroy; the key runnables pass it to
     * KeyHaptic.getInstance.
     */
    public static HapticAccessibilityService instance;
    /**
     * Shared with ScreenStateReceiver, which flips it on screen broadcasts; it is also set when a
     * window event carries the screen-off text. Events are dropped only while it is true and
     * PowerManager also reports the device as not interactive.
     */
    public static boolean screenOff;
    /**
     * Hidden AccessibilityRecord accessor used to read the node id of an event's source; null when
     * the lookup fails, which turns off the refocus filter in shouldSkipEvent.
     */
    public static final Method getSourceNodeIdMethod;
    /**
     * Assigned in onCreate; the handlers it dispatches to live in the static
     * NodeTypeResolver.handlers map.
     */
    public NodeTypeResolver dispatcher;
    public HapticTipManager hapticController;
    public AppCollectHapticDataThread collectHapticDataThread;
    /**
     * Latest pending digit runnable and the time of the last digit hover; a zero time means no
     * hover yet, so the first key is never treated as too fast.
     */
    public NumberHapticRunnable numberTask;
    public long lastNumberHoverTime;
    /**
     * Latest pending character runnable and the time of the last character hover, kept apart from
     * the digit pair so the two paths never cancel each other.
     */
    public CharacterHapticRunnable characterTask;
    public long lastCharacterHoverTime;
    /**
     * Width of the list-like ancestor found during focus handling, compared against the focused
     * node's width; reset to 0 after a successful list dispatch.
     */
    public int listWidth = 0;
    /**
     * Computed once per service object and passed as the level argument to every handler call in
     * this file.
     */
    public final int hapticLevel = CompatHelper.isCruxOrVenus();
    public final ScreenStateReceiver screenReceiver = new ScreenStateReceiver();
    /**
     * Node and window whose accessibility focus was last cleared, and when; -1 ids mean nothing is
     * remembered.
     */
    public long clearedNodeId = -1L;
    public int clearedWindowId = -1;
    public long clearedTime = System.currentTimeMillis();
    /**
     * Last node and window that gained focus without being filtered; a focus-cleared event is
     * remembered only if it matches these.
     */
    public long focusedNodeId = -1L;
    public int focusedWindowId = -1;

    static {
        ArraySet<String> packages = new ArraySet<>();
        packages.add("com.android.settings");
        packages.add("com.miui.accessibility");
        screenOff = false;
        Method method = null;
        try {
            // Passing null as the parameter types looks up the no-argument method; setAccessible
            // lets invoke reach it because it is not part of the public SDK.
            method = AccessibilityRecord.class.getDeclaredMethod("getSourceNodeId", (Class<?>[]) null);
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            // On failure the field stays null and focus tracking is skipped instead of failing
            // class loading.
            MiuiA11yLogUtil.d("HapticAccessibilityService", "Error setting up fields: " + e.toString());
            e.printStackTrace();
        }
        getSourceNodeIdMethod = method;
    }

    /**
     * Remembers the node whose accessibility focus was cleared and tells whether the event should get
     * no haptic: focus-cleared events never do, and neither does a node that gets focus back within a second.
     */
    public final boolean shouldSkipEvent(AccessibilityEvent event) {
        int eventType = event.getEventType();
        Method method = HapticAccessibilityService.getSourceNodeIdMethod;
        if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
            if (method != null) {
                event.getSource();
                try {
                    // Records the cleared node's id, window and time.
                    clearedNodeId = (Long) method.invoke(event, (Object[]) null);
                    clearedWindowId = event.getWindowId();
                    clearedTime = System.currentTimeMillis();
                    // Only a clear of the node last recorded as focused is kept; any other clear
                    // resets the record, and time 0 keeps the one-second check in the focused
                    // branch from matching.
                    if (clearedNodeId != focusedNodeId || clearedWindowId != focusedWindowId) {
                        clearedNodeId = -1L;
                        clearedWindowId = -1;
                        clearedTime = 0L;
                    }
                } catch (Exception e) {
                    MiuiA11yLogUtil.d("HapticAccessibilityService", "Exception accessing field: " + e.toString());
                }
            }
            // Focus-cleared events are skipped in every case, whether or not the record was kept
            // or the reflection worked.
            return true;
        }
        if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED && method != null) {
            try {
                long nodeId = (Long) method.invoke(event, (Object[]) null);
                int windowId = event.getWindowId();
                // Example: node 42 in window 7 loses focus at 5000 ms and regains it at 5600 ms;
                // 600 < 1000 with matching ids, so the event is skipped and focusedNodeId is left
                // unchanged. At 6200 ms the gap is 1200 ms, so it would pass and be recorded
                // again.
                if (System.currentTimeMillis() - clearedTime < 1000L && nodeId == clearedNodeId && windowId == clearedWindowId) {
                    return true;
                }
                focusedNodeId = nodeId;
                focusedWindowId = windowId;
            } catch (Exception e) {
                MiuiA11yLogUtil.d("HapticAccessibilityService", "Exception accessing field: " + e.toString());
            }
        }
        return false;
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
        // Every branch runs inside one catch that logs and drops any exception, so a failing
        // handler never propagates to the framework.
        try {
            int eventType = event.getEventType();
            // No haptic unless TalkBack is active; while the screen-off flag is set, events are
            // also dropped unless PowerManager reports the device as interactive again.
            if (!AccessibilityUtils.isTalkBackActive(this)
                    || screenOff && !TransitionHapticHandler.powerManager.isInteractive()) {
                return;
            }
            // Runs before the type switch, so focus-cleared events and quick refocuses of the same
            // node stop here.
            if (shouldSkipEvent(event)) {
                return;
            }
            if (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                CharSequence eventTextOrDescription = AccessibilityUtils.getEventTextOrDescription(event);
                // Window text matching either of these strings marks the screen as off (the first
                // one only when the text is longer than five characters) and gets no window
                // haptic; ScreenStateReceiver clears the flag on SCREEN_ON.
                if (eventTextOrDescription.toString().contains("\u9501\u5b9a\u5c4f\u5e55")
                        && eventTextOrDescription.toString().length() > 5
                        || eventTextOrDescription.toString().contains("\u5c4f\u5e55\u5df2\u5173\u95ed")) {
                    MiuiA11yLogUtil.logDebugIfLoggable("HapticAccessibilityService",
                            "screen_off by description " + eventTextOrDescription.toString());
                    screenOff = true;
                    return;
                }
                // Input method windows get no window haptic
                if (!"android.inputmethodservice.SoftInputWindow".equals(event.getClassName())
                        && !"com.iflytek.inputmethod.miui".equals(event.getPackageName())
                        && !"com.baidu.input_mi".equals(event.getPackageName())
                        && !"com.sohu.inputmethod.sogou.xiaomi".equals(event.getPackageName())) {
                    // Windows of class type 24, or events PopupEventUtils treats as popups, go to
                    // the handler registered under 24 in onCreate, the RtpEffectPlayer loaded with
                    // the popup signal file.
                    if (NodeTypeResolver.getClassType(event.getClassName()) == 24
                            || PopupEventUtils.isPopupEvent(event)) {
                        NodeTypeResolver.dispatchToHandler(hapticLevel, 24, event.getSource(), 0, event);
                        return;
                    }
                    // Lazily builds the shared TransitionHapticHandler with double-checked
                    // locking; this object is separate from the one onCreate registers under key
                    // 30.
                    if (TransitionHapticHandler.instance == null) {
                        synchronized (TransitionHapticHandler.class) {
                            if (TransitionHapticHandler.instance == null) {
                                TransitionHapticHandler.instance =
                                        new TransitionHapticHandler((Context) ContextHolder.getInstance().context);
                            }
                        }
                    }
                    // Every other window-state change outside the listed input methods goes to the
                    // transition handler.
                    TransitionHapticHandler.instance.performHaptic(hapticLevel, event.getSource(), 0, event);
                }
            } else if (event.getEventType() == AccessibilityEvent.TYPE_WINDOWS_CHANGED) {
                event.getWindowChanges();
            } else if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
                // Only keys of the secure input method are handled; any other hover gets nothing
                // here.
                if ("com.miui.securityinputmethod".equals(event.getPackageName())
                        && "com.miui.securityinputmethod.keyboard.Key".equals(event.getClassName())) {
                    CharSequence contentDescription = event.getContentDescription();
                    if (!TextUtils.isEmpty(contentDescription)) {
                        // Descriptions that parse to 0..9 take the digit path; any other non-empty
                        // description, except one fixed string, takes the character path.
                        int number = NumberUtils.parseInt(contentDescription.toString());
                        if (number >= 0 && number < 10) {
                            long currentTimeMillis = System.currentTimeMillis();
                            long lastHoverTime = this.lastNumberHoverTime;
                            // Debounce: a hover within 70 ms of the previous one cancels the
                            // pending runnable, so only the last key of a fast sweep plays.
                            // Example: digit 3 at 0 ms is posted for 70 ms; digit 4 at 40 ms
                            // removes it and is posted for 110 ms.
                            if (lastHoverTime != 0L && currentTimeMillis - lastHoverTime < 70L) {
                                MiuiA11yLogUtil.logDebugIfLoggable("HapticAccessibilityService",
                                        "TYPE_VIEW_HOVER_ENTER too fast " + number);
                                ThreadUtil.getUiThreadHandler().removeCallbacks(numberTask);
                                numberTask = new NumberHapticRunnable(number);
                            } else {
                                numberTask = new NumberHapticRunnable(number);
                            }
                            // The time is stamped after the task is replaced, so each hover
                            // restarts the 70 ms window.
                            this.lastNumberHoverTime = System.currentTimeMillis();
                            ThreadUtil.postDelayedOnUiThread(numberTask, 70L);
                        } else if (!TextUtils.equals("\u5220\u9664", contentDescription.toString())) {
                            long currentTimeMillis = System.currentTimeMillis();
                            long lastHoverTime = this.lastCharacterHoverTime;
                            if (lastHoverTime != 0L && currentTimeMillis - lastHoverTime < 70L) {
                                MiuiA11yLogUtil.logDebugIfLoggable("HapticAccessibilityService",
                                        "TYPE_VIEW_HOVER_ENTER too fast " + contentDescription);
                                ThreadUtil.getUiThreadHandler().removeCallbacks(characterTask);
                                characterTask = new CharacterHapticRunnable(contentDescription);
                            } else {
                                characterTask = new CharacterHapticRunnable(contentDescription);
                            }
                            this.lastCharacterHoverTime = System.currentTimeMillis();
                            ThreadUtil.postDelayedOnUiThread(characterTask, 70L);
                        }
                    }
                }
            } else if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_HOVER_EXIT) {
                // Leaving a key removes both this service's pending runnable and the task already
                // handed to KeyHaptic. So an exit before either delay ends gives no feedback
                // for that key.
                if ("com.miui.securityinputmethod".equals(event.getPackageName())
                        && "com.miui.securityinputmethod.keyboard.Key".equals(event.getClassName())) {
                    CharSequence contentDescription = event.getContentDescription();
                    if (!TextUtils.isEmpty(contentDescription)) {
                        int number = NumberUtils.parseInt(contentDescription.toString());
                        if (number >= 0 && number < 10) {
                            MiuiA11yLogUtil.logDebugIfLoggable("HapticAccessibilityService",
                                    "TYPE_VIEW_HOVER_EXIT securityinputmethod num:" + event.getContentDescription());
                            ThreadUtil.getUiThreadHandler().removeCallbacks(numberTask);
                            MiuiA11yLogUtil.logDebugIfLoggable("KeyHaptic", "hapticStaticCancel num: " + number);
                            ThreadUtil.getUiThreadHandler().removeCallbacks(KeyHaptic.getInstance(instance).mDelayTask);
                        } else if (!TextUtils.equals("\u5220\u9664", contentDescription.toString())) {
                            ThreadUtil.getUiThreadHandler().removeCallbacks(characterTask);
                            ThreadUtil.getUiThreadHandler().removeCallbacks(KeyHaptic.numberTask);
                            MiuiA11yLogUtil.logDebugIfLoggable("KeyHaptic",
                                    "hapticStaticCharacterCancel numString: " + contentDescription);
                        }
                    }
                }
            } else if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
                    || event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                // The node type is read from one source copy that is recycled at once, even if
                // getNodeType throws; a second copy is fetched below for the rest of the work.
                AccessibilityNodeInfo source = event.getSource();
                int sourceType;
                try {
                    sourceType = NodeTypeResolver.getNodeType(source);
                } finally {
                    if (source != null) {
                        source.recycle();
                    }
                }
                AccessibilityNodeInfo focused = event.getSource();
                // No source node means no haptic at all, not even the default vibration.
                if (focused == null) {
                    return;
                }
                CharSequence eventTextOrDescription = AccessibilityUtils.getEventTextOrDescription(event);
                // The parent id is used only in the debug log.
                String parentViewId = focused.getParent() == null ? "" : focused.getParent().getViewIdResourceName();
                MiuiA11yLogUtil.logDebugIfLoggable("HapticAccessibilityService",
                        "FocusedView Id:" + focused.getViewIdResourceName() + " Text:" + eventTextOrDescription
                        + " ParentViewId:" + parentViewId);
                // Clicks only give haptic for known view ids
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED
                        && !ViewIdHapticTypes.typesById.containsKey(focused.getViewIdResourceName())
                        && !ClickableViewIds.ids.contains(focused.getViewIdResourceName())
                        && !ViewIdWhitelist.ids.contains(focused.getViewIdResourceName())) {
                    return;
                }
                // Nodes without a parent skip both the special handler and the list search and go
                // straight to the type dispatch below.
                if (focused.getParent() != null) {
                    AccessibilityNodeInfo parent = focused.getParent();
                    boolean handled;
                    try {
                        // HapticEventHandler gets the first chance; a true result ends handling,
                        // and an exception ends it without any haptic.
                        handled = HapticEventHandler.dispatchHapticEvent(this, hapticLevel, dispatcher, event, focused);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MiuiA11yLogUtil.e("HapticAccessibilityService",
                                "ignore SpecialPackageProcessor exception e:" + e);
                        return;
                    }
                    if (handled) {
                        return;
                    }
                    // Look for a list-like ancestor of the focused node
                    AccessibilityNodeInfo ancestor = parent;
                    // Climbs from the parent until it finds a node of type 21, 22, 23 or 34; if
                    // none is found the loop ends on null and handling falls to the type dispatch
                    // below.
                    while (ancestor != null) {
                        int ancestorType = NodeTypeResolver.getNodeType(ancestor);
                        if (ancestorType != 23 && ancestorType != 22 && ancestorType != 34 && ancestorType != 21) {
                            ancestor = ancestor.getParent();
                            continue;
                        }
                        // Only the first matching ancestor is used, since every path after this
                        // point either returns or breaks.
                        listWidth = AccessibilityUtils.getNodeWidth(ancestor);
                        int childCount = focused.getChildCount();
                        // Nodes with at most three children are scanned for a child that can play
                        // by itself: a lone type-12 child that is not android:id/title when the
                        // focused node has no click action, or any child of type 2 or 8, which
                        // onCreate maps to SwitchHaptic and SlideHaptic. A false result from a
                        // handler moves on to the next child.
                        if (childCount <= 3) {
                            for (int i = 0; i < childCount; i++) {
                                AccessibilityNodeInfo child = focused.getChild(i);
                                if (child != null) {
                                    int childType = NodeTypeResolver.getNodeType(child);
                                    if (childCount == 1 && childType == 12
                                            && !TextUtils.equals("android:id/title", child.getViewIdResourceName())
                                            && !AccessibilityUtils.supportsAction(focused, AccessibilityNodeInfo.ACTION_CLICK)) {
                                        if (NodeTypeResolver.dispatchToHandler(hapticLevel, childType, child, 0, event)) {
                                            return;
                                        }
                                    }
                                    if (childType == 2 || childType == 8) {
                                        if (NodeTypeResolver.dispatchToHandler(hapticLevel, childType, child, 0, event)) {
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // A focused node whose width differs from the list's is not treated as a
                        // row unless its parent is type 21. Example: list 1080 px wide, focused
                        // node 540 px, parent of another type, so the loop breaks to the type
                        // dispatch.
                        if (AccessibilityUtils.getNodeWidth(focused) != listWidth && NodeTypeResolver.getNodeType(parent) != 21) {
                            break;
                        }
                        // A row with a single TextView child plays type 12 on the row itself and
                        // returns whatever the handler reports, unless that child is
                        // android:id/title and the row is clickable.
                        if (focused.getChildCount() == 1) {
                            AccessibilityNodeInfo child = focused.getChild(0);
                            if (child != null && TextUtils.equals("android.widget.TextView", child.getClassName())) {
                                if (!TextUtils.equals(child.getViewIdResourceName(), "android:id/title")) {
                                    NodeTypeResolver.dispatchToHandler(hapticLevel, 12, focused, 0, null);
                                    return;
                                }
                                if (!AccessibilityUtils.supportsAction(focused, AccessibilityNodeInfo.ACTION_CLICK)) {
                                    NodeTypeResolver.dispatchToHandler(hapticLevel, 12, focused, 0, null);
                                    return;
                                }
                            }
                        }
                        // Otherwise the parent plays as type 23, the RtpSignalHaptic handler, and
                        // listWidth is reset to 0 on success.
                        if (NodeTypeResolver.dispatchToHandler(hapticLevel, 23, parent, 0, event)) {
                            listWidth = 0;
                            return;
                        }
                        // A false result leaves listWidth set and falls through to the type
                        // dispatch.
                        break;
                    }
                }
                // Type 13 nodes are resolved through their children; any other type goes to its
                // own handler, and DefaultVibrator plays when that handler does not report
                // success.
                if (sourceType != 13) {
                    if (NodeTypeResolver.dispatchToHandler(hapticLevel, sourceType, focused, 0, event)) {
                        return;
                    }
                    DefaultVibrator.getInstance().vibrateForEvent(event);
                    MiuiA11yLogUtil.LogVerboseIfLoggable("HapticAccessibilityService",
                            "UnreadMessage: undefine haptic default");
                } else {
                    // At most three children are tried. A child counts if it is the only child or
                    // is not type 12; an android:id/input child plays as type 3 (the input-box
                    // PackageFilterHaptic) and ends handling. A lone type-12 child plays only when
                    // the focused node has no click action. Example: a clickable node with one
                    // type-12 child skips the dispatch and gets the default vibration.
                    int childCount = focused.getChildCount();
                    if (childCount <= 3) {
                        for (int i = 0; i < childCount; i++) {
                            AccessibilityNodeInfo child = focused.getChild(i);
                            if (child != null) {
                                int childType = NodeTypeResolver.getNodeType(child);
                                if (childCount == 1 || childType != 12) {
                                    if (TextUtils.equals("android:id/input", child.getViewIdResourceName())) {
                                        NodeTypeResolver.dispatchToHandler(hapticLevel, 3, child, 0, event);
                                        return;
                                    }
                                    if (!AccessibilityUtils.supportsAction(focused, AccessibilityNodeInfo.ACTION_CLICK) || childType != 12) {
                                        if (NodeTypeResolver.dispatchToHandler(hapticLevel, childType, child, 0, event)) {
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when no child handler returned true, or when the node has more than
                    // three children.
                    DefaultVibrator.getInstance().vibrateForEvent(event);
                    MiuiA11yLogUtil.LogVerboseIfLoggable("HapticAccessibilityService",
                            "UnreadMessage: default haptic");
                }
            }
        } catch (Exception e) {
            MiuiA11yLogUtil.w("HapticAccessibilityService",
                    "HapticAccessibilityService Ignore Exception :" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The data-collection thread is created and sent its init message only once per service
        // object.
        if (collectHapticDataThread == null) {
            (collectHapticDataThread = new AppCollectHapticDataThread("HapticAccessibilityService-CollectHapticData", this)).sendInitMessage();
        }
        // Handlers go into the static NodeTypeResolver.handlers map, keyed by the same type
        // numbers this file passes to dispatchToHandler.
        NodeTypeResolver hapticDispatcher = new NodeTypeResolver();
        HashMap players = NodeTypeResolver.handlers;
        players.put(1, new AlarmDialogHaptic(this));
        players.put(2, new SwitchHaptic(this));
        PackageFilterHaptic inputBoxPlayer = new PackageFilterHaptic(this);
        // Each signal asset is copied into the files directory, and the returned value is stored
        // on its handler before the handler is registered.
        inputBoxPlayer.defaultFile = FileUtils.copyFromAssetsToFilesDir(this, "signal_inputbox_rtp.json");
        players.put(3, inputBoxPlayer);
        ButtonHaptic buttonPlayer = new ButtonHaptic(this);
        buttonPlayer.clickFile = FileUtils.copyFromAssetsToFilesDir(this, "signal_button_rtp.act");
        players.put(4, buttonPlayer);
        SettingsHaptic imageButtonPlayer = new SettingsHaptic(this);
        imageButtonPlayer.iconFile = FileUtils.copyFromAssetsToFilesDir(this, "signal_button_rtp.act");
        players.put(5, imageButtonPlayer);
        players.put(6, new PassiveHaptic(this));
        RtpEffectPlayer seekBarPlayer = new RtpEffectPlayer(this, 1);
        seekBarPlayer.effectFile = FileUtils.copyFromAssetsToFilesDir(this, "signal_seekbar_rtp.json");
        players.put(7, seekBarPlayer);
        SlideHaptic switchPlayer = new SlideHaptic(this);
        switchPlayer.slideFile = FileUtils.copyFromAssetsToFilesDir(this, "signal_switch_rtp.act");
        players.put(8, switchPlayer);
        players.put(9, new QuietHaptic(this));
        // Keys 2 and 10 each get their own SwitchHaptic, and keys 33 and 36 each get a SkipHaptic.
        players.put(10, new SwitchHaptic(this));
        players.put(11, new SilentHaptic(this));
        ListItemHaptic textPlayer = new ListItemHaptic(this);
        textPlayer.listFile = FileUtils.copyFromAssetsToFilesDir(this, "signal_text_rtp.json");
        players.put(12, textPlayer);
        RtpEffectPlayer pickerPlayer = new RtpEffectPlayer(this, 2);
        pickerPlayer.effectFile = FileUtils.copyFromAssetsToFilesDir(this, "signal_picker_rtp.json");
        players.put(29, pickerPlayer);
        players.put(30, new TransitionHapticHandler(this));
        ToggleHaptic tabPlayer = new ToggleHaptic(this);
        tabPlayer.toggleFile = FileUtils.copyFromAssetsToFilesDir(this, "signal_tab_rtp.json");
        players.put(31, tabPlayer);
        players.put(23, new RtpSignalHaptic(this));
        SearchBoxHaptic listItemPlayer = new SearchBoxHaptic(this);
        listItemPlayer.defaultSignalFile = FileUtils.copyFromAssetsToFilesDir(this, "signal_text_rtp.json");
        listItemPlayer.inputBoxSignalFile = FileUtils.copyFromAssetsToFilesDir(this, "signal_inputbox_rtp.json");
        players.put(32, listItemPlayer);
        players.put(33, new SkipHaptic(this));
        players.put(35, new KeyHaptic(this));
        RtpEffectPlayer popupPlayer = new RtpEffectPlayer(this, 0);
        popupPlayer.effectFile = FileUtils.copyFromAssetsToFilesDir(this, "signal_popup_rtp.act");
        new PopupHapticPreloader(this);
        players.put(24, popupPlayer);
        players.put(36, new SkipHaptic(this));
        // The resolver is stored only after every handler is registered.
        dispatcher = hapticDispatcher;
        AacHapticUtils richTap = AacHapticUtils.getInstance();
        Context baseContext = getBaseContext();
        // AacHapticUtils gets the system vibrator and a dedicated looper thread whose handler
        // receives the setup message sent below.
        richTap.vibrator = (Vibrator) baseContext.getSystemService(Context.VIBRATOR_SERVICE);
        (richTap.handlerThread = new HandlerThread("loop-pattern-thread")).start();
        richTap.handler = richTap.new VibrationHandler(richTap.handlerThread.getLooper());
        if (richTap.vibrator != null) {
            // RichTap is available only if the system VibrationEffect has all of these factory methods
            boolean integrated = false;
            // RichTap support requires every listed VibrationEffect factory. The first missing one
            // throws NoSuchMethodException and leaves integrated false, and a missing
            // VibrationEffect class does the same.
            try {
                Class<?> vibrationEffect = Class.forName("android.os.VibrationEffect");
                vibrationEffect.getMethod("createOneShot", long.class, int.class);
                vibrationEffect.getMethod("createWaveform", long[].class, int.class);
                vibrationEffect.getMethod("createWaveform", long[].class, int[].class, int.class);
                vibrationEffect.getMethod("createExtPrebaked", String.class, int.class);
                vibrationEffect.getMethod("createEnvelope", int[].class, int[].class, int[].class, boolean.class, int.class);
                vibrationEffect.getMethod("createStream", ParcelFileDescriptor.class, String.class, int.class);
                vibrationEffect.getMethod("createPattern", int[].class, int[].class, int[].class, String[].class,
                        int[].class, int[].class, int.class, int[].class);
                vibrationEffect.getMethod("createLoopPattern", int[].class, int[].class, int[].class, String[].class,
                        int[].class, int[].class, int.class, int[].class);
                vibrationEffect.getMethod("createLoopParameter", int.class);
                integrated = true;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                Log.e("AACHapticUtils", "The system doesn't integrate richtap software");
            }
            if (integrated) {
                richTap.richtapSupported = true;
            } else {
                Log.w("AACHapticUtils", "the system doesn't integrate richtap software");
                richTap.richtapSupported = false;
            }
            // The result reaches the handler thread as message 8, with a non-richtap flag set to
            // the opposite of richtapSupported.
            Bundle bundle = new Bundle();
            bundle.putBoolean("non-richtap", !richTap.richtapSupported);
            Message message = richTap.handler.obtainMessage(8);
            message.setData(bundle);
            message.sendToTarget();
        } else {
            // Without a vibrator no setup message is sent, and richtapSupported is not written
            // here.
            Log.e("AACHapticUtils", "Please call the init interface");
        }
        // The storage permission is only checked and logged; nothing here depends on the result.
        if (baseContext.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            Log.e("AACHapticUtils", "READ_EXTERNAL_STOREAGE permission isn't granted");
        }
        // Sets this secure setting to 1 while the service runs; onDestroy writes 0.
        Settings.Secure.putInt(getContentResolver(), "is_remove_screen_reader_vibrator", 1);
        IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_ON");
        ScreenStateReceiver receiver = this.screenReceiver;
        // One receiver object serves both filters, so the single unregisterReceiver call in
        // onDestroy covers both actions.
        registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        registerReceiver(receiver, new IntentFilter("android.intent.action.SCREEN_OFF"), Context.RECEIVER_EXPORTED);
        // Published last, after the handlers and receivers are ready.
        instance = this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismisses any tip the controller still shows.
        HapticTipManager controller = hapticController;
        if (controller != null) {
            controller.dismissTip();
        }
        HandlerThread collectThread = collectHapticDataThread;
        // Quits the collection thread and clears the field, so a later onCreate on this object
        // would build a new one.
        if (collectThread != null) {
            collectThread.quit();
            collectHapticDataThread = null;
        }
        AacHapticUtils richTap = AacHapticUtils.getInstance();
        HandlerThread patternThread = richTap.handlerThread;
        // The handler is cleared before its thread quits; then playback is stopped and the shared
        // AacHapticUtils instance is dropped.
        if (patternThread != null) {
            richTap.handler = null;
            patternThread.quit();
        }
        richTap.stop();
        richTap.handlerThread = null;
        AacHapticUtils.instance = null;
        // Restores the secure setting written in onCreate.
        Settings.Secure.putInt(getContentResolver(), "is_remove_screen_reader_vibrator", 0);
        instance = null;
        // Unregistering happens last, after the static instance is cleared.
        unregisterReceiver(screenReceiver);
    }

    @Override
    public final void onInterrupt() {}

    @Override
    public final boolean onUnbind(Intent intent) {
        // Removes any visible tip before the framework unbinds the service.
        HapticTipManager controller = hapticController;
        if (controller != null) {
            controller.dismissTip();
        }
        return super.onUnbind(intent);
    }

    /**
     * Runs 70 ms after a digit hover that no later hover has replaced. It gives key feedback at
     * once and queues KeyHaptic's number task 1300 ms later.
     */
    public final class NumberHapticRunnable implements Runnable {
        public final int number;

        public NumberHapticRunnable(int number) {
            this.number = number;
        }

        @Override
        public final void run() {
            int level = HapticAccessibilityService.this.hapticLevel;
            // Cancels the delay task left by any earlier digit, so at most one is queued at a
            // time.
            ThreadUtil.getUiThreadHandler().removeCallbacks(KeyHaptic.getInstance(HapticAccessibilityService.instance).mDelayTask);
            KeyHaptic keyHapticPlayer = KeyHaptic.getInstance(HapticAccessibilityService.instance);
            // The new task carries the haptic level as strength and the digit as pattern, and is
            // stored in KeyHaptic before posting so hover exit can remove it.
            KeyHaptic.DelayHapticTask task = new KeyHaptic.DelayHapticTask();
            task.strength = level;
            task.pattern = number;
            keyHapticPlayer.mDelayTask = task;
            // Immediate keyboard-tap feedback; the digit-specific task follows 1300 ms later
            // unless hover exit cancels it.
            AacHapticWrapper.getInstance().playNormalHaptic(miuix.view.HapticFeedbackConstants.KEYBOARD_TAP);
            ThreadUtil.postDelayedOnUiThread(keyHapticPlayer.mDelayTask, 1300L);
        }
    }

    /**
     * Hands the key text to KeyHaptic and posts it at most once per 100 ms. The task is
     * stored even when it is not posted, so the hover-exit cancel targets the latest one.
     */
    public final class CharacterHapticRunnable implements Runnable {
        public final CharSequence text;

        public CharacterHapticRunnable(CharSequence text) {
            this.text = text;
        }

        @Override
        public final void run() {
            KeyHaptic.NumberHapticTask task = new KeyHaptic.NumberHapticTask();
            CharSequence sequence = task.numString = text;
            KeyHaptic.numberTask = task;
            // Example: lastTime 950 and a run at 1000 ms gives 50 < 100, so the task is only
            // stored; a run at 1060 ms gives 110, so it posts and sets lastTime to 1060.
            if (System.currentTimeMillis() - KeyHaptic.lastTime < 100L) {
                MiuiA11yLogUtil.logDebugIfLoggable("KeyHaptic", "haptic too fast numString: " + sequence);
            } else {
                // lastTime is stamped only when a task is actually posted, so the 100 ms window
                // counts from the last post.
                KeyHaptic.lastTime = System.currentTimeMillis();
                ThreadUtil.getUiThreadHandler().post(KeyHaptic.numberTask);
            }
        }
    }
}
