/*
 * Runs one of two deferred UI actions, chosen by kind, with target cast to the type that kind
 * expects. Kind 0 shows a NorvoRioController's guide popup, and every other kind works on a
 * ServiceHolder's recognizer.
 */
package app.norvorio;

import app.overlay.HighlightOverlay;
import app.ui.insets2.ServiceHolder;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import miuix.appcompat.app.AppCompatActivity;

public final class NorvoRioRunnable implements Runnable {
    public final int kind;
    /**
     * Its runtime class must match kind, or the cast in run throws ClassCastException.
     */
    public final Object target;

    public NorvoRioRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                NorvoRioController controller = (NorvoRioController) target;
                AppCompatActivity activity = controller.activity;
                if (activity != null && !activity.isFinishing()) {
                    try {
                        // Anchors the popup on the close button with no horizontal offset and a
                        // 16dp vertical offset converted to pixels. A failure to show is logged,
                        // not thrown.
                        controller.guidePopup.show(controller.closeButton, 0, controller.host.getResources().getDimensionPixelSize(R.dimen.space_value_16_dp));
                    } catch (Exception e) {
                        MiuiA11yLogUtil.e("NorvoRioController", "showGuide: ", e);
                    }
                }
                break;
            default:
                // Any other kind redraws the number labels and shows their overlay when one exists.
                ServiceHolder holder = (ServiceHolder) target;
                holder.recognizer.drawOverlay();
                HighlightOverlay overlay = holder.recognizer.overlay;
                if (overlay != null) {
                    overlay.show();
                }
                break;
        }
    }
}
