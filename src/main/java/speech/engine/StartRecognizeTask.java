/*
 * Runnable that RecognizeHandler posts to the UI thread once the engine is ready; running it calls
 * startRecognizeNow on the held engine.
 */
package speech.engine;

import java.util.concurrent.ExecutorService;

public final class StartRecognizeTask implements Runnable {
    public final XiaoaiSpeechEngine engine;

    public StartRecognizeTask(XiaoaiSpeechEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        ExecutorService executor = XiaoaiSpeechEngine.executor;
        engine.startRecognizeNow();
    }
}
