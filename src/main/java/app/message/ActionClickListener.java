/*
 * Runs one of several unrelated click actions, chosen by an integer code, against a target cast to
 * the type that case expects. Code 0 toggles recording on a message fragment and requests
 * permissions first if they are not held. Code 1 saves the selected messages to notes, code 2
 * cancels a dialog when both of its cancel flags allow it, and code 3 forwards a primary click to
 * a floating window. Any other code starts SiSettingsActivity from a full-screen activity. The
 * code and target are fixed at construction, and a target of the wrong type fails with a
 * ClassCastException on click.
 */
package app.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.miui.accessibility.asr.component.ui.EditModeMenuView;
import com.miui.accessibility.asr.component.ui.MessageContainerView;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.simultaneous.interpretation.ui.floatwindow.FloatWindow;
import com.miui.accessibility.simultaneous.interpretation.ui.fullscreen.FullScreenActivity;
import com.miui.accessibility.simultaneous.interpretation.ui.fullscreen.SiSettingsActivity;

import java.lang.ref.Reference;

import miuix.appcompat.app.AlertController;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (action) {
            case 0:
                MessageFragment fragment = (MessageFragment) target;
                // When permissions are already held, the toggle runs at once. Otherwise
                // permissionAction is set to 1 before the request, while MenuClickListener sets 2
                // for its own request, so the two pending requests carry different values.
                if (PermissionUtils.checkPermissions(fragment.w())) {
                    fragment.toggleRecording();
                } else {
                    fragment.permissionAction = 1;
                    PermissionUtils.requestMultiplePermissions(fragment.w());
                }
                return;
            case 1:
                // Nothing is saved when the menu has no listener, and the cast below requires any
                // listener to be a MessageContainerView.
                EditModeMenuView.ItemOptionMenuActionListener listener = ((EditModeMenuView) target).itemOptionMenuActionListener;
                if (listener != null) {
                    MessageContainerView containerView = (MessageContainerView) listener;
                    if (containerView.editModeMenuView != null) {
                        containerView.editModeMenuView.saveMessagesToNotes(containerView.adapter.selectedMessages, containerView);
                    }
                }
                return;
            case 2:
                AlertController controller = (AlertController) target;
                // The dialog is cancelled only when it is cancelable and cancels on a touch
                // outside; otherwise the click does nothing.
                if (controller.cancelable && controller.canceledOnTouchOutside) {
                    controller.dialog.cancel();
                    return;
                }
                return;
            case 3:
                FloatWindow window = (FloatWindow) target;
                // Both the reference and its referent are checked, so a cleared reference makes
                // the click do nothing.
                Reference eventListener = window.mEventListener;
                if (eventListener != null && eventListener.get() != null) {
                    window.mEventListener.get().onPrimaryClick();
                    return;
                }
                return;
            default:
                Intent intent = FullScreenActivity.resumeIntent;
                FullScreenActivity activity = (FullScreenActivity) target;
                activity.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // Clicks within 500 ms of the last accepted one are ignored. With startTime 1000,
                // a click at 1400 is dropped and startTime stays 1000, while a click at 1600 is
                // accepted and stored.
                if (currentTimeMillis - activity.startTime > 500) {
                    activity.startTime = currentTimeMillis;
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext == null) {
                        return;
                    }
                    Intent intent2 = new Intent(applicationContext, SiSettingsActivity.class);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which the platform requires when
                    // an activity is started from an application context rather than from an
                    // activity.
                    intent2.setFlags(268435456);
                    applicationContext.startActivity(intent2);
                    return;
                }
                return;
        }
    }
}
