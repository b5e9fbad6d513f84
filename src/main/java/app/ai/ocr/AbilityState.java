/*
 * Holds the settings of an OCR ability: an empty id array, a fresh SessionInfo, caching off and
 * enabled on.
 */
package app.ai.ocr;

import session.SessionInfo;

public final class AbilityState {
    public final int[] ids;
    public final SessionInfo pool;
    /**
     * Always false here, so OcrAbility.canRunInternal returns false for these settings.
     */
    public final boolean isCached;
    public final boolean enabled;

    public AbilityState() {
        this(0);
    }

    public AbilityState(int mask) {
        int[] emptyIds = new int[0];
        SessionInfo sessionInfo = new SessionInfo();
        this.ids = emptyIds;
        this.isCached = false;
        this.enabled = true;
        this.pool = sessionInfo;
    }
}
