package app.speech;

import android.content.Context;

import app.db.EngineSession;
import app.db.MessageDatabaseHelper;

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

    /* The messages database, opened on first use and kept for the process. */
    public EngineSession getDatabase() {
        MessageDatabaseHelper helper = MessageDatabaseHelper.instance;
        if (helper == null) {
            synchronized (MessageDatabaseHelper.class) {
                if (MessageDatabaseHelper.instance == null) {
                    MessageDatabaseHelper.instance = new MessageDatabaseHelper(context);
                }
                helper = MessageDatabaseHelper.instance;
            }
        }
        synchronized (helper.lock) {
            if (helper.messageCache == null) {
                helper.messageCache = new EngineSession(helper.getWritableDatabase());
            }
            return helper.messageCache;
        }
    }
}
