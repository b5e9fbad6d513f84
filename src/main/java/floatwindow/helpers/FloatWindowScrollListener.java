/*
 * Records each RecyclerView scroll-state change in the float window. For states 1 and 2 it cancels
 * the pending title-hide task, and any other state schedules that task again.
 */
package floatwindow.helpers;

import androidx.recyclerview.widget.RecyclerView;

import com.miui.accessibility.asr.component.floatwindow.FloatWindow;

public final class FloatWindowScrollListener extends RecyclerView.OnScrollListener {
    public final FloatWindow floatWindow;

    public FloatWindowScrollListener(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        FloatWindow fw = this.floatWindow;
        fw.recognizeState = newState;
        if (newState == 1 || newState == 2) {
            fw.removeCallbacks(fw.hideTitleTask);
        } else {
            fw.scheduleHideTitle();
        }
    }
}
