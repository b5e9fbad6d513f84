/*
 * ServiceConnection for the connector: it stores the binder on connect, sets and posts the state,
 * and routes binding death and disconnection to the connector's disconnect.
 */
package service.connector;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.common.SdkLog;

public final class ServiceConnectionImpl implements ServiceConnection {
    public final ServiceConnector connector;

    public ServiceConnectionImpl(ServiceConnector serviceConnector) {
        this.connector = serviceConnector;
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        ServiceConnector serviceConnector = this.connector;
        SdkLog.logWarn(serviceConnector.tag, "onBindingDied " + componentName);
        serviceConnector.disconnect();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            this.connector.binder = iBinder;
            SdkLog.logInfo(this.connector.tag, "onServiceConnected " + iBinder);
            // A null binder is treated as a failed bind, with state 3 and a StateTask carrying
            // code 10101.
            if (iBinder == null) {
                this.connector.state = 3;
                ServiceConnector serviceConnector = this.connector;
                serviceConnector.handler.post(new StateTask(serviceConnector, 3, 10101, "service null"));
            } else {
                // The death link is registered before the state becomes 1. If linkToDeath throws,
                // as when the service has died since binding, the bind is reported as failure
                // code 10105, with state 3.
                iBinder.linkToDeath(this.connector.deathRecipient, 0);
                this.connector.state = 1;
                ServiceConnector.postState(this.connector, 1);
            }
        } catch (Throwable thrown) {
            this.connector.state = 3;
            // The failure message falls back to an empty string when the throwable has none.
            this.connector.handler.post(new StateTask(this.connector, 3, 10105, thrown.getMessage() != null ? thrown.getMessage() : ""));
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // If the death recipient has already run disconnect, the state is 0 here. Disconnect then
        // only clears callbacks, and unbindService is not called a second time.
        ServiceConnector serviceConnector = this.connector;
        SdkLog.logWarn(serviceConnector.tag, "onServiceDisconnected " + componentName);
        serviceConnector.disconnect();
    }
}
