/*
 * On a click, shows the caption window's stop view first, then posts an ActionRunnable built with
 * code 3 and the application context to a background thread.
 */
package floatwindow.helpers;

import android.content.Context;
import android.view.View;

import com.miui.accessibility.asr.component.floatwindow.FloatWindow;
import com.miui.accessibility.common.utils.ThreadExecutorUtils;
import com.xiaomi.ai.vision.sdk.ActionRunnable;
import app.accessibility3.SpeechUtils;

public final class FloatWindowClickListener implements View.OnClickListener {
    public final FloatWindow floatWindow;

    public FloatWindowClickListener(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public final void onClick(View view) {
        FloatWindow fw = this.floatWindow;
        fw.showCaptionStopView(true);
        // The application context outlives the window, so the background task keeps no reference
        // to the view's context.
        Context appCtx = fw.getContext().getApplicationContext();
        int speechState = SpeechUtils.state;
        ThreadExecutorUtils.postOnBackgroundThread(new ActionRunnable(3, appCtx));
    }
}
