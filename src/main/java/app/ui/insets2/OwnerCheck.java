/*
 * Error policy that always tells the executor to rethrow, and keeps the ServiceHolder it was
 * created for.
 */
package app.ui.insets2;

import accessibility.node.MainExecutor;

public final class OwnerCheck implements MainExecutor.ErrorPolicy {
    public final ServiceHolder owner;

    public OwnerCheck(ServiceHolder holder) {
        this.owner = holder;
    }

    @Override
    public final boolean shouldRethrow() {
        return true;
    }
}
