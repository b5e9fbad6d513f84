/*
 * Runs when recognition ends. It logs at debug level, sends the stream-finished event with no
 * error text, then at once posts a fresh recognize event, so a new recognition request follows
 * without another start call.
 */
package speech.engine;

import android.util.Log;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

public final class RecognitionEndCallback {

    public final XiaoaiSpeechEngine speechEngine;

    public RecognitionEndCallback(XiaoaiSpeechEngine engine) {
        speechEngine = engine;
    }

    public final void onRecognitionEnd() {
        if (MiuiA11yLogUtil.isLoggable("MiuiXiaoaiSpeechEngineH", Log.DEBUG)) {
            MiuiA11yLogUtil.d("MiuiXiaoaiSpeechEngineH", "onRecognitionEnd");
        }

        // With empty error text, stopRecognition returns right after the finish event and leaves
        // stopped and recognizing unchanged.
        speechEngine.stopRecognition(-1, "");
        speechEngine.postRecognizeEvent();
    }
}
