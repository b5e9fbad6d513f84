/*
 * Runs one of three click actions, chosen by an integer code, against a target cast to that case's
 * type. Code 0 calls showFloatWindowIfAllowed on a message fragment, or requests permissions if
 * they are not held. Code 1 opens the message container's delete dialog. Any other code records a
 * click event from the full-screen activity and then calls UiHelper.startOrRequestPermission.
 */
package app.message;

import android.content.Intent;
import android.view.View;

import com.miui.accessibility.asr.component.ui.EditModeMenuView;
import com.miui.accessibility.asr.component.ui.MessageContainerView;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.simultaneous.interpretation.ui.fullscreen.FullScreenActivity;

import app.si.OneTrackReporter;
import app.si.SceneTypeManager;
import app.si.SiConfig;
import app.si.UiHelper;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MenuClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (action) {
            case 0:
                MessageFragment fragment = (MessageFragment) target;
                if (PermissionUtils.checkPermissions(fragment.w())) {
                    fragment.showFloatWindowIfAllowed();
                } else {
                    // Tagging the pending request with 2 keeps it apart from the 1 that
                    // ActionClickListener sets before its recording request.
                    fragment.permissionAction = 2;
                    PermissionUtils.requestMultiplePermissions(fragment.w());
                }
                break;
            case 1:
                EditModeMenuView.ItemOptionMenuActionListener listener = ((EditModeMenuView) target).itemOptionMenuActionListener;
                // The delete dialog opens only when the menu has a listener, and the cast requires
                // that listener to be a MessageContainerView.
                if (listener != null) {
                    ((MessageContainerView) listener).showDeleteDialog(null);
                }
                break;
            default:
                Intent intent = FullScreenActivity.resumeIntent;
                FullScreenActivity activity = (FullScreenActivity) target;
                activity.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // This uses the same 500 ms debounce on activity.startTime as the settings click
                // in ActionClickListener, so a double tap reports and starts only once.
                if (currentTimeMillis - activity.startTime > 500) {
                    activity.startTime = currentTimeMillis;
                    // The last argument joins the other and self languages with a slash, for
                    // example en/fr when the other language is en and the self language is fr.
                    OneTrackReporter.getInstance2(activity.getApplicationContext()).trackClick("full_activity", "float_window", SceneTypeManager.voipPackage, SiConfig.getInstance(activity.getApplicationContext()).getSceneType(), SiConfig.getInstance(activity.getApplicationContext()).getOtherLanguage() + "/" + SiConfig.getInstance(activity.getApplicationContext()).getSelfLanguage());
                    UiHelper.startOrRequestPermission(activity);
                }
                break;
        }
    }
}
