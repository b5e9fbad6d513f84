/*
 * Turns accessibility events from a set of app packages into haptic feedback, and also holds
 * unrelated static Android utilities and a voice-action factory. The main path runs through
 * dispatchHapticEvent. It is handed a haptic type, a dispatcher, the event and its source node. It
 * tries a dynamic rule set, then fixed per-package blocks in order, then delegate helpers, and
 * stops at the first rule that reports the event handled. Feedback leaves through the
 * AlarmDialogHaptic and AacHapticWrapper singletons, AccessibilityFeedback and
 * NodeTypeResolver.dispatchToHandler, and several blocks share handleDialogButton. The system UI
 * rules keep static state in SystemUIHandler whose values carry over from one call to the next.
 * Instances hold only actionType, which createAction reads.
 */
package accessibility.feedback;

import helper.NodeHelper;

import speech.SpeechEngine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;


import app.common.SdkLog;
import app.common.TrackProvider;

import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.haptic.HapticAccessibilityService;
import com.miui.accessibility.haptic.packageprocess.dynamic.DynamicHaptic;

import java.io.Closeable;
import java.util.IllegalFormatException;
import java.util.List;

import app.voice.command.ActionDeps;
import app.voice.command.ActionDepsBase;
import app.voice.command.ActionProvider;
import app.voice.command.ClickViewAction;
import app.voice.command.AbstractVoiceAction;

import app.ui.insets2.NodeEntry;

import app.overlay.CommandPicker;

import nodeinfo.NodeWrapper;

import scroll.ScrollViewAction;

import voice.action.ShowViewAction;

import kotlin.jvm.internal.Intrinsics;

import text.format.StringMathUtils;

import haptic.event.AlarmDialogHaptic;
import haptic.event.AccessibilityFeedback;

import accessibility.event.EventFilter;
import accessibility.camera.CameraAccessibilityHelper;
import accessibility.deskclock.DeskclockAccessibilityHelper;
import accessibility.health.HealthAccessibilityHelper;
import accessibility.login.LoginClickMatcher;
import accessibility.weixin.WeixinNodeMatcher;

import app.accessibility2.SettingsAccessibilityHandler;
import app.haptic.AacHapticWrapper;
import app.haptic.KeyHaptic;
import app.keywords.KeywordList;
import app.order.OrderActionLabels;

import incall.IncallKeywords;
import jingdong.JingdongKeywords;
import matcher.PackageHapticMatcher;
import meituan.MeituanKeywords;
import meituan.TakeoutKeywords;
import phone.PhoneKeywords;
import systemui.SystemUIHandler;
import taobao.TaobaoKeywords;
import theme.SettingsThemePopup;
import youpin.YoupinKeywords;

/**
 * Static helpers for haptic feedback on accessibility events, plus a small factory of
 * voice access actions selected by the action type.
 */
public final class HapticEventHandler implements NodeHelper, SpeechEngine, ActionProvider {

    /**
     * Builds "pm clear <packageName>" and hands it to Runtime.exec, which splits the single string
     * on whitespace into program and arguments. The call returns as soon as the process starts:
     * nothing waits for it, reads its output or checks its exit code, so a command that runs but
     * fails is not reported here.
     */
    public static void clearPackageData(String packageName) {
        String command = StringMathUtils.concatString("pm clear ", packageName);

        try {
            Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            // Only a failure to launch the process reaches this catch; it is logged and printed
            // and the method returns normally, so callers cannot tell a launch failure from
            // success.
            MiuiA11yLogUtil.e("exec Runtime commond:" + command + ", Exception" + e);
            e.printStackTrace();
        }
    }

    /**
     * Fixed at construction and read on every createAction call: 10 and 11 select specific
     * actions, and every other value, negatives included, selects the scrolling action.
     */
    public final int actionType;
    public HapticEventHandler(int actionType) {
        this.actionType = actionType;
    }

    /**
     * Builds a fresh voice action for one node entry on each call; the label comes from the entry
     * and the wrapped node is passed through so the action can operate on it later.
     */
    @Override
    public AbstractVoiceAction createAction(ActionDepsBase actionDepsBase, NodeEntry nodeEntry) {
        switch (this.actionType) {
            case 10: {
                String label = nodeEntry.label;
                nodeEntry.node.info.getContentDescription();
                NodeWrapper node = nodeEntry.node;
                // The two integer arguments are passed unchanged to the ClickViewAction
                // constructor.
                return new ClickViewAction("ClickViewAction", 2131820730, 2131821457, label, node);
            }
            case 11: {
                // Only this case needs the overlay controller, so it casts the deps to ActionDeps;
                // any other ActionDepsBase subtype throws ClassCastException here, before an
                // action is built.
                CommandPicker dialogOverlayController = ((ActionDeps) actionDepsBase).dialogOverlayController;
                String label = nodeEntry.label;
                NodeWrapper node = nodeEntry.node;
                node.info.getContentDescription();
                return new ShowViewAction(dialogOverlayController, label, node);
            }
            default: {
                String label = nodeEntry.label;
                CharSequence contentDescription = nodeEntry.node.info.getContentDescription();
                NodeWrapper node = nodeEntry.node;
                // Covers every type besides 10 and 11; the 8192 value is given twice and the id
                // string is passed exactly as written.
                return new ScrollViewAction("ScrollViewBackwardActio", 2131821263, label, 8192, 8192, node);
            }
        }
    }

    /**
     * Has three outcomes: the metadata value's toString, an empty string when the key is absent or
     * maps to null, or null when any step throws, for example an unknown package or an app with no
     * meta-data bundle, where metaData is null. Callers must handle both empty and null.
     */
    public static final String getMetadataString(Context context, String packageName, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it applicationInfo.metaData is not
            // filled in and the lookup below would fail.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 128);
            Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
            Object obj = applicationInfo.metaData.get(key);
            // A missing key and a key explicitly mapped to null both collapse into the same empty
            // string.
            if (obj == null) {
                obj = "";
            }
            return obj.toString();
        } catch (Exception e) {
            String message = e.getMessage();
            // The warning carries package, key and exception message, so a failed lookup can be
            // told apart in the log from a value that is merely empty.
            SdkLog.logWarn("AIUtils", TrackProvider.concatStrings("getMetadata failed: ", packageName, " -> ", key, ". ").append(message).toString());
            return null;
        }
    }

    /**
     * Resolves a color attribute, preferring a referenced resource loaded through
     * context.getColorStateList, which applies the context's theme, and falling back to the
     * TypedArray's own conversion. Example: an attribute holding a literal color has resource id
     * 0, so the first branch is skipped and typedArray.getColorStateList handles it.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            // getResourceId returns the default 0 when the value is not a resource reference,
            // which is how a literal color skips the context lookup.
            if (resourceId != 0) {
                ColorStateList colorStateList = context.getColorStateList(resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        // Also reached when the attribute is absent or the context lookup returned null; the
        // result then is whatever TypedArray returns.
        return typedArray.getColorStateList(index);
    }

    /**
     * Closes a resource at the end of a block the way Kotlin's use does. With no pending cause, a
     * close failure propagates. With a pending cause, a close failure is attached to it as
     * suppressed, so the original exception stays the one the caller sees. A null closeable does
     * nothing.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable != null) {
            try {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        // These checks cannot fail here: cause is non-null in this branch and a
                        // caught throwable is never null.
                        Intrinsics.checkNotNullParameter(cause, "<this>");
                        Intrinsics.checkNotNullParameter(closeException, "exception");
                        // Throwable.addSuppressed rejects adding an exception to itself, so the
                        // identity check avoids an IllegalArgumentException when close rethrows
                        // the very cause.
                        if (cause != closeException) {
                            kotlin.ExceptionsKt.addSuppressed(cause, closeException);
                        }
                    }
                }
            } catch (Throwable undeclared) {
                // Routes any failure from close, checked IOException included, through rethrow so
                // it leaves without a throws clause; rethrow never returns, and the throw keyword
                // only satisfies the compiler's flow analysis.
                throw rethrow(undeclared);
            }
        }
    }

    /**
     * Returns a directory path inside device-protected storage, which Android makes available
     * before the user first unlocks. Inside the named service package itself the path comes from
     * the storage context; from any other package it is built from the calling user's id.
     */
    public static final String getAiServiceDataDir(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context context2 = context;
        // A context already on device-protected storage is used as is; otherwise a derived one is
        // created, because getDataDir on an ordinary context points at credential-protected
        // storage.
        if (!context.isDeviceProtectedStorage()) {
            context2 = context.createDeviceProtectedStorageContext();
        }
        if (Intrinsics.areEqual(context.getPackageName(), "com.xiaomi.aiservice")) {
            // Only this branch uses the device-protected context; the other branch never touches
            // it.
            return StringMathUtils.concatString(context2.getDataDir().getAbsolutePath(), "/taiyi");
        }
        // Android gives each user a uid range of 100000, so dividing the process uid yields the
        // user id. Example: uid 1010123 gives user 10 and a path starting /data/user_de/10/
        // followed by the package and subdirectory.
        return "/data/user_de/" + (android.os.Process.myUid() / 100000) + "/com.xiaomi.aiservice/taiyi";
    }

    /**
     * Drops every message below priority 6, Log.ERROR, so only error and assert messages are
     * formatted and written. Example: a priority 3 call returns without even running
     * String.format, which also skips the formatting cost.
     */
    public static void logFormatted(String tag, int priority, String format, Object... args) {
        if (priority >= 6) {
            try {
                Log.println(priority, tag, String.format(format, args));
            } catch (IllegalFormatException e) {
                Log.e("LogUtils", "Bad formatting string: \"" + format + "\"", e);
            }
        }
    }

    /**
     * Fills in a hint only when a connection exists and the editor has no hint yet. The nearest
     * WithHint ancestor wins. AppCompat keeps that interface package-private, so an ancestor is
     * known as one by the class name of the interfaces it implements.
     */
    public static void applyEditorHint(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            // Walks up from the text view until the chain leaves View instances, which happens at
            // the view root, so only ancestors inside the view hierarchy are checked.
            for (ViewParent parent = textView.getParent(); parent instanceof View; parent = parent.getParent()) {
                // getInterfaces lists only the interfaces the parent's concrete class declares
                // directly, so an ancestor that inherits the interface through a superclass is not
                // recognized.
                for (Class<?> type : parent.getClass().getInterfaces()) {
                    if (type.getName().equals("androidx.appcompat.widget.WithHint")) {
                        try {
                            // The hint is read through the interface's own Method, so the call
                            // works whatever the concrete class is; a null result leaves hintText
                            // null.
                            editorInfo.hintText = (CharSequence) type.getMethod("getHint").invoke(parent);
                        } catch (ReflectiveOperationException e) {
                            Log.e("LogUtils", "getHint failed", e);
                        }
                        // The search stops at the first matching ancestor even when the reflective
                        // call failed, so farther ancestors are never tried.
                        return;
                    }
                }
            }
        }
    }

    public static Boolean enabledFlag;

    /**
     * Gives the positive haptic for agree buttons and the negative one for disagree or reject buttons.
     */
    public static boolean handleDialogButton(CharSequence sequence, int i) {
        // sequence must be non-null because toString is called on it. Matching is exact on the
        // whole string; text that merely contains one of these labels does not match. Returns true
        // only when a haptic was played, which lets callers end their rule chain.
        if (TextUtils.equals("\u540c\u610f", sequence.toString())
                || TextUtils.equals("\u540c\u610f\u5e76\u7ee7\u7eed", sequence.toString())) {
            AlarmDialogHaptic.getInstance().performDefault(i);
            return true;
        }
        // The second pair of labels takes the negative haptic through handleBack instead of
        // performDefault.
        if (TextUtils.equals("\u4e0d\u540c\u610f", sequence.toString())
                || TextUtils.equals("\u62d2\u7edd", sequence.toString())) {
            AlarmDialogHaptic.getInstance().handleBack(i);
            return true;
        }
        return false;
    }

    /**
     * Runs an ordered chain of rules for one event and returns true as soon as one plays feedback,
     * so an earlier rule shadows any later rule that would also match. Blocks identify the app
     * either by the source node's parent package or by the event's package, depending on the
     * block. The node must be non-null, since its getParent is called outside any try block; false
     * means no rule matched.
     */
    public static boolean dispatchHapticEvent(HapticAccessibilityService hapticAccessibilityService, int i, NodeTypeResolver accessibilityFeedbackDispatcher, AccessibilityEvent accessibilityEvent, AccessibilityNodeInfo accessibilityNodeInfo) {
        try {
            // The dynamic rule set gets the first chance; an exception from it is printed and
            // logged, and the fixed rules below still run.
            if (DynamicHaptic.haptic(hapticAccessibilityService, i, accessibilityFeedbackDispatcher, accessibilityEvent, accessibilityNodeInfo, accessibilityNodeInfo.getParent())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MiuiA11yLogUtil.w("SpecialPackageProcessor", "e: " + e.getMessage());
        }

        // Each block re-reads getParent instead of sharing one value, so a null parent only
        // disables the blocks that look at the parent.
        AccessibilityNodeInfo incallParent = accessibilityNodeInfo.getParent();
        if (incallParent != null && TextUtils.equals("com.android.incallui", incallParent.getPackageName())) {
            CharSequence eventTextOrDescription = AccessibilityUtils.getEventTextOrDescription(accessibilityEvent);
            // Exact match on the event text or description: a call label gives performDefault, a
            // hang-up label gives handleBack, and any other text falls through to the next block.
            if (IncallKeywords.callLabels.contains(eventTextOrDescription.toString())) {
                MiuiA11yLogUtil.logDebugIfLoggable("IncallHaptic", "hapticHighLight CALL");
                AlarmDialogHaptic.getInstance().performDefault(i);
                return true;
            }
            if (IncallKeywords.hangUpLabels.contains(eventTextOrDescription.toString())) {
                MiuiA11yLogUtil.logDebugIfLoggable("IncallHaptic", "hapticNegative HANG_UP");
                AlarmDialogHaptic.getInstance().handleBack(i);
                return true;
            }
        }

        AccessibilityNodeInfo phoneParent = accessibilityNodeInfo.getParent();
        // Events from the in-call package that the block above did not match are checked again
        // here against a second set of keyword lists.
        if (phoneParent != null && (TextUtils.equals("com.android.contacts", phoneParent.getPackageName()) || TextUtils.equals("com.android.incallui", phoneParent.getPackageName()))) {
            CharSequence eventTextOrDescription = AccessibilityUtils.getEventTextOrDescription(accessibilityEvent);
            if (PhoneKeywords.callLabels.contains(eventTextOrDescription.toString())) {
                MiuiA11yLogUtil.logDebugIfLoggable("PhoneHaptic", "hapticHighLight CALL");
                AlarmDialogHaptic.getInstance().performDefault(i);
                return true;
            }
            if (PhoneKeywords.hangUpLabels.contains(eventTextOrDescription.toString())) {
                MiuiA11yLogUtil.logDebugIfLoggable("PhoneHaptic", "hapticNegative HANG_UP");
                AlarmDialogHaptic.getInstance().handleBack(i);
                return true;
            }
            // A label from nonClickableLabels only counts when the node does not offer action 16,
            // ACTION_CLICK; the dispatch then targets the parent rather than the node.
            if (PhoneKeywords.nonClickableLabels.contains(eventTextOrDescription.toString()) && !AccessibilityUtils.supportsAction(accessibilityNodeInfo, 16)) {
                NodeTypeResolver.dispatchToHandler(i, 36, phoneParent, 0, null);
                return true;
            }
        }

        AccessibilityNodeInfo taobaoParent = accessibilityNodeInfo.getParent();
        // This block takes the package from the event, but a non-null parent is still required.
        if (taobaoParent != null && TextUtils.equals("com.taobao.taobao", accessibilityEvent.getPackageName())) {
            CharSequence eventTextOrDescription = AccessibilityUtils.getEventTextOrDescription(accessibilityEvent);
            if (TextUtils.isEmpty(eventTextOrDescription)) {
                AccessibilityNodeInfo parent = taobaoParent.getParent();
                // With empty text, the node counts as a search entry only when the grandparent has
                // more than 4 children, which keeps getChild(4) in range, and that fifth child's
                // text equals the literal.
                if (parent != null && parent.getChildCount() > 4 && TextUtils.equals("搜索", AccessibilityUtils.getNodeText(parent.getChild(4)))) {
                    NodeTypeResolver.dispatchToHandler(i, 3, accessibilityNodeInfo, 0, null);
                    return true;
                }
            }
            // Substring match against each keyword, limited to nodes with fewer than 2 children so
            // containers whose combined text includes a keyword do not fire. Example: a node with
            // one child whose text contains a keyword fires; the same text on a node with 3
            // children does not.
            for (String keyword : TaobaoKeywords.highlightLabels) {
                if (eventTextOrDescription.toString().contains(keyword) && accessibilityNodeInfo.getChildCount() < 2) {
                    AlarmDialogHaptic.getInstance().performDefault(i);
                    return true;
                }
            }
            // Exact match without the child-count limit, so a container whose whole text equals a
            // label still fires.
            if (TaobaoKeywords.highlightLabels.contains(eventTextOrDescription.toString())) {
                MiuiA11yLogUtil.logDebugIfLoggable("TaoBaoHaptic", "hapticHighLight" + eventTextOrDescription.toString());
                AlarmDialogHaptic.getInstance().performDefault(i);
                return true;
            }
            if (handleDialogButton(eventTextOrDescription, i)) {
                return true;
            }
            // Checks each item of the event's text list on its own, again only for nodes with
            // fewer than 2 children.
            List<CharSequence> text = accessibilityEvent.getText();
            if (text != null && !text.isEmpty()) {
                for (CharSequence next : text) {
                    if (!TextUtils.isEmpty(next) && TaobaoKeywords.highlightLabels.contains(next.toString()) && accessibilityNodeInfo.getChildCount() < 2) {
                        AlarmDialogHaptic.getInstance().performDefault(i);
                        return true;
                    }
                }
            }
            // Nodes with at most 3 children are searched one level down for a child whose content
            // description is exactly a label; larger containers skip this scan.
            int childCount = accessibilityNodeInfo.getChildCount();
            if (childCount <= 3) {
                for (int index = 0; index < childCount; index++) {
                    AccessibilityNodeInfo child = accessibilityNodeInfo.getChild(index);
                    if (child != null && child.getContentDescription() != null) {
                        String description = child.getContentDescription().toString();
                        if (!TextUtils.isEmpty(description) && TaobaoKeywords.highlightLabels.contains(description)) {
                            MiuiA11yLogUtil.logDebugIfLoggable("TaoBaoHaptic", "hapticHighLight" + description);
                            AlarmDialogHaptic.getInstance().performDefault(i);
                            return true;
                        }
                    }
                }
            }
        }

        if (TextUtils.equals("com.xiaomi.youpin", accessibilityEvent.getPackageName())) {
            List<CharSequence> text2 = accessibilityEvent.getText();
            if (text2 != null && !text2.isEmpty()) {
                for (CharSequence charSequence4 : text2) {
                    // An item matches when it contains either of the two literals or equals a
                    // label exactly.
                    if (!TextUtils.isEmpty(charSequence4) && (charSequence4.toString().contains("\u7ed3\u7b97") || charSequence4.toString().contains("\u786e\u8ba4\u652f\u4ed8") || YoupinKeywords.highlightLabels.contains(charSequence4.toString()))) {
                        // The log line is written before the child-count check, so it also appears
                        // for containers that then get no haptic and move on to the next item.
                        MiuiA11yLogUtil.logDebugIfLoggable("XiaoMiYouPinHaptic", "hapticHighLight" + charSequence4.toString());
                        if (accessibilityNodeInfo.getChildCount() < 2) {
                            AlarmDialogHaptic.getInstance().performDefault(i);
                            return true;
                        }
                    }
                }
            }
            CharSequence eventTextOrDescription = AccessibilityUtils.getEventTextOrDescription(accessibilityEvent);
            if (YoupinKeywords.highlightLabels.contains(eventTextOrDescription.toString())) {
                AlarmDialogHaptic.getInstance().performDefault(i);
                return true;
            }
            if (handleDialogButton(eventTextOrDescription, i)) {
                return true;
            }
            // A node with this exact view id is dispatched as type 3, the same type other blocks
            // use for search entries.
            if (TextUtils.equals("com.xiaomi.youpin:id/search_content", accessibilityNodeInfo.getViewIdResourceName())) {
                NodeTypeResolver.dispatchToHandler(i, 3, accessibilityNodeInfo, 0, null);
                return true;
            }
        }

        if (TextUtils.equals("com.xiaomi.shop", accessibilityEvent.getPackageName())) {
            List<CharSequence> text3 = accessibilityEvent.getText();
            if (text3 != null && !text3.isEmpty()) {
                for (CharSequence next2 : text3) {
                    // Items qualify by containing the literal or being one of
                    // OrderActionLabels.LABELS, and the node must have fewer than 2 children.
                    if (!TextUtils.isEmpty(next2) && ((next2.toString().contains("\u7ed3\u7b97") || OrderActionLabels.LABELS.contains(next2.toString())) && accessibilityNodeInfo.getChildCount() < 2)) {
                        AlarmDialogHaptic.getInstance().performDefault(i);
                        return true;
                    }
                }
            }
            CharSequence eventTextOrDescription = AccessibilityUtils.getEventTextOrDescription(accessibilityEvent);
            // Both conditions are required, one of the two literal texts and this exact view id,
            // so the same text elsewhere does not fire here.
            if ((TextUtils.equals("立即抢购", eventTextOrDescription) || TextUtils.equals("立即购买", eventTextOrDescription)) && TextUtils.equals(accessibilityNodeInfo.getViewIdResourceName(), "com.xiaomi.shop2.plugin.goodsdetail:id/action_quick_buy")) {
                AlarmDialogHaptic.getInstance().performDefault(i);
                return true;
            }
            // Matches by position among siblings: the parent must have more than 3 children, its
            // child at index 1 must carry the search-icon id, and this node must equal the child
            // at index 2.
            if (accessibilityNodeInfo.getParent() != null && accessibilityNodeInfo.getParent().getChildCount() > 3 && accessibilityNodeInfo.getParent().getChild(1) != null && TextUtils.equals("com.xiaomi.shop.plugin.homepage:id/searchIcon", accessibilityNodeInfo.getParent().getChild(1).getViewIdResourceName()) && accessibilityNodeInfo.equals(accessibilityNodeInfo.getParent().getChild(2))) {
                NodeTypeResolver.dispatchToHandler(i, 3, accessibilityNodeInfo, 0, null);
                return true;
            }
        }

        if (TextUtils.equals("com.jingdong.app.mall", accessibilityEvent.getPackageName())) {
            CharSequence charSequence5 = AccessibilityUtils.getEventTextOrDescription(accessibilityEvent);
            // Text containing the literal is treated as a search entry, and this check runs before
            // the label lookups, so it wins over them.
            if (!TextUtils.isEmpty(charSequence5) && charSequence5.toString().contains("搜索")) {
                NodeTypeResolver.dispatchToHandler(i, 3, accessibilityNodeInfo, 0, null);
                return true;
            }
            if (JingdongKeywords.highlightLabels.contains(charSequence5.toString())) {
                MiuiA11yLogUtil.logDebugIfLoggable("JingdongHaptic", "hapticHighLight" + charSequence5.toString());
                AlarmDialogHaptic.getInstance().performDefault(i);
                return true;
            }
            for (String keyword : JingdongKeywords.highlightLabels) {
                // Substring match is limited to texts shorter than 6 characters and excludes one
                // exact literal. Example: a 5-character text containing a keyword fires; a
                // 6-character one falls through.
                if (charSequence5.toString().contains(keyword) && charSequence5.length() < 6 && !TextUtils.equals("\u7ee7\u7eed\u652f\u4ed8", charSequence5.toString())) {
                    MiuiA11yLogUtil.logDebugIfLoggable("JingdongHaptic", "hapticHighLight" + charSequence5.toString());
                    AlarmDialogHaptic.getInstance().performDefault(i);
                    return true;
                }
            }
            if (handleDialogButton(charSequence5, i)) {
                return true;
            }
            List<CharSequence> text4 = accessibilityEvent.getText();
            if (text4 != null && !text4.isEmpty()) {
                for (CharSequence charSequence6 : text4) {
                    if (!TextUtils.isEmpty(charSequence6)) {
                        // Items that contain the literal or equal a label fire only when the
                        // node's class is exactly android.widget.TextView.
                        if ((charSequence6.toString().contains("\u7ed3\u7b97") || JingdongKeywords.highlightLabels.contains(charSequence6.toString()))
                                && TextUtils.equals(accessibilityNodeInfo.getClassName(), "android.widget.TextView")) {
                            AlarmDialogHaptic.getInstance().performDefault(i);
                            return true;
                        }
                        if (charSequence6.toString().contains("\u5fae\u4fe1\u652f\u4ed8") || charSequence6.toString().contains("\u94f6\u884c\u5361\u652f\u4ed8") || charSequence6.toString().contains("\u5f00\u901a\u767d\u6761\u5e76\u652f\u4ed8") || charSequence6.toString().contains("\u4f7f\u7528\u65b0\u5361\u652f\u4ed8") || charSequence6.toString().contains("\u5fae\u4fe1\u597d\u53cb\u4ee3\u4ed8\u652f\u4ed8")) {
                            if (text4.size() == 2) {
                                CharSequence nodeText = AccessibilityUtils.getNodeText(accessibilityNodeInfo.getChild(1));
                                if (!TextUtils.isEmpty(nodeText) && nodeText.toString().contains("\u00a5")) {
                                    AlarmDialogHaptic.getInstance().performDefault(i);
                                    return true;
                                }
                            } else if (text4.size() == 1 && charSequence5.toString().contains("\u00a5")) {
                                AlarmDialogHaptic.getInstance().performDefault(i);
                                return true;
                            }
                        }
                    }
                }
            }
        }

        try {
            if (TextUtils.equals("com.sankuai.meituan", accessibilityEvent.getPackageName())) {
                // These two exact view ids are dispatched as type 3; the null check keeps equals
                // from being called on a missing id.
                if (accessibilityNodeInfo.getViewIdResourceName() != null && (accessibilityNodeInfo.getViewIdResourceName().equals("com.sankuai.meituan:id/search_layout_area") || accessibilityNodeInfo.getViewIdResourceName().equals("com.sankuai.meituan:id/action_search"))) {
                    NodeTypeResolver.dispatchToHandler(i, 3, accessibilityNodeInfo, 0, null);
                    return true;
                }
                // Nodes whose view id contains "actionbar" skip the text rules entirely; a node
                // without an id is still checked.
                if (accessibilityNodeInfo.getViewIdResourceName() == null || !accessibilityNodeInfo.getViewIdResourceName().contains("actionbar")) {
                    CharSequence eventTextOrDescription2 = AccessibilityUtils.getEventTextOrDescription(accessibilityEvent);
                    if (MeituanKeywords.highlightLabels.contains(eventTextOrDescription2.toString())) {
                        MiuiA11yLogUtil.logDebugIfLoggable("MeituanHaptic", "hapticHighLight" + eventTextOrDescription2.toString());
                        AlarmDialogHaptic.getInstance().performDefault(i);
                        return true;
                    }
                    if (handleDialogButton(eventTextOrDescription2, i)) {
                        return true;
                    }
                    List<CharSequence> text5 = accessibilityEvent.getText();
                    if (text5 != null && !text5.isEmpty()) {
                        for (CharSequence next : text5) {
                            // Exact label match per text item, limited to nodes with fewer than 2
                            // children.
                            if (MeituanKeywords.highlightLabels.contains(next.toString()) && accessibilityNodeInfo.getChildCount() < 2) {
                                AlarmDialogHaptic.getInstance().performDefault(i);
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            // A failing lookup only skips this package's rules
        }

        try {
            // Order decides overlaps here: the two exact view ids, then search ids, confirm
            // labels, the input hint, highlight labels, back labels and finally the shared dialog
            // buttons. A text containing both a confirm and a highlight keyword therefore gets
            // handleConfirm.
            if (TextUtils.equals("com.sankuai.meituan.takeoutnew", accessibilityEvent.getPackageName())) {
                if (TextUtils.equals("com.sankuai.meituan.takeoutnew:id/cancel_order_wait", accessibilityNodeInfo.getViewIdResourceName())) {
                    // The two order-cancel ids take different feedback: the first gets
                    // handleConfirm, the second performDefault.
                    AlarmDialogHaptic.getInstance().handleConfirm(i);
                    return true;
                }
                if (TextUtils.equals("com.sankuai.meituan.takeoutnew:id/cancel_order_rightnow", accessibilityNodeInfo.getViewIdResourceName())) {
                    AlarmDialogHaptic.getInstance().performDefault(i);
                    return true;
                }
                if (accessibilityNodeInfo.getViewIdResourceName() != null) {
                    if (accessibilityNodeInfo.getViewIdResourceName().equals("com.sankuai.meituan.takeoutnew:id/layout_search_box_normal")) {
                        NodeTypeResolver.dispatchToHandler(i, 3, accessibilityNodeInfo, 0, null);
                        return true;
                    }
                    if (accessibilityNodeInfo.getViewIdResourceName().equals("com.sankuai.meituan.takeoutnew:id/txt_search_keyword")) {
                        NodeTypeResolver.dispatchToHandler(i, 3, accessibilityNodeInfo, 0, null);
                        return true;
                    }
                }
                CharSequence eventTextOrDescription3 = AccessibilityUtils.getEventTextOrDescription(accessibilityEvent);
                for (String keyword : TakeoutKeywords.confirmLabels) {
                    if (eventTextOrDescription3.toString().contains(keyword) && accessibilityNodeInfo.getChildCount() < 2) {
                        AlarmDialogHaptic.getInstance().handleConfirm(i);
                        return true;
                    }
                }
                // Both the exact hint text and the exact edit id are required before the field is
                // dispatched as type 3.
                if (TextUtils.equals("输入消息...", eventTextOrDescription3) && TextUtils.equals("com.sankuai.meituan.takeoutnew:id/edit", accessibilityNodeInfo.getViewIdResourceName())) {
                    NodeTypeResolver.dispatchToHandler(i, 3, accessibilityNodeInfo, 0, null);
                    return true;
                }
                for (String keyword : TakeoutKeywords.highlightLabels) {
                    if (eventTextOrDescription3.toString().contains(keyword) && accessibilityNodeInfo.getChildCount() < 2) {
                        AlarmDialogHaptic.getInstance().performDefault(i);
                        return true;
                    }
                }
                for (String keyword : TakeoutKeywords.backLabels) {
                    // A back label counts only when the node has exactly one child and that child
                    // carries the order-status button id.
                    if (eventTextOrDescription3.toString().contains(keyword) && accessibilityNodeInfo.getChildCount() == 1 && accessibilityNodeInfo.getChild(0) != null && TextUtils.equals(accessibilityNodeInfo.getChild(0).getViewIdResourceName(), "com.sankuai.meituan.takeoutnew:id/order_status_btn_text")) {
                        AlarmDialogHaptic.getInstance().handleBack(i);
                        return true;
                    }
                }
                if (handleDialogButton(eventTextOrDescription3, i)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
            // A failing lookup only skips this package's rules
        }

        AccessibilityNodeInfo miuiParent = accessibilityNodeInfo.getParent();
        // Feedback here is chosen only from the node's view id, each group of ids mapping to one
        // fixed value for performExtHapticAlways; a null or unlisted id falls through to later
        // blocks.
        if (miuiParent != null && TextUtils.equals("com.miui.accessibility", miuiParent.getPackageName())) {
            String viewIdResourceName = accessibilityNodeInfo.getViewIdResourceName();
            if (viewIdResourceName != null) {
                switch (viewIdResourceName) {
                    case "com.miui.accessibility:id/general_notification_clear":
                    case "com.miui.accessibility:id/general_negative_button":
                        AacHapticWrapper.getInstance().performExtHapticAlways(174, true);
                        return true;
                    case "com.miui.accessibility:id/general_notification_music":
                    case "com.miui.accessibility:id/general_highlight_list":
                        AacHapticWrapper.getInstance().performExtHapticAlways(182, true);
                        return true;
                    case "com.miui.accessibility:id/general_normal_button":
                    case "com.miui.accessibility:id/general_notification_music_next":
                    case "com.miui.accessibility:id/general_camera_invert":
                    case "com.miui.accessibility:id/general_notification_ignore":
                    case "com.miui.accessibility:id/general_camera_entry":
                        AacHapticWrapper.getInstance().performExtHapticAlways(175, true);
                        return true;
                    case "com.miui.accessibility:id/general_tab":
                        AacHapticWrapper.getInstance().performExtHapticAlways(188, true);
                        return true;
                    case "com.miui.accessibility:id/general_list":
                    case "com.miui.accessibility:id/general_notification_normal":
                        AacHapticWrapper.getInstance().performExtHapticAlways(183, true);
                        return true;
                    case "com.miui.accessibility:id/general_text":
                        AacHapticWrapper.getInstance().performExtHapticAlways(189, true);
                        return true;
                    case "com.miui.accessibility:id/general_time":
                    case "com.miui.accessibility:id/time_container":
                        // Event type 32768 is TYPE_VIEW_ACCESSIBILITY_FOCUSED. On focus the time
                        // feedback runs at once; for other event types the content description is
                        // tried first, then the event texts, and if neither handles the event the
                        // switch breaks and later blocks run.
                        if (accessibilityEvent.getEventType() == 32768) {
                            AccessibilityFeedback.performTimeFocus(i, true);
                            return true;
                        }
                        if (AccessibilityFeedback.performTimeDescription(accessibilityNodeInfo.getContentDescription(), i) || AccessibilityFeedback.performTimeTexts(i, accessibilityEvent.getText(), true)) {
                            return true;
                        }
                        break;
                    case "com.miui.accessibility:id/general_input":
                        AacHapticWrapper.getInstance().performExtHapticAlways(179, true);
                        return true;
                    case "com.miui.accessibility:id/general_seekbar":
                        AacHapticWrapper.getInstance().performExtHapticAlways(186, true);
                        return true;
                    case "com.miui.accessibility:id/general_picker":
                        AacHapticWrapper.getInstance().performExtHapticAlways(184, true);
                        return true;
                    case "com.miui.accessibility:id/general_switch":
                        AacHapticWrapper.getInstance().performExtHapticAlways(187, true);
                        return true;
                    case "com.miui.accessibility:id/general_notification_music_start":
                    case "com.miui.accessibility:id/general_camera_take_photo":
                    case "com.miui.accessibility:id/general_positive_button":
                        AacHapticWrapper.getInstance().performExtHapticAlways(173, true);
                        return true;
                    case "com.miui.accessibility:id/general_situation_app":
                        AacHapticWrapper.getInstance().performExtHapticAlways(191, true);
                        return true;
                    case "com.miui.accessibility:id/general_situation_page":
                        AacHapticWrapper.getInstance().performExtHapticAlways(190, true);
                        return true;
                    default:
                        break;
                }
            }
        }

        AccessibilityNodeInfo alipayParent = accessibilityNodeInfo.getParent();
        if (alipayParent != null && TextUtils.equals("com.eg.android.AlipayGphone", alipayParent.getPackageName())) {
            // Any node whose id contains the number-key prefix is consumed here. Its text is
            // parsed and passed to vibrateNumber only when it is non-empty and all digits;
            // otherwise the method still returns true with no feedback.
            if (accessibilityNodeInfo.getViewIdResourceName() != null && accessibilityNodeInfo.getViewIdResourceName().contains("com.alipay.mobile.antui:id/au_num_")) {
                CharSequence keyText = accessibilityNodeInfo.getText();
                if (!TextUtils.isEmpty(keyText) && TextUtils.isDigitsOnly(keyText)) {
                    KeyHaptic.vibrateNumber(i, Integer.parseInt(keyText.toString()));
                }
                return true;
            }
            CharSequence eventTextOrDescription4 = AccessibilityUtils.getEventTextOrDescription(accessibilityEvent);
            // Empty text is skipped before the exact lookup in KeywordList.allKeywords.
            if (!TextUtils.isEmpty(eventTextOrDescription4) && KeywordList.allKeywords.contains(eventTextOrDescription4.toString())) {
                AlarmDialogHaptic.getInstance().performDefault(i);
                return true;
            }
            if ("com.alipay.android.phone.discovery.o2ohome:id/searchboxWrap".equals(accessibilityNodeInfo.getViewIdResourceName())) {
                NodeTypeResolver.dispatchToHandler(i, 3, accessibilityNodeInfo, 0, null);
                return true;
            }
            int childCount2 = accessibilityNodeInfo.getChildCount();
            // A node is also treated as a search entry when any direct child carries the
            // search-hint id; the dispatch targets the node, not that child.
            for (int index = 0; index < childCount2; index++) {
                AccessibilityNodeInfo alipayChild = accessibilityNodeInfo.getChild(index);
                if (alipayChild != null && "com.alipay.android.phone.openplatform:id/home_title_search_hint".equals(alipayChild.getViewIdResourceName())) {
                    NodeTypeResolver.dispatchToHandler(i, 3, accessibilityNodeInfo, 0, null);
                    return true;
                }
            }
        }

        AccessibilityNodeInfo parent2 = accessibilityNodeInfo.getParent();
        if (parent2 != null && TextUtils.equals("com.android.systemui", parent2.getPackageName())) {

            // 判定是否为快捷开关调节条目
            if (TextUtils.equals(parent2.getViewIdResourceName(), "com.android.systemui:id/qs_container")
                    || TextUtils.equals(parent2.getViewIdResourceName(), "com.android.systemui:id/tile_page")
                    || TextUtils.equals(parent2.getViewIdResourceName(), "com.android.systemui:id/qs_background")) {
                // Inside the quick settings containers a Button becomes type 36 and anything else
                // type 8, both dispatched on the parent with 1 as the fourth argument.
                if (TextUtils.equals("android.widget.Button", accessibilityNodeInfo.getClassName())) {
                    NodeTypeResolver.dispatchToHandler(i, 36, parent2, 1, null);
                } else {
                    NodeTypeResolver.dispatchToHandler(i, 8, parent2, 1, null);
                }
                return true;
            }
            // Nodes whose grandparent is the quick panel are dispatched on the parent as type 8.
            if (parent2.getParent() != null && TextUtils.equals("com.android.systemui:id/quick_qs_panel", parent2.getParent().getViewIdResourceName())) {
                NodeTypeResolver.dispatchToHandler(i, 8, parent2, 1, null);
                return true;
            }

            List<CharSequence> text6 = accessibilityEvent.getText();
            if (text6 != null && !text6.isEmpty()) {
                for (CharSequence charSequence7 : text6) {
                    MiuiA11yLogUtil.logDebugIfLoggable("SystemUIHaptic", "notification text " + charSequence7.toString());

                    if (!TextUtils.isEmpty(charSequence7)) {
                        if (charSequence7.toString().contains("\u4e0d\u91cd\u8981\u901a\u77e5")) {
                            AlarmDialogHaptic.getInstance().handleConfirm(i);
                            return true;
                        }
                        if (charSequence7.toString().equals("\u590d\u5236") || charSequence7.toString().equals("\u5220\u9664")) {
                            // For these two exact labels a single text item takes handleConfirm,
                            // while an event with more items is dispatched on the parent as type
                            // 23.
                            if (text6.size() == 1) {
                                AlarmDialogHaptic.getInstance().handleConfirm(i);
                                return true;
                            }
                            NodeTypeResolver.dispatchToHandler(i, 23, parent2, 1, null);
                            return true;
                        }
                    }
                }
            }

            int childCount3 = accessibilityNodeInfo.getChildCount();
            // The player check uses the node's own package, while the block was entered through
            // the parent's package.
            boolean isPlayer = "com.miui.player".equals(accessibilityNodeInfo.getPackageName());
            // postFocus is one shared Runnable from SystemUIHandler; removing it before a haptic
            // cancels any pending run so it does not follow the immediate feedback.
            Runnable postFocus = SystemUIHandler.POST_FOCUS_NAME;
            if (isPlayer && accessibilityEvent.getContentDescription() != null) {
                String description = accessibilityEvent.getContentDescription().toString();
                if (description.contains("\u64ad\u653e") || description.contains("\u6682\u505c")) {
                    ThreadUtil.getMainThreadHandler().removeCallbacks(postFocus);
                    AlarmDialogHaptic.getInstance().performDefault(i);
                    return true;
                }
                if (description.contains("\u4e0a\u4e00\u9996") || description.contains("\u4e0b\u4e00\u9996")) {
                    ThreadUtil.getMainThreadHandler().removeCallbacks(postFocus);
                    AlarmDialogHaptic.getInstance().handleConfirm(i);
                    return true;
                }
            }

            // Removing and then posting with zero delay keeps at most one pending copy of
            // postFocus for the media controls; this node gets no haptic of its own.
            if (TextUtils.equals("com.android.systemui:id/qs_media_controls", accessibilityNodeInfo.getViewIdResourceName())) {
                ThreadUtil.getMainThreadHandler().removeCallbacks(postFocus);
                ThreadUtil.postDelayedOnUiThread(postFocus, 0L);
                return true;
            }
            CharSequence eventTextOrDescription5 = AccessibilityUtils.getEventTextOrDescription(accessibilityEvent);
            if (TextUtils.equals(eventTextOrDescription5, "\u64ad\u653e") || TextUtils.equals(eventTextOrDescription5, "\u6682\u505c")) {
                ThreadUtil.getMainThreadHandler().removeCallbacks(postFocus);
                AlarmDialogHaptic.getInstance().performDefault(i);
            } else if (eventTextOrDescription5.toString().contains("\u4e0a\u4e00\u9996") || eventTextOrDescription5.toString().contains("\u4e0b\u4e00\u9996")) {
                ThreadUtil.getMainThreadHandler().removeCallbacks(postFocus);
                AlarmDialogHaptic.getInstance().handleConfirm(i);
            }

            // The literal text or either of the two view ids is dispatched on the parent as type
            // 36 with 0 as the fourth argument.
            if (TextUtils.equals("快捷设置编辑器。", eventTextOrDescription5) || TextUtils.equals(accessibilityNodeInfo.getViewIdResourceName(), "com.android.systemui:id/media_progress_bar") || TextUtils.equals(accessibilityNodeInfo.getViewIdResourceName(), "com.android.systemui:id/control_center_shortcut")) {
                NodeTypeResolver.dispatchToHandler(i, 36, parent2, 0, null);
                return true;
            }

            // Scans direct children: a child from the player package schedules postFocus after 300
            // ms and ends the method, and a veto child fires only when the event text contains one
            // of the two literals.
            for (int index = 0; index < childCount3; index++) {
                AccessibilityNodeInfo child2 = accessibilityNodeInfo.getChild(index);
                if (child2 != null) {
                    if ("com.miui.player".equals(child2.getPackageName())) {
                        ThreadUtil.postDelayedOnUiThread(postFocus, 300L);
                        return true;
                    }
                    if (TextUtils.equals("com.android.systemui:id/veto", child2.getViewIdResourceName()) && (eventTextOrDescription5.toString().contains("\u53d1\u9001\u6210\u529f") || eventTextOrDescription5.toString().contains("\u53d1\u9001\u5931\u8d25"))) {
                        NodeTypeResolver.dispatchToHandler(i, 36, parent2, 0, null);
                        return true;
                    }
                }
            }

            // Same handling as the time ids in the earlier view-id switch, but with false as the
            // flag passed to the focus and text feedback.
            if (SystemUIHandler.timeViewIds.contains(accessibilityNodeInfo.getViewIdResourceName())) {
                if (accessibilityEvent.getEventType() == 32768) {
                    AccessibilityFeedback.performTimeFocus(i, false);
                    return true;
                }
                if (AccessibilityFeedback.performTimeDescription(accessibilityNodeInfo.getContentDescription(), i) || AccessibilityFeedback.performTimeTexts(i, accessibilityEvent.getText(), false)) {
                    return true;
                }
            }

            String viewIdResourceName = accessibilityNodeInfo.getViewIdResourceName();
            if (!TextUtils.isEmpty(viewIdResourceName)) {
                // These three ids share one dispatch on the parent as type 36.
                switch (viewIdResourceName) {
                    case "com.android.systemui:id/notification_shade_shortcut":
                    case "com.android.systemui:id/date_time":
                    case "com.android.systemui:id/big_time":
                        NodeTypeResolver.dispatchToHandler(i, 36, parent2, 0, null);
                        return true;
                    default:
                        break;
                }
            }

            if ("com.android.systemui:id/dismiss_view".equals(accessibilityNodeInfo.getViewIdResourceName())) {
                AlarmDialogHaptic.getInstance().handleBack(i);
                return true;
            }
            // SDK 30 is Android 11; from that level the notification panel and stack parents are
            // checked, below it only the older container parent id.
            if (Build.VERSION.SDK_INT >= 30) {
                if ("com.android.systemui:id/notification_panel".equals(parent2.getViewIdResourceName()) || "com.android.systemui:id/notification_stack_scroller".equals(parent2.getViewIdResourceName())) {
                    if (TextUtils.equals("com.android.systemui:id/system_icon_area", accessibilityNodeInfo.getViewIdResourceName()) || TextUtils.equals("com.android.systemui:id/carrier_text", accessibilityNodeInfo.getViewIdResourceName())) {
                        NodeTypeResolver.dispatchToHandler(i, 36, parent2, 0, null);
                        return true;
                    }
                    // Inside those parents everything except a SeekBar becomes type 23, so seek
                    // bars fall through to the key check and the rest of the chain.
                    if (!TextUtils.equals("android.widget.SeekBar", accessibilityNodeInfo.getClassName())) {
                        NodeTypeResolver.dispatchToHandler(i, 23, parent2, 0, null);
                        return true;
                    }
                }
            } else if ("com.android.systemui:id/notification_container_parent".equals(parent2.getViewIdResourceName())) {
                NodeTypeResolver.dispatchToHandler(i, 23, parent2, 0, null);
                return true;
            }
            if (accessibilityNodeInfo.getViewIdResourceName() != null && accessibilityNodeInfo.getViewIdResourceName().contains("com.android.systemui:id/key")) {
                // Key handling keeps state across calls in SystemUIHandler's static lastKeyTime,
                // lastKeyId and pendingKeyTask.
                long currentTimeMillis = System.currentTimeMillis();
                // The same key again within 100 ms drops the pending delayed haptic and vibrates at once
                if (currentTimeMillis - SystemUIHandler.lastKeyTime < 100L && SystemUIHandler.lastKeyId.equals(accessibilityNodeInfo.getViewIdResourceName())) {
                    ThreadUtil.getUiThreadHandler().removeCallbacks(SystemUIHandler.pendingKeyTask);
                    AacHapticWrapper.getInstance().performNormalHaptic(miuix.view.HapticFeedbackConstants.TAP_NORMAL);
                } else {
                    // Only this branch updates lastKeyTime, so the 100 ms window is measured from
                    // the first event of a burst. Example: a focus at t=0 schedules the task for
                    // t=200; the same key at t=60 cancels it and taps at once; a third event at
                    // t=90 is still inside the window from t=0.
                    SystemUIHandler.lastKeyTime = currentTimeMillis;
                    SystemUIHandler.lastKeyId = accessibilityNodeInfo.getViewIdResourceName();
                    // Type 32768 is TYPE_VIEW_ACCESSIBILITY_FOCUSED and type 1 is
                    // TYPE_VIEW_CLICKED: focus defers the haptic by 200 ms so a quick repeat can
                    // replace it, a click taps at once, and any other type only records the key.
                    if (accessibilityEvent.getEventType() == 32768) {
                        SystemUIHandler.KeyHapticTask keyHapticTask = new SystemUIHandler.KeyHapticTask();
                        keyHapticTask.hapticType = i;
                        keyHapticTask.node = accessibilityNodeInfo;
                        SystemUIHandler.pendingKeyTask = keyHapticTask;
                        ThreadUtil.postDelayedOnUiThread(keyHapticTask, 200L);
                    } else if (accessibilityEvent.getEventType() == 1) {
                        AacHapticWrapper.getInstance().performNormalHaptic(miuix.view.HapticFeedbackConstants.TAP_NORMAL);
                    }
                }
                // Returns true for every key event, including those that only update the recorded
                // time and id.
                return true;
            }
        }

        // From here the remaining rules are delegated to helpers, each given the same type, event,
        // node and parent; the first to return true ends the chain, so their order is the
        // priority.
        if (WeixinNodeMatcher.handleWeixinEvent(i, accessibilityFeedbackDispatcher, accessibilityEvent, accessibilityNodeInfo, accessibilityNodeInfo.getParent())) {
            return true;
        }

        AccessibilityNodeInfo themeParent = accessibilityNodeInfo.getParent();
        if (themeParent != null && TextUtils.equals("com.android.thememanager", themeParent.getPackageName())) {
            // This button id and the exact content-description literal both dispatch the node as
            // type 2.
            if (TextUtils.equals("com.android.thememanager:id/operatorBtn", accessibilityNodeInfo.getViewIdResourceName())) {
                NodeTypeResolver.dispatchToHandler(i, 2, accessibilityNodeInfo, 0, null);
                return true;
            } else if (TextUtils.equals("\u65e0\u94c3\u58f0", accessibilityNodeInfo.getContentDescription())) {
                NodeTypeResolver.dispatchToHandler(i, 2, accessibilityNodeInfo, 0, null);
                return true;
            }
        }
        if (SettingsThemePopup.process(i, accessibilityFeedbackDispatcher, accessibilityEvent, accessibilityNodeInfo, accessibilityNodeInfo.getParent())) {
            return true;
        }
        if (DeskclockAccessibilityHelper.handleDeskclockEvent(i, accessibilityFeedbackDispatcher, accessibilityEvent, accessibilityNodeInfo, accessibilityNodeInfo.getParent())) {
            return true;
        }
        if (CameraAccessibilityHelper.handleCameraEvent(i, accessibilityEvent, accessibilityNodeInfo, accessibilityNodeInfo.getParent())) {
            return true;
        }
        if (SettingsAccessibilityHandler.handleSettingsEvent(i, accessibilityFeedbackDispatcher, accessibilityEvent, accessibilityNodeInfo, accessibilityNodeInfo.getParent())) {
            return true;
        }

        AccessibilityNodeInfo homeParent = accessibilityNodeInfo.getParent();
        if (homeParent != null && TextUtils.equals("com.miui.home", homeParent.getPackageName())) {
            CharSequence eventTextOrDescription6 = AccessibilityUtils.getEventTextOrDescription(accessibilityEvent);
            // Within the parent package checked here, text containing the literal marks a search
            // field and is dispatched as type 3.
            if (!TextUtils.isEmpty(eventTextOrDescription6) && eventTextOrDescription6.toString().contains("\u641c\u7d22\u6846")) {
                NodeTypeResolver.dispatchToHandler(i, 3, accessibilityNodeInfo, 0, null);
                return true;
            }
        }
        if (LoginClickMatcher.handleLoginEvent(i, accessibilityEvent, accessibilityNodeInfo, accessibilityNodeInfo.getParent())) {
            return true;
        }
        if (PackageHapticMatcher.handleEvent(i, accessibilityEvent, accessibilityNodeInfo, accessibilityNodeInfo.getParent())) {
            return true;
        }
        if (EventFilter.filterEvent(i, accessibilityEvent, accessibilityNodeInfo, accessibilityNodeInfo.getParent())) {
            return true;
        }
        if (HealthAccessibilityHelper.handleHealthEvent(i, accessibilityFeedbackDispatcher, accessibilityEvent, accessibilityNodeInfo, accessibilityNodeInfo.getParent())) {
            return true;
        }
        if (CompatHelper.rejectDialogAndClick(i, accessibilityEvent, accessibilityNodeInfo.getParent())) {
            return true;
        }
        // No rule matched; the caller decides what default feedback, if any, to give.
        return false;
    }

    /**
     * At the call site T is inferred as RuntimeException and the cast is erased at run time, so
     * any Throwable, checked or not, is thrown unchanged without a throws clause. The declared
     * return type lets callers write throw rethrow(...), although the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
