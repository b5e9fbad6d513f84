/*
 * Click handler that plays haptic feedback, reports a negative click to the controller's p
 * listener when one is set, and then dismisses the controller's b dialog.
 */
package app.actionsheet;

import android.content.DialogInterface;
import android.view.View;

import miuix.view.HapticCompat;

// 取消按钮点击事件
public final class CancelClickListener implements View.OnClickListener {

    public final miuix.internal.widget.a_2 controller;

    public CancelClickListener(miuix.internal.widget.a_2 controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        if (v != null) {
            // Haptic feedback needs a view. The callback and the dismissal still run when the view
            // is null.
            HapticCompat.performHapticFeedbackAsync(v, miuix.view.f_2.z, miuix.view.f_2.g);
        }
        miuix.internal.widget.a_2 controller = this.controller;
        DialogInterface.OnClickListener onCancelListener = controller.p;
        miuix.appcompat.app.i_2 manager = controller.b;
        if (onCancelListener != null) {
            // -2 is DialogInterface.BUTTON_NEGATIVE. The dismissal follows whether p is set or
            // not.
            onCancelListener.onClick(manager, -2);
        }
        manager.dismiss();
    }
}
