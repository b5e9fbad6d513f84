/*
 * List item handler: an enabled row reports its position to the controller's o listener as the
 * which argument, then dismisses b.
 */
package app.actionsheet;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

// 列表项点击回调
public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final miuix.internal.widget.a_2 controller;

    public ItemClickListener(miuix.internal.widget.a_2 controller) {
        this.controller = controller;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Disabled rows are ignored entirely, including the dismissal.
        if (view.isEnabled()) {
            miuix.internal.widget.a_2 controller = this.controller;
            DialogInterface.OnClickListener onClickListener = controller.o;
            miuix.appcompat.app.i_2 dialogManager = controller.b;
            // o is called without a null check, so it must be set before any enabled row can be
            // clicked.
            onClickListener.onClick(dialogManager, position);
            dialogManager.dismiss();
        }
    }
}
