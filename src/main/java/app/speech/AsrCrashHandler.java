package app.speech;

import android.content.Context;

/**
 * Holds the application context for the speech-to-text side (messages, captions, recognition
 * data). MiuiA11yApplication sets it up when the process starts.
 */
public final class AsrCrashHandler {
    private static final AsrCrashHandler INSTANCE = new AsrCrashHandler();

    public Context context;

    private AsrCrashHandler() {
    }

    public static AsrCrashHandler getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }
}
