/*
 * Holds the views and popup of an arrow guide anchored on the close button, and shows its first
 * step. showTutorial uses two stored flags to decide whether to run. It builds the popup once,
 * fills it and queues its display on the close button, then wires the click listeners that drive
 * the later steps. Those listeners read and change this object's public fields directly, so every
 * view field must be set before showTutorial is called.
 */
package app.norvorio;

import app.accessibility3.PreferenceHelper;
import app.asr.ui.ArrowTipPopupWindow;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miui.accessibility.R;
import com.miui.accessibility.asr.component.message.MessageActivity;
import com.miui.accessibility.common.utils.ReflectUtil;

import miuix.appcompat.app.AppCompatActivity;
import miuix.popupwidget.widget.ArrowPopupWindow;

public final class NorvoRioController {
    public RelativeLayout arrowContent;
    public TextView titleView;
    public TextView nextView;
    public TextView skipView;
    public TextView finishView;
    public ImageButton closeButton;
    public ImageButton anchorView;
    /**
     * activity gives the finishing check and the popup's context, and host supplies the dimension
     * resources.
     */
    public MessageActivity activity;
    public MessageActivity host;
    /**
     * Created lazily and reused, so the dismiss and click listeners set by each showTutorial call
     * replace the earlier ones.
     */
    public ArrowTipPopupWindow guidePopup;

    public final void showTutorial(boolean z) {
        // Runs when forced, or when either the general or the new-caption tutorial flag is still
        // false; a missing flag counts as false.
        if (z || !PreferenceHelper.getCtaPrefs().getBoolean("pref_key_is_finish_tutorial", false) ||
                !PreferenceHelper.getCtaPrefs().getBoolean("pref_key_is_finish_new_caption_tutorial", false)) {
            if (this.guidePopup == null) {
                this.guidePopup = new ArrowTipPopupWindow(this.activity);
            }
            this.guidePopup.setOnDismissListener(new TutorialDismissListener(this));
            AppCompatActivity activity = this.activity;
            if (activity != null && !activity.isFinishing()) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        this.host.getResources().getDimensionPixelSize(R.dimen.space_value_142_dp),
                        this.host.getResources().getDimensionPixelSize(R.dimen.space_value_57_dp));
                this.guidePopup.setContentView(this.arrowContent, layoutParams);
                this.guidePopup.setArrowMode(18);
                ArrowPopupWindow arrowPopupWindow = this.guidePopup;
                Resources resources = arrowPopupWindow.getContext().getResources();
                // Replace the popup's internal mask bitmaps via reflection.
                try {
                    Object parent = ReflectUtil.getObjectFiledFromParent(arrowPopupWindow, "mArrowPopupView");
                    Object obj = ReflectUtil.getObjectField(parent, "mContentFrameWrapper");
                    ReflectUtil.setObjectField(obj, "mMask1", BitmapFactory.decodeResource(resources, R.drawable.bg_arrow_guide_mask));
                    ReflectUtil.setObjectField(obj, "mMask2", BitmapFactory.decodeResource(resources, R.drawable.bg_arrow_guide_mask));
                    ReflectUtil.setObjectField(obj, "mMask3", BitmapFactory.decodeResource(resources, R.drawable.bg_arrow_guide_mask));
                    ReflectUtil.setObjectField(obj, "mMask4", BitmapFactory.decodeResource(resources, R.drawable.bg_arrow_guide_mask));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posting defers the show until the close button's queued work has run, and
                // NorvoRioRunnable kind 0 checks the activity again before showing.
                this.closeButton.post(new NorvoRioRunnable(0, this));
                this.nextView.setOnClickListener(new GuideStepClickListener(this));
                this.skipView.setOnClickListener(new TalkBackClickListener(this));
                this.titleView.setText(R.string.arrow_guide_text_goto_talkback);
                this.nextView.setVisibility(View.INVISIBLE);
                this.skipView.setVisibility(View.VISIBLE);
                this.finishView.setVisibility(View.INVISIBLE);
                // Both flags are stored only when the activity is alive, so a guide that was
                // skipped for a finishing activity is tried again on the next unforced call.
                PreferenceHelper.getCtaPrefs().edit().putBoolean("pref_key_is_finish_tutorial", true).apply();
                PreferenceHelper.getCtaPrefs().edit().putBoolean("pref_key_is_finish_new_caption_tutorial", true).apply();
            }
        }
    }
}
