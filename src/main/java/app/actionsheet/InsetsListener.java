/*
 * Passes each window-insets pass to the controller's f, then posts an ArgsRunnable for the same
 * view, so that follow-up work runs after the current dispatch returns.
 */
package app.actionsheet;

import android.view.View;
import android.view.WindowInsets;

import task.ArgsRunnable;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {

    public final miuix.internal.widget.a_2 controller;

    public InsetsListener(miuix.internal.widget.a_2 controller) {
        this.controller = controller;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        miuix.internal.widget.a_2 controller = this.controller;
        controller.f(insets);
        view.post(new ArgsRunnable(2, this, view));
        // Returning CONSUMED keeps these insets from reaching child views.
        return WindowInsets.CONSUMED;
    }
}
