package engineselect;

import android.view.View;

import com.miui.accessibility.R;

/**
 * Marks the picked engine card of the engine choice screens and unmarks the other one.
 */
public final class EngineOptions {

    public static void mark(View picked, View other) {
        picked.setBackgroundResource(R.drawable.hearing_aid_select_engine_background_selected);
        if (other != null) {
            other.setBackgroundResource(R.drawable.hearing_aid_select_engine_background);
        }
    }
}
