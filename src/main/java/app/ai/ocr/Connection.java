/*
 * Binds to the service named by a ServiceInfo and keeps its IAIManager and binder while the link
 * lives. Each bind call registers a callback. A refused or failed bind is reported only to that
 * caller, while onServiceConnected reports to every callback registered so far. reset forgets the
 * service but keeps the binding; destroy also drops the callbacks and unbinds.
 */
package app.ai.ocr;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.xiaomi.taiyi.sdk.base.data.ServiceInfo;
import com.xiaomi.taiyi.sdk.transfer.core.IAIManager;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;

import app.common.SdkLog;

/**
 * Binding to the service that hosts one RemoteAbility. Outcomes reach the registered callbacks on
 * the main thread through CallbackDispatcher; AiManager waits for them on latch.
 */
public final class Connection implements ServiceConnection {
    public final ServiceInfo serviceInfo;
    public final String tag;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so a bind on another thread can add a callback while onServiceConnected is
     * iterating over them.
     */
    public final CopyOnWriteArraySet<LoaderCallback> callbacks = new CopyOnWriteArraySet<>();
    public final DeathWatcher deathWatcher = new DeathWatcher(this);
    public volatile IAIManager service;
    public volatile IBinder binder;
    public CountDownLatch latch = new CountDownLatch(1);
    public Context context;

    public Connection(ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
        this.tag = "Connection(" + serviceInfo.getId() + ")";
    }

    public boolean isConnected() {
        // The volatile binder is read once, so the null check and the liveness check use the same
        // object even if reset clears the field in between.
        IBinder current = this.binder;
        return this.service != null && current != null && current.isBinderAlive();
    }

    /**
     * Binds with action com.xiaomi.aiservice.AI_CORE to the service component; a refused or
     * failed bind reports 10105 to the callback.
     */
    public void bind(Context context, LoaderCallback callback) {
        // The application context is kept because destroy unbinds with it later, and because it
        // does not tie the binding to a caller's activity.
        this.context = context.getApplicationContext();
        // The callback is added before binding, so the connect outcome, which arrives later on the
        // main thread, reaches it too.
        this.callbacks.add(callback);
        Intent intent = new Intent("com.xiaomi.aiservice.AI_CORE");
        intent.setComponent(new ComponentName(this.serviceInfo.getPackageName(), this.serviceInfo.getClassName()));
        try {
            if (!this.context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                this.handler.post(new CallbackDispatcher(3, callback, 10105, "bind refused"));
            }
        } catch (Throwable error) {
            SdkLog.logError(this.tag, "bind error. " + error.getMessage());
            String message = error.getMessage();
            this.handler.post(new CallbackDispatcher(3, callback, 10105, message != null ? message : ""));
        }
    }

    /**
     * Forgets the service after its binder died or the binding was lost; the next connect binds
     * again.
     */
    public void reset() {
        IBinder current = this.binder;
        if (current != null) {
            try {
                // Unlinking also fails when linkToDeath had failed in onServiceConnected; either
                // failure is swallowed.
                current.unlinkToDeath(this.deathWatcher, 0);
            } catch (Throwable ignored) {
                // already dead
            }
        }
        this.binder = null;
        this.service = null;
    }

    /**
     * Unbinds from the service; its abilities are gone for this process.
     */
    public void destroy() {
        reset();
        this.callbacks.clear();
        Context current = this.context;
        if (current != null) {
            try {
                // unbindService throws IllegalArgumentException when the connection is not bound,
                // for example after a refused bind, so that case is only logged.
                current.unbindService(this);
            } catch (IllegalArgumentException e) {
                SdkLog.logWarn(this.tag, "unbindService error. " + e.getMessage());
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {
        SdkLog.logInfo(this.tag, "onServiceConnected " + iBinder);
        IAIManager manager = IAIManager.Stub.asInterface(iBinder);
        // asInterface gives null for a null binder; each registered callback is then told 10101,
        // and nothing is stored.
        if (manager == null) {
            for (LoaderCallback callback : this.callbacks) {
                this.handler.post(new CallbackDispatcher(3, callback, 10101, "service null"));
            }
            return;
        }
        try {
            // Linking fails if the binder is already dead. The connection is stored anyway, and
            // isConnected still checks isBinderAlive.
            iBinder.linkToDeath(this.deathWatcher, 0);
        } catch (Throwable error) {
            SdkLog.logWarn(this.tag, "linkToDeath error. " + error.getMessage());
        }
        this.binder = iBinder;
        this.service = manager;
        // Callbacks stay registered after this, so a later reconnect by the system notifies all of
        // them again.
        for (LoaderCallback callback : this.callbacks) {
            this.handler.post(new CallbackDispatcher(0, callback, 0, ""));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        SdkLog.logWarn(this.tag, "onServiceDisconnected " + name);
        // Only the stored service is cleared; the binding remains, so the system may call
        // onServiceConnected again when the service restarts.
        reset();
    }
}
