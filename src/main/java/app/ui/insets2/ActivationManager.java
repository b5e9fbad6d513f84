/*
 * Keeps a voice session tied to device and network state. ActivationReceiver turns screen-off,
 * unlock, connectivity and the exit, activate and cancel broadcasts into calls on the bridge or
 * the service. Screen-off goes through ScreenOffHandler, and having no connected network schedules
 * DelayedStopTask after five seconds. showActivationNotification posts an ongoing notification
 * whose button sends the exit action that the receiver handles. The receiver reads the outer
 * fields, so they must be set before broadcasts arrive.
 */
package app.ui.insets2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.common.utils.ToastUtils;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import floatwindow.helpers.IxsaLixBridge;

import java.lang.ref.WeakReference;

public final class ActivationManager {

  public NotificationManager notificationManager;
  public IxsaLixAccessibilityService service;
  public ActivationReceiver receiver;
  public IxsaLixBridge controller;
  public DelayedStopTask exitTask;
  public ScreenOffHandler screenOffHandler;
  public IxsaLixAccessibilityService voiceService;
  public ConnectivityManager connectivityManager;
  /**
   * When true, showActivationNotification returns at once without posting.
   */
  public boolean notificationShown;

  public final class ActivationReceiver extends BroadcastReceiver {
    public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action != null) {
        Handler handler;
        Context contexts = service;
        IxsaLixAccessibilityService listener = voiceService;
        IxsaLixBridge controller = ActivationManager.this.controller;

        // Actions not listed fall through the switch and do nothing.
        switch (action) {
          case "android.intent.action.SCREEN_OFF":
            handler = screenOffHandler;
            if (handler != null) {
              handler.sendEmptyMessage(0);
            }
            break;
          case "android.intent.action.USER_PRESENT":
            listener.handleActivationState(18);
            break;
          case "com.miui.accessibility.ixsalix.EXIT":
            controller.dispatchToService(17);
            // Reuses the received intent with its action changed, re-broadcasting it as
            // ACTION_UPDATE_BTN after the exit has been dispatched.
            contexts.sendBroadcast(intent.setAction("ACTION_UPDATE_BTN"));
            break;
          case "com.miui.accessibility.ixsalix.ACTIVATE":
            controller.dispatchToService(18);
            break;
          case "com.miui.accessibility.ixsalix.CANCEL":
            controller.dispatchToService(3);
            break;
          case "android.net.conn.CONNECTIVITY_CHANGE":
            // The device counts as connected if any network reports connected; an empty network
            // array or all-null infos leave it false.
            boolean hasConnection = false;
            ConnectivityManager connectivity = connectivityManager;
            Network[] networks = connectivity.getAllNetworks();
            int networkCount = networks.length;

            for(int index = 0; index < networkCount; ++index) {
              Network network = networks[index];
              NetworkInfo networkInfo = connectivity.getNetworkInfo(network);
              if (networkInfo != null) {
                hasConnection |= networkInfo.isConnected();
              }
            }


            handler = ThreadUtil.getUiThreadHandler();
            Runnable task = exitTask;
            // A stop still pending from an earlier loss is cancelled first, so a reconnect within
            // five seconds keeps the session, and repeated losses restart the delay instead of
            // queuing several stops.
            handler.removeCallbacks(task);
            if (hasConnection) {
              MiuiA11yLogUtil.d("BroadcastActivationReceiver", "isConnected: true");
              listener.startRecognition();
            } else {
              MiuiA11yLogUtil.d("BroadcastActivationReceiver", "isConnected: false");
              ToastUtils.show(contexts, contexts.getString(2131821417));
              listener.stopRecording(111);
              // Example: a loss at t=0 posts the task for t=5 s; a connected event at t=3 s
              // removes it above and starts recognition.
              ThreadUtil.getUiThreadHandler().postDelayed(task, 5000L);
            }
        }
      }
    }
  }

  /**
   * Posted to the UI thread handler by the receiver after a connection loss; passes state 3 to
   * voiceService.
   */
  public final class DelayedStopTask implements Runnable {
    public final void run() {
      voiceService.handleActivationState(3);
    }
  }

  public static final class ScreenOffHandler extends Handler {
    /**
     * Held weakly so a queued message does not keep the service alive; once the service is
     * collected, messages are dropped.
     */
    public final WeakReference<IxsaLixAccessibilityService> serviceRef;
    public ScreenOffHandler(Looper looper, IxsaLixAccessibilityService service) {
      super(looper);
       this.serviceRef = new WeakReference<>(service);
    }
    public final void handleMessage(Message message) {
      WeakReference<IxsaLixAccessibilityService> serviceRef = this.serviceRef;
      if (serviceRef != null) {
        IxsaLixAccessibilityService service = serviceRef.get();
        if (service == null) {
          return;
        }
        // Only message 0, sent by the receiver on screen-off, is handled: recording stops, then
        // the service disables and stops itself.
        if (message.what == 0) {
          MiuiA11yLogUtil.logDebugIfLoggable(
              "BroadcastActivationReceiver", "ACTION_SCREEN_OFF");
          service.stopRecording(4005);
          service.disableSelf();
          service.stopSelf();
        }
      }
    }
  }

  public final void showActivationNotification() {
    if (this.notificationShown) {
      return;
    }
    // Extras under miui keys add the app icon and turn on action display.
    Bundle notifyExtras = new Bundle();
    notifyExtras.putParcelable(
        "miui.appIcon", Icon.createWithResource(this.service, 2131230950));
    notifyExtras.putBoolean("miui.showAction", true);
    Notification.Builder notification = new Notification.Builder(this.service, "activation_notification")
            .setContentTitle(this.service.getString(2131821173))
            .setContentText(this.service.getString(2131820731))
            .setSmallIcon(2131230950);
    CharSequence exitText = this.service.getString(2131821350);
    Intent intent = new Intent();
    intent.setAction("com.miui.accessibility.ixsalix.EXIT");
    // The exit button broadcasts the same EXIT action the receiver handles.
    notification.addAction(
            0,
            exitText,
            PendingIntent.getBroadcast(this.service, 0, intent, 201326592));
    notification.setExtras(notifyExtras);
    notification.setOngoing(true);
    // Fixed id 0 means a later post replaces this notification rather than adding a second.
    this.notificationManager.notify(0, notification.build());
  }
}
