/*
 * Holds the current candidate list and classifies it by size into the state the caller acts on.
 */
package app.voice.command;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import java.util.ArrayList;

public final class CommandResolver {

    public ArrayList candidates;
    public IxsaLixAccessibilityService service;
    public CommandRegistry registry;

    public final synchronized ArrayList getCandidates() {
        return this.candidates;
    }

    /**
     * Zero candidates give EMPTY, exactly one gives CAN_EXECUTE, and two or more give
     * DISAMBIGUATION_REQUIRED. The candidates field must already be non-null.
     */
    public final AuthorizationListener getResultState() {
        AuthorizationListener listener;

        ArrayList current = this.candidates;
        if(current.isEmpty()) {
            listener = AuthorizationListener.EMPTY;
        }
        else if(current.size() == 1) {
            listener = AuthorizationListener.CAN_EXECUTE;
        } else {
            listener = AuthorizationListener.DISAMBIGUATION_REQUIRED;
        }

        return listener;
    }
}
