/*
 * Keeps the set of accessibility listeners for one service and tears them down on release. The
 * constructor stores the service and makes AccessibilityRecord.getSourceNodeId accessible by
 * reflection before it creates the empty set. The nested updater re-applies the service's current
 * info.
 */
package accessibility;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.view.accessibility.AccessibilityRecord;

import com.miui.accessibility.enhance.tb.MiuiEnhanceTBService;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;

public final class AccessibilityListenerRegistry {

    public final MiuiEnhanceTBService service;
 
    /**
     * A HashSet, so adding the same listener twice keeps one entry.
     */
    public final HashSet<AccessibilityListener> listeners;
    public final ServiceInfoUpdater serviceInfoUpdater = new ServiceInfoUpdater();

    /**
     * Hands the service's info back to the system, so that it re-reads what the service listens to
     * once the listener set has changed.
     */
    public final class ServiceInfoUpdater {
        /**
         * Nothing is re-applied when getServiceInfo returns null.
         */
        public void update() {
            AccessibilityServiceInfo info = service.getServiceInfo();
            if (info != null) {
                service.setServiceInfo(info);
            }
        }
    }

    public AccessibilityListenerRegistry(MiuiEnhanceTBService service) {
        super();
        this.service = service;
        // Makes the hidden source node accessor reachable by reflection.
        try {
            Method declaredMethod = AccessibilityRecord.class.getDeclaredMethod("getSourceNodeId");
            if (declaredMethod != null) {
                declaredMethod.setAccessible(true);
            }
        } catch (NoSuchMethodException e) {
            // A missing method is only logged, so construction still succeeds and the listener set
            // is still created.
            e.printStackTrace();
        }
        System.currentTimeMillis();
        this.listeners = new HashSet<>();
    }

    /**
     * Calls onDestroy on each listener, then removes it through the iterator, which avoids a
     * ConcurrentModificationException, so the set ends empty. If an onDestroy throws, the loop
     * stops and that listener and any not yet visited stay in the set.
     */
    public final void releaseListeners() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            AccessibilityListener next = (AccessibilityListener) it.next();
            next.onDestroy();
            it.remove();
        }
    }
}
