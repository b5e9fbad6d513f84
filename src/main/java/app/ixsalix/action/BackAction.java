/*
 * Exists only as a named GlobalAction subclass, passing its constructor arguments straight
 * through.
 */
package app.ixsalix.action;

public final class BackAction extends GlobalAction {
    public BackAction(String name, int successResId, int failResId, int action) {
        super(name, successResId, failResId, action);
    }
}
