/*
 * Handles the first step's skip control. It closes the guide and, only when TalkBack is running,
 * schedules a task for the message fragment on that fragment's pause button.
 */
package app.norvorio;

import app.message.MessageFragment;

import android.view.View;

import com.miui.accessibility.common.utils.AccessibilityUtils;

import ui.widget.PopupTaskRunnable;

public final class TalkBackClickListener implements View.OnClickListener {
    public final NorvoRioController controller;

    public TalkBackClickListener(NorvoRioController norvoRioController) {
        controller = norvoRioController;
    }

    @Override
    public final void onClick(View view) {
        controller.guidePopup.dismiss();
        if (controller.activity != null && AccessibilityUtils.isTalkBackActive(view.getContext())) {
            MessageFragment messageFragment = controller.activity.messageFragment;
            if (messageFragment != null) {
                View view2 = messageFragment.pauseButton;
                if (view2 != null) {
                    // The task goes onto the pause button's queue and starts no sooner than 200 ms
                    // later.
                    view2.postDelayed(new PopupTaskRunnable(1, messageFragment), 200);
                }
            }
        }
    }
}
