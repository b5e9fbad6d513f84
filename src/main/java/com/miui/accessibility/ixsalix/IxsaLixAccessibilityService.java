/*
 * Runs a voice-control accessibility service: after network, consent and permission checks,
 * initService builds the overlays, the on-screen node collection, command lookup and action
 * execution. onServiceConnected either shows a five-second tutorial dialog or calls initService
 * directly, and every way out of that dialog also leads to initService. Microphone buffers from
 * AudioSourceManager arrive in onData and are forwarded to the speech engine. The engine's
 * onMessage events restart the timeout watcher and schedule the shared PendingRecognitionTask,
 * which shows the text and hands it to ActionExecutor. handleActivationState records the current
 * state and, for some mapped states, stops recording and shuts the service down; onUnbind and
 * onDestroy unregister receivers and release the engine.
 */
package com.miui.accessibility.ixsalix;

import app.overlay.AnimationOverlay;
import app.overlay.ClearTextRunnable;
import app.overlay.CommandPicker;
import app.overlay.DialogClickDelegate;
import app.overlay.HighlightOverlay;
import app.overlay.OverlayDrawer;
import app.overlay.PassThroughTouchListener;
import app.overlay.TipsOverlay;
import app.overlay.ViewTask;

import accessibility.node.ActionRunnable;
import accessibility.node.MainExecutor;
import accessibility.node.ScreenStateReceiver;
import accessibility.node.TutorialPrefs;

import audio3.AudioSourceManager;

import accessibility.feedback.CompatHelper;

import app.ui.insets2.ActivationManager;
import app.ui.insets2.ConfigWatcher;
import app.ui.insets2.ConfigurationWatcher;
import app.ui.insets2.ErrorToastRunnable;
import app.ui.insets2.NodeCollector;
import app.ui.insets2.SendCommandRunnable;
import app.ui.insets2.ServiceHolder;
import app.ui.insets2.ShowHintRunnable;
import app.ui.insets2.ShowTextRunnable;
import app.ui.insets2.TimeoutWatcher;
import app.ui.insets2.TipsView;

import app.voice.command.ActionArguments;
import app.voice.command.ActionDeps;
import app.voice.command.ActionExecutor;
import app.voice.command.CommandRegistry;
import app.voice.command.CommandResolver;

import index.file.SpeechEngine;
import speech.engine.XiaoaiSpeechEngine;

import voice.action.HideOverlayAction;

import app.common.TrackProvider;

import floating.base.AiLogger;

import floatwindow.helpers.IxsaLixBridge;

import launcher.InstalledAppsLoader;

import state.HashUtils;

import audiodata.AudioDataListener;

import listener.EngineRecordListener;

import ui.font.IxsaLixCheckProvider;

import android.accessibilityservice.AccessibilityService;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.TextView;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.ByteShortUtils;
import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.common.utils.CtaUtil;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.NetUtils;
import com.miui.accessibility.common.utils.OneTrackUtils;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.PrivacyManagersUtils;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.common.utils.ToastUtils;
import com.miui.accessibility.ixsalix.settings.UseIntroduceSettings;
import com.miui.accessibility.ixsalix.tutorial.TutorialController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import miui.settings.splitlib.SplitPageIntent;

import miuix.appcompat.app.AlertDialog;
import miuix.appcompat.app.AppCompatActivity;

/**
 * Registers itself as a listener in three places: addListener on the audio source,
 * registerListener on the speech engine and requestPrivacyUpdate, so the callbacks below all
 * arrive on this one object.
 */
public class IxsaLixAccessibilityService extends AccessibilityService implements AudioDataListener, EngineRecordListener, PrivacyManagersUtils.PrivacyManagerImp {
    private static final String TAG = "IxsaLixAccessibilityService";

    /**
     * Static handle to the running service. It is set in onServiceConnected and again at the end
     * of initService, and cleared in onUnbind and onDestroy. isServiceRunning and
     * RequestPermissionActivity read it to resume startup after consent.
     */
    public static IxsaLixAccessibilityService instance;
    public AlertDialog tutorialDialog;
    public Button countdownButton;
    public ActionExecutor actionExecutor;
    /**
     * Raw value last passed to handleActivationState. asr_result processes a message only while
     * this is 18, unless the message is the none-recognized string.
     */
    public int activationState;
    public OverlayDrawer overlayDrawer;
    public CommandPicker commandPicker;
    public CallbackHolder callbackHolder;
    public UiChangeHandler uiChangeHandler;
    public ScreenStateReceiver screenStateReceiver;
    public NodeCollector nodeCollector;
    public ConfigWatcher configWatcher;
    public CommandResolver commandResolver;
    public TutorialController tutorialController;
    public TipsOverlay tipsOverlay;
    public AnimationOverlay animationOverlay;
    public AudioSourceManager audioSource;
    public SpeechEngine speechEngine;
    public TipsView volumeTarget;
    public ActivationManager activationManager;
    public ConfigurationWatcher configurationWatcher;
    public IxsaLixBridge activationBridge;
    public InstalledAppsLoader appsLoader;
    /**
     * The positive button, finishTutorial, onUnbind and onDestroy cancel it and set it to null, so
     * onFinish no longer calls finishTutorial.
     */
    public CountDownTimer countdownTimer;
    public TimeoutWatcher timeoutWatcher;
    /**
     * Started in onCreate. initService takes its looper for the ServiceHolder handler, so
     * initService must not run before onCreate; otherwise getLooper has no running thread and
     * returns null.
     */
    public final HandlerThread backgroundThread = new HandlerThread("BackgroundThread", Process.THREAD_PRIORITY_BACKGROUND);
    /**
     * Non-null while a capture thread exists. asr_connect_success creates the thread only when
     * this is null, and stopRecording resets it, which lets startRecognition start recognition
     * again.
     */
    public Thread recordingThread = null;
    /**
     * Built in showTutorialCountDownDialog, attached to the dialog after it is shown, then set
     * back to null.
     */
    public DialogClickDelegate positiveListener = null;
    public DialogClickDelegate negativeListener = null;
    /**
     * A single reused instance, so removeCallbacks on the UI handler can cancel its earlier
     * schedule before text and requestId are overwritten.
     */
    public final PendingRecognitionTask pendingRecognitionTask = new PendingRecognitionTask();
    /** The lock ViewTask takes after showing a recording error. */
    public final Object speechSession = new Object();

    /**
     * Builds a new engine on every call from fixed client settings and env 6. Callers register the
     * service as listener themselves, as onCreate and startRecognition do.
     */
    public static SpeechEngine createSpeechEngine(IxsaLixAccessibilityService service) {
        XiaoaiSpeechEngine.EngineBuilder builder = new XiaoaiSpeechEngine.EngineBuilder();
        builder.appContext = service;
        builder.clientId = "YOUR_CLIENT_ID";
        builder.apiKey = "YOUR_API_KEY";
        builder.testApiKey = "YOUR_DEV_TOKEN";
        builder.signSecret = "YOUR_SIGN_SECRET";
        builder.env = 6;
        return builder.build();
    }

    /**
     * Checks only the static field, so it is true from onServiceConnected or the end of
     * initService until onUnbind or onDestroy.
     */
    public static boolean isServiceRunning() {
        return instance != null;
    }

    @Override
    public final void onStartRecord() {
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "onStartRecord");
    }

    /**
     * Receives each captured buffer. The bytes become 16-bit samples, the largest sample value is
     * stored as the tips overlay volume, and the unchanged bytes go on to the speech engine. Needs
     * initService to have set volumeTarget and the engine to be present.
     */
    @Override
    public final void onData(Object data) {
        byte[] bytes = (byte[]) data;
        short[] samples = ByteShortUtils.bytesToShort(bytes);
        // Peak starts at 0 and compares signed values, so negative samples never raise it: samples
        // {-300, 120, 45} give 120, and an all-negative buffer gives 0.
        short peak = 0;
        for (short sample : samples) {
            if (sample > peak) {
                peak = sample;
            }
        }
        // The volume is the raw peak sample as a double, in the range 0 to 32767, with no scaling.
        double volume = peak;
        ((TipsOverlay) this.volumeTarget).volume = volume;
        MiuiA11yLogUtil.LogVerboseIfLoggable(TAG, "volume:" + volume);
        this.speechEngine.sendAudio(bytes);
    }

    @Override
    public final void onRecordError() {
        // The ViewTask with code 10 runs on the UI thread. Nothing is posted before initService
        // has created the tips overlay.
        if (this.tipsOverlay != null) {
            ThreadUtil.postOnUiThread(new ViewTask(10, this));
        }
    }

    @Override
    public final void onResumeRecord() {
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "onResumeRecord");
    }

    @Override
    public final void onPauseRecord() {
        // Pausing the recording ends the service: disableSelf turns the accessibility service off
        // and stopSelf stops it.
        disableSelf();
        stopSelf();
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "onPauseRecord");
    }

    @Override
    public final void onStopRecord(int code) {
        // Code 111 is ignored; any other stop code turns the service off the same way as
        // onPauseRecord.
        if (code == 111) {
            return;
        }
        disableSelf();
        stopSelf();
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "onStopRecord");
    }

    /**
     * Routes speech-engine events by name. asr_result handles recognized text and
     * asr_connect_success starts audio capture. nlp_result is either cached or run, depending on
     * CompatHelper.densityCount. Every other name is only logged.
     */
    @Override
    public final void onMessage(String eventName, String message, String extra, String type, String requestId) {
        MiuiA11yLogUtil.logDebugIfLoggable(TAG,
                TrackProvider.concatStrings("\teventName: ", eventName, " message:", message, " type:").append(type).toString());
        // The shared debounced task; asr_result and nlp_result both cancel and reschedule this
        // same object.
        PendingRecognitionTask pendingTask = this.pendingRecognitionTask;
        switch (eventName) {
            case "asr_result": {
                // Each asr_result resets the counter, so a following nlp_result finds phase 0
                // unless something else changes the counter in between.
                CompatHelper.densityCount = 0;
                // Each of the three handled event kinds restarts the inactivity timer when the
                // watcher exists.
                if (this.timeoutWatcher != null) {
                    this.timeoutWatcher.restartTimer();
                }
                if (!TextUtils.isEmpty(message)) {
                    // By operator precedence this returns when entryList is null, or when
                    // activationState is not 18 and the message is not the none-recognized string.
                    // For example, state 5 with ordinary text returns here.
                    if (this.activationState != 18 && !TextUtils.equals(getString(R.string.miui_voice_service_none_recongize_item), message)
                            || this.nodeCollector.entryList == null) {
                        return;
                    }
                    // Messages with the pre_string prefix skip the debounce. Type "0" is sent as a
                    // command with its requestId, type "1" only shows a hint, and any other type
                    // does nothing.
                    if (message.startsWith(getString(R.string.pre_string))) {
                        if (TextUtils.equals("0", type)) {
                            ThreadUtil.postDelayedOnUiThread(new SendCommandRunnable(this, message, requestId), 0L);
                        } else if (TextUtils.equals("1", type)) {
                            ThreadUtil.postDelayedOnUiThread(new ShowHintRunnable(this, message), 0L);
                        }
                        break;
                    }
                    // Without the prefix only type "1" is handled: the text is shown at once and
                    // the action is deferred.
                    if (TextUtils.equals("1", type)) {
                        ThreadUtil.postDelayedOnUiThread(new ShowTextRunnable(this, message), 0L);
                        // Cancelling before posting keeps at most one pending run. Texts at 0 ms
                        // and 200 ms lead to a single run, with the 200 ms text, at 700 ms.
                        ThreadUtil.getUiThreadHandler().removeCallbacks(pendingTask);
                        pendingTask.text = message;
                        pendingTask.requestId = requestId;
                        // results are shown only after a short quiet period
                        ThreadUtil.postDelayedOnUiThread(pendingTask, 500L);
                    }
                }
                break;
            }
            case "asr_connect_success": {
                // The source is fetched on every connect with arguments 0 and 1280. The capture
                // thread and listener are added only when no thread exists, so repeated connects
                // add neither a second thread nor a second listener.
                AudioSourceManager source = this.audioSource = AudioSourceManager.getInstance(this, 0, 1280);
                if (this.recordingThread == null) {
                    source.addListener(this);
                    // AudioSourceManager itself is the Runnable of the capture thread.
                    Thread thread = new Thread(this.audioSource, "audioRecordSource");
                    this.recordingThread = thread;
                    thread.start();
                }
                if (this.timeoutWatcher != null) {
                    this.timeoutWatcher.restartTimer();
                }
                break;
            }
            case "nlp_result": {
                if (this.timeoutWatcher != null) {
                    this.timeoutWatcher.restartTimer();
                }
                // The counter's remainder mod 3 picks the path: 0 caches the result, 1 runs the
                // pending task immediately with this message, and 2 ignores it. For example, a
                // count of 4 gives phase 1.
                int count = CompatHelper.densityCount;
                int phase = count % 3;
                if (phase != 0) {
                    if (phase == 1) {
                        ThreadUtil.getUiThreadHandler().removeCallbacks(pendingTask);
                        pendingTask.text = message;
                        pendingTask.requestId = requestId;
                        // Phase 1 posts without delay, bypassing the 500 ms wait that asr_result
                        // uses.
                        ThreadUtil.getUiThreadHandler().post(pendingTask);
                    }
                    break;
                }
                // Adding 3 keeps the phase at 0, so consecutive nlp_results after an asr_result
                // all take the caching path: 0 becomes 3, then 6.
                CompatHelper.densityCount = count + 3;

                ArrayList<String> singletonList = new ArrayList<>();
                singletonList.add(message);

                ActionArguments arguments = new ActionArguments(singletonList);
                ArrayList<ActionArguments> arrayList = new ArrayList<>();
                arrayList.add(arguments);
                // The result is stored as one single-string argument list under requestId in
                // ActionExecutor's static cache, but only if that cache exists; onDestroy clears
                // it.
                HashMap<String, ArrayList<ActionArguments>> hashMap = ActionExecutor.sResultCache;
                if (hashMap != null) {
                    hashMap.put(requestId, arrayList);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds and wires every runtime component in dependency order. Later parts read fields set by
     * earlier ones, such as overlayDrawer, nodeCollector, tipsOverlay and commandPicker, so the
     * steps cannot be reordered freely. It is reached from onServiceConnected, finishTutorial, the
     * tutorial dialog's dismiss listener and RequestPermissionActivity, and it publishes instance
     * only at its end.
     */
    public final void initService() {
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "init");
        // A fresh bridge whose target must be empty. It is pointed at this service and given 18,
        // the value handleActivationState logs as VOICE_ACCESS_ACTIVATE.
        IxsaLixBridge bridge = new IxsaLixBridge(2);
        this.activationBridge = bridge;
        if (bridge.target != null) {
            throw new IllegalStateException("Only one ActivatingStateListener is allowed");
        }
        bridge.target = this;
        bridge.dispatchToService(18);

        ConfigurationWatcher configurationWatcher = new ConfigurationWatcher();
        ConfigurationWatcher.ConfigurationReceiver configurationReceiver = configurationWatcher.receiver = configurationWatcher.new ConfigurationReceiver();
        configurationWatcher.service = this;
        // Listens for the app's own configuration-changed action at priority 999; onDestroy
        // unregisters it and only logs a failure.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.miui.accessibility.ixsalix.CONFIGURATIONCHANGED");
        intentFilter.setPriority(999);
        // Flag 2 is Context.RECEIVER_EXPORTED, so this receiver also gets broadcasts sent by other
        // apps. Every receiver in this class except the activation receiver uses the same flag.
        registerReceiver(configurationReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        this.configurationWatcher = configurationWatcher;

        IxsaLixBridge bridge2 = this.activationBridge;
        ActivationManager activationManager = new ActivationManager();
        // The manager gets its delayed stop task and receiver before its filter is registered, and
        // its controller is the bridge created above.
        activationManager.exitTask = activationManager.new DelayedStopTask();
        ActivationManager.ActivationReceiver activationReceiver = activationManager.receiver = activationManager.new ActivationReceiver();
        activationManager.service = this;
        activationManager.voiceService = this;
        activationManager.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        activationManager.notificationShown = false;
        activationManager.controller = bridge2;
        activationManager.connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Created before showActivationNotification below; handleActivationState deletes the
        // channel again for mapped states 2 and 16.
        NotificationChannel notificationChannel = new NotificationChannel("activation_notification", "activation_notification", NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setDescription("activation_notification");
        getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("android.intent.action.USER_PRESENT");
        intentFilter2.addAction("android.intent.action.SCREEN_OFF");
        intentFilter2.addAction("com.miui.accessibility.ixsalix.CANCEL");
        intentFilter2.addAction("com.miui.accessibility.ixsalix.ACTIVATE");
        intentFilter2.addAction("com.miui.accessibility.ixsalix.EXIT");
        intentFilter2.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter2.setPriority(999);
        // The only receiver registered as not exported. onUnbind unregisters it and tolerates it
        // already being gone.
        registerReceiver(activationReceiver, intentFilter2, Context.RECEIVER_NOT_EXPORTED);
        // Handler on the main looper; onUnbind removes its pending message 0.
        activationManager.screenOffHandler = new ActivationManager.ScreenOffHandler(Looper.getMainLooper(), this);
        activationManager.showActivationNotification();
        this.activationManager = activationManager;

        // The highlight overlay's root is emptied and given only this layout, which also receives
        // the touch listener set further down.
        AbsoluteLayout layout = new AbsoluteLayout(this);
        HighlightOverlay highlightOverlay = new HighlightOverlay(this);
        highlightOverlay.lastLocation = new int[0];
        highlightOverlay.textViews = new HashMap<>();
        highlightOverlay.indexViews = new HashMap<>();
        PassThroughTouchListener touchListener = new PassThroughTouchListener();
        highlightOverlay.boxes = new ArrayList<>();
        highlightOverlay.accessibilityService = this;
        highlightOverlay.layout = layout;
        ViewGroup rootView = highlightOverlay.overlayView;
        rootView.removeAllViews();
        rootView.addView(layout);
        WindowManager.LayoutParams overlayParams = new WindowManager.LayoutParams();
        // Starts from the overlay's current params, then sets the accessibility overlay type,
        // translucency, extra flags and gravity. updateLayout applies them and show then displays
        // the overlay.
        overlayParams.copyFrom(highlightOverlay.layoutParams);
        overlayParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        overlayParams.format = PixelFormat.TRANSLUCENT;
        overlayParams.flags |= 0x8000288;
        overlayParams.gravity = 8388659;
        highlightOverlay.updateLayout(overlayParams);
        highlightOverlay.show();
        // The static paint is set to fill with CLEAR mode, so anything drawn with it erases to
        // transparent instead of painting colour.
        Paint clearPaint = HighlightOverlay.boxPaint;
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        layout.setOnTouchListener(touchListener);

        NodeCollector nodeCollector = new NodeCollector();
        nodeCollector.service = this;
        nodeCollector.voiceService = this;
        this.nodeCollector = nodeCollector;

        ConfigWatcher configWatcher = new ConfigWatcher();
        ConfigWatcher.ConfigReceiver changeReceiver = configWatcher.receiver = configWatcher.new ConfigReceiver();
        configWatcher.service = this;
        configWatcher.listeners = new ArrayList<>();
        // Records the current font scale, locale, screen size and orientation as the watcher's
        // starting values before its receiver is registered.
        Configuration configuration = getResources().getConfiguration();
        configWatcher.fontScale = configuration.fontScale;
        configWatcher.locale = configuration.locale;
        configWatcher.screenWidthDp = configuration.screenWidthDp;
        configWatcher.screenHeightDp = configuration.screenHeightDp;
        configWatcher.orientation = configuration.orientation;
        IntentFilter intentFilter3 = new IntentFilter();
        intentFilter3.setPriority(999);
        intentFilter3.addAction("android.intent.action.CONFIGURATION_CHANGED");
        registerReceiver(changeReceiver, intentFilter3, Context.RECEIVER_EXPORTED);
        this.configWatcher = configWatcher;

        // A second overlay window with transparent format and its own flags; it is stored but,
        // unlike the highlight overlay, not shown here.
        AnimationOverlay overlay = new AnimationOverlay(this);
        WindowManager.LayoutParams windowManagerLayoutParams = new WindowManager.LayoutParams();
        windowManagerLayoutParams.copyFrom(overlay.layoutParams);
        windowManagerLayoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        windowManagerLayoutParams.format = PixelFormat.TRANSPARENT;
        windowManagerLayoutParams.flags |= 0x298;
        windowManagerLayoutParams.gravity = 8388659;
        overlay.updateLayout(windowManagerLayoutParams);
        overlay.service = this;
        this.animationOverlay = overlay;

        // Pairs the node collector with the highlight overlay. CommandPicker, the registry
        // dependencies, ServiceHolder and ActionExecutor all receive this same drawer.
        OverlayDrawer viewDrawer = new OverlayDrawer();
        viewDrawer.commandBook = this.nodeCollector;
        viewDrawer.overlay = highlightOverlay;
        this.overlayDrawer = viewDrawer;

        TutorialController controller = new TutorialController();
        controller.context = getApplicationContext();
        this.tutorialController = controller;

        this.callbackHolder = new CallbackHolder(this.uiChangeHandler);
        OverlayDrawer viewDrawer2 = this.overlayDrawer;
        NodeCollector collector = this.nodeCollector;
        CommandPicker picker = new CommandPicker();
        picker.voiceService = this;
        picker.accessibilityService = this;
        picker.overlayController = viewDrawer2;
        picker.commandBook = collector;
        this.commandPicker = picker;

        TipsOverlay tipsOverlay = new TipsOverlay(this);
        this.tipsOverlay = tipsOverlay;
        // Shows the new tips overlay with empty text unless its pendingShow flag is already set.
        if (!tipsOverlay.pendingShow) {
            tipsOverlay.pendingShow = true;
            tipsOverlay.primaryText.setText(null);
            tipsOverlay.showOverlaySafely();
        }

        TipsOverlay tipsOverlay2 = this.tipsOverlay;
        tipsOverlay2.waveView.setVisibility(View.INVISIBLE);
        tipsOverlay2.cardView.setVisibility(View.VISIBLE);
        tipsOverlay2.primaryText.setText(R.string.tips_activation_pattern);
        // The hide task is removed before it is posted, so repeated calls leave only one pending
        // hide 10 s out. ClearTextRunnable is posted for 1.5 s.
        Runnable runnable = tipsOverlay2.hideTextTask;
        ThreadUtil.getUiThreadHandler().removeCallbacks(runnable);
        ThreadUtil.postDelayedOnUiThread(runnable, 10000L);
        ThreadUtil.postDelayedOnUiThread(new ClearTextRunnable(tipsOverlay2), 1500L);

        ConfigWatcher watcher = this.configWatcher;
        // Installed-app loader. Its package receiver is registered once, and a second registration
        // throws. It is marked selected so onDestroy knows to unregister it. The loader joins the
        // ConfigWatcher listeners before loading apps.
        InstalledAppsLoader loader = new InstalledAppsLoader();
        loader.appsByPackage = new ConcurrentHashMap<>();
        InstalledAppsLoader.AppEntry appEntry = loader.new AppEntry();
        loader.entryCache = appEntry;
        InstalledAppsLoader.defaultLabel = getPackageName();
        loader.packageManager = getPackageManager();
        if (appEntry.service != null) {
            throw new IllegalStateException("Already registered");
        }
        appEntry.service = this;
        registerReceiver(appEntry, appEntry.packageFilter, Context.RECEIVER_EXPORTED);
        appEntry.selected = true;
        watcher.listeners.add(loader);
        loader.loadApps();
        this.appsLoader = loader;

        InstalledAppsLoader loader2 = this.appsLoader;
        OverlayDrawer viewDrawer3 = this.overlayDrawer;
        TipsOverlay tipsOverlay3 = this.tipsOverlay;
        CommandPicker picker2 = this.commandPicker;
        IxsaLixBridge bridge3 = this.activationBridge;
        // Registry dependencies. The bridge, drawer, loader and picker are required and fail fast
        // with a named NullPointerException. The tips overlay is optional, and this service serves
        // as the dictation state.
        CommandRegistry registry = new CommandRegistry();
        registry.service = this;
        ActionDeps.Builder deps = new ActionDeps.Builder();
        Objects.requireNonNull(bridge3, "Null ActivationState");
        deps.activationState = bridge3;
        Objects.requireNonNull(viewDrawer3, "Null numberOverlayController");
        deps.numberOverlayController = viewDrawer3;
        if (tipsOverlay3 != null) {
            deps.auxController = tipsOverlay3;
        }
        Objects.requireNonNull(loader2, "Null applicationLoader");
        deps.appLauncherManager = loader2;
        deps.dictationState = this;
        Objects.requireNonNull(picker2, "Null ListCommandsDialogController");
        deps.dialogOverlayController = picker2;
        registry.input = deps;
        CommandResolver commandResolver = new CommandResolver();
        commandResolver.candidates = new ArrayList<>();
        commandResolver.service = this;
        commandResolver.registry = registry;
        this.commandResolver = commandResolver;

        HighlightOverlay highlightOverlay2 = this.overlayDrawer.overlay;
        if (highlightOverlay2 != null) {
            highlightOverlay2.show();
        }
        // Ensures the tutorial-finished flag is set even when initService is reached without
        // finishTutorial.
        if (!TutorialPrefs.isTutorialFinished()) {
            TutorialPrefs.setTutorialFinished(true);
        }

        // onData writes each buffer's peak into this target, so audio must not arrive before this
        // assignment.
        this.volumeTarget = this.tipsOverlay;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            powerManager.newWakeLock(536870938, "IxsaLix:");
        }
        // The screen-state receiver gets the power manager and this callback. Its screenOn flag is
        // seeded from isInteractive because the receiver only sees later screen broadcasts.
        // onAccessibilityEvent ignores events while screenOn is false.
        ScreenStateCallback screenStateListener = new ScreenStateCallback();
        screenStateListener.service = this;
        registerReceiver(this.screenStateReceiver = new ScreenStateReceiver(powerManager, screenStateListener), ScreenStateReceiver.screenFilter, Context.RECEIVER_EXPORTED);
        ScreenStateReceiver receiver = this.screenStateReceiver;
        PowerManager receiverPowerManager = receiver.powerManager;
        receiver.screenOn = receiverPowerManager != null && receiverPowerManager.isInteractive();

        // UI-change work uses a Handler on the background thread. The callbackHolder built from
        // the new UiChangeHandler is the one onAccessibilityEvent casts and feeds.
        ServiceHolder serviceHolder = new ServiceHolder(this.nodeCollector, this.overlayDrawer, new Handler(this.backgroundThread.getLooper()));
        UiChangeHandler handler = this.uiChangeHandler = new UiChangeHandler(serviceHolder, new PlaceholderHolder());
        this.callbackHolder = new CallbackHolder(handler);

        CommandResolver resolver = this.commandResolver;
        NodeCollector collector2 = this.nodeCollector;
        ThreadUtil.getMainThreadHandler();
        OverlayDrawer viewDrawer4 = this.overlayDrawer;
        TipsOverlay tipsOverlay4 = this.tipsOverlay;
        TutorialController controller4 = this.tutorialController;
        CommandPicker picker3 = this.commandPicker;
        // The executor reuses the resolver, collector, drawer, tips overlay, tutorial controller
        // and picker created above. It is the last piece built before instance is published.
        ActionExecutor executor = new ActionExecutor();
        executor.dialogOverlayController = picker3;
        executor.resultHolder = resolver;
        executor.infoEntry = collector2;
        executor.context = this;
        executor.numberOverlayController = viewDrawer4;
        executor.tutorialHelper = tipsOverlay4;
        executor.launcherManager = controller4;
        this.actionExecutor = executor;
        instance = this;
    }

    /**
     * Logs the state's name, stores the state, then acts on HashUtils' mapping. Mapped 12 stops
     * recording with 4004 and ends the service, and 17 starts recognition. Mapped 2 and 16
     * broadcast ACTION_UPDATE_BTN, stop with 4005, end the service and delete the activation
     * channel. Input values outside 1 to 18 log as "null".
     */
    public final void handleActivationState(int state) {
        String str;
        switch (state) {
            case 1: {
                str = "END_UNSPECIFIED";
                break;
            }
            case 2: {
                str = "TIMEOUT";
                break;
            }
            case 3: {
                str = "CANCEL_ACTION";
                break;
            }
            case 4: {
                str = "SCREEN_TAP";
                break;
            }
            case 5: {
                str = "NOTIFICATION";
                break;
            }
            case 6: {
                str = "PHONE_CALL_START";
                break;
            }
            case 7: {
                str = "SCREEN_OFF";
                break;
            }
            case 8: {
                str = "HARDWARE_SWITCH";
                break;
            }
            case 9: {
                str = "PRESS_AND_HOLD_RELEASE";
                break;
            }
            case 10: {
                str = "MANAGER_SWAP";
                break;
            }
            case 11: {
                str = "INVALID_ACTION_STATE";
                break;
            }
            case 12: {
                str = "PHONE_CALL_END";
                break;
            }
            case 13: {
                str = "NETWORK_ERROR";
                break;
            }
            case 14: {
                str = "GSA_UNBIND";
                break;
            }
            case 15: {
                str = "UNRECOVERABLE_SPEECH_FAILURE";
                break;
            }
            case 16: {
                str = "NO_MIC_PERMISSION";
                break;
            }
            case 17: {
                str = "VOICE_ACCESS_UNBIND";
                break;
            }
            case 18: {
                str = "VOICE_ACCESS_ACTIVATE";
                break;
            }
            default: {
                str = "null";
            }
        }
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "ActivationStateType :" + str);
        // activationState keeps the raw input, not the mapped value.
        this.activationState = state;
        int mapped = HashUtils.mapActivationState(state);
        if (mapped == 12) {
            HideOverlayAction.overlayHidden = true;
            stopRecording(4004);
            // The toast needs a running instance; disableSelf and stopSelf follow either way.
            if (isServiceRunning()) {
                ToastUtils.show(this, getString(R.string.miui_voice_service_call_connected));
            }
            disableSelf();
            stopSelf();
        } else if (mapped == 17) {
            HideOverlayAction.overlayHidden = true;
            startRecognition();
        } else if (mapped == 2 || mapped == 16) {
            sendBroadcast(new Intent("ACTION_UPDATE_BTN"));
            HideOverlayAction.overlayHidden = true;
            stopRecording(4005);
            if (isServiceRunning()) {
                ToastUtils.show(this, getString(R.string.miui_voice_service_call_connected));
            }
            disableSelf();
            stopSelf();
            ActivationManager manager = this.activationManager;
            if (manager != null && manager.notificationManager != null) {
                manager.notificationManager.deleteNotificationChannel("activation_notification");
            }
        }
        // Sent on every call, whatever branch ran above.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.UPDATE_TILE");
        sendBroadcast(intent);
    }

    /**
     * Shows a tutorial dialog as an accessibility overlay, with a positive button that counts down
     * five seconds. Timeout and the negative button go through finishTutorial, and the positive
     * button opens the introduction settings. Other dismissals reach initService through the
     * dismiss listener.
     */
    public final void showTutorialCountDownDialog() {
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "showTutorialCountDownDialog");
        this.countdownTimer = new CountDownTimer(5000L, 1000L) {
            @Override
            public final void onFinish() {
                IxsaLixAccessibilityService.this.finishTutorial();
            }

            @Override
            public final void onTick(long millisUntilFinished) {
                // millisUntilFinished is truncated and shown plus one: 4800 ms left gives 4 and
                // the label 5.
                int seconds = (int) (millisUntilFinished / 1000L);
                IxsaLixAccessibilityService service = IxsaLixAccessibilityService.this;
                TextView button = service.countdownButton;
                if (button != null) {
                    Resources resources = service.getResources();
                    button.setText(resources.getString(2131820614, seconds + 1));
                }
            }
        };
        // Positive click: stops the countdown, records the tutorial dialog as finished, then opens
        // UseIntroduceSettings. On large screens it is wrapped in a split-page extra of the system
        // settings activity, and any failure is only logged.
        DialogInterface.OnClickListener positiveClick = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                IxsaLixAccessibilityService service = IxsaLixAccessibilityService.this;
                CountDownTimer timer = service.countdownTimer;
                if (timer != null) {
                    timer.cancel();
                    service.countdownTimer = null;
                }
                TutorialPrefs.setTutorialDialogFinished(true);
                if (CommonUtils.isLargeScreen(service.getApplicationContext())) {
                    try {
                        Context applicationContext = service.getApplicationContext();
                        Intent intent = new Intent(service, UseIntroduceSettings.class);
                        Intent settingsIntent = new Intent("android.settings.SETTINGS");
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        SplitPageIntent splitPageIntent = new SplitPageIntent();
                        splitPageIntent.intent = intent;
                        splitPageIntent.pageTag = null;
                        settingsIntent.putExtra("split_page_intent", splitPageIntent);
                        applicationContext.startActivity(settingsIntent);
                    } catch (Exception e) {
                        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "startSettingsSplitActivity error" + e.getMessage());
                    }
                } else {
                    service.startActivity(new Intent(service, UseIntroduceSettings.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        };
        DialogClickDelegate positiveDelegate = new DialogClickDelegate();
        positiveDelegate.delegate = positiveClick;
        this.positiveListener = positiveDelegate;
        DialogInterface.OnClickListener negativeClick = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                IxsaLixAccessibilityService.this.finishTutorial();
            }
        };
        DialogClickDelegate negativeDelegate = new DialogClickDelegate();
        negativeDelegate.delegate = negativeClick;
        this.negativeListener = negativeDelegate;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 2131886090);
        builder.setTitle(getString(2131821445));
        builder.setMessage(2131820940);
        // The button starts labelled 6 until the first onTick overwrites it with the truncated
        // seconds plus one.
        builder.setPositiveButton(getResources().getString(2131820614, Integer.valueOf(6)), this.positiveListener);
        builder.setNegativeButton(2131820616, this.negativeListener);
        // Without a window the dialog is not shown and the countdown never starts.
        Window window = (this.tutorialDialog = builder.create()).getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The accessibility overlay window type lets the service show the dialog without an
        // activity.
        attributes.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        window.setAttributes(attributes);
        this.tutorialDialog.setCanceledOnTouchOutside(false);
        // Dismissal by any path that keeps this listener continues into initService.
        this.tutorialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                IxsaLixAccessibilityService.this.initService();
            }
        });
        Dialog dialog = this.tutorialDialog;
        // Shows the dialog only when it is not already showing; if show throws, finishTutorial
        // skips the tutorial and starts the service.
        if (dialog != null && !dialog.isShowing()) {
            try {
                this.tutorialDialog.show();
            } catch (Exception e2) {
                e2.printStackTrace();
                finishTutorial();
            }
            // The delegates are attached after show and the fields are then cleared, so each
            // delegate is attached once.
            DialogClickDelegate positive = this.positiveListener;
            if (positive != null) {
                positive.attachTo(this.tutorialDialog);
                this.positiveListener = null;
            }

            DialogClickDelegate negative = this.negativeListener;
            if (negative != null) {
                negative.attachTo(this.tutorialDialog);
                this.negativeListener = null;
            }

            // The positive button is looked up after show; it is the button onTick relabels each
            // second, and the timer starts last.
            this.countdownButton = this.tutorialDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            CountDownTimer timer = this.countdownTimer;
            if (timer != null) {
                timer.start();
            }
        }
    }

    /**
     * Makes the wave view visible and refreshes the activation notification. It then asks the
     * engine to start recognizing unless a capture thread already exists, recreating and
     * registering the engine first if it is null. asr_connect_success starts the capture thread
     * later.
     */
    public final void startRecognition() {
        TipsOverlay tipsOverlay = this.tipsOverlay;
        if (tipsOverlay != null) {
            View indicatorView = tipsOverlay.waveView;
            if (indicatorView != null) {
                indicatorView.setVisibility(View.VISIBLE);
            }
        }
        ActivationManager manager = this.activationManager;
        if (manager != null) {
            manager.showActivationNotification();
        }
        if (this.recordingThread == null) {
            if (this.speechEngine == null) {
                this.speechEngine = createSpeechEngine(this);
                this.speechEngine.registerListener(this);
            }
            this.speechEngine.startRecognize();
        }
    }

    /**
     * Ends the tutorial: cancels the countdown, dismisses the dialog without triggering its
     * listener, stores both tutorial flags, then starts the service.
     */
    public final void finishTutorial() {
        CountDownTimer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
            this.countdownTimer = null;
        }
        AlertDialog dialog = this.tutorialDialog;
        if (dialog != null) {
            // The service starts below; the dialog's dismiss listener would start it a second time.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            this.tutorialDialog = null;
        }
        TutorialPrefs.setTutorialDialogFinished(true);
        TutorialPrefs.setTutorialFinished(true);
        initService();
    }

    /**
     * Reverses startRecognition. It hides the wave view, calls hideLabels on the drawer and
     * refreshes the notification. It stops the audio source with the given code and detaches from
     * it, then stops the engine's recognition with the same code.
     */
    public final void stopRecording(int code) {
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "stopRecording");
        TipsOverlay tipsOverlay = this.tipsOverlay;
        if (tipsOverlay != null) {
            View indicatorView = tipsOverlay.waveView;
            if (indicatorView != null) {
                indicatorView.setVisibility(View.INVISIBLE);
            }
        }
        OverlayDrawer drawer = this.overlayDrawer;
        if (drawer != null) {
            drawer.hideLabels();
        }
        ActivationManager manager = this.activationManager;
        if (manager != null) {
            manager.showActivationNotification();
        }
        AudioSourceManager source = this.audioSource;
        if (source != null) {
            source.stop(code);
            this.audioSource.removeListener(this);
        }
        SpeechEngine engine = this.speechEngine;
        if (engine != null) {
            engine.stopRecognize(code, "asr_socket_closed_by_recognize_manager");
        }
        // Clearing this lets the next startRecognition call the engine again and the next connect
        // create a new capture thread.
        this.recordingThread = null;
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        if (!NetUtils.isNetworkConnected(getApplicationContext())) {
            return;
        }
        // Uses the same preference key that onServiceConnected checks, so no UI tracking runs
        // while the tutorial dialog is pending.
        if (!TutorialPrefs.getCtaPreferences().getBoolean("pref_key_voice_access_is_finish_tutorial_dialog", false)) {
            return;
        }
        ScreenStateReceiver receiver = this.screenStateReceiver;
        CallbackHolder holder;
        if (receiver != null && receiver.screenOn && (holder = this.callbackHolder) != null && accessibilityEvent != null) {
            int eventType = accessibilityEvent.getEventType();
            boolean isWindowEvent = eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED || eventType == AccessibilityEvent.TYPE_WINDOWS_CHANGED || eventType == AccessibilityEvent.TYPE_VIEW_SCROLLED;
            // Content changes count only when a bit other than 2 and 4 is set, since -7 masks
            // those two out: types 4 gives 0 and is ignored, while types 1 or 5 count. Window
            // state, windows and scroll events always count; other types never do.
            boolean handled = eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED ? (accessibilityEvent.getContentChangeTypes() & -7) != 0 : isWindowEvent;
            if (handled) {
                UiChangeHandler handler = (UiChangeHandler) holder.callback;
                handler.lastUiChangeTime = SystemClock.elapsedRealtime();
                handler.stableCount++;
                // Events matching the 0x401020 type mask are copied with obtain before being
                // queued, because the event passed in is owned by the system and may be reused
                // after this call.
                if ((accessibilityEvent.getEventType() & 0x401020) != 0) {
                    handler.pendingChanges.add(AccessibilityEvent.obtain(accessibilityEvent));
                }
                // The earlier post is cancelled while changes come within 100 ms of lastStableTime
                // or fewer than three have been counted; otherwise the earlier post stays and
                // another is added.
                boolean restart = SystemClock.elapsedRealtime() - handler.lastStableTime < 100L || handler.stableCount < 3;
                Runnable runnable = handler.stableRunnable;
                if (restart) {
                    Runnable pending = MainExecutor.pendingTasks.get(runnable);
                    if (pending != null) {
                        MainExecutor.mainHandler.removeCallbacks(pending);
                    }
                }
                IxsaLixCheckProvider token = new IxsaLixCheckProvider();
                // run the handler once the UI has been quiet for 100 ms
                long delay = Math.max(handler.lastUiChangeTime + 100L - SystemClock.elapsedRealtime(), 0L);
                HashMap<Runnable, Runnable> hashMap = MainExecutor.pendingTasks;
                // The ActionRunnable wrapper is cached per stableRunnable, so the same object is
                // posted and can later be found for removeCallbacks.
                Runnable runnable2 = hashMap.get(runnable);
                if (runnable2 == null) {
                    runnable2 = new ActionRunnable(0, runnable, token);
                    hashMap.put(runnable, runnable2);
                }
                // lastUiChangeTime was set just above, so the delay is about 100 ms: set at 5000
                // ms and computed at 5002 ms gives 98 ms, and it never goes below 0.
                MainExecutor.mainHandler.postDelayed(runnable2, delay);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        MiuiA11yLogUtil.e(TAG, "onConfigurationChanged-----------");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.backgroundThread.start();
        TimeoutWatcher timeoutWatcher = new TimeoutWatcher();
        timeoutWatcher.lastActivityTime = System.currentTimeMillis();
        timeoutWatcher.service = this;
        this.timeoutWatcher = timeoutWatcher;
        this.speechEngine = createSpeechEngine(this);
        this.speechEngine.registerListener(this);
    }

    @Override
    public final void onDestroy() {
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "onDestroy");
        CountDownTimer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
            this.countdownTimer = null;
        }
        ConfigurationWatcher configurationWatcher = this.configurationWatcher;
        if (configurationWatcher != null) {
            // Failures here are only logged, so the rest of the teardown still runs.
            try {
                configurationWatcher.service.unregisterReceiver(configurationWatcher.receiver);
            } catch (Exception e) {
                MiuiA11yLogUtil.e("ConfigurationChangedRec", e.getMessage());
            }
        }
        instance = null;
        OverlayDrawer drawer = this.overlayDrawer;
        if (drawer != null) {
            HighlightOverlay overlay = drawer.overlay;
            if (overlay != null) {
                overlay.hideBoxes();
            }
        }
        ScreenStateReceiver receiver = this.screenStateReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        AudioSourceManager source = this.audioSource;
        if (source != null) {
            source.stop(-1);
        }
        AudioSourceManager source2 = this.audioSource;
        if (source2 != null) {
            source2.removeListener(this);
        }
        // release runs before unregisterListener, and the field is cleared so that
        // startRecognition would build a new engine.
        SpeechEngine engine = this.speechEngine;
        if (engine != null) {
            engine.release();
            this.speechEngine.unregisterListener(this);
            this.speechEngine = null;
        }
        TipsOverlay tipsOverlay = this.tipsOverlay;
        if (tipsOverlay != null) {
            ThreadUtil.getUiThreadHandler().removeCallbacks(tipsOverlay.hideCardTask);
            ThreadUtil.getUiThreadHandler().removeCallbacks(tipsOverlay.waveTask);
        }
        ConfigWatcher configWatcher = this.configWatcher;
        if (configWatcher != null) {
            ConfigWatcher.ConfigReceiver changeReceiver = configWatcher.receiver;
            if (changeReceiver != null) {
                configWatcher.service.unregisterReceiver(changeReceiver);
            }
        }
        InstalledAppsLoader loader = this.appsLoader;
        if (loader != null) {
            InstalledAppsLoader.AppEntry appEntry = loader.entryCache;
            // selected marks the package receiver as registered; a selected entry without a
            // service throws instead of unregistering.
            if (appEntry.selected) {
                Context context = appEntry.service;
                if (context == null) {
                    throw new IllegalStateException("Not registered");
                }
                context.unregisterReceiver(appEntry);
                appEntry.service = null;
                appEntry.selected = false;
            }
        }
        // The static cache and the static density counter outlive the service, so both are reset
        // here.
        HashMap<String, ArrayList<ActionArguments>> resultCache = ActionExecutor.sResultCache;
        if (resultCache != null) {
            resultCache.clear();
        }
        TimeoutWatcher timeoutWatcher = this.timeoutWatcher;
        if (timeoutWatcher != null) {
            ThreadUtil.getUiThreadHandler().removeCallbacks(timeoutWatcher);
        }
        CompatHelper.densityCount = 0;
        super.onDestroy();
    }

    @Override
    public final void onError(String errorDomain, int errorCode, String errorDescription) {
        MiuiA11yLogUtil.e(TAG, "onError errorDomain:" + errorDomain + " errorCode: " + errorCode + " errorDescription: " + errorDescription);
        if (errorCode != 40010007 && errorCode != 40010008) {
            disableSelf();
            if (errorCode == 4005) {
                return;
            }
            ThreadUtil.postOnUiThread(new ErrorToastRunnable(this, errorCode));
        }
    }

    @Override
    public final void onInterrupt() {
    }

    @Override
    public final void onPrivacyRevoke(int code) {
    }

    @Override
    public final void onPrivacyUpdate(final String updateInfo) {
        if (updateInfo == null || updateInfo.isEmpty()) {
            return;
        }
        ThreadUtil.postOnUiThread(new Runnable() {
            @Override
            public final void run() {
                IxsaLixAccessibilityService ixsaLixAccessibilityService = IxsaLixAccessibilityService.this;
                PermissionUtils.showPrivacyUpdateDialog(ixsaLixAccessibilityService.getApplicationContext(), null, AiLogger.getPolicyUrl(), updateInfo, null);
            }
        });
    }

    @Override
    public final void onServiceConnected() {
        // Set before any check so that RequestPermissionActivity can reach this service through
        // instance.
        instance = this;
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "onServiceConnected start");
        if (NetUtils.showNetworkUnavailableIfNeeded(getApplicationContext(), getString(R.string.miui_voice_service_no_network))) {
            disableSelf();
            return;
        }
        // Requests privacy updates, with this service as the callback object.
        PrivacyManagersUtils.requestPrivacyUpdate(this, this);
        if (!CtaUtil.isPermissionAllow(getApplicationContext()) || !PermissionUtils.checkPermissions(getApplicationContext())) {
            Intent intent = new Intent(this, RequestPermissionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }
        if (!TutorialPrefs.getCtaPreferences().getBoolean("pref_key_voice_access_is_finish_tutorial_dialog", false)) {
            showTutorialCountDownDialog();
        } else {
            initService();
        }
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "onServiceConnected end");
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "onUnbind");
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.countdownTimer = null;
        }
        instance = null;
        ActivationManager manager = this.activationManager;
        if (manager != null) {
            manager.notificationShown = true;
            manager.notificationManager.cancel(0);
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that case is only logged.
            try {
                manager.service.unregisterReceiver(manager.receiver);
            } catch (IllegalArgumentException e2) {
                MiuiA11yLogUtil.e("BroadcastActivationReceiver", e2.getMessage());
            }
            Handler handler = manager.screenOffHandler;
            if (handler != null) {
                handler.removeMessages(0);
            }
        }
        NodeCollector collector = this.nodeCollector;
        if (collector != null) {
            // An empty list replaces the last collected windows.
            collector.windows = Collections.emptyList();
        }
        TipsOverlay tipsOverlay = this.tipsOverlay;
        if (tipsOverlay != null) {
            ThreadUtil.getUiThreadHandler().removeCallbacks(tipsOverlay.hideCardTask);
            ThreadUtil.getUiThreadHandler().removeCallbacks(tipsOverlay.waveTask);
        }
        return super.onUnbind(intent);
    }

    /**
     * Hands the screen-off broadcast of ScreenStateReceiver back to the service.
     */
    public static final class ScreenStateCallback {
        /**
         * Set in initService before the callback is handed to ScreenStateReceiver.
         */
        public IxsaLixAccessibilityService service;
    }

    /**
     * Holds the latest text and requestId. It shows the text on the tips overlay and passes it to
     * ActionExecutor.matchAndExecute as a single one-string argument. Null or empty text does
     * nothing.
     */
    public final class PendingRecognitionTask implements Runnable {
        public String text;
        public String requestId;

        @Override
        public final void run() {
            String currentText = this.text;
            if (currentText != null && !TextUtils.isEmpty(currentText)) {
                IxsaLixAccessibilityService service = IxsaLixAccessibilityService.this;
                TipsOverlay tipsOverlay = service.tipsOverlay;
                if (tipsOverlay != null) {
                    tipsOverlay.showTips(this.text);
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(this.text);
                ActionArguments arguments = new ActionArguments(list);
                ArrayList<ActionArguments> argumentsList = new ArrayList<>();
                argumentsList.add(arguments);
                ActionExecutor executor = service.actionExecutor;
                if (executor != null) {
                    // With no executor yet, before initService has built one, the text is shown
                    // but no command runs.
                    executor.matchAndExecute(this.requestId, argumentsList);
                }
            }
        }
    }

    /**
     * Collects CTA consent and runtime permissions for the service, then either resumes startup on
     * the running instance or disables the service, and finishes itself.
     */
    public static class RequestPermissionActivity extends AppCompatActivity {
        /**
         * Component name used to switch the accessibility service on or off through
         * AccessibilityUtils.
         */
        public final ComponentName serviceComponent = ComponentName.unflattenFromString("com.miui.accessibility/com.miui.accessibility.ixsalix.IxsaLixAccessibilityService");

        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
            super.onActivityResult(requestCode, resultCode, intent);
            MiuiA11yLogUtil.logDebugIfLoggable(TAG, requestCode + " , result : " + resultCode);
            if (requestCode == 200) {
                ComponentName component = this.serviceComponent;
                if (resultCode == CtaUtil.CTA_AGREE_CODE) {
                    OneTrackUtils.getInstance(getApplicationContext()).setCtaTrack(true);
                    CtaUtil.setPermissionAllow(getApplicationContext(), true);
                    PrivacyManagersUtils.privacyAgree(getApplicationContext());
                    // If permissions are still missing the activity stays open, and
                    // onRequestPermissionsResult continues from there.
                    if (!PermissionUtils.checkPermissions(getApplicationContext())) {
                        PermissionUtils.requestMultiplePermissions(this);
                        return;
                    }
                    AccessibilityUtils.setAccessibilityServiceState(getApplicationContext(), component, true);
                    // Startup resumes only on a running instance; with none, nothing more happens
                    // here apart from finishing.
                    IxsaLixAccessibilityService service = IxsaLixAccessibilityService.instance;
                    if (service != null) {
                        if (!TutorialPrefs.getCtaPreferences().getBoolean("pref_key_voice_access_is_finish_tutorial_dialog", false)) {
                            service.showTutorialCountDownDialog();
                        } else {
                            service.initService();
                        }
                    }
                    finish();
                } else if (resultCode == -3) {
                    CtaUtil.requestCtaDialog(this, AiLogger.getAppName(getApplicationContext()), AiLogger.getPolicyUrl());
                } else if (resultCode == CtaUtil.CTA_REJECT_CODE) {
                    CtaUtil.setPermissionAllow(getApplicationContext(), false);
                    AccessibilityUtils.setAccessibilityServiceState(getApplicationContext(), component, false);
                    finish();
                }
            }
        }

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            MiuiA11yLogUtil.logDebugIfLoggable(TAG, "onCreate");
            if (bundle == null && !CtaUtil.isPermissionAllow(getApplicationContext())) {
                CtaUtil.requestCtaDialog(this, AiLogger.getAppName(getApplicationContext()), AiLogger.getPolicyUrl());
                return;
            }
            if (!PermissionUtils.checkPermissions(getApplicationContext())) {
                PermissionUtils.requestMultiplePermissions(this);
            }
        }

        @Override
        public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            boolean granted;
            if (permissions.length != 0 && grantResults.length != 0) {
                granted = true;
                for (int result : grantResults) {
                    if (result != 0 || PermissionUtils.isInvisibleMode(getApplicationContext())) {
                        granted = false;
                    }
                }
            } else {
                granted = false;
            }
            if (!granted) {
                ToastUtils.showNoRecordPermissions(getApplicationContext());
                IxsaLixAccessibilityService service = IxsaLixAccessibilityService.instance;
                if (service != null) {
                    service.disableSelf();
                }
            } else if (!TutorialPrefs.getCtaPreferences().getBoolean("pref_key_voice_access_is_finish_tutorial_dialog", false)) {
                IxsaLixAccessibilityService service = IxsaLixAccessibilityService.instance;
                if (service != null) {
                    service.showTutorialCountDownDialog();
                }
            } else {
                IxsaLixAccessibilityService service = IxsaLixAccessibilityService.instance;
                if (service != null) {
                    service.initService();
                }
            }
            finish();
        }
    }
}
