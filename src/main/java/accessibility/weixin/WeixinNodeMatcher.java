/*
 * Maps accessibility events from one app's window to haptic cues, in a fixed order where the first
 * matching check wins. Exact event texts from the lists and literals are checked first, then an
 * EditText event class, then a node type that NodeTypeResolver computes for the root. That node
 * type routes list items by their children and toolbar or tab presses by description and label. A
 * match either plays a cue through the AlarmDialogHaptic singleton or hands a node to the given
 * resolver with a numeric type, and returns true.
 */
package accessibility.weixin;

import accessibility.feedback.NodeTypeResolver;
import haptic.event.AlarmDialogHaptic;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.util.ArrayList;
import java.util.HashSet;

public final class WeixinNodeMatcher {

    /**
     * A send text gets the default cue whatever the source's class is.
     */
    public static final ArrayList<String> sendButtonTexts = new ArrayList<>();
    /**
     * Answer and hang-up texts count only when the source is an ImageView. Answer gets the default
     * cue and hang-up gets the back cue.
     */
    public static final ArrayList<String> answerButtonTexts = new ArrayList<>();
    public static final ArrayList<String> hangUpButtonTexts = new ArrayList<>();
    /**
     * Tab labels, checked against each event text only on the pager screen in the node-type-13
     * branch.
     */
    public static final HashSet<String> tabTexts;

    static {
        tabTexts = new HashSet<String>() {
            {
                add("微信");
                add("通讯录");
                add("发现");
                add("我");
            }
        };
        ArrayList<String> editBoxClassNames = new ArrayList<>();
        sendButtonTexts.add("发送");
        editBoxClassNames.add("编辑框");
        answerButtonTexts.add("接听");
        hangUpButtonTexts.add("挂断");
        hangUpButtonTexts.add("取消");
    }

    public static boolean handleWeixinEvent(
            int eventType,
            NodeTypeResolver resolver,
            AccessibilityEvent event,
            AccessibilityNodeInfo eventSource,
            AccessibilityNodeInfo rootNode) {
        // Events from any other package, or with no root, return false before anything else is
        // read.
        if (rootNode == null || !TextUtils.equals("com.tencent.mm", rootNode.getPackageName())) {
            return false;
        }

        // Every text check below compares this value whole, not by substring.
        CharSequence contentDescription = AccessibilityUtils.getEventTextOrDescription(event);
        if (sendButtonTexts.contains(contentDescription.toString())) {
            MiuiA11yLogUtil.logDebugIfLoggable(
                    "WeixinHaptic", "hapticHighLight" + contentDescription.toString());
            AlarmDialogHaptic.getInstance().performDefault(eventType);
            return true;
        }
        // For this literal the source's child count picks the action. No children plays confirm,
        // exactly one defers to the resolver with type 3, and more falls through to the later
        // checks.
        if (TextUtils.equals("评论", contentDescription.toString())) {
            if (eventSource.getChildCount() == 0) {
                AlarmDialogHaptic.getInstance().handleConfirm(eventType);
                return true;
            } else if (eventSource.getChildCount() == 1) {
                resolver.dispatchToHandler(
                        eventType, 3, eventSource, 0, null);
                return true;
            }
        }
        if (TextUtils.equals("赞", contentDescription.toString())
                && eventSource.getChildCount() == 1) {
            AlarmDialogHaptic.getInstance().performDefault(eventType);
            return true;
        }
        if (answerButtonTexts.contains(contentDescription.toString())
                && TextUtils.equals("android.widget.ImageView", eventSource.getClassName())) {
            AlarmDialogHaptic.getInstance().performDefault(eventType);
            return true;
        }
        if (hangUpButtonTexts.contains(contentDescription.toString())
                && TextUtils.equals("android.widget.ImageView", eventSource.getClassName())) {
            AlarmDialogHaptic.getInstance().handleBack(eventType);
            return true;
        }
        // The event's class, not the source's, is tested here, and any EditText event goes to the
        // resolver with type 3.
        if ("android.widget.EditText".equals(event.getClassName())) {
            resolver.dispatchToHandler(
                    eventType, 3, eventSource, 0, null);
            return true;
        }

        // The root's node type chooses the remaining branch, and any type other than 22, 23 or 13
        // returns false.
        int nodeType = NodeTypeResolver.getNodeType(rootNode);
        if (nodeType == 23
                || nodeType == 22) {
            // The source's child count decides. Zero dispatches type 23 on the root with 0, one
            // may dispatch the same with 1, and two or more only log and return false.
            switch (eventSource.getChildCount()) {
                case 0:
                    resolver.dispatchToHandler(
                            eventType,
                            23,
                            rootNode,
                            0,
                            null);
                    MiuiA11yLogUtil.logDebugIfLoggable(
                            "WeixinHaptic", "UnreadMessage was non");
                    return true;
                case 1:
                    // A description containing the mention marker dispatches with 1 without
                    // reading the child.
                    if (!TextUtils.isEmpty(eventSource.getContentDescription())
                            && eventSource.getContentDescription().toString().contains("[有人@我]")) {
                        resolver.dispatchToHandler(
                                eventType,
                                23,
                                rootNode,
                                1,
                                null);
                        return true;
                    }
                    // Otherwise the single child is fetched, and if its node type is 12 its text
                    // is read as an unread count.
                    AccessibilityNodeInfo childNode = eventSource.getChild(0);
                    if (NodeTypeResolver.getNodeType(childNode) == 12) {
                        CharSequence unreadNumber = childNode.getText();
                        if (!TextUtils.isEmpty(unreadNumber)) {
                            MiuiA11yLogUtil.logDebugIfLoggable(
                                    "WeixinHaptic", "UnreadMessage: " + unreadNumber);
                            try {
                                // Only an all-digit count above zero dispatches. Text 5
                                // dispatches, text 0 falls through, and a digit string beyond int
                                // range makes parseInt throw, which is caught and logged.
                                if (TextUtils.isDigitsOnly(unreadNumber)) {
                                    int number = Integer.parseInt(unreadNumber.toString());
                                    if (number > 0) {
                                        resolver.dispatchToHandler(
                                                eventType,
                                                23,
                                                rootNode,
                                                1,
                                                null);
                                        // This path returns before the shared recycle below, so
                                        // the child is recycled here.
                                        childNode.recycle();
                                        return true;
                                    }
                                }
                            } catch (Exception e) {
                                MiuiA11yLogUtil.w(
                                        "WeixinHaptic", "Get UnreadMessage false " + e);
                            }
                        }
                    }
                    // Every other path of this case recycles the child once here, then breaks to
                    // return false.
                    if (childNode != null) {
                        childNode.recycle();
                    }
                    break;
                default:
                    MiuiA11yLogUtil.logDebugIfLoggable("WeixinHaptic", "No message item");
            }
        } else if (nodeType == 13) {
            // Either of these two source descriptions dispatches type 1 on the source.
            if (TextUtils.equals("更多功能按钮", eventSource.getContentDescription())
                    || TextUtils.equals("搜索", eventSource.getContentDescription())) {
                resolver.dispatchToHandler(
                        eventType, 1, eventSource, 0, null);
                return true;
            } else if (firstChildHasClass(
                    rootNode,
                    "com.tencent.mm.ui.mogic.WxViewPager")) {
                // On the pager screen, the first event text that is a tab label dispatches type 31
                // on the source.
                for (CharSequence tab : event.getText()) {
                    if (tabTexts.contains(tab.toString())) {
                        resolver.dispatchToHandler(
                                eventType,
                                31,
                                eventSource,
                                0,
                                null);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns false when the node has no first child. Otherwise it compares that child's class
     * name exactly and recycles the child before returning.
     */
    private static boolean firstChildHasClass(AccessibilityNodeInfo node, String className) {
        AccessibilityNodeInfo child = node.getChild(0);
        if (child == null) {
            return false;
        }
        boolean matches = TextUtils.equals(className, child.getClassName());
        child.recycle();
        return matches;
    }
}
