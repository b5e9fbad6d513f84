/*
 * Holds one untyped target whose kind the constructor picks: mode 2 leaves it null for a service
 * to be assigned later, and any other mode creates a ConcurrentHashMap of IdLock objects keyed by
 * string.
 */
package floatwindow.helpers;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.common.IdLock;

import java.util.concurrent.ConcurrentHashMap;

public final class IxsaLixBridge {

    // Either a ConcurrentHashMap of locks or a IxsaLixAccessibilityService
    public Object target;

    public IxsaLixBridge(int mode) {
        switch (mode) {
            case 2:
                // Target is assigned later
                return;
            default:
                target = new ConcurrentHashMap<>();
                return;
        }
    }

    public IxsaLixBridge() {}

    /**
     * Works only once a service has been assigned; a map target fails the cast and a null one
     * throws NullPointerException.
     */
    public void dispatchToService(int state) {
        IxsaLixAccessibilityService service = (IxsaLixAccessibilityService) this.target;
        service.handleActivationState(state);
    }

    /**
     * Synchronized so callers asking for the same key share one IdLock instead of each creating
     * their own.
     */
    public synchronized IdLock getOrCreate(String str) {
        IdLock existing = (IdLock) ((ConcurrentHashMap) this.target).get(str);
        if (existing != null) {
            return existing;
        }
        IdLock idLock = new IdLock<>(new Object(), str);
        ((ConcurrentHashMap) this.target).put(str, idLock);
        return idLock;
    }
}
