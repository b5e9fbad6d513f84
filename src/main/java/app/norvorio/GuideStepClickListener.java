/*
 * Moves the arrow guide popup to its final step when the next control is clicked. The popup is
 * closed, refilled with the same arrow content and reshown through a posted task, and the step
 * controls swap so that only the finish control stays visible.
 */
package app.norvorio;

import app.message.DelayedTask;

import android.view.View;
import android.widget.RelativeLayout;

import com.miui.accessibility.R;

import miuix.appcompat.app.AppCompatActivity;

public final class GuideStepClickListener implements View.OnClickListener {
    public final NorvoRioController controller;

    public GuideStepClickListener(NorvoRioController norvoRioController) {
        controller = norvoRioController;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing first also fires the dismiss listener that showTutorial set on the popup.
        controller.guidePopup.dismiss();
        AppCompatActivity activity = controller.activity;
        // Once the activity is gone or finishing, the popup stays dismissed and no views change.
        if (activity != null && !activity.isFinishing()) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(controller.host.getResources().getDimensionPixelSize(R.dimen.space_value_142_dp), controller.host.getResources().getDimensionPixelSize(R.dimen.space_value_57_dp));
            controller.guidePopup.setContentView(controller.arrowContent, layoutParams);
            controller.guidePopup.setArrowMode(16);
            controller.anchorView.post(new DelayedTask(1, controller));
            controller.nextView.setVisibility(View.INVISIBLE);
            controller.skipView.setVisibility(View.INVISIBLE);
            controller.titleView.setText(R.string.arrow_guide_text_finish);
            controller.finishView.setVisibility(View.VISIBLE);
            controller.finishView.setOnClickListener(new SkipClickListener(controller));
        }
    }
}
