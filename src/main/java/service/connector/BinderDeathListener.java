/*
 * Bridges binder death to the connector: when the linked service process dies, binderDied logs a
 * warning under the connector's tag and calls its disconnect.
 */
package service.connector;

import android.os.IBinder;

import app.common.SdkLog;

public final class BinderDeathListener implements IBinder.DeathRecipient {
    public final ServiceConnector connector;

    public BinderDeathListener(ServiceConnector serviceConnector) {
        this.connector = serviceConnector;
    }

    @Override
    public final void binderDied() {
        ServiceConnector serviceConnector = this.connector;
        SdkLog.logWarn(serviceConnector.tag, "binderDied");
        serviceConnector.disconnect();
    }
}
