/*
 * Named GlobalAction subclass that passes its constructor arguments straight through.
 */
package app.ixsalix.action;

public final class RecentsAction extends GlobalAction {
    public RecentsAction(String name, int successResId, int failResId, int action) {
        super(name, successResId, failResId, action);
    }
}
