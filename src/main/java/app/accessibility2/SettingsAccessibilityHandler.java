/*
 * Chooses haptic feedback for accessibility events whose root window belongs to
 * com.android.settings, and returns true once it has produced feedback. First it maps the source
 * node's view id through containerIndexes to an index. In mode 1 that index drives a time-focus or
 * extended haptic; in other modes it selects an effect file from AacHapticWrapper.effectNames. If
 * nothing fires, it matches the event text, then each child's text or view id, against the static
 * text lists and dispatches to NodeTypeResolver with a fixed code. The first match ends the call.
 */
package app.accessibility2;

import accessibility.feedback.CompatHelper;
import accessibility.feedback.NodeTypeResolver;

import app.haptic.AacHapticWrapper;

import haptic.event.AccessibilityFeedback;
import haptic.event.AlarmDialogHaptic;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.FileUtils;
import com.miui.accessibility.haptic.HapticAccessibilityService;

import java.io.File;
import java.util.ArrayList;

public final class SettingsAccessibilityHandler {
    /**
     * Maps Settings container view ids to the index passed to the haptic layer. time_container
     * maps to -1, which is handled separately. Every other entry lies between 173 and 189, inside
     * the mode-1 range check.
     */
    public static final ArrayMap<String, Integer> containerIndexes = new ArrayMap<>();
    /**
     * Compared by exact equality against each child node's text. A match dispatches the same code
     * and argument as an event text that contains 已连接.
     */
    public static final ArrayList<String> shareStatusTexts;
    /**
     * Matched as substrings of the event text, in list order, before any keyboard text is tried.
     */
    public static final ArrayList<String> voiceTexts;
    /**
     * Unlike the other lists, this one is matched against the whole event text with equals. So 新版本
     * alone triggers the dialog haptic, but a longer text that contains it does not.
     */
    public static final ArrayList<String> newVersionTexts;
    /**
     * A substring match here dispatches code 36 instead of 23.
     */
    public static final ArrayList<String> keyboardTexts;

    static {
        containerIndexes.put("com.android.settings:id/time_container", -1);
        containerIndexes.put("com.android.settings:id/input_container", 179);
        containerIndexes.put("com.android.settings:id/tab_container", 188);
        containerIndexes.put("com.android.settings:id/picker_container", 184);
        containerIndexes.put("com.android.settings:id/seekbar_container", 186);
        containerIndexes.put("com.android.settings:id/normal_list_container", 183);
        containerIndexes.put("com.android.settings:id/checkbox_container", 187);
        containerIndexes.put("com.android.settings:id/no_action_container", 189);
        containerIndexes.put("com.android.settings:id/highlight_list_container", 182);
        containerIndexes.put("com.android.settings:id/button_normal_container", 175);
        containerIndexes.put("com.android.settings:id/button_highlight_container", 173);
        shareStatusTexts = new ArrayList<>();
        shareStatusTexts.add("已保存");
        shareStatusTexts.add("已连接");
        shareStatusTexts.add("点击分享密码");
        shareStatusTexts.add("新版本");
        voiceTexts = new ArrayList<>();
        newVersionTexts = new ArrayList<>();
        keyboardTexts = new ArrayList<>();
        voiceTexts.add("语音控制");
        voiceTexts.add("我的设备, 新版本");
        newVersionTexts.add("新版本");
        keyboardTexts.add("多功能键盘");
        keyboardTexts.add("默认键盘");
    }

    /**
     * Returns false at once when rootNode is null or belongs to another package, and also when no
     * rule below matches. sourceNode and event are used without null checks, so they must be
     * non-null whenever rootNode is a Settings window.
     */
    public static boolean handleSettingsEvent(int feedbackMode, NodeTypeResolver resolver,
                                              AccessibilityEvent event, AccessibilityNodeInfo sourceNode,
                                              AccessibilityNodeInfo rootNode) {
        if (rootNode != null && TextUtils.equals("com.android.settings", rootNode.getPackageName())) {
            Boolean handled = Boolean.FALSE;
            String viewId = sourceNode.getViewIdResourceName();
            if (viewId != null && containerIndexes.containsKey(viewId)) {
                Integer index = containerIndexes.get(viewId);
                // In mode 1 the index itself is passed on. For example, checkbox_container gives
                // 187, which passes the exclusive 172 to 192 check, so performExtHapticAlways(187,
                // true) is called.
                if (feedbackMode == 1) {
                    if ((index) == -1) {
                        // 32768 is AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED. Focusing
                        // the time container therefore uses the time-focus effect, and any other
                        // event on it falls back to the generic feedback call.
                        if (event.getEventType() == 32768) {
                            AccessibilityFeedback.performTimeFocus(feedbackMode, true);
                        } else {
                            final int isCruxOrVenus = CompatHelper.isCruxOrVenus();
                            AccessibilityFeedback.performFeedback(isCruxOrVenus, 8, 16, true);
                        }
                        handled = Boolean.TRUE;
                    } else if ((index) < 192 && (index) > 172) {
                        final AacHapticWrapper aacHapticWrapper = AacHapticWrapper.getInstance();
                        aacHapticWrapper.performExtHapticAlways((index), true);
                        handled = Boolean.TRUE;
                    }
                } else {
                    // In other modes the index, including -1, is only a key into effectNames. An
                    // index with no entry, or with an empty name, leaves handled false, so the
                    // text stage still runs.
                    ArrayMap<Integer, String> arrayMap = AacHapticWrapper.effectNames;
                    if (arrayMap.containsKey(index)) {
                        String hapticFile = arrayMap.get(index);
                        if (!TextUtils.isEmpty(hapticFile)) {
                            // The file is first copied out of assets. Names containing .json play
                            // with last argument 0 and names containing .act with 1. Any other
                            // name falls back to generic feedback but still counts as handled.
                            if (hapticFile.contains(".json")) {
                                File filesDir = FileUtils.copyFromAssetsToFilesDir(HapticAccessibilityService.instance, hapticFile);
                                AacHapticWrapper.getInstance().getClass();
                                AacHapticWrapper.playHapticFile(0, filesDir, 0);
                            } else if (hapticFile.contains(".act")) {
                                File filesDir2 = FileUtils.copyFromAssetsToFilesDir(HapticAccessibilityService.instance, hapticFile);
                                AacHapticWrapper.getInstance().getClass();
                                AacHapticWrapper.playHapticFile(0, filesDir2, 1);
                            } else {
                                final int isCruxOrVenus2 = CompatHelper.isCruxOrVenus();
                                AccessibilityFeedback.performFeedback(isCruxOrVenus2, 8, 16, true);
                            }

                            handled = Boolean.TRUE;
                        }
                    }
                }
            }
            if (handled) {
                return true;
            } else {
                // The text stage runs in a fixed order: 已连接 in the event text, then voice texts,
                // then keyboard texts, then an exact new-version text, then each child in turn.
                CharSequence eventText = AccessibilityUtils.getEventTextOrDescription(event);
                if (!TextUtils.isEmpty(eventText) && eventText.toString().contains("已连接")) {
                    resolver.getClass();
                    // Code 23 with argument 1 is shared with the child status-text match below;
                    // voice texts use code 23 with argument 0.
                    NodeTypeResolver.dispatchToHandler(feedbackMode, 23, rootNode, 1, null);
                    return true;
                } else {
                    for (String voiceText : voiceTexts) {
                        if (eventText.toString().contains(voiceText)) {
                            resolver.getClass();
                            NodeTypeResolver.dispatchToHandler(feedbackMode, 23, rootNode, 0, null);
                            return true;
                        }
                    }
                    for (String keyboardText : keyboardTexts) {
                        if (eventText.toString().contains(keyboardText)) {
                            resolver.getClass();
                            NodeTypeResolver.dispatchToHandler(feedbackMode, 36, rootNode, 0, null);
                            return true;
                        }
                    }
                    // For example, an event text of exactly 新版本 contains neither 已连接 nor any voice
                    // or keyboard text. It reaches this check and plays AlarmDialogHaptic's
                    // default for the current mode.
                    if (newVersionTexts.contains(eventText.toString())) {
                        final AlarmDialogHaptic dialogHaptic = AlarmDialogHaptic.getInstance();
                        dialogHaptic.performDefault(feedbackMode);
                        return true;
                    }
                    // Children are scanned in index order, skipping null ones. The first child
                    // with a status text or the refresh_anim_bg view id decides the dispatch, and
                    // within a child the text test runs before the view-id test.
                    int sourceNodeChildCount = sourceNode.getChildCount();
                    for (int i = 0; i < sourceNodeChildCount; ++i) {
                        final AccessibilityNodeInfo childNodeInfo = sourceNode.getChild(i);
                        if (childNodeInfo == null) {
                            continue;
                        }
                        CharSequence text = childNodeInfo.getText();
                        if (!TextUtils.isEmpty(text) &&
                                (shareStatusTexts.contains(text.toString()) ||
                                        text.toString().contains("已连接"))) {
                            resolver.getClass();
                            NodeTypeResolver.dispatchToHandler(feedbackMode, 23, rootNode, 1, null);
                            return true;
                        }
                        final String viewId2 = childNodeInfo.getViewIdResourceName();
                        // A refresh_anim_bg child dispatches code 12 with argument 1, but only
                        // when that child's text did not already match.
                        if (TextUtils.equals("com.android.settings:id/refresh_anim_bg", viewId2)) {
                            resolver.getClass();
                            NodeTypeResolver.dispatchToHandler(feedbackMode, 12, rootNode, 1, null);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
