package engineselect;

import android.view.View;

import com.miui.accessibility.asr.component.tutorial.SelectEngineActivity;

/**
 * The second card of the engine choice screen: picks engine 2 until the continue button stores it.
 */
public final class SecondEngineClickListener implements View.OnClickListener {
    public final SelectEngineActivity activity;

    public SecondEngineClickListener(SelectEngineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedEngine = 2;
        activity.savedEngine = 2;
        EngineOptions.mark(activity.secondOptionView, activity.firstOptionView);
    }
}
