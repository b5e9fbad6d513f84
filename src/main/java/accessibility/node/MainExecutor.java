package accessibility.node;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

/**
 * Holds the main-thread handler, the background executor and the pending task map.
 */
public final class MainExecutor {

    // Main handler for posting tasks to the UI thread
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Interface to define a policy for error handling
    public interface ErrorPolicy {
        /**
         * True makes a task's RuntimeException propagate; false has it logged and ignored, and the
         * task is removed from pendingTasks either way.
         */
        boolean shouldRethrow();
    }

    // Executor service for background tasks
    public static volatile ExecutorService executor = null;

    // Map to track pending tasks
    public static final HashMap<Runnable, Runnable> pendingTasks = new HashMap<>();

}
