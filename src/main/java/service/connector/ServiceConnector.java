/*
 * Manages one bound connection to a service component and reports its progress to callers. connect
 * picks the application context and answers at once if a bind is in progress or a live binder
 * exists; otherwise it binds with a fresh intent. ServiceConnectionImpl and BinderDeathListener
 * then move the state and call disconnect on loss. The volatile state and binder are shared across
 * those callbacks, and every outcome is posted to a main-looper handler. Registered callbacks are
 * kept in a set that disconnect clears.
 */
package service.connector;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.common.SdkGlobals;
import app.common.SdkLog;

import com.xiaomi.taiyi.sdk.common.AIVersion;

import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Lazy;
import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;

import text.format.StringMathUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class ServiceConnector {
    public volatile IBinder binder;
    public Context context;
    public final BinderDeathListener deathRecipient;
    public final Handler handler;
    public final ServiceConnectionImpl connection;
    public final ComponentName serviceName;
    public final String tag;
    // 0 disconnected, 1 connected, 2 connecting, 3 failed
    public volatile int state;
    public final CopyOnWriteArraySet<ConnectCallback> callbacks;
    public CountDownLatch latch;

    public ServiceConnector(ComponentName componentName) {
        this.serviceName = componentName;
        this.tag = StringMathUtils.concatString("ServiceConnector", componentName.toShortString());
        // Every CallbackTask and StateTask is posted to this main-looper handler, so results are
        // delivered on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        // The latch has a count of one: the first ResultCallback outcome releases waiters, and
        // later countDown calls have no further effect.
        this.latch = new CountDownLatch(1);
        this.callbacks = new CopyOnWriteArraySet<>();
        this.connection = new ServiceConnectionImpl(this);
        this.deathRecipient = new BinderDeathListener(this);
    }

    public final void connect(Context context, ResultCallback resultCallback, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        // An Application is used as is; any other context is swapped for its application context.
        // Only the first one seen is kept in this.context for later unbinding.
        Context applicationContext = context instanceof Application ? (Application) context : null;
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
        }
        if (this.context == null) {
            this.context = applicationContext;
        }
        // The set ignores a callback instance that is already registered, so repeated connect
        // calls with the same callback add it once.
        this.callbacks.add(resultCallback);
        if (this.state == 2) {
            SdkLog.logInfo(this.tag, "init service connecting...");
            this.handler.post(new CallbackTask(2, resultCallback, 0, ""));
            return;
        }
        // A connected state with a live binder is answered with onComplete. A state of 1 with a
        // dead or null binder falls through and binds again.
        if (this.state == 1) {
            IBinder iBinder = this.binder;
            if (iBinder != null && iBinder.isBinderAlive()) {
                SdkLog.logInfo(this.tag, "init service connected");
                this.handler.post(new CallbackTask(1, resultCallback, 0, ""));
                return;
            }
        }
        Intrinsics.checkNotNull(applicationContext);
        // An unsupported service marks the connector failed and reports error 10100 without
        // attempting to bind.
        if (!AIVersion.isServiceSupport(applicationContext)) {
            this.state = 3;
            SdkLog.logError(this.tag, "init service not support!");
            this.handler.post(new CallbackTask(3, resultCallback, 10100, "init service not support!"));
            return;
        }
        SdkLog.logInfo(this.tag, "init service bind start");
        Intent intent = new Intent("com.xiaomi.aiservice.AI_CORE");
        intent.setComponent(this.serviceName);
        intent.putExtras(bundle);
        Lazy synchronizedLazy = SdkGlobals.uidLazy;
        // Timestamp identifier so each bind intent is distinct.
        intent.setIdentifier(new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(Calendar.getInstance().getTime()));
        try {
            // The bind flag value differs on API 34 and above.
            boolean bound = applicationContext.bindService(intent, this.connection, Build.VERSION.SDK_INT >= 34 ? 513 : 1);
            if (!bound) {
                this.state = 3;
                SdkLog.logError(this.tag, "init bind service failed");
                this.handler.post(new CallbackTask(3, resultCallback, 10105, "init bind service failed"));
                return;
            }
            // The state becomes 2 only if bindService returns true without throwing. A throw reports
            // 10105 with the exception message, or an empty string if there is none.
            this.state = 2;
            postState(this, 2);
        } catch (Throwable error) {
            this.state = 3;
            SdkLog.logError(this.tag, "init bind service error. " + error.getMessage());
            String message = error.getMessage();
            this.handler.post(new CallbackTask(3, resultCallback, 10105, message != null ? message : ""));
        }
    }

    public final void disconnect() {
        Object result;
        // When already disconnected or failed, nothing is unbound and no binder is released; only
        // the callback set is cleared below.
        if (this.state == 0 || this.state == 3) {
            Pattern tokenPattern = SdkLog.tokenPattern;
            Intrinsics.checkNotNullParameter(this.tag, "tag");
        } else {
            SdkLog.logInfo(this.tag, "destroy");
            // The state goes to 0 before unbinding, so a second disconnect from another death
            // notice takes the branch above.
            this.state = 0;
            postState(this, 0);
            try {
                IBinder iBinder = this.binder;
                if (iBinder != null) {
                    iBinder.unlinkToDeath(this.deathRecipient, 0);
                }
                Context context = this.context;
                if (context != null) {
                    context.unbindService(this.connection);
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
            } catch (Throwable error) {
                result = ResultKt.createFailure(error);
            }
            // Errors from unlinkToDeath or unbindService are caught and only logged; the binder
            // reference is dropped either way.
            Throwable failure = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
            if (failure != null) {
                SdkLog.logWarn(this.tag, "unlinkToDeath or unbindService error. " + failure.getMessage());
            }
            this.binder = null;
        }
        this.callbacks.clear();
    }

    /**
     * Posts a StateTask with code 0 and an empty message for the given state.
     */
    public static void postState(ServiceConnector serviceConnector, int state) {
        serviceConnector.handler.post(new StateTask(serviceConnector, state, 0, ""));
    }
}
