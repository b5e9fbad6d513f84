/*
 * Per-package bucket collecting launch intents and match candidates in two unordered sets.
 */
package launcher;

import java.util.HashSet;

public final class AppGroup {
    public final HashSet intents;
    public final HashSet entries;

    public AppGroup() {
        this.intents = new HashSet();
        this.entries = new HashSet();
    }
}
