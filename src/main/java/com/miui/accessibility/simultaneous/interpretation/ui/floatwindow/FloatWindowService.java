/*
 * Keeps a floating overlay window on screen while simultaneous interpretation runs. onCreate goes
 * foreground, inflates the FloatWindow and adds it to the WindowManager, records "float_window" as
 * the element type and binds SiRecognitionService; once connected, mStub is registered and
 * recognition starts. The service ends itself with stopSelf in several cases: the global
 * status_a11y_si setting drops to 0, FullScreenActivity broadcasts its resume action, the window's
 * primary action or exit is used, a result arrives, or the connection is lost. onDestroy then
 * undoes each registration. On flip devices, recognition runs only while the internal screen is
 * active, and the window is only added if that screen is active at creation.
 */
package com.miui.accessibility.simultaneous.interpretation.ui.floatwindow;

import logging.Logger2;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.miui.accessibility.simultaneous.interpretation.ISiRecognizeManager;
import com.miui.accessibility.simultaneous.interpretation.R;
import com.miui.accessibility.simultaneous.interpretation.SiRecognitionService;
import com.miui.accessibility.simultaneous.interpretation.ui.fullscreen.FullScreenActivity;
import com.miui.accessibility.simultaneous.interpretation.ui.fullscreen.SiSettingsActivity;

import device.AppFlags;
import device.DeviceUtils2;

import app.interpretation.NotificationHelper;
import app.interpretation.RecognizedResultStub;

import app.si.OneTrackReporter;
import app.si.SceneTypeManager;
import app.si.SiConfig;
import app.si.UiHelper;

public class FloatWindowService extends Service implements RecognizedResultStub.RecognitionListener, FloatWindow.FloatWindowListener {
    /**
     * Last known internal-screen state. onConfigurationChanged compares against it to detect a
     * screen switch, and it only has an effect when AppFlags.isFlip is set.
     */
    public boolean mIsInternalScreen;
    /**
     * Null until the connection is made and set back to null in onDestroy, so every call through
     * it is guarded by a null check.
     */
    public ISiRecognizeManager mRecognizeManager;
    public FloatWindow mView;
    public WindowManager mWindowManager;
    /**
     * Binder callback handed to the recognition service; its results reach this service through
     * onResult.
     */
    public final RecognizedResultStub mStub = new RecognizedResultStub(this);
    public final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName className, IBinder service) {
            Logger2.info("FloatWindowService", "onServiceConnected");
            ISiRecognizeManager manager;
            if (service == null) {
                manager = null;
            } else {
                // Use the local interface when in-process, otherwise wrap the binder in a proxy.
                IInterface localInterface = service.queryLocalInterface("com.miui.accessibility.simultaneous.interpretation.ISiRecognizeManager");
                if (localInterface instanceof ISiRecognizeManager) {
                    manager = (ISiRecognizeManager) localInterface;
                } else {
                    ISiRecognizeManager.Stub.Proxy2 proxy = new ISiRecognizeManager.Stub.Proxy2();
                    proxy.remote = service;
                    manager = proxy;
                }
            }
            FloatWindowService.this.mRecognizeManager = manager;
            try {
                // The callback is registered before start is called, so results produced by the
                // first recognition run already have a receiver.
                FloatWindowService.this.mRecognizeManager.registerCallback(FloatWindowService.this.mStub);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Goes through startRecognize rather than calling start directly, so the flip
            // small-screen check still applies on connect.
            FloatWindowService.this.startRecognize();
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName className) {
            Logger2.info("FloatWindowService", "onServiceDisconnected");
            // Losing the recognition service takes the same exit path as the window's exit action:
            // the feature is closed and this service stops.
            FloatWindowService.this.onDragStart();
        }
    };
    public final ContentObserver mEntrySettingsObserver = new ContentObserver(null) {
        @Override // android.database.ContentObserver
        public void onChange(boolean selfChange) {
            // A missing setting reads as 0, so deleting it stops the service just like setting it
            // to 0; any nonzero value leaves the service running.
            int inputSiValue = Settings.Global.getInt(FloatWindowService.this.getContentResolver(), "status_a11y_si", 0);
            Logger2.info("FloatWindowService", "status change: " + inputSiValue);
            if (inputSiValue == 0) {
                FloatWindowService.this.stopSelf();
            }
        }
    };
    /**
     * Only element and scene changes refresh the window's status text; language and mute changes
     * are ignored here.
     */
    public final SiConfig.ConfigCallback mConfigListener = new SiConfig.ConfigCallback() {
        @Override // app.si.SiConfig.ConfigCallback
        public void onElementChanged() {
            if (FloatWindowService.this.mView != null) {
                FloatWindowService.this.mView.updateStatusText();
            }
        }

        @Override // app.si.SiConfig.ConfigCallback
        public void onLanguageChanged() {
        }

        @Override // app.si.SiConfig.ConfigCallback
        public void onSceneChanged() {
            if (FloatWindowService.this.mView != null) {
                FloatWindowService.this.mView.updateStatusText();
            }
        }

        @Override // app.si.SiConfig.ConfigCallback
        public void onMuteChanged() {
        }
    };
    public final BroadcastReceiver mLocaleReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            Logger2.info("FloatWindowService", "onReceive: " + intent.getAction());
            String action = intent.getAction();
            if ("android.intent.action.LOCALE_CHANGED".equals(action)) {
                if (FloatWindowService.this.mView != null) {
                    FloatWindowService.this.mView.updateStatusText();
                }
            } else if ("com.miui.accessibility.SI_FULL_RESUME_ACTION".equals(action)) {
                FloatWindowService.this.stopSelf();
            }
        }
    };

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Used only as a started service; binding to it is not supported.
        return null;
    }

    @Override // android.content.ComponentCallbacks
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger2.info("FloatWindowService", "onConfigurationChanged");
        FloatWindow floatWindow = this.mView;
        if (floatWindow != null) {
            floatWindow.onConfigurationChanged(newConfig);
        }
        boolean isInternalScreen = DeviceUtils2.isInternalScreen(getApplicationContext());
        // Acts only on flip devices and only on a real switch. For example, going from the
        // internal to the external screen turns the field from true to false and stops
        // recognition; going back sets it true and restarts recognition.
        if (AppFlags.isFlip && this.mIsInternalScreen != isInternalScreen) {
            this.mIsInternalScreen = isInternalScreen;
            // The field is updated first so that startRecognize's flip check sees the new screen
            // state.
            if (this.mIsInternalScreen) {
                startRecognize();
                return;
            }
            Logger2.info("FloatWindowService", "stopRecognize");
            try {
                if (this.mRecognizeManager != null) {
                    this.mRecognizeManager.stop();
                }
            } catch (RemoteException e) {
                Logger2.warn("FloatWindowService", e.getMessage());
            }
        }
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter("android.intent.action.LOCALE_CHANGED");
        filter.addAction("com.miui.accessibility.SI_FULL_RESUME_ACTION");
        registerReceiver(this.mLocaleReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        // Read before the window is added, because the addView decision below depends on it.
        this.mIsInternalScreen = DeviceUtils2.isInternalScreen(getApplicationContext());
        Logger2.info("FloatWindowService", "onCreate: mIsInternalScreen -- " + this.mIsInternalScreen);
        NotificationHelper.createNotificationChannel(getApplicationContext());
        try {
            // A failed startForeground is only logged; creation continues, so the window and the
            // binding are still set up.
            startForeground(9000, NotificationHelper.getNotification(getApplicationContext()));
        } catch (Exception e) {
            Logger2.error("FloatWindowService", "startForeground fail", e);
        }
        this.mWindowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Removes any window left over from an earlier inflate before a new one replaces the
        // field; a failed removal is only printed.
        FloatWindow floatWindow = this.mView;
        if (floatWindow != null) {
            try {
                this.mWindowManager.removeView(floatWindow);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Inflated without a parent, so the layout params come from getWinLayoutParams when the
        // window is added, not from the XML root.
        this.mView = (FloatWindow) LayoutInflater.from(this).inflate(R.layout.window_layout, null);
        this.mView.initWindow();
        this.mView.setEventListener(this);
        try {
            // On a flip device the window is only shown on the internal screen.
            if (!AppFlags.isFlip || this.mIsInternalScreen) {
                this.mWindowManager.addView(this.mView, this.mView.getWinLayoutParams());
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        SiConfig siConfig = SiConfig.getInstance(getApplicationContext());
        // Written under the SiConfig singleton's lock; apply stores the value asynchronously.
        synchronized (siConfig) {
            siConfig.prefs.edit().putString("key_element_type", "float_window").apply();
        }
        Logger2.info("FloatWindowService", "bindSiCoreService");
        Intent intent = new Intent(this, SiRecognitionService.class);
        try {
            // BIND_AUTO_CREATE creates SiRecognitionService if it is not already running. A bind
            // failure is swallowed, mRecognizeManager then stays null, and the start and stop
            // calls are skipped.
            bindService(intent, this.mServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e4) {
        }
        SiConfig.getInstance(getApplicationContext()).addListener(this.mConfigListener);
        getApplication().getContentResolver().registerContentObserver(Settings.Global.getUriFor("status_a11y_si"), false, this.mEntrySettingsObserver);
        this.mIsInternalScreen = DeviceUtils2.isInternalScreen(getApplicationContext());
    }

    @Override // android.app.Service
    public void onDestroy() {
        // Teardown order: stop the inputs that can trigger stopSelf or UI updates, stop
        // recognition and drop the callback while the binder is still bound, unbind, then remove
        // the window.
        unregisterReceiver(this.mLocaleReceiver);
        SiConfig.getInstance(getApplicationContext()).removeListener(this.mConfigListener);
        getApplication().getContentResolver().unregisterContentObserver(this.mEntrySettingsObserver);
        Logger2.info("FloatWindowService", "stopRecognize");
        try {
            if (this.mRecognizeManager != null) {
                this.mRecognizeManager.stop();
            }
        } catch (RemoteException e) {
            Logger2.warn("FloatWindowService", e.getMessage());
        }
        Logger2.info("FloatWindowService", "unBindSiCoreService");
        try {
            if (this.mRecognizeManager != null) {
                this.mRecognizeManager.unregisterCallback(this.mStub);
            }
        } catch (RemoteException e2) {
            e2.printStackTrace();
        }
        try {
            unbindService(this.mServiceConnection);
        } catch (Exception e3) {
        }
        // Cleared after unbinding so that a later configuration change or start attempt skips the
        // dead binder.
        this.mRecognizeManager = null;
        FloatWindow floatWindow = this.mView;
        if (floatWindow != null) {
            try {
                this.mWindowManager.removeView(floatWindow);
                // mView is cleared only when the removal succeeds; on failure the reference stays
                // set.
                this.mView = null;
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        Logger2.info("FloatWindowService", "onDestroy");
        super.onDestroy();
    }

    @Override // com.miui.accessibility.simultaneous.interpretation.ui.floatwindow.FloatWindow.FloatWindowListener
    public void onDragStart() {
        // Closes the interpretation feature through UiHelper and stops this service. It is also
        // reached from onResult and from onServiceDisconnected.
        Logger2.info("FloatWindowService", "onExitNow");
        UiHelper.closeSi(getApplicationContext());
        stopSelf();
    }

    @Override // com.miui.accessibility.simultaneous.interpretation.ui.floatwindow.FloatWindow.FloatWindowListener
    public void onPrimaryClick() {
        // Reports the click with the current scene type and an "other/self" language pair; for
        // example, other "en" and self "zh" give "en/zh".
        OneTrackReporter.getInstance2(getApplicationContext()).trackClick("float_window", "full_activity", SceneTypeManager.voipPackage, SiConfig.getInstance(getApplicationContext()).getSceneType(), (SiConfig.getInstance(getApplicationContext()).getOtherLanguage() + "/") + SiConfig.getInstance(getApplicationContext()).getSelfLanguage());
        Intent serviceIntent = new Intent(this, SiRecognitionService.class);
        // Starting SiRecognitionService as a started service keeps it alive after this service
        // unbinds in onDestroy, so the full screen activity finds it running.
        startService(serviceIntent);
        Intent intent = new Intent(this, FullScreenActivity.class);
        // FLAG_ACTIVITY_NEW_TASK, required when starting an activity from a service
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Stopping here runs onDestroy, which stops recognition and removes the overlay as the
        // full screen activity opens.
        stopSelf();
    }

    @Override // com.miui.accessibility.simultaneous.interpretation.ui.floatwindow.FloatWindow.FloatWindowListener
    public void onSecondaryClick() {
        Context context = getApplicationContext();
        // The settings screen opens without stopping this service, so the float window stays up
        // behind it.
        if (context != null) {
            Intent intent = new Intent(context, SiSettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override // app.interpretation.RecognizedResultStub.RecognitionListener
    public void onResult(String result) {
        // Any result delivered through mStub ends the session; the result text itself is not read.
        onDragStart();
    }

    public void startRecognize() {
        // On a flip device's small screen no start call is made; onConfigurationChanged calls this
        // again when the internal screen becomes active.
        if (AppFlags.isFlip && !this.mIsInternalScreen) {
            Logger2.warn("FloatWindowService", "is small screen of flip");
            return;
        }
        Logger2.info("FloatWindowService", "startRecognize");
        try {
            if (this.mRecognizeManager != null) {
                this.mRecognizeManager.start();
            }
        } catch (RemoteException e) {
            Logger2.warn("FloatWindowService", e.getMessage());
        }
    }
}
