package task;

import accessibility.node.MainExecutor;

/**
 * The error policy that IxsaLixAccessibilityService hands to the UI-change task it posts through
 * MainExecutor: a RuntimeException of the task is logged and dropped, never rethrown.
 */
public final class TaskToken implements MainExecutor.ErrorPolicy {
    @Override
    public boolean shouldRethrow() {
        return false;
    }
}
