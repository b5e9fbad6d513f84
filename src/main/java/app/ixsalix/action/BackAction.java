package app.ixsalix.action;

/**
 * Uses GlobalAction unchanged, including its tutorial check for action 2.
 */
public final class BackAction extends GlobalAction {
    public BackAction(String s, int i, int i1, int i2) {
        super(s, i, i1, i2);
    }
}
