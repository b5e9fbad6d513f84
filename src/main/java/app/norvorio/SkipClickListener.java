/*
 * Dismisses the guide popup and calls showTutorial(true), which bypasses the stored flags and
 * rebuilds the popup's first step.
 */
package app.norvorio;

import android.view.View;

public final class SkipClickListener implements View.OnClickListener {
    public final NorvoRioController controller;

    public SkipClickListener(NorvoRioController norvoRioController) {
        controller = norvoRioController;
    }

    @Override
    public final void onClick(View view) {
        controller.guidePopup.dismiss();
        controller.showTutorial(true);
    }
}
