/*
 * Shows a dialog listing the names of the actions the wrapped node offers. It works through state
 * held by the shared CommandPicker: the overlay drawer, the accessibility service used as context,
 * and the single dialog slot. Overlay labels are hidden and any earlier dialog is dismissed first.
 * A new dialog is then built, stored in the picker, shown as an overlay window, and the overlay is
 * redrawn. It reports success whatever the node offers.
 */
package voice.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.overlay.CommandPicker;
import app.overlay.DismissClickListener;
import app.overlay.EmptyDismissListener;
import app.overlay.OpenSettingsListener;
import app.overlay.OverlayDrawer;
import app.voice.command.ActionResult;
import app.voice.command.ActionType;
import app.voice.command.NodeAction;
import nodeinfo.NodeWrapper;
import miuix.appcompat.app.AlertDialog;

public final class ShowViewAction extends NodeAction {
    /**
     * Provides context, overlay and the dialog slot; the dialog built here replaces the one stored
     * in it.
     */
    public final CommandPicker picker;

    @Override // app.voice.command.NodeAction
    public ActionType getActionType(IxsaLixAccessibilityService ixsaLixAccessibilityService) {
        return ActionType.CAN_EXECUTE;
    }

    public ShowViewAction(CommandPicker picker, String showActions, NodeWrapper node) {
        // Fixed command name; the two resource ids are the success and failure messages, and
        // showActions goes to NodeAction's fourth argument.
        super("SHOW_VIEW_ACTIONS", 2131821295, 2131821457, showActions, node);
        this.picker = picker;
    }

    @Override // app.voice.command.NodeAction
    public ActionResult performAction(IxsaLixAccessibilityService service) {
        NodeWrapper nodeWrapper = this.node;
        MiuiA11yLogUtil.logDebugIfLoggable("ShowViewAction", "ShowViewAction:" + nodeWrapper);
        OverlayDrawer drawer = picker.overlayController;
        // The overlay may be absent; labels hidden here are redrawn after the dialog is shown.
        if (drawer != null) {
            drawer.hideLabels();
        }
        // Any dialog still open is dismissed so that only one is up; the field is overwritten
        // further down.
        if (picker.dialog != null) {
            picker.dialog.dismiss();
        }
        Context context = picker.accessibilityService;
        // Using a set means actions with the same name appear once, and dialog order is the set's,
        // not the node's.
        Set<String> labels = new HashSet<>();
        Iterator<NodeWrapper.ActionItem> it2 = nodeWrapper.getActionList().iterator();
        while (it2.hasNext()) {
            NodeWrapper.ActionItem item = it2.next();
            CharSequence label = ((AccessibilityNodeInfo.AccessibilityAction) item.action).getLabel();
            String name;
            // An action's own non-empty label always takes precedence over the standard names
            // below.
            if (label != null && label.length() > 0) {
                name = label.toString();
            } else {
                // Unlabelled actions are named only for the platform click, long-click and scroll
                // forward/backward ids (16, 32, 4096, 8192). Any other unlabelled action gets an
                // empty name and is skipped.
                switch (item.getId()) {
                    case 16:
                        name = context.getString(2131820730);
                        break;
                    case 32:
                        name = context.getString(2131821029);
                        break;
                    case 4096:
                        name = context.getString(2131821267);
                        break;
                    case 8192:
                        name = context.getString(2131821263);
                        break;
                    default:
                        name = "";
                        break;
                }
            }
            if (!TextUtils.isEmpty(name)) {
                // App icons on the launcher do not offer their long click here
                if (name.equals(context.getString(2131821029))) {
                    AccessibilityNodeInfo info = nodeWrapper.info;
                    // The filter applies only when the node is in the launcher package and its
                    // first child carries the icon view id.
                    if (TextUtils.equals("com.miui.home", info.getPackageName()) && info.getChildCount() >= 1
                            && "com.miui.home:id/icon_icon".equals(nodeWrapper.getChild(0).info.getViewIdResourceName())) {
                        MiuiA11yLogUtil.logDebugIfLoggable("NotSupportCommandProcessor", "hide long click action:" + nodeWrapper.toString());
                        // Skipping here keeps that name out of the set and so out of the dialog.
                        continue;
                    }
                }
                labels.add(name);
            }
        }
        String[] strArr = labels.toArray(new String[0]);
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, 2131886090);
        dialog.setTitle(context.getResources().getString(2131820758));
        // Items and the positive button share a listener type created without arguments; only the
        // negative button's listener receives the picker.
        dialog.setItems(strArr, new DismissClickListener());
        dialog.setPositiveButton(android.R.string.ok, new DismissClickListener());
        dialog.setNegativeButton(2131821286, new OpenSettingsListener(picker));
        AlertDialog alertDialog = dialog.create();
        picker.dialog = alertDialog;
        // Attributes are changed after create() but before show(), so the new window type is in
        // place when the dialog is added.
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Application overlay window without dimming behind it
        attributes.type = 2038;
        // -3 equals ~2, so only the bit with value 2 is cleared and every other flag is kept.
        attributes.flags &= -3;
        window.setAttributes(attributes);
        picker.dialog.setCanceledOnTouchOutside(false);
        picker.dialog.show();
        // The dismiss listener is attached only after show(), replacing any set by the builder.
        picker.dialog.setOnDismissListener(new EmptyDismissListener());
        // Read again from the picker to redraw the overlay that was hidden above.
        OverlayDrawer shownDrawer = picker.overlayController;
        if (shownDrawer != null) {
            shownDrawer.drawOverlay();
        }
        // Success is returned even when no names were collected and the dialog has no items.
        service.getString(this.mSuccessResId);
        return ActionResult.success();
    }

    @Override // app.voice.command.NodeAction, java.lang.Comparable
    public int compareTo(Object obj) {
        // Always 0, so this action never orders before or after another.
        return 0;
    }
}
