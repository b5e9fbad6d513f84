/*
 * Simulates a double tap at the screen centre by dispatching one click gesture at once and a
 * second one 200 ms later on the UI thread. The action always reports itself executable. It
 * returns success as soon as the second tap is scheduled, before either gesture has finished.
 */
package app.ixsalix.action;

import android.util.DisplayMetrics;

import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;

public final class DoubleTapCenterAction extends BaseAction {
    public DoubleTapCenterAction(String s, int i, int i2) {
        super(s, i, i2);
    }

    @Override
    public final ActionType getActionType(IxsaLixAccessibilityService service) {
        return ActionType.CAN_EXECUTE;
    }

    @Override
    public final ActionResult performAction(final IxsaLixAccessibilityService service) {
        // The centre uses integer division, so a 1080x2400 display gives (540, 1200) and an odd
        // width such as 1081 still gives 540.
        DisplayMetrics localDisplayMetrics = service.getResources().getDisplayMetrics();
        int i = localDisplayMetrics.widthPixels;
        int j = localDisplayMetrics.heightPixels;
        // No result callback or handler is passed, so a gesture that is rejected or cancelled
        // still leads to a success result.
        service.dispatchGesture(createClick(i / 2, j / 2).build(), null, null);
        // second tap of the double tap, dispatched after a short delay
        ThreadUtil.postDelayedOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The metrics are read again when the delayed tap runs, so a display size change
                // during the 200 ms moves the second tap to the new centre.
                DisplayMetrics delayedDisplayMetrics = service.getResources().getDisplayMetrics();
                int width = delayedDisplayMetrics.widthPixels;
                int height = delayedDisplayMetrics.heightPixels;
                service.dispatchGesture(createClick(width / 2, height / 2).build(), null, null);
            }
        }, 200L);
        service.getString(mSuccessResId);
        return ActionResult.success();
    }
}
