package com.miui.accessibility.record;

import accessibility.feedback.CompatHelper;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.ai.android.core.Engine;

import recordupload.AivsEngineHolder;
import recordupload.ConnectionMonitor;
import recordupload.NetworkStateListener;
import recordupload.RecordUploadThread;

/**
 * Started service that, once the device is charging or full and on Wi-Fi, starts the upload
 * worker.
 */
public class RecordService extends Service implements NetworkStateListener {
    public RecordUploadThread worker;
    public ConnectionMonitor powerReceiver;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            int i = message.what;
            // Message 1 schedules 10 after 2 s, 2 cancels a pending 10, and 10 registers for power
            // events.
            if (i != 1) {
                if (i != 2) {
                    if (i == 10) {
                        RecordService recordService = RecordService.this;
                        recordService.powerReceiver = new ConnectionMonitor();
                        recordService.powerReceiver.scheduler = recordService;
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
                        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
                        // Flag 2 is RECEIVER_EXPORTED, so broadcasts from the system can reach the
                        // receiver.
                        recordService.registerReceiver(recordService.powerReceiver, intentFilter, Context.RECEIVER_EXPORTED);
                        // With a null receiver, this only reads the sticky battery intent. Status
                        // 2 is charging and 5 is full.
                        int intExtra = recordService.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"), Context.RECEIVER_EXPORTED).getIntExtra("status", -1);
                        if (intExtra == BatteryManager.BATTERY_STATUS_CHARGING || intExtra == BatteryManager.BATTERY_STATUS_FULL) {
                            recordService.startRecordingIfWifi();
                            return;
                        }
                        return;
                    }
                    return;
                }
                removeMessages(10);
                return;
            }
            sendEmptyMessageDelayed(10, 2000L);
        }
    };

    @Override // recordupload.NetworkStateListener
    public final void onNetworkLost() {
        RecordUploadThread recordUploadThread = this.worker;
        if (recordUploadThread != null) {
            // The worker stops by reading this flag; dropping the reference lets a later network
            // event start a new one.
            recordUploadThread.running = false;
            this.worker = null;
        }
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Not bindable; the service runs only while started.
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        this.handler.sendEmptyMessage(1);
    }

    @Override // android.app.Service
    public final void onDestroy() {
        ConnectionMonitor connectionMonitor = this.powerReceiver;
        if (connectionMonitor != null) {
            unregisterReceiver(connectionMonitor);
        }
        RecordUploadThread recordUploadThread = this.worker;
        if (recordUploadThread != null) {
            recordUploadThread.running = false;
            AivsEngineHolder aivsEngineHolder = AivsEngineHolder.getInstance(recordUploadThread.context);
            if (AivsEngineHolder.instance != null) {
                Engine engine = aivsEngineHolder.engine;
                if (engine != null) {
                    engine.release();
                    aivsEngineHolder.multiChannelHelper = null;
                    aivsEngineHolder.informationHelper = null;
                    AivsEngineHolder.appContext = null;
                    aivsEngineHolder.engine = null;
                    AivsEngineHolder.instance = null;
                }
            }
            this.worker = null;
        }
        // Cancels a still-pending message 10, so the receiver is not registered after the service
        // is gone.
        this.handler.sendEmptyMessage(2);
        super.onDestroy();
    }

    @Override // recordupload.NetworkStateListener
    public final void onNetworkAvailable() {
        startRecordingIfWifi();
    }

    public final void startRecordingIfWifi() {
        // Type 1 is TYPE_WIFI; with no active network, nothing starts.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo == null || activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI || !CompatHelper.shouldUploadRecord(this)) {
            return;
        }
        if (this.worker != null && this.worker.isAlive()) {
            return;
        }
        this.worker = new RecordUploadThread(this);
        this.worker.start();
    }
}
