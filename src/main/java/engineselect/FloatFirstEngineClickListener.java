package engineselect;

import android.view.View;

import com.miui.accessibility.asr.component.tutorial.FloatSelectEngineActivity;

/**
 * The first card of the engine choice screen: picks engine 0 until the continue button stores it.
 */
public final class FloatFirstEngineClickListener implements View.OnClickListener {
    public final FloatSelectEngineActivity activity;

    public FloatFirstEngineClickListener(FloatSelectEngineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedEngine = 0;
        activity.savedEngine = 0;
        EngineOptions.mark(activity.firstOptionView, activity.secondOptionView);
    }
}
