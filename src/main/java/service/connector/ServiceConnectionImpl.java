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

    /**
     * onBindingDied, onServiceDisconnected and binderDied all go to disconnect. When the state is
     * already 0 or 3, disconnect only clears the callbacks.
     */
    @Override
    public final void onBindingDied(ComponentName componentName) {
        ServiceConnector serviceConnector = this.connector;
        SdkLog.logWarn(serviceConnector.tag, "onBindingDied " + componentName);
        serviceConnector.disconnect();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            // The binder is stored before the null check, so a null delivery also replaces any
            // earlier reference.
            this.connector.binder = iBinder;
            SdkLog.logInfo(this.connector.tag, "onServiceConnected " + iBinder);
            // A bind that delivers no binder is reported as failure code 10101, with state 3.
            if (iBinder == null) {
                this.connector.state = 3;
                ServiceConnector serviceConnector = this.connector;
                serviceConnector.handler.post(new StateTask(serviceConnector, 3, 10101, "service null"));
            } else {
                // The death link is registered before the state becomes 1. If linkToDeath throws,
                // the exception propagates and the state is left unchanged.
                iBinder.linkToDeath(this.connector.deathRecipient, 0);
                this.connector.state = 1;
                ServiceConnector.postState(this.connector, 1);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceConnector serviceConnector = this.connector;
        SdkLog.logWarn(serviceConnector.tag, "onServiceDisconnected " + componentName);
        serviceConnector.disconnect();
    }

    // Rethrows checked exceptions (such as from linkToDeath) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
