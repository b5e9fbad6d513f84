/*
 * Hosts a floating caption overlay that shows speech recognition results and lets the user move,
 * resize, restyle, close or expand it. onStartCommand binds SpeechRecognitionService and builds
 * the overlay in createFloatWindow. When the binding connects, serviceConnection keeps the
 * RecognizeManager and registers recognizeCallback, whose engine callbacks are re-posted to the UI
 * thread or to mHandler. Window listeners turn user actions into integer messages on mHandler, and
 * handleMessage turns them into border display, resizing, toggling recording, or opening the
 * message list or settings. onDestroy removes the overlay views it holds, detaches the result
 * listener and unbinds.
 */
package com.miui.accessibility.asr.component.floatwindow;

import listeners.ListItemClickListener;

import tasks.ServiceStateTask;

import android.app.ActivityOptions;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.LocaleList;
import android.os.Message;
import android.os.Parcelable;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.accessibility3.PreferenceHelper;
import app.accessibility3.ShortcutUtil;
import app.accessibility3.SpeechUtils;
import app.dispatch.CaptionTouchTask;
import app.dispatch.RunnableDispatcher;
import app.overlay.ViewTask;
import app.speech.AsrCrashHandler;
import app.speech.RecognizeManager;
import app.speech.RecognizedResultListener;

import com.miui.accessibility.asr.component.datamodel.NotificationController;
import com.miui.accessibility.asr.component.datamodel.action.Action;
import com.miui.accessibility.asr.component.datamodel.action.DeleteAllMessagesAction;
import com.miui.accessibility.asr.component.datamodel.action.QueryMessageAction;
import com.miui.accessibility.asr.component.floatwindow.caption.BorderResizeAdapter;
import com.miui.accessibility.asr.component.floatwindow.caption.CaptionBorderView;
import com.miui.accessibility.asr.component.floatwindow.caption.CaptionTouchListener;
import com.miui.accessibility.asr.component.floatwindow.caption.CaptionWindowLayout;
import com.miui.accessibility.asr.component.message.MessageActivity;
import com.miui.accessibility.asr.component.recognize.SpeechRecognitionService;
import com.miui.accessibility.asr.component.setttings.SettingsStore;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.NetUtils;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.common.utils.ToastUtils;
import com.miui.accessibility.common.utils.UiUtils;

import floatwindow.helpers.CaptionAlphaListener;
import floatwindow.helpers.CaptionTextSizeListener;
import floatwindow.helpers.DensityUtils;
import floatwindow.helpers.FloatWindowScrollListener;
import floatwindow.helpers.IxsaLixBridge;
import floatwindow.helpers.ResultDispatchTask;
import floatwindow.helpers.ScreenUtils;
import floatwindow.helpers.WindowHelper;

import message.list.MessageListAdapter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;

import miuix.androidbasewidget.widget.SeekBar;
import miuix.appcompat.app.AlertDialog;
import miuix.appcompat.app.AppCompatActivity;
import miuix.recyclerview.widget.RecyclerView;
import miuix.smooth.SmoothFrameLayout;

/**
 * Implements Handler.Callback so mHandler, created on the main looper in onCreate, hands messages
 * 0 to 8 to handleMessage. Registers itself as the settings panel listener in showCaptionSettings.
 */
public class FloatWindowService extends Service implements Handler.Callback, CaptionSettingsView.CaptionSettingsListener
{
    /**
     * Assigned 0 in the static block at the end of the class; stopRecordingFor reads it into a
     * local.
     */
    public static final int defaultState;
    /**
     * Non-null only while the settings panel is shown; showCaptionSettings sets it and
     * hideCaptionSettings clears it.
     */
    public CaptionSettingsView mCaptionSettingsView;
    /**
     * The resize border overlay; set by showCaptionBorder and cleared when message 1 or onDestroy
     * removes it.
     */
    public CaptionWindowLayout mCaptionFloatView;
    public Handler mHandler;
    /**
     * Set true when onRecordingStateChanged reports state 3, 4 or 0; not reset anywhere in this
     * class.
     */
    public boolean mPending = false;
    /**
     * Touch event handed to showCaptionBorder by message 0; cleared when the recording state
     * becomes 3 or 4.
     */
    public MotionEvent mTouchDownEvent;
    public FloatWindow mFloatWindow;
    /**
     * Null until serviceConnection connects and again after onDestroy; getRecordState reports 0
     * while it is null.
     */
    public RecognizeManager mRecognizeManager;
    /**
     * Set by startRecognizing when it has to rebind; onServiceConnected then starts recognition
     * even if the engine is not recording, and clears the flag.
     */
    public boolean mRestarting = false;
    /**
     * Set by stopRecordingFor and cleared by startRecognizing and by message 7 in state 2. While
     * it is true, onResult drops results and stopRecordingFor returns at once.
     */
    public boolean mStopping = false;
    /**
     * Stored by onTouchOtherView just before it sends message 6, which reads it.
     */
    public MotionEvent mTouchUpEvent;
    public WindowManager mWindowManager;
    /**
     * Bound in onStartCommand, bound again by startRecognizing when no manager is held, and
     * unbound in onDestroy.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 3)) {
                MiuiA11yLogUtil.d(LOG_TAG, "onServiceConnected ComponentName:" + name);
            }
            // After onDestroy sets mFloatWindow to null, a late connection is ignored and the
            // binder is not kept.
            if (mFloatWindow == null) {
                return;
            }
            mRecognizeManager = RecognizeManager.RecognizeManagerStub.asInterface(binder);
            mFloatWindow.setRecognizeManager(mRecognizeManager);
            try {
                mRecognizeManager.setResultListener(recognizeCallback);
                // Recognition restarts when the engine already reports state 1 or a rebind was
                // requested. getRecordState is read again after startRecognizing, so
                // applyRecordState gets the post-start state.
                if (getRecordState() == 1 || mRestarting) {
                    mRestarting = false;
                    startRecognizing();
                    applyRecordState(FloatWindowService.this, getRecordState());
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Runs even when registering the listener threw a RemoteException, because the catch
            // only prints the trace.
            mFloatWindow.resumeRecording();
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            if (mFloatWindow == null) {
                return;
            }
            MiuiA11yLogUtil.e(LOG_TAG, "onServiceDisconnected ComponentName:" + name);
            // The window is stopped and a toast is shown. mRecognizeManager is not cleared, so
            // later binder calls go through the RemoteException handlers.
            stopRecording();
            ToastUtils.show(getApplicationContext(), 2131820594);
        }
    };
    /**
     * Holds the service only weakly, so a reference kept by the remote engine does not pin a
     * destroyed service. onDestroy sets this field to null after removing the listener.
     */
    public RecognizeCallback recognizeCallback = new RecognizeCallback(this);

    /**
     * screenWidthDp, locale, uiMode, fontScale and densityDpi are captured in onCreate.
     * onConfigurationChanged compares new values against them to decide which overlay updates to
     * run.
     */
    public int screenWidthDp;
    public Locale locale;
    public int uiMode;
    public float fontScale;
    public int densityDpi;
    /**
     * Set when message 2 stops the service; onDestroy then also stops SpeechRecognitionService.
     */
    public boolean dismissed;

    private static final String LOG_TAG = "FloatWindowService";

    /**
     * Attached to every border overlay in showCaptionBorder. It turns the border's events into
     * handler messages, so the window work runs later in handleMessage and not inside the view
     * callback.
     */
    public class ServiceTouchCallback implements CaptionWindowLayout.WindowListener
    {
        public final FloatWindowService outerService = FloatWindowService.this;

        private ServiceTouchCallback()
        {
        }

        @Override
        public final void onWindowCloseBegin()
        {
            // Message 0 builds the border overlay from mTouchDownEvent and the current content
            // bounds.
            mHandler.sendEmptyMessage(0);
        }

        @Override
        public final void onWindowClosed()
        {
            // Message 1 saves the window position, removes the border overlay and applies its
            // final rect to the caption window.
            mHandler.sendEmptyMessage(1);
        }

        @Override
        public final void onTouchOtherView(MotionEvent event)
        {
            // The event must be stored before the message is sent, because case 6 reads
            // mTouchUpEvent instead of taking it from the message.
            mTouchUpEvent = event;
            mHandler.sendEmptyMessage(6);
        }

        @Override
        public final void onRestartRecording()
        {
            // Message 5 replaces the border overlay with a fresh one at the current content
            // bounds.
            mHandler.sendEmptyMessage(5);
        }

        @Override
        public final void onRecordingStateChanged(int i)
        {
            // States 3, 4 and 0 disable the stop button and set mPending. Only 3 and 4, with a
            // border open, also cancel a queued message 0, drop the stored touch events and run
            // the border's second-step animation.
            if (i == 3 || i == 4 || i == 0)
            {
                mPending = true;
                mFloatWindow.setStopButtonEnable(false);
                if (mCaptionFloatView != null && (i == 3 || i == 4))
                {
                    mTouchDownEvent = null;
                    mTouchUpEvent = null;
                    mHandler.removeMessages(0);
                    mCaptionFloatView.borderView.secondStepAnim(true);
                }
            }
        }

        @Override
        public final void onRecordStateChanged(int i)
        {
            // The reported state is not passed on; message 7 reads the engine state itself and
            // toggles recording.
            mHandler.sendEmptyMessage(7);
        }

        @Override
        public final void onOpenMessages()
        {
            // Message 3 hides the overlay, stops this service and opens MessageActivity.
            mHandler.sendEmptyMessage(3);
        }
    }

    /**
     * Binder stub the recognition engine calls back on. Each callback first resolves the weak
     * service reference and returns if it has been collected. View work is posted to the UI thread
     * through ThreadUtil or mHandler.
     */
    public static final class RecognizeCallback extends RecognizedResultListener.RecognizedResultListenerStub {

        public final WeakReference<FloatWindowService> serviceRef;

        public RecognizeCallback(FloatWindowService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public final void onStatusChanged(int state) {
            if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 3)) {
                MiuiA11yLogUtil.d(LOG_TAG, "onRecordStateChanged state:" + state);
            }
            FloatWindowService service = serviceRef.get();
            if (service == null) {
                return;
            }

            if (service.mFloatWindow == null) {
                return;
            }
            // The new state value is not forwarded; ServiceStateTask runs on the UI thread with
            // mode 1 and the service.
            ThreadUtil.postOnUiThread(new ServiceStateTask(1, service));
        }

        @Override
        public final void onVolumeChanged(double volume) {
        }

        @Override
        public final void onPartialResult(String result) {
            FloatWindowService service = serviceRef.get();
            if (service == null) {
                return;
            }

            // Only this exact marker string is acted on, through ViewTask mode 1 on the UI thread;
            // any other partial text is dropped here.
            if (TextUtils.equals(result, "asr_engine_state_disconnected")) {
                ThreadUtil.postOnUiThread(new ViewTask(1, service));
            }
        }

        @Override
        public final void onResult(String request, String result, String action) {
            FloatWindowService service = serviceRef.get();
            if (service == null) {
                return;
            }

            // After stopRecordingFor sets mStopping, late results are dropped. Otherwise
            // ResultDispatchTask runs on mHandler's main looper.
            if (!service.mStopping) {
                service.mHandler.post(new ResultDispatchTask(request, service, result, action));
            }
        }

        @Override
        public final void onError(int error) {
            if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 3)) {
                MiuiA11yLogUtil.d(LOG_TAG, "onNetworkStateChanged state:" + error);
            }
            FloatWindowService service = serviceRef.get();
            if (service == null) {
                return;
            }

            if (service.mFloatWindow == null) {
                return;
            }

            // Error code 1 is acted on only while getRecordState returns 1. That check makes a
            // binder call from the thread delivering this callback.
            if (error == 1) {
                if (service.getRecordState() == 1) {
                    ThreadUtil.postOnUiThread(new ViewTask(1, service));
                }
            }
        }

        @Override
        public final void onEnd(int state) {
        }
        /**
         * Cancels recognition, where stopRecording calls stop(), and sets mStopping. A second call
         * before startRecognizing clears the flag therefore returns at once.
         */
        public static void stopRecordingFor(FloatWindowService service) {
            int state = FloatWindowService.defaultState;
            MiuiA11yLogUtil.i(LOG_TAG, "stopRecording");
            if (service.mFloatWindow == null || service.mStopping) {
                return;
            }
            service.mStopping = true;
            service.mFloatWindow.removeKeepScreenOn();
            try {
                if (service.mRecognizeManager != null) {
                    service.mRecognizeManager.cancel();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            service.mFloatWindow.showCaptionStopView(false);
        }
    }

    /**
     * Shows a dialog above other apps about creating a shortcut. Whenever
     * ShortcutUtil.requestShortcut returns true, it finishes, stops both services and schedules
     * ScreenUtils.killProcessTask.
     */
    public static class CreateShortcutActivity extends AppCompatActivity
    {
        public AlertDialog dialog;
        public static final int requestCode;
        public boolean pendingCheck;

        /**
         * The kill task runs on the UI thread 2000 ms later when isDelay is true, or 500 ms later
         * otherwise. Both callers in this class pass true.
         */
        public final void finishAndStopServices(boolean isDelay)
        {
            finishAndRemoveTask();
            Intent serviceIntent =  new Intent(this, FloatWindowService.class);
            stopService(serviceIntent);
            // The SpeechRecognitionService intent is built with the context held by the
            // AsrCrashHandler singleton, not with this activity.
            serviceIntent = new Intent(AsrCrashHandler.getInstance().context, SpeechRecognitionService.class);
            stopService(serviceIntent);
            ThreadUtil.postDelayedOnUiThread(ScreenUtils.killProcessTask, isDelay ? 2000L : 500L);
        }

        @Override
        public final void onResume()
        {
            super.onResume();
            if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 2))
            {
                MiuiA11yLogUtil.d(LOG_TAG, "CreateShortcutActivity onResume");
            }
            // A dialog is built only when none is showing. onStop dismisses and nulls it, so
            // coming back to the foreground builds a new one.
            if (dialog == null || !dialog.isShowing())
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, 2131886090);
                builder.setTitle(getResources().getString(2131820799));
                builder.setMessage(2131820790);
                builder.setCheckBox(getString(2131821160));
                builder.setPositiveButton(android.R.string.ok, new ShortcutConfirmListener(this));
                builder.setNegativeButton(android.R.string.cancel, new ShortcutCancelListener(this));
                dialog = builder.create();
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null)
                {
                    // The overlay window type lets the dialog show above other apps; Android
                    // requires the draw-over-other-apps permission for this type.
                    dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                }
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 2))
                {
                    MiuiA11yLogUtil.v(LOG_TAG, "CreateShortcutActivity onResume");
                }
                // When pendingCheck is set, the shortcut request is retried once and the flag
                // cleared before the call.
                if (pendingCheck)
                {
                    pendingCheck = false;
                    if (ShortcutUtil.requestShortcut(this, false))
                    {
                        finishAndStopServices(true);
                    }
                }
            }
        }

        @Override
        public final void onStart()
        {
            super.onStart();
            if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 2))
            {
                MiuiA11yLogUtil.v(LOG_TAG, "CreateShortcutActivity onStart");
            }
        }

        @Override
        public final void onStop() {
            super.onStop();
            if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 2)) {
                MiuiA11yLogUtil.e(LOG_TAG, "CreateShortcutActivity onStop");
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = null;
        }

        @Override
        public final void onCreate(Bundle bundle)
        {
            super.onCreate(bundle);
            if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 2))
            {
                MiuiA11yLogUtil.v(LOG_TAG, "CreateShortcutActivity onCreate");
            }
        }

        @Override
        public final void onNewIntent(Intent intent)
        {
            super.onNewIntent(intent);
            if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 2))
            {
                MiuiA11yLogUtil.e(LOG_TAG, "CreateShortcutActivity onNewIntent");
            }
        }

        @Override
        public final void onRestart()
        {
            super.onRestart();
            if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 2))
            {
                MiuiA11yLogUtil.v(LOG_TAG, "CreateShortcutActivity onRestart");
            }
            // Each restart retries the shortcut request, and the activity finishes as soon as it
            // succeeds.
            if (ShortcutUtil.requestShortcut(this, false))
            {
                finishAndStopServices(true);
            }

        }

        static {
            requestCode = 0;
        }
    }

    static {
        defaultState = 0;
    }

    /**
     * State 1 keeps the screen on, shows the recording notification and syncs the panel's sound
     * source. State 2 hides the stop view, drops keep-screen-on and shows the idle notification.
     * State 4 only reaches the final showCaptionStopView(false). Any other state returns with no
     * change. For state 2, showCaptionStopView(false) runs twice.
     */
    public static void applyRecordState(FloatWindowService service, int state)
    {
        if (state == 1)
        {
            service.mFloatWindow.keepScreenOn();
            try
            {
                HashMap<String, String> channels = NotificationController.channels;
                String string = service.getString(2131821166);
                if (NotificationController.recordingNotification == null)
                {
                    // The recording notification is built once and cached in
                    // NotificationController, then reused on every later state 1.
                    NotificationController.recordingNotification = NotificationController.createNotification(service, string, service.getApplicationContext().getString(2131821166));
                }
                // Uses id 9999, like createFloatWindow and the state 2 branch, so the foreground
                // notification is replaced in place. Failures are logged, and the rest of the
                // state is still applied.
                service.startForeground(9999, NotificationController.recordingNotification);
            }
            catch (Exception e)
            {
                MiuiA11yLogUtil.e(LOG_TAG, e.getMessage());
            }
            // The panel's radio group is updated only when it exists and differs from the stored
            // audio source.
            int currentSource = SettingsStore.getAudioSource();
            if (service.mCaptionSettingsView != null)
            {
                if (service.mCaptionSettingsView.getCurrentSoundSource() != currentSource)
                {
                    service.mCaptionSettingsView.setCurrentSoundSource(currentSource);
                }
            }
            return;
        }
        else if (state != 2)
        {
            if (state != 4)
            {
                return;
            }
        }
        else {
            service.mFloatWindow.showCaptionStopView(false);
            service.mFloatWindow.removeKeepScreenOn();
            try
            {
                HashMap<String, String> channels = NotificationController.channels;
                service.startForeground(9999, NotificationController.buildNotification(service, service.getString(2131821338)));
            }
            catch (Exception e)
            {
                MiuiA11yLogUtil.e(LOG_TAG, e.getMessage());
            }
        }
        service.mFloatWindow.showCaptionStopView(false);
    }

    /**
     * Does nothing while a panel exists; hideCaptionSettings nulls the field, so the next call
     * builds a new one. Inflates the panel, wires the alpha seek bar and the two radio groups,
     * places it next to the caption window and adds it as an overlay.
     */
    public final void showCaptionSettings(Context context)
    {
        if (mCaptionSettingsView == null)
        {
            int defaultState = CaptionSettingsView.DEFAULT_STATE;
            CaptionSettingsView settingsView = (CaptionSettingsView)LayoutInflater.from(context).inflate(2131558465, null);
            mCaptionSettingsView = settingsView;
            FloatWindow floatWindow = settingsView.floatWindow = mFloatWindow;
            settingsView.touchState = 0;
            (settingsView.seekBar = (SeekBar) settingsView.findViewById(2131361967)).setProgress((int) (floatWindow.getSettingAlpha() * 100.0F));
            settingsView.seekBar.setOnSeekBarChangeListener(new CaptionAlphaListener(settingsView));
            settingsView.textSizeGroup = (RadioGroup) settingsView.findViewById(2131361978);
            // Stored text sizes -1, 0 and 1 each check their own button; 0 is used when the
            // preference is absent. Any other value leaves the group unchecked.
            int textSize = DensityUtils.getDefaultPreferences(settingsView.getContext()).getInt("pref_caption_text_size", 0);
            if (textSize != -1)
            {
                if (textSize != 0)
                {
                    if (textSize == 1)
                    {
                        settingsView.textSizeGroup.check(2131362403);
                    }
                }
                else
                {
                    settingsView.textSizeGroup.check(2131362404);
                }
            }
            else
            {
                settingsView.textSizeGroup.check(2131362405);
            }
            settingsView.textSizeGroup.setOnCheckedChangeListener(new CaptionTextSizeListener(settingsView));
            settingsView.soundSourceGroup = (RadioGroup) settingsView.findViewById(2131361982);
            int soundSource = settingsView.currentSoundSource = SettingsStore.getAudioSource();
            // Source 0 checks one button, and any other value checks the other.
            settingsView.soundSourceGroup.check(soundSource == 0 ? 2131361980 : 2131361979);
            settingsView.soundSourceGroup.setOnCheckedChangeListener(new RadioCheckedListener(settingsView));
            mCaptionSettingsView.setCaptionSettingsListener(this);
            ViewManager viewManager = mWindowManager;
            CaptionSettingsView captionSettingsView = mCaptionSettingsView;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            captionSettingsView.layoutParams = params;
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            params.flags = 262432;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = 8388659;
            // The font scale is clamped to at least 1, so the panel is never smaller than its
            // minimum size.
            float scale = captionSettingsView.textSize = Math.max(1.0F, captionSettingsView.getResources().getConfiguration().fontScale);
            // For example, fontScale 1.5 and windowMinHeight 400 give 0.5 × 400 × 0.4 + 400 = 480
            // px.
            int baseHeight = captionSettingsView.windowMinHeight;
            // The settings panel grows with the font scale
            int settingsHeight = (int) ((scale - 1.0F) * baseHeight * 0.4 + baseHeight);
            // In portrait the panel lines up with the caption window's x. In landscape it uses
            // fixed offsets from dimension resources.
            if (!UiUtils.isLandscapeMode(captionSettingsView.getContext()))
            {
                WindowManager.LayoutParams settingsParams = captionSettingsView.layoutParams;
                settingsParams.x = captionSettingsView.floatWindow.windowX;
                int statusBarHeight = ScreenUtils.getStatusBarHeight(captionSettingsView.getContext());
                // The status bar height is added to the display height to give the bottom edge
                // used below.
                int screenBottom = captionSettingsView.getResources().getDisplayMetrics().heightPixels + statusBarHeight;
                FloatWindow settingsFloatWindow = captionSettingsView.floatWindow;
                int windowY = settingsFloatWindow.windowY;
                // For example, screenBottom 2400, windowY 1800 and height 500 leave 100 px below.
                // With settingsHeight 480 and at least 480 px above the status bar, y becomes
                // windowY − gap − 480; otherwise y = 1800 + 500 + gap.
                int height = settingsFloatWindow.layoutParams.height;
                // Place the panel above the caption window when there is no room below it
                settingsParams.y = screenBottom - windowY - height < settingsHeight && windowY - statusBarHeight >= settingsHeight
                        ? windowY - captionSettingsView.getResources().getDimensionPixelSize(2131165624) - settingsHeight
                        : windowY + height + captionSettingsView.getResources().getDimensionPixelSize(2131165624);
            }
            else
            {
                captionSettingsView.layoutParams.x = captionSettingsView.getResources().getDimensionPixelSize(2131165337);
                captionSettingsView.layoutParams.y = captionSettingsView.getResources().getDimensionPixelSize(2131165338);
            }
            WindowManager.LayoutParams settingsParams = captionSettingsView.layoutParams;
            int baseWidth = captionSettingsView.windowMinWidth;
            // The width grows with the same 0.4 rule as the height. A height of -2 is
            // WRAP_CONTENT.
            settingsParams.width = (int) ((captionSettingsView.textSize - 1.0F) * baseWidth * 0.4 + baseWidth);
            settingsParams.height = -2;
            viewManager.addView(captionSettingsView, settingsParams);
            // The caption window's pending hide-title task is cancelled while the panel is open;
            // hideCaptionSettings schedules it again.
            mFloatWindow.removeCallbacks(mFloatWindow.getHideCaptionTitleTask());
        }
    }

    /**
     * Called by onStartCommand and by onConfigurationChanged on a density change. It first removes
     * any existing caption window and its stop view. It then inflates a new FloatWindow, restores
     * saved bounds and alpha, wires the listeners and message list, adds the window and enters the
     * foreground.
     */
    public final void createFloatWindow()
    {
        if (mFloatWindow != null)
        {
            Rect rect = mFloatWindow.getDrawRect();
            if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 3))
            {
                MiuiA11yLogUtil.i(LOG_TAG, " mFloatWindow has exit:" + rect.toString());
            }
            // removeView throws if the view is not attached; the exception is printed so the
            // rebuild still goes ahead.
            try
            {
                mFloatWindow.removeCallbacks(mFloatWindow.hideTask);
                if (mFloatWindow.captionStopView != null)
                {
                    mWindowManager.removeView(mFloatWindow.captionStopView);
                }
                mWindowManager.removeView(mFloatWindow);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        int defaultCaptionHeight = FloatWindow.defaultCaptionHeight;
        FloatWindow floatWindow = (FloatWindow) LayoutInflater.from(this).inflate(2131558466, null);
        mFloatWindow = floatWindow;
        floatWindow.lastOrientation = floatWindow.getResources().getConfiguration().orientation;
        // lastSeenCount stores densityDpi; onConfigurationChanged compares against it to decide
        // whether to rebuild.
        floatWindow.lastSeenCount = floatWindow.getResources().getConfiguration().densityDpi;
        floatWindow.windowManager = (WindowManager) floatWindow.getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        params.flags = 262440;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = 8388659;
        params.windowAnimations = android.R.style.Animation_Dialog;
        floatWindow.layoutParams = params;
        floatWindow.cornerFrame = (SmoothFrameLayout) floatWindow.findViewById(2131362040);
        floatWindow.contentView = floatWindow.findViewById(2131361985);
        floatWindow.setCaptionTextSize(DensityUtils.getDefaultPreferences(floatWindow.getContext()).getInt("pref_caption_text_size", 0));
        Context context = floatWindow.getContext();
        FloatWindowGestureListener gestureListener = new FloatWindowGestureListener(floatWindow);
        floatWindow.gestureDetector = new GestureDetector(context, gestureListener);
        floatWindow.topBar = floatWindow.findViewById(2131361975);
        floatWindow.captionBackground = floatWindow.findViewById(2131361969);
        // screenWidth and screenHeight later become maxRight and maxBottom for the border overlay
        // in messages 0 and 5.
        floatWindow.screenWidth = ScreenUtils.getScreenWidth(floatWindow.getContext().getApplicationContext()) - 30;
        floatWindow.screenHeight = UiUtils.isFullScreen(floatWindow.getContext())
                ? ScreenUtils.getScreenHeight(floatWindow.getContext().getApplicationContext())
                - UiUtils.getNavigationBarHeight(floatWindow.getContext())
                : ScreenUtils.getScreenHeight(floatWindow.getContext().getApplicationContext());
        // A width of -1 means no bounds were ever saved, so the else branch uses the defaults.
        if (DensityUtils.getDefaultPreferences(floatWindow.getContext()).getInt("pref_caption_float_window_width", -1) != -1)
        {
            // Restore the saved window bounds, stored in dp
            Context windowContext = floatWindow.getContext();
            Rect savedRect = new Rect();
            int savedWidth = DensityUtils.getDefaultPreferences(windowContext).getInt("pref_caption_float_window_width", 0);
            int savedHeight = PreferenceManager.getDefaultSharedPreferences(windowContext.getApplicationContext())
                    .getInt("pref_caption_float_window_height", 0);
            int savedX = PreferenceManager.getDefaultSharedPreferences(windowContext.getApplicationContext())
                    .getInt("pref_caption_float_window_pos_x", 0);
            int savedY = PreferenceManager.getDefaultSharedPreferences(windowContext.getApplicationContext())
                    .getInt("pref_caption_float_window_pos_y", 0);
            // Saved values are in dp and are converted with DensityUtils.dpToPx. The size becomes
            // the rect's width and height, and x and y its offset; dragOffsetX and dragOffsetY
            // keep the size for the sizing below.
            savedRect.set(0, 0, DensityUtils.dpToPx(windowContext, savedWidth), DensityUtils.dpToPx(windowContext, savedHeight));
            savedRect.offset(DensityUtils.dpToPx(windowContext, savedX), DensityUtils.dpToPx(windowContext, savedY));
            floatWindow.dragOffsetX = savedRect.width();
            floatWindow.dragOffsetY = savedRect.height();
            WindowManager.LayoutParams layoutParams = floatWindow.layoutParams;
            layoutParams.x = savedRect.left;
            layoutParams.y = savedRect.top;
            // The saved alpha falls back to 0.6, the same value the default branch uses.
            floatWindow.settingAlpha = DensityUtils.getDefaultPreferences(floatWindow.getContext()).getFloat("pref_float_window_alpha", 0.6F);
        }
        else
        {
            floatWindow.dragOffsetX = floatWindow.getResources().getDimensionPixelSize(2131165542);
            floatWindow.dragOffsetY = FloatWindow.defaultCaptionHeight;
            WindowManager.LayoutParams layoutParams = floatWindow.layoutParams;
            layoutParams.x = floatWindow.defaultX;
            layoutParams.y = floatWindow.defaultY;
            floatWindow.settingAlpha = 0.6F;
        }
        WindowManager.LayoutParams layoutParams = floatWindow.layoutParams;
        floatWindow.windowX = layoutParams.x;
        floatWindow.windowY = layoutParams.y;
        // Orientation 1 is portrait, which uses screenWidthDp, and otherwise screenHeightDp is
        // used. The width is capped 100 px below that dimension in px; if it converts to 1080 px,
        // a saved 1200 px width becomes 980.
        int screenDp = floatWindow.getResources().getConfiguration().orientation == 1
                ? floatWindow.getResources().getConfiguration().screenWidthDp
                : floatWindow.getResources().getConfiguration().screenHeightDp;
        floatWindow.layoutParams.width = Math.min(floatWindow.dragOffsetX, DensityUtils.dpToPx(floatWindow.getContext(), screenDp) - 100);
        WindowManager.LayoutParams sizeParams = floatWindow.layoutParams;
        int windowHeight = floatWindow.dragOffsetY;
        int minHeight = floatWindow.minHeight;
        // A saved or default height below minHeight is raised to minHeight.
        sizeParams.height = windowHeight < minHeight ? minHeight : windowHeight;
        (floatWindow.captionRoot = floatWindow.findViewById(2131361974)).setVisibility(View.INVISIBLE);
        floatWindow.captionRoot.setOnTouchListener(new FloatWindowTouchListener(floatWindow));
        // Alpha × 100 × 2.55 maps 0..1 onto 0..255; 0.6 gives 60 × 2.55 = 153.
        floatWindow.captionBackground.getBackground().mutate().setAlpha((int) (floatWindow.settingAlpha * 100.0F * 2.55F));
        (floatWindow.expandButton = floatWindow.findViewById(2131361968))
                .setOnClickListener(new FloatWindowClickListener(floatWindow));
        (floatWindow.bottomBar = floatWindow.findViewById(2131361976))
                .setOnClickListener(new FloatWindowRestoreClickListener(floatWindow));
        (floatWindow.closeButton = floatWindow.findViewById(2131361984)).setOnClickListener(new floatwindow.helpers.FloatWindowClickListener(floatWindow));
        int captionTextSize = DensityUtils.getDefaultPreferences(floatWindow.getContext()).getInt("pref_caption_text_size", 0);
        // The adapter is built with the same stored text size the window was given above.
        floatWindow.messageAdapter = floatWindow.new MessageAdapter(captionTextSize);
        (floatWindow.messageList = (RecyclerView) floatWindow.findViewById(2131362146)).setOnTouchListener(new floatwindow.helpers.FloatWindowTouchListener(floatWindow));
        (floatWindow.layoutManager = new LinearLayoutManager(floatWindow.getContext())).setStackFromEnd(true);
        floatWindow.layoutManager.setReverseLayout(false);
        floatWindow.messageList.setLayoutManager(floatWindow.layoutManager);
        floatWindow.messageList.setAdapter(floatWindow.messageAdapter);
        floatWindow.messageList.setScrollbarFadingEnabled(true);
        floatWindow.messageList.setItemAnimator(null);
        floatWindow.messageList.addOnScrollListener(new FloatWindowScrollListener(floatWindow));
        MessageListAdapter adapter = floatWindow.messageAdapter;
        adapter.itemClickListener = new ListItemClickListener(1, floatWindow);
        IxsaLixBridge itemCallback = new IxsaLixBridge();
        itemCallback.target = floatWindow;
        adapter.touchListener = itemCallback;
        // Asks QueryMessageAction to load the stored messages for this window's list.
        QueryMessageAction.requestMessages(floatWindow);


        // Before sending message 3, removes queued border, resize, dismiss and restart messages,
        // so none of them act on the window that message 3 hides.
        mFloatWindow.setFloatWindowListener(new FloatWindowServiceBridge(this) {
            public final void onOpenMessages() {
                mHandler.removeMessages(0);
                mHandler.removeMessages(1);
                mHandler.removeMessages(2);
                mHandler.removeMessages(4);
                mHandler.removeMessages(5);
                Message message = mHandler.obtainMessage(3);
                mHandler.sendMessage(message);
            }
        });
        // The window is added with its own layout params, so it needs the overlay permission for
        // TYPE_APPLICATION_OVERLAY.
        mWindowManager.addView(mFloatWindow, mFloatWindow.getWinLayoutParams());
        try {
            HashMap<String, String> channels = NotificationController.channels;
            // Enters the foreground with the idle notification under id 9999. Failures are logged
            // without undoing the window.
            startForeground(9999, NotificationController.buildNotification(this, getString(2131821338)));
        } catch (Exception e) {
            MiuiA11yLogUtil.e(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Returns null when no caption window exists; messages 0 and 5 then log and stop. The debug
     * log prints getDrawRect, but the value returned is getRawDrawRect.
     */
    public final Rect getContentBounds2()
    {
        if (mFloatWindow == null)
        {
            return null;
        }
        if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 3))
        {
            MiuiA11yLogUtil.d(LOG_TAG, " getDrawRect() =" + mFloatWindow.getDrawRect().toShortString());
        }
        return mFloatWindow.getRawDrawRect();
    }

    /**
     * Returns 0 both when no manager is bound and when the binder call fails. Callers such as
     * message 7 therefore treat a missing engine like state 0 and start recognition.
     */
    public final int getRecordState()
    {
        try
        {
            int state = 0;
            if (mRecognizeManager != null)
            {
                state = mRecognizeManager.getState();
            }
            MiuiA11yLogUtil.logDebugIfLoggable(LOG_TAG, "getRecordState state:" + state);
            return state;
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Saves the alpha chosen in the panel and schedules the title hide before removing the panel.
     * removeView runs only while the panel has a window token. The field is cleared either way, so
     * showCaptionSettings builds a new panel next time.
     */
    public final void hideCaptionSettings()
    {
        if (mCaptionSettingsView != null)
        {
            if (mFloatWindow != null)
            {
                float settingAlpha = mFloatWindow.getSettingAlpha();
                SharedPreferences.Editor edit = DensityUtils.getDefaultPreferences(this).edit();
                edit.putFloat("pref_float_window_alpha", settingAlpha);
                edit.apply();
                mFloatWindow.scheduleHideTitle();
            }
            if (mCaptionSettingsView.getWindowToken() != null)
            {
                mWindowManager.removeView(mCaptionSettingsView);
            }
            mCaptionSettingsView = null;
        }
    }

    /**
     * Copies the border rect into the window size and position only when both width and height are
     * positive. An empty rect only re-enables captionRoot and re-applies the current layout.
     * minHeight is not applied here.
     */
    public final void updateFloatWindowBounds(Rect rect)
    {
        FloatWindow floatWindow = mFloatWindow;
        floatWindow.captionRoot.setEnabled(true);
        if (rect.width() > 0 && rect.height() > 0)
        {
            floatWindow.dragOffsetX = rect.width();
            int dragOffsetY = rect.height();
            floatWindow.dragOffsetY = dragOffsetY;
            WindowManager.LayoutParams layoutParams = floatWindow.layoutParams;
            layoutParams.width = floatWindow.dragOffsetX;
            layoutParams.height = dragOffsetY;
            layoutParams.x = rect.left;
            layoutParams.y = rect.top;
        }
        // updateViewLayout runs only while the window has a token, which avoids updating a view
        // that is not attached.
        if (floatWindow.getWindowToken() != null)
        {
            floatWindow.windowManager.updateViewLayout(floatWindow, floatWindow.layoutParams);
            int height = floatWindow.layoutParams.height;
        }
    }

    /**
     * Builds a new border overlay each call and stores it in mCaptionFloatView. Message 5 removes
     * the current border view before calling this. Gaps are the arguments minus 40 px; for
     * example, screenHeight 2340 as maxBottom gives maxTopGap 2300.
     */
    public final void showCaptionBorder(MotionEvent event, Rect rect, int targetHeight, int maxWidth, int maxBottom, int maxRight)
    {
        WindowManager.LayoutParams innerLayoutParams;
        FloatWindow floatWindow = mFloatWindow;
        CaptionWindowLayout captionWindow = new CaptionWindowLayout(this);
        captionWindow.topOffset = captionWindow.getResources().getDimensionPixelSize(2131165357);
        captionWindow.floatWindow = floatWindow;
        captionWindow.borderView = (CaptionBorderView) LayoutInflater.from(this).inflate(2131558463, captionWindow).findViewById(2131362412);
        captionWindow.borderView.setOnResizeListener(new BorderResizeAdapter(captionWindow));
        captionWindow.setOnTouchListener(new CaptionTouchListener(captionWindow));
        innerLayoutParams = new WindowManager.LayoutParams();
        innerLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        innerLayoutParams.format = 1;
        innerLayoutParams.flags = 776;
        innerLayoutParams.gravity = 51;
        innerLayoutParams.x = 0;
        innerLayoutParams.y = 0;
        captionWindow.layoutParams = innerLayoutParams;
        captionWindow.setClipChildren(false);
        // Posted to the view's queue, so RunnableDispatcher runs only after the addView below has
        // attached the view.
        captionWindow.post(new RunnableDispatcher(captionWindow, event, rect, 0));
        mCaptionFloatView = captionWindow;
        mCaptionFloatView.setWindowListener(new ServiceTouchCallback());
        CaptionWindowLayout floatView = mCaptionFloatView;
        CaptionBorderView borderView = floatView.borderView;
        borderView.minTopGap = targetHeight - 40;
        borderView.minLeftGap = maxWidth - 40;
        borderView.maxTopGap = maxBottom - 40;
        borderView.maxLeftGap = maxRight - 40;
        mWindowManager.addView(floatView, floatView.getWinLayoutParams());
    }

    /**
     * Returns false in every case. Messages are ignored once mFloatWindow is null, which covers
     * those still queued after onDestroy.
     */
    @Override
    public final boolean handleMessage(Message message)
    {
        if (mFloatWindow == null) {
            return false;
        }
        int i = message.what;
        switch (i) {
            case 0:
            {
                MotionEvent motionEvent = mTouchDownEvent;
                Rect rect = getContentBounds2();
                if (rect == null) {
                    MiuiA11yLogUtil.e(LOG_TAG, " getContentBounds() == null");
                    break;
                }

                FloatWindow floatWindow = mFloatWindow;
                int targetHeight = floatWindow.targetHeight;
                int maxBottom = floatWindow.screenHeight;
                int maxRight = floatWindow.screenWidth;
                int maxWidth = floatWindow.maxWidth;
                showCaptionBorder(motionEvent, rect, targetHeight, maxWidth, maxBottom, maxRight);
                break;
            }
            case 1:
                // Position is saved before the border is removed. The border rect is read after
                // removeView, from the view object that is still held.
                mFloatWindow.saveWindowPosition();
                if (mCaptionFloatView != null) {
                    mWindowManager.removeView(mCaptionFloatView);
                    updateFloatWindowBounds(mCaptionFloatView.getBorderBound());
                    mCaptionFloatView = null;
                    break;
                }
                break;
            case 2:
                if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 3)) {
                    MiuiA11yLogUtil.v(LOG_TAG, "windowDismiss mFloatWindow");
                }

                // dismissed is set after stopSelf. onDestroy runs only after this handler returns
                // on the main thread, so it sees the flag.
                stopSelf();
                dismissed = true;
                break;
            case 3:
                mFloatWindow.saveWindowPosition();
                // The window is hidden first. If the permission check fails, it stays hidden and
                // the service keeps running.
                mFloatWindow.setVisibility(View.GONE);
                if (!PermissionUtils.checkPermission(this, 10021)) {
                    MiuiA11yLogUtil.e(LOG_TAG, "No background start activity permission");
                    break;
                } else {
                    WindowHelper.getInstance(getApplicationContext()).removeEdgeViews();
                    stopSelf();
                    // getRecordState still works here because stopSelf has not yet destroyed the
                    // service. Recognition is handed to SpeechUtils only when recording is active.
                    if (getRecordState() == 1) {
                        SpeechUtils.startSpeechRecognition(this);
                    }
                    Intent messageIntent = new Intent(this, MessageActivity.class);
                    messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle options = null;
                    FloatWindow window = mFloatWindow;

                    // The reveal starts at the draw rect relative to the window origin. For
                    // example, drawRect.left 120 with the window at x 100 gives a start x of 20.
                    // Without a draw rect, the whole window is used.
                    Rect drawRect = window.getDrawRect();
                    if (drawRect != null) {
                        int[] iArr = new int[2];
                        window.getLocationOnScreen(iArr);
                        options = ActivityOptions.makeClipRevealAnimation(
                                window,
                                drawRect.left - iArr[0], drawRect.top - iArr[1],
                                drawRect.width(), drawRect.height()
                        ).toBundle();
                    } else {
                        options = ActivityOptions.makeClipRevealAnimation(window, 0, 0, window.getWidth(), window.getHeight()).toBundle();
                    }
                    startActivity(messageIntent, options);
                    break;
                }
            case 4:
                CaptionWindowLayout captionFloatView = mCaptionFloatView;
                if (captionFloatView != null) {
                    // Applies the open border's current rect to the caption window without
                    // removing the border.
                    updateFloatWindowBounds(captionFloatView.getBorderBound());
                    break;
                }
                break;
            case 5:
                if (mCaptionFloatView != null) {
                    Rect rect = getContentBounds2();
                    if (rect == null) {
                        if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 3)) {
                            MiuiA11yLogUtil.e(LOG_TAG, " getContentBounds() == null");
                        }

                        break;
                    }

                    CaptionWindowLayout captionFloatView2 = mCaptionFloatView;
                    if (captionFloatView2 != null) {
                        // The old border is removed immediately so the replacement built next does
                        // not overlap it. A null event is passed because no touch starts this
                        // rebuild.
                        mWindowManager.removeViewImmediate(captionFloatView2);

                        FloatWindow floatWindow2 = mFloatWindow;
                        int targetHeight2 = floatWindow2.targetHeight;
                        int maxBottom2 = floatWindow2.screenHeight;
                        int maxRight2 = floatWindow2.screenWidth;
                        int maxWidth2 = floatWindow2.maxWidth;
                        showCaptionBorder(null, rect, targetHeight2, maxWidth2, maxBottom2, maxRight2);
                    }
                    break;
                }
                break;
            case 6:
                MotionEvent motionEvent2 = mTouchUpEvent;
                if (mCaptionFloatView != null) {
                    // The touch is replayed on the border view's queue through CaptionTouchTask.
                    mCaptionFloatView.borderView.post(new CaptionTouchTask(mCaptionFloatView, motionEvent2));
                    break;
                }
                break;
            case 7:
                // Toggle by engine state: 1 stops recording. States 0 and 4 fall through to
                // startRecognizing. State 2 clears mStopping, checks the network, keeps the screen
                // on and calls release() rather than start(). Any other state, such as 3, does
                // nothing.
                int mCurrentState = getRecordState();
                if (mCurrentState != 0) {
                    if (mCurrentState == 1) {
                        stopRecording();
                        break;
                    } else if (mCurrentState == 2) {
                        mStopping = false;
                        if (mFloatWindow == null) {
                            return false;
                        } else {
                            // If the network is unavailable, a message is shown and the stop view
                            // is displayed instead of touching the engine.
                            if (NetUtils.showNetworkUnavailableIfNeeded(getApplicationContext(), getString(2131820594))) {
                                mFloatWindow.showCaptionStopView(true);
                                break;
                            } else {
                                mFloatWindow.keepScreenOn();
                                try {
                                    if (mRecognizeManager != null) {
                                        mRecognizeManager.release();
                                        break;
                                    }
                                    break;
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                        }
                    } else if (mCurrentState != 4) {
                        break;
                    }
                }

                startRecognizing();
                break;
            case 8:
                // Removes the edge views and stops the service, then opens the settings action
                // with is_from_window set.
                WindowHelper.getInstance(getApplicationContext()).removeEdgeViews();
                stopSelf();
                int i3 = SpeechUtils.state;
                Intent settIntent = new Intent();
                settIntent.setAction("miui.intent.action.A11Y_ASR_SETTINGS");
                settIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settIntent.putExtra("is_from_window", true);
                startActivity(settIntent);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Clears mStopping, then gives up with the stop view shown if the network is unavailable.
     * Calls start() on the manager when one is held. When no manager is held or start() throws, it
     * sets mRestarting and rebinds, so onServiceConnected starts recognition.
     */
    public final void startRecognizing()
    {
        mStopping = false;
        if (mFloatWindow == null)
        {
            return;
        }
        if (NetUtils.showNetworkUnavailableIfNeeded(getApplicationContext(), getString(2131820594)))
        {
            mFloatWindow.showCaptionStopView(true);
            return;
        }
        if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 3))
        {
            MiuiA11yLogUtil.d(LOG_TAG, "startRecognizing");
        }
        // On the first run the preference is set to true and every stored message is deleted
        // through DeleteAllMessagesAction. Later calls skip this block.
        if (!PreferenceHelper.isDeleteHintEnabled(this))
        {
            PreferenceHelper.setBooleanPref(this, "pref_key_is_delete_hint_messages", true);
            FloatWindow floatWindow = mFloatWindow;
            Parcelable.Creator<DeleteAllMessagesAction> creator = DeleteAllMessagesAction.CREATOR;
            String actionKey;
            DeleteAllMessagesAction.Monitor monitor = new DeleteAllMessagesAction.Monitor(actionKey = Action.generateActionKey("DeleteAllMessagesAction"),
                    null);
            // The monitor is its own listener and keeps a reference to the window for when the
            // action completes.
            monitor.setListener(monitor);
            monitor.floatWindow = floatWindow;
            new DeleteAllMessagesAction(actionKey).start(monitor);
        }
        mFloatWindow.keepScreenOn();
        try
        {
            if (mRecognizeManager != null)
            {
                mRecognizeManager.start();
                return;
            }
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        MiuiA11yLogUtil.d(LOG_TAG, "restartRecognizing");
        mRestarting = true;
        bindService(new Intent(this, SpeechRecognitionService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Calls stop(), where stopRecordingFor calls cancel(), and leaves mStopping unchanged, so
     * onResult still dispatches results that arrive afterwards.
     */
    public final void stopRecording()
    {
        MiuiA11yLogUtil.i(LOG_TAG, "stopRecording");
        if (mFloatWindow == null)
        {
            return;
        }
        mFloatWindow.removeKeepScreenOn();
        try
        {
            if (mRecognizeManager != null)
            {
                mRecognizeManager.stop();
            }
        }
        catch (RemoteException e)
        {
            MiuiA11yLogUtil.e(LOG_TAG, e.getMessage());
        }
        mFloatWindow.showCaptionStopView(false);
    }

    @Override
    public final IBinder onBind(Intent intent)
    {
        if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 3))
        {
            MiuiA11yLogUtil.d(LOG_TAG, "FloatWindowService onBind");
        }
        // Returning null means clients cannot bind to this service; it runs only through start
        // commands.
        return null;
    }

    /**
     * The locale is recorded but triggers no update. A uiMode change, or a fontScale change at the
     * density captured in onCreate, re-applies the font scale. A screen width change re-applies
     * the text size and returns before the density check. A density that differs from the window's
     * lastSeenCount rebuilds the window.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        LocaleList localeList = configuration.getLocales();
        boolean result = false;
        Locale locale = localeList.get(0);
        if (!this.locale.equals(locale))
        {
            this.locale = locale;
        }
        int currentDensityDpi = configuration.densityDpi;
        // uiMode is updated even with no window, but fontScale is stored only when a window exists
        // to receive it.
        if (this.uiMode != configuration.uiMode || (this.fontScale != configuration.fontScale && this.densityDpi == currentDensityDpi))
        {
            this.uiMode = configuration.uiMode;
            if (mFloatWindow != null)
            {
                this.fontScale = configuration.fontScale;
                mFloatWindow.applyFontScale(this.fontScale);
            }
        }
        // The text size is re-applied and the list rebound, because the caption text size is set
        // per window.
        if (this.screenWidthDp != configuration.screenWidthDp)
        {
            if (mFloatWindow != null)
            {
                int textSize = DensityUtils.getDefaultPreferences(getApplicationContext()).getInt("pref_caption_text_size", 0);
                mFloatWindow.setCaptionTextSize(textSize);
                FloatWindow floatWindow = mFloatWindow;
                if (floatWindow.messageAdapter != null)
                {
                    floatWindow.messageAdapter.notifyDataSetChanged();
                }
            }
            this.screenWidthDp = configuration.screenWidthDp;
            return;
        }
        if (mFloatWindow != null && mFloatWindow.lastSeenCount != currentDensityDpi)
        {
            int hadSettings;
            // Remembers whether the settings panel was open, closing it now so it can be reopened
            // against the new window.
            if (mCaptionSettingsView != null)
            {
                hideCaptionSettings();
                hadSettings = 1;
            }
            else
            {
                hadSettings = 0;
            }
            mFloatWindow.removeCallbacks(mFloatWindow.hideTask);
            if (mFloatWindow.captionStopView != null)
            {
                // Remembers whether the stop view was visible before removing it, so it can be
                // shown again on the rebuilt window.
                if (mFloatWindow.captionStopView.getVisibility() == View.VISIBLE)
                {
                    result = true;
                }
                try
                {
                    mWindowManager.removeView(mFloatWindow.captionStopView);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // createFloatWindow also removes the old caption window, so only the stop view needed
            // removing here.
            createFloatWindow();
            if (hadSettings != 0 && mFloatWindow != null)
            {
                showCaptionSettings(mFloatWindow.getContext());
            }
            if (result)
            {
                if (mFloatWindow != null)
                {
                    mFloatWindow.showCaptionStopView(true);
                }
            }
        }
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 3))
        {
            MiuiA11yLogUtil.d(LOG_TAG, "FloatWindowService Created");
        }
        // Handler callbacks use this service, so every message runs handleMessage on the main
        // thread.
        mHandler = new Handler(getMainLooper(), this);
        mWindowManager = (WindowManager)getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Configuration snapshot that onConfigurationChanged compares against.
        locale = getResources().getConfiguration().getLocales().get(0);
        uiMode = getResources().getConfiguration().uiMode;
        fontScale = getResources().getConfiguration().fontScale;
        densityDpi = getResources().getConfiguration().densityDpi;
        float density = getResources().getDisplayMetrics().density;
        screenWidthDp = getResources().getConfiguration().screenWidthDp;
    }

    @Override
    public final void onDestroy()
    {
        if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 3))
        {
            MiuiA11yLogUtil.d(LOG_TAG, "FloatWindowService onDestroy");
        }
        super.onDestroy();
        // Cleared here and set in onStartCommand, so it is true only while the service is started.
        ScreenUtils.cachedFlag = false;
        // Removes the panel first, which also saves its alpha while the caption window still
        // exists.
        hideCaptionSettings();
        if (mCaptionFloatView != null)
        {
            mWindowManager.removeView(mCaptionFloatView);
            mCaptionFloatView = null;
        }
        FloatWindow floatWindow = mFloatWindow;
        if (floatWindow != null)
        {
            try
            {
                // mFloatWindow is nulled only when all removals succeed; an exception leaves it
                // set.
                floatWindow.removeCallbacks(mFloatWindow.hideTask);
                mWindowManager.removeView(mFloatWindow);
                if (mFloatWindow.captionStopView != null)
                {
                    mWindowManager.removeView(mFloatWindow.captionStopView);
                }
                mFloatWindow = null;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Clears the WindowHelper singleton.
        WindowHelper.instance = null;
        if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 3))
        {
            MiuiA11yLogUtil.d(LOG_TAG, "unbindService");
        }
        // The listener is removed only when a manager was obtained. The listener is removed first so the
        // engine stops calling back. The callback field is cleared even if removal fails.
        if (mRecognizeManager != null)
        {
            try
            {
                mRecognizeManager.removeResultListener(recognizeCallback);
            }
            catch (RemoteException e)
            {
                MiuiA11yLogUtil.e(LOG_TAG, "unregisterRecorderCallback failed", e);
            }
            finally {
                recognizeCallback = null;
            }

            mRecognizeManager = null;
        }
        try
        {
            // Throws IllegalArgumentException when the connection is not bound; this is caught and
            // logged.
            unbindService(serviceConnection);
        }
        catch (IllegalArgumentException e)
        {
            MiuiA11yLogUtil.e(LOG_TAG, e.getMessage());
        }
        // The speech service is stopped only when the user dismissed the window through message 2;
        // other shutdowns leave it running.
        if (dismissed)
        {
            if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 3))
            {
                MiuiA11yLogUtil.d(LOG_TAG, "stopSpeechRecognitionService");
            }
            stopService(new Intent(this, SpeechRecognitionService.class));
        }
    }

    /**
     * Every start command binds again and rebuilds the caption window. A launch_type of "1" queues
     * message 7. If the binding has not connected when it runs, getRecordState returns 0, and
     * startRecognizing sets mRestarting and rebinds so recognition starts on connect.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId)
    {
        if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 3))
        {
            MiuiA11yLogUtil.d(LOG_TAG, "FloatWindowService onStartCommand");
        }
        ScreenUtils.cachedFlag = true;
        bindService(new Intent(this, SpeechRecognitionService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        createFloatWindow();
        if (intent != null && "1".equals(intent.getStringExtra("launch_type")))
        {
            Message message = mHandler.obtainMessage(7);
            mHandler.sendMessage(message);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Only logs; binding is not supported, since onBind returns null.
     */
    @Override
    public final boolean onUnbind(Intent intent)
    {
        if (MiuiA11yLogUtil.isLoggable(LOG_TAG, 3))
        {
            MiuiA11yLogUtil.d(LOG_TAG, "FloatWindowService onUnbind");
        }
        return super.onUnbind(intent);
    }
}
