// Stand-in for the vision plug-in SDK's manager base (not served by any registry): binds to the
// vision core service (package com.xiaomi.aicr) and hands the connected service to the subclass.
package manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import coreservice.ServiceCallback;

public abstract class CoreServiceStub extends Binder implements IInterface, ServiceConnection {
    public static final String ACTION = "com.xiaomi.aicr.action.CORE_SERVICE";
    public static final String PACKAGE = "com.xiaomi.aicr";

    /** Names of the managers connected to the core service, shared by all managers. */
    public static final HashSet<String> connectedServices = new HashSet<>();

    public Context context;
    public volatile ServiceCallback coreService;
    public volatile boolean connected;
    private volatile CountDownLatch latch = new CountDownLatch(1);

    /** Called once the core service is bound; sets connected when the plug-in is ready. */
    public abstract void onServiceConnected(ServiceCallback serviceCallback);

    public final void connect() {
        latch = new CountDownLatch(1);
        Intent intent = new Intent(ACTION).setPackage(PACKAGE);
        boolean bound;
        try {
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            latch.countDown();
        }
    }

    /** Waits up to two seconds for the core service; true when the plug-in is then ready. */
    public final boolean awaitConnection() {
        try {
            latch.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return connected;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        ServiceCallback service = ServiceCallback.Stub.asInterface(binder);
        if (service != null) {
            coreService = service;
            connectedServices.add(toString());
            onServiceConnected(service);
        }
        latch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        coreService = null;
        connected = false;
        connectedServices.remove(toString());
    }
}
