package app.accessibility3;

/**
 * Carries the data-clean task on to the step that runs after the server's clean-up reply, which
 * clears the app's user data through the task's context.
 */
public final class ClearDataCallback {
    public final DataCleanTask outer;

    public ClearDataCallback(DataCleanTask outer) {
        this.outer = outer;
    }
}
