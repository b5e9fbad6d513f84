/*
 * Runs a speech-to-text message screen: it binds SpeechRecognitionService, receives engine state,
 * volume and recognized text through RecognitionCallback, and turns them into message list
 * entries, a moving wave and button states. Start, pause, resume and stop all go through the bound
 * RecognizeManager, and each one updates recordingPaused, the keep-screen-on window flag and the
 * pause button icon together. Lifecycle callbacks tie that state to the screen: onResume re-reads
 * settings and may resume or restore recording, onPause may pause it, and onDestroy removes the
 * listener before unbinding. The fragment also switches the bottom area between the record panel,
 * a text input panel and a phrase panel shown in place of the soft keyboard, and handles
 * long-press menu actions on messages.
 */
package app.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArraySet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.miui.accessibility.asr.component.datamodel.action.DeleteMessagesAction;
import com.miui.accessibility.asr.component.datamodel.action.QueryMessageAction;
import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.floatwindow.FloatWindowService;
import com.miui.accessibility.asr.component.message.MessageActivity;
import com.miui.accessibility.asr.component.phrase.EmptyRecyclerView;
import com.miui.accessibility.asr.component.recognize.SpeechRecognitionService;
import com.miui.accessibility.asr.component.setttings.SettingsStore;
import com.miui.accessibility.asr.component.ui.BottomPanelView;
import com.miui.accessibility.asr.component.ui.EditModeMenuView;
import com.miui.accessibility.asr.component.ui.MessageContainerView;
import com.miui.accessibility.asr.component.ui.PlainTextEditText;
import com.miui.accessibility.asr.component.ui.RecordingWaveView;
import com.miui.accessibility.asr.component.ui.SizeAwareLinearLayout;
import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.common.utils.DpUtil;
import com.miui.accessibility.common.utils.ImeUtil;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.NetUtils;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.ThreadExecutorUtils;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.common.utils.ToastUtils;
import com.miui.accessibility.common.utils.UiUtils;

import callbacks.ScrollActionFilter;

import accessibility.ixsalix.PrivacyPermissionListener;

import app.accessibility3.PreferenceHelper;
import app.accessibility3.SpeechUtils;
import app.norvorio.NorvoRioController;
import app.asr.ui.MessageList;
import app.asr.ui.MessageRefreshTask;
import app.asr.ui.PaddedImageSpan;
import app.db.MessageRecorder;
import app.holder.ValueHolder;
import app.overlay.DeferredAction;
import app.overlay.ViewTask;
import com.miui.accessibility.asr.app.phrase.PhraseAdapter;
import app.speech.RecognizeManager;
import app.speech.RecognizeManager.RecognizeManagerStub;
import app.speech.RecognizedResultListener.RecognizedResultListenerStub;
import app.support.TaskRunnable;
import app.tts.TtsHelper;
import app.tts.TtsSpeakCallback;

import cloud.obverel.EngineCloudConfigHelper;

import floatwindow.helpers.ScreenUtils;

import insets.InsetsAnimationCallback;
import insets.InsetsApplyListener;
import insets.InsetsHelper;

import floatwindow.helpers.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;

import miui.os.Build;

import miuix.core.util.SystemProperties;

import speech.engine.XiaoaiSpeechEngine;

import compat.ContextHelper;

import views.ViewUtils;

/**
 * Implements the listener interfaces that MessageContainerView, SettingsStore, the phrase adapter
 * and the input field call back into, so one object holds the recording, panel and edit-mode state
 * that all of them read and change.
 */
public class MessageFragment
        extends Fragment
        implements EditModeListener, ViewCallback, Refreshable,
        SettingsStore.SettingsLoadListener, SelectItemChangeListener,
        MessageContainerView.MessageItemTouchListener, TtsSpeakCallback, TextWatcher {

    private static final String TAG = "MessageFragment";
    /**
     * Bundle key written in onSaveInstanceState and read in onCreate; the saved value ends up in
     * restoreRecording.
     */
    private static final String KEY_RESTORE_RECODING = "restore_recoding";
    public View sendMessageButton;
    public TextView hintTextView;
    public PlainTextEditText inputEditText;
    /**
     * Latest engine volume, written by RecognitionCallback.onVolumeChanged and read by updateWave
     * on each 166 ms tick; updateWaveState sets it to 0.0 for states 2 and 4.
     */
    public double volume;
    /**
     * True between onResume and onPause. While it is false, updateWaveState ignores state changes,
     * updateWave stops rescheduling itself and ToastAndPauseTask skips its toast.
     */
    public boolean resumed;
    /**
     * Set by startRecognizing just before it binds the service, so that onServiceConnected starts
     * recognition even when the service does not report state 1; onServiceConnected clears it
     * before that start.
     */
    public boolean restarting = false;
    public SizeAwareLinearLayout inputContainer;
    public ImageButton keyboardToggleButton;
    public MessageContainerView messageContainer;
    public BottomPanelView bottomPanel;
    public View panelDivider;
    public ImageButton recordButton;
    public ImageButton pauseButton;
    public RecordingWaveView waveView;
    public RecognizeManager recognizerService;
    /**
     * While true, onResult drops final results instead of posting a SendRunnable. stopRecording
     * and pauseRecording set it, startRecognizing and resumeRecording clear it, and pauseRecording
     * also uses it to return early on a repeated call.
     */
    public boolean recordingPaused = false;
    public boolean hapticMotor;
    /**
     * True while messages are being selected for editing; restoreBottomPanel and showBottomPanel
     * keep the bottom panel hidden while it is set, and onResume only hides the edit menu when it
     * is false.
     */
    public boolean editMode;
    /**
     * Set when entering edit mode stopped a recording that was in state 1.
     */
    public boolean isMenuChanged;
    /**
     * Set by the keyboard toggle when the phrase panel is requested and cleared by
     * hideKeyboardPanel and onDestroy; restoreBottomPanel and showBottomPanel read it to decide
     * whether to change the panels.
     */
    public boolean keyboardShown;
    public XiaoaiSpeechEngine speechEngine;
    public TtsHelper speakHelper;
    public ImageButton inputButton;
    public MessageActivity activity;
    public View rootView;
    public NorvoRioController tutorialHelper;
    public ValueHolder windowInsetsHelper;
    public View emptyContainer;
    public EmptyRecyclerView emptyRecyclerView;
    public TextView emptyText;
    public PhraseAdapter phraseAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Holds SettingsStore.getAudioSource() from onResume and onLoaded, or the value passed to
     * onEnd; onVolumeChanged compares it with 1.
     */
    public int engineType;
    /**
     * Keyboard types waiting for showPhrasePanel. Every access here holds its monitor, and
     * dispatchPendingKeys empties it after showing each entry; the set form means a repeated 0 is
     * queued only once.
     */
    public final ArraySet<Integer> pendingKeys = new ArraySet<>();
    /**
     * Number of sends begun through onFinish that have not yet ended through onStateChanged(true);
     * recording is resumed only when it is back at 0.
     */
    public int pendingSendCount = 0;
    /**
     * Chooses what onRequestPermissionsResult does after a grant: 1 toggles recording, 2 opens the
     * float window, and any other value does nothing.
     */
    public int permissionAction = 0;
    /**
     * Filled from the saved bundle in onCreate; onResume acts on it once and then clears it.
     */
    public boolean restoreRecording = false;

    /**
     * Registered with the service in onServiceConnected and removed in onDestroy, where the field
     * is also set to null.
     */
    public RecognitionCallback recorderCallback = new RecognitionCallback(this);


    /**
     * Holds the fragment only through a weak reference, so the service's listener does not keep it
     * alive; every callback returns early once the fragment is gone, and callbacks that touch
     * views post that work to the UI thread.
     */
    public static final class RecognitionCallback extends RecognizedResultListenerStub {

        public final WeakReference<MessageFragment> fragmentRef;

        public RecognitionCallback(MessageFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onPartialResult(String state) {
            if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
                MiuiA11yLogUtil.d(TAG, "onEngineStateChanged state:" + state);
            }

            MessageFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            // Any state other than the connected string posts ModeRunnable with argument 1; the
            // connected state instead schedules the container's playAnimRunnable 300000 ms, that
            // is five minutes, later.
            if (!TextUtils.equals("asr_engine_state_connected", state)) {
                ThreadUtil.postOnUiThread(new ModeRunnable(fragment, 1));
            } else {
                MessageContainerView container = fragment.messageContainer;
                MiuiA11yLogUtil.logDebugIfLoggable("MessageContainerView", "onStartRecognizing" + container.hashCode());
                ThreadUtil.postDelayedOnUiThread(container.playAnimRunnable, 300000L);
            }
        }

        @Override
        public void onStatusChanged(int state) {
            if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
                MiuiA11yLogUtil.d(TAG, "onRecordStateChanged state:" + state);
            }

            MessageFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }


            // The captured state is applied on the UI thread, and updateWaveState ignores it if
            // the fragment is no longer resumed by then.
            ThreadUtil.postOnUiThread(() -> fragment.updateWaveState(state));
        }

        @Override
        public void onError(int state) {
            if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
                MiuiA11yLogUtil.d(TAG, "onNetworkStateChanged state:" + state);
            }

            MessageFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            // Only error state 1 is acted on, with a toast when resumed and a pause; other values
            // are only logged.
            if (state == 1) {
                ThreadUtil.postOnUiThread(new ToastAndPauseTask(fragment));
            }
        }

        @Override
        public void onResult(String s, String beginTime, String type) {
            if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
                MiuiA11yLogUtil.d(TAG, "Final result\uff1a " + s + " beginTime:"
                        + beginTime + " type" + type);
            }

            MessageFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            // Checked when the result arrives, so text that comes in after stopRecording or
            // pauseRecording is not added to the message list.
            if (!fragment.recordingPaused) {
                ThreadUtil.postOnUiThread(new SendRunnable(s, beginTime, type, fragment));
            }
        }

        /**
         * Writes volume directly without posting; updateWave picks it up on its next tick.
         * Example: with engineType 1 and force-speaker 1, a value of 40.0 becomes 400.0, while
         * 150.0 stays 150.0 because only values under 100.0 are scaled.
         */
        @Override
        public void onVolumeChanged(double v) {
            MessageFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // Quiet input is amplified when the audio source and forced speaker setting are both 1
            fragment.volume = fragment.engineType == 1
                    && SettingsStore.getInnerRecordForceSpeaker() == 1 && v < 100.0 ? v * 10.0 : v;
        }

        @Override
        public void onEnd(int engineType) {
            MessageFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            // engineType is stored before goToFloatWindow, which opens the float window with the
            // source flag "1".
            fragment.engineType = engineType;
            fragment.goToFloatWindow("1");
        }
    }


    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
                MiuiA11yLogUtil.d(TAG, "onServiceConnected ComponentName:" + componentName);
            }
            // The listener is registered before the state is read; recognition is then started
            // only if the service reports state 1 or a restart was requested by startRecognizing.
            recognizerService = RecognizeManagerStub.asInterface(iBinder);
            try {
                recognizerService.setResultListener(recorderCallback);
                if (recognizerService.getState() == 1
                        || MessageFragment.this.restarting) {
                    MessageFragment.this.restarting = false;
                    startRecognizing();
                    // The wave is updated with the state read again after startRecognizing, not
                    // with the value checked above.
                    updateWaveState(recognizerService.getState());
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Runs even when the remote calls above throw, so each connection passes the engine
            // type chosen by applyRecognizeType to the service.
            applyRecognizeType();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            MiuiA11yLogUtil.e(TAG, "onServiceDisconnected ComponentName:" + componentName);
            // On disconnect the wave is cleared first, then stopRecording marks recording paused,
            // drops the screen-on flag and saves any partial text, and a toast follows.
            resetRecordingProgressView();
            stopRecording();
            ToastUtils.show(getContext().getApplicationContext(), 2131820594);
        }
    };

    /**
     * Posted by updateWave every 166 ms while resumed; updateWaveState removes it before a state 1
     * start and for states 2 and 4.
     */
    public final TaskRunnable volumeUpdater = new TaskRunnable(2, this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MessageActivity)getActivity();
        // hapticMotor picks the haptic argument given to UiEffectTouchListener in onCreateView: 2
        // when the system property is "linear", 0 otherwise.
        hapticMotor = "linear".equals(SystemProperties.get("sys.haptic.motor"));
        // SettingsStore holds a single static listener; it is set here and again in onStart and
        // cleared in onStop.
        SettingsStore.loadListener = this;
        Intent intent = new Intent(getContext(), SpeechRecognitionService.class);
        // Binding completes asynchronously, so recognizerService stays null until
        // onServiceConnected and getRecognizeState returns 0 until then.
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        speakHelper = new TtsHelper(getContext().getApplicationContext());
        // The engine is built on the application context, so it does not hold the activity.
        XiaoaiSpeechEngine.EngineBuilder builder = new XiaoaiSpeechEngine.EngineBuilder();
        builder.appContext = getContext().getApplicationContext();
        builder.clientId = "YOUR_CLIENT_ID";
        builder.apiKey = "YOUR_API_KEY";
        builder.testApiKey = "YOUR_TEST_API_KEY";
        builder.signSecret = "YOUR_SIGN_SECRET_KEY";
        builder.env = 5;
        speechEngine = builder.build();
        // recognizerService is normally still null here, so this call only corrects a stored
        // engine type that is no longer enabled; onServiceConnected runs it again to pass the type
        // to the service.
        applyRecognizeType();
        if (savedInstanceState != null) {
            restoreRecording = savedInstanceState.getBoolean(KEY_RESTORE_RECODING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(2131558485, container, false);
        // Posted so the bottom padding, equal to the navigation bar height, is set after the view
        // is attached; the activity check skips it if the fragment was detached in the meantime.
        rootView.findViewById(2131362277).post(() -> {
            if (MessageFragment.this.getActivity() != null) {
                rootView.findViewById(2131362277).setPadding(0, 0, 0,
                        DensityUtils.getNavigationBarHeight(getContext()));
            }
            });
        messageContainer = rootView.findViewById(2131362245);
        messageContainer.setEditModeListener(this);
        messageContainer.setOnSendMessageListener(this);
        messageContainer.setOnRecognizeTimeOutListener(this);
        messageContainer.setSelectItemChangeListener(this);
        messageContainer.setMessageItemTouchListener(this);
        messageContainer.setTtsSpeakHelper(this);
        // Messages are queried only when the adapter list exists and is empty, so a view recreated
        // over loaded messages does not query again; a null list triggers no query.
        ArrayList<MessageData> messages = messageContainer.adapter.messages;
        if (messages != null && messages.size() == 0) {
            QueryMessageAction.requestMessages(messageContainer);
        }
        recordButton = rootView.findViewById(2131362206);
        recordButton.setOnClickListener(new MenuClickListener(0, this));
        recordButton.setOnTouchListener(new UiUtils.UiEffectTouchListener(getContext(), recordButton, 268435456, hapticMotor ? 2 : 0, 0.6F, 1.0F));
        pauseButton = rootView.findViewById(2131362204);
        pauseButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onPopulateAccessibilityEvent(View host,
                                                     AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);
                // The description follows the state at event time: state 1 uses one string; states
                // 0, 2 and 4 use another except for click events, where the description already
                // set is kept; other states leave it unchanged.
                int state = getRecognizeState();
                switch (state) {
                    case 1:
                        host.setContentDescription(getString(2131820969));
                        break;
                    case 0:
                    case 2:
                    case 4:
                        if (event.getEventType() != AccessibilityEvent.TYPE_VIEW_CLICKED) {
                            host.setContentDescription(getString(2131820970));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        pauseButton.setOnClickListener(new ActionClickListener(0, this));
        pauseButton.setOnTouchListener(new UiUtils.UiEffectTouchListener(getContext(), pauseButton, 268435456, hapticMotor ? 2 : 0, 0.6F, 1.0F));
        waveView = rootView.findViewById(2131362406);
        // getRecognizeState gives 0 while the service is unbound, so the wave also starts hidden
        // before the first connection.
        if (getRecognizeState() == 0) {
            waveView.setVisibility(View.GONE);
        }

        inputContainer = rootView.findViewById(2131362018);
        inputContainer.setOnMeasureListener((MessageActivity)getActivity());
        bottomPanel = rootView.findViewById(2131362617);
        panelDivider = rootView.findViewById(2131362278);

        inputButton = rootView.findViewById(2131362203);
        inputButton.setOnClickListener(new DialogClickListener(0, this));
        inputButton.setOnTouchListener(new UiUtils.UiEffectTouchListener(getContext(), inputButton, 268435456, hapticMotor ? 2 : 0, 0.6F, 1.0F));

        inputEditText = rootView.findViewById(2131362020);
        inputEditText.setDispatchKeyEvenPreImeListener(new PrivacyPermissionListener(1, this));
        inputEditText.addTextChangedListener(this);
        sendMessageButton = rootView.findViewById(2131362601);
        // Starts in step with the current text; onTextChanged keeps it updated afterwards.
        sendMessageButton.setEnabled(inputEditText.getText().length() > 0);
        sendMessageButton.setOnClickListener(new SendClickListener(this));
        hintTextView = rootView.findViewById(2131362593);
        rootView.findViewById(2131361954).setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
                int type = event.getEventType();
                // Gaining or losing accessibility focus anywhere inside this view group posts
                // ViewTask(2), the same task posted by onResume, showBottomPanel and onLoaded.
                if (type == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED
                        || type == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    ThreadUtil.postOnUiThread(new ViewTask(2, MessageFragment.this));
                }
                return super.onRequestSendAccessibilityEvent(host, child, event);
            }
        });
        updateHintText();

        // The controller is built only while either tutorial flag is still false, so
        // tutorialHelper stays null once both are finished and onResume then skips showTutorial.
        if (!PreferenceHelper.getCtaPrefs().getBoolean("pref_key_is_finish_tutorial", false)
                || !PreferenceHelper.getCtaPrefs().getBoolean("pref_key_is_finish_new_caption_tutorial", false)) {
            MessageActivity guideActivity = this.activity;
            View guideRoot = rootView;
            NorvoRioController controller = new NorvoRioController();
            controller.activity = guideActivity;
            controller.host = guideActivity;
            controller.closeButton = (ImageButton) guideRoot.findViewById(2131362206);
            controller.anchorView = (ImageButton) guideRoot.findViewById(2131362204);
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(guideActivity).inflate(2131558435, null, false);
            controller.arrowContent = layout;
            controller.titleView = (TextView) layout.findViewById(2131361923);
            layout.findViewById(2131361922);
            controller.skipView = (TextView) layout.findViewById(2131361920);
            controller.finishView = (TextView) layout.findViewById(2131361921);
            controller.nextView = (TextView) layout.findViewById(2131361924);
            tutorialHelper = controller;
        }


        keyboardToggleButton = rootView.findViewById(2131362205);
        keyboardToggleButton.setOnClickListener(view -> {
            // First tap: mark the phrase panel as wanted, queue key 0 and hide the soft keyboard;
            // when ImeUtil reports a hard keyboard the queue is dispatched at once, otherwise key
            // 0 waits in pendingKeys until dispatchPendingKeys runs.
            if (!keyboardShown) {
                keyboardShown = true;
                synchronized (pendingKeys) {
                    pendingKeys.add(0);
                }
                if (ImeUtil.isKeyboardPresent(getContext())) {
                    ImeUtil.getInstance().hideImeKeyboard(getContext(), view);
                    if (ImeUtil.isHardKeyboardShown(getContext())) {
                        dispatchPendingKeys();
                    }
                }
            } else {
                // Second tap: drop the queued request and show the soft keyboard on the input
                // field; with a hard keyboard shown, the phrase panel is hidden right away.
                synchronized (pendingKeys) {
                    pendingKeys.remove(0);
                }
                ImeUtil.getInstance().showImeKeyboard(getContext(), inputEditText);
                if (ImeUtil.isHardKeyboardShown(getContext())) {
                    hideKeyboardPanel();
                }
            }
        });
        return rootView;
    }

    /**
     * Returns 0 when unbound or when the remote call throws, so callers treat a missing service
     * like state 0 and no exception reaches them.
     */
    public final int getRecognizeState() {
        int state = 0;
        try {
            if (recognizerService != null) {
                state = recognizerService.getState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return state;
    }

    public final void dispatchPendingKeys() {
        // The lock is held across the loop so taps cannot add or remove keys mid-dispatch;
        // clearing afterwards means each queued key is shown once.
        synchronized (pendingKeys) {
            for (Integer key : pendingKeys) {
                showPhrasePanel(key);
            }
            pendingKeys.clear();
        }
    }

    public final void updateHintText() {
        // Does nothing until the fragment is attached and the hint view exists.
        if (isAdded() && hintTextView != null) {
            Context context = getContext();
            String hintText = context.getString(2131820612,
                    new Object[]{context.getResources().getString(2131820966)});
            String hit = context.getString(2131820966);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hintText);
            // Only the first occurrence is replaced. Example: for the formatted hint "Press X now"
            // with inserted text "X", start is 6 and end is 7, so the image span covers that one
            // character.
            if (!TextUtils.isEmpty(hintText) && hintText.contains(hit)) {
                int start = hintText.indexOf(hit);
                int end = start + hit.length();
                if (start >= 0 && end <= hintText.length()) {
                    Drawable drawable = context.getResources().getDrawable(2131230928);
                    drawable.setBounds(0, 0, context.getResources().getDimensionPixelSize(2131165286), context.getResources().getDimensionPixelSize(2131165284));
                    PaddedImageSpan span = new PaddedImageSpan(drawable);
                    // A padding of -3.6 dp converted to pixels.
                    span.padding = (int)DpUtil.dpToPx(context, -3.6F);
                    spannableStringBuilder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            hintTextView.setText(spannableStringBuilder);
            hintTextView.setContentDescription(spannableStringBuilder);
            // For any engine type other than 0 the hint is INVISIBLE, so it keeps its space in the
            // layout.
            hintTextView.setVisibility(SettingsStore.getEngineType() != 0
                    ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        SettingsStore.loadListener = this;
        // Animations are loaded again on each start because onStop cancels and drops them.
        bottomPanel.loadAnimations();
    }

    @Override
    public void onResume() {
        if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
            MiuiA11yLogUtil.d(TAG, "onResume");
        }
        super.onResume();
        Context context = getContext();
        Context storageContext = ContextHelper.getStorageContext(context);
        // The flag is read from the preferences of the storage context when ContextHelper returns
        // one, else from the default preferences; when true, DeferredAction(4) runs 500 ms later.
        if ((storageContext != null ? PreferenceManager.getDefaultSharedPreferences(storageContext)
                : PreferenceManager.getDefaultSharedPreferences(context))
                .getBoolean("pref_key_key_board_visibility", false)) {
            ThreadUtil.postDelayedOnUiThread(new DeferredAction(4, this), 500L);
        }
        // FloatWindowService is stopped each time this screen resumes.
        getActivity().stopService(new Intent(getContext(), FloatWindowService.class));

        if (phraseAdapter != null) {
            phraseAdapter.reload();
        }
        engineType = SettingsStore.getAudioSource();
        // Must be set before updateWaveState below, which returns early while resumed is false.
        resumed = true;
        // A service in state 2 is resumed here unless SpeechUtils.state is 2; toggleRecording sets
        // SpeechUtils.state to 4 after stopping and to 1 after resuming.
        if (getRecognizeState() == 2) {
            if (SpeechUtils.state != 2) {
                resumeRecording();
            }
        }
        updateWaveState(getRecognizeState());
        if (tutorialHelper != null) {
            tutorialHelper.showTutorial(false);
        }
        ThreadUtil.postDelayedOnUiThread(new ViewTask(2, this), 100L);
        // Cleared so the next onPause pauses a state 1 recording unless the flag is set again
        // first.
        ScreenUtils.cachedFlag = false;
        // Outside edit mode the edit menu view is looked up again, hidden and wired to the
        // container's item actions.
        if (messageContainer != null && !editMode) {
            messageContainer.editModeMenuView = messageContainer.findViewById(2131362128);
            messageContainer.editModeMenuView.setVisibility(View.GONE);
            messageContainer.editModeMenuView.setItemOptionMenuActionListener(messageContainer);
        }
        // Runs once per restored instance: ModeRunnable(0) is posted 200 ms later on the
        // ThreadExecutorUtils handler and the flag is cleared.
        if (restoreRecording) {
            ThreadExecutorUtils.getUiThreadHandler().postDelayed(new ModeRunnable(this, 0), 200L);
            restoreRecording = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // Saves true only for service state 2; any exception, including a null
            // recognizerService, leaves the key unset, and the getBoolean in onCreate then gives
            // false.
            boolean recording = recognizerService.getState() == 2;
            outState.putBoolean(KEY_RESTORE_RECODING, recording);
        } catch (Exception ignore) {
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
            MiuiA11yLogUtil.d(TAG, "onPause");
        }
        super.onPause();
        resumed = false;
        // A state 1 recording is paused on leaving the screen unless ScreenUtils.cachedFlag was
        // set since the last onResume.
        if (!ScreenUtils.cachedFlag && getRecognizeState() == 1) {
            pauseRecording();
        }
    }

    @Override
    public void onStop() {
        if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
            MiuiA11yLogUtil.d(TAG, "onStop");
        }
        BottomPanelView panel = this.bottomPanel;
        // Both panel animations are cancelled and dropped so none runs while stopped; onStart
        // loads them again.
        Animation enterAnimation = panel.inAnimation;
        if (enterAnimation != null) {
            enterAnimation.cancel();
            panel.inAnimation = null;
        }
        Animation exitAnimation = panel.outAnimation;
        if (exitAnimation != null) {
            exitAnimation.cancel();
            panel.outAnimation = null;
        }
        // Clearing the static listener stops onLoaded calls while stopped; an open context menu is
        // closed and its reference dropped.
        SettingsStore.loadListener = null;
        if (messageContainer != null) {
            Menu contextMenu = messageContainer.contextMenu;
            if (contextMenu != null) {
                contextMenu.close();
                messageContainer.contextMenu = null;
            }
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View decorView = getActivity().getWindow().getDecorView();
        ScrollActionFilter filter = new ScrollActionFilter(2) {};
        filter.fragment = this;
        ValueHolder holder = new ValueHolder();
        holder.value = null;
        // Tracks window insets of the decor view (or the fragment view when there is none)
        InsetsHelper helper = new InsetsHelper();
        helper.insetsView = null;
        // pendingInit stays true while the fields below are filled and is cleared only after both
        // listeners are installed.
        helper.pendingInit = true;
        helper.offset = 0;
        helper.view = view;
        if (decorView != null) {
            helper.insetsView = decorView;
        } else {
            helper.insetsView = view;
        }
        helper.callback = filter;
        helper.lastHeight = -1;
        helper.animating = false;
        helper.animationState = 0;
        helper.pendingRunnable = new InsetsHelper.InsetsRunnable(helper);
        // The animation callback goes on the fragment view and the apply listener on the decor
        // view; both share the same helper, and the ValueHolder lets onDestroyView reach it later.
        view.setWindowInsetsAnimationCallback(new InsetsAnimationCallback(helper));
        decorView.setOnApplyWindowInsetsListener(new InsetsApplyListener(helper));
        holder.value = helper;
        windowInsetsHelper = holder;
        helper.pendingInit = false;
    }

    @Override
    public void onDestroyView() {
        if (windowInsetsHelper != null) {
            // Teardown stops the animating flag, removes the pending runnable, cancels any running
            // animation and detaches the insets listener before the view is released.
            InsetsHelper helper = (InsetsHelper) windowInsetsHelper.value;
            helper.animating = false;
            View view = helper.view;
            if (view != null) {
                view.removeCallbacks(helper.pendingRunnable);
            }
            helper.cancelAnimation();
            helper.insetsView.setOnApplyWindowInsetsListener(null);
            ViewUtils.release(view);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
            MiuiA11yLogUtil.d(TAG, "onDestroy");
        }
        // Reset so the phrase panel is not treated as shown by anything that runs during
        // destruction.
        keyboardShown = false;

        if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
            MiuiA11yLogUtil.d(TAG, "unbindService");
        }
        // The result listener is removed before unbinding, and recorderCallback is dropped even if
        // removal fails. Unbinding happens whether or not the service connected.
        if (recognizerService != null) {
            try {
                recognizerService.removeResultListener(recorderCallback);
            } catch (RemoteException e) {
                MiuiA11yLogUtil.e(TAG, "unregisterRecorderCallback failed", e);
            } finally {
                recorderCallback = null;
            }
            recognizerService = null;
        }
        getActivity().unbindService(serviceConnection);
        super.onDestroy();
        // Queued TTS messages are removed before release so none runs against the released helper.
        if (speakHelper != null) {
            speakHelper.handler.removeCallbacksAndMessages(null);
            speakHelper.release();
        }
        // Drops the wave's frame task even though the service is already unbound.
        resetRecordingProgressView();

        // Removes every callback and message on this handler, including the delayed ModeRunnable
        // from onResume.
        ThreadExecutorUtils.getUiThreadHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 113 reloads phrases, and only once the phrase adapter has been built.
        if (requestCode == 113 && phraseAdapter != null) {
            phraseAdapter.reload();
        }
    }

    public final void goToFloatWindow(String fromNotify) {
        if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
            MiuiA11yLogUtil.d(TAG, "goToFloatWindow");
        }
        // With the service in state 1, SpeechUtils.startSpeechRecognition runs before the float
        // window opens; fromNotify is "1" from onEnd and "0" from showFloatWindowIfAllowed.
        if (getRecognizeState() == 1) {
            SpeechUtils.startSpeechRecognition(getActivity());
        }
        SpeechUtils.startFloatWindow(getActivity(), fromNotify);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        MessageContainerView container = this.messageContainer;
        // Acts only when a long-pressed message is recorded; that message is cleared at the end
        // whatever item was chosen, and false is always returned.
        if (container != null && container.longClickMessage != null) {
            int itemId = item.getItemId();
            // Item 0 copies the message text as a plain-text clip and exits edit mode, but only
            // when the edit menu view exists.
            if (itemId == 0) {
                MessageData message = container.longClickMessage;
                View menuView = container.editModeMenuView;
                if (menuView != null) {
                    String text = message.text;
                    ((ClipboardManager) menuView.getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText(null, text));
                    container.exitEditMode();
                }
            } else if (itemId == 1) {
                container.handleMessageItem(container.longClickMessage);
            } else if (itemId == 2) {
                // Item 2 deletes just this message; the one-element list is passed as both
                // arguments.
                MessageData message = container.longClickMessage;
                MessageList selected = new MessageList();
                selected.add(message);
                EditModeMenuView menuView = container.editModeMenuView;
                if (menuView != null) {
                    DeleteMessagesAction.deleteMessages(selected, selected, container);
                }
            } else if (itemId == 3
                    && (container.isEditable(container.longClickMessage)
                    || TextUtils.equals(container.longClickMessage.type, "3")
                    || TextUtils.equals(container.longClickMessage.type, "0"))) {
                // Item 3 applies only to editable messages or messages of type "3" or "0"; the
                // keyboard is hidden before edit mode starts.
                ImeUtil.getInstance().hideImeKeyboard(container.getContext(), inputEditText);
                MessageData message = container.longClickMessage;
                EditModeListener listener = container.editModeListener;
                if (listener != null) {
                    // Enter edit mode: stop recording and show the edit menu with this message selected
                    MessageFragment fragment = (MessageFragment) listener;
                    // No effect if edit mode is already on. isMenuChanged records that recording
                    // was stopped for editing.
                    if (!fragment.editMode) {
                        fragment.editMode = true;
                        if (fragment.getRecognizeState() == 1) {
                            fragment.isMenuChanged = true;
                            MiuiA11yLogUtil.d(TAG, "enterEditMode stop recording");
                            fragment.stopRecording();
                        }
                        fragment.bottomPanel.setVisibility(View.GONE);
                        fragment.getActivity().invalidateOptionsMenu();
                        MessageAdapter adapter = container.adapter;
                        adapter.selectionEnabled = true;
                        adapter.refreshSelection();
                        EditModeMenuView menuView = container.editModeMenuView;
                        if (menuView != null) {
                            menuView.setVisibility(View.VISIBLE);
                            container.setItemCheckBoxVisible(true);
                            // Toggles membership: remove returns false when the message is absent,
                            // so it gets added; if it was already selected it is removed and stays
                            // deselected.
                            if (!container.adapter.selectedMessages.remove(message)) {
                                container.adapter.selectedMessages.add(message);
                            }
                            container.adapter.refreshItems();
                        }
                    }
                }
            }
            container.longClickMessage = null;
        }
        return false;
    }

    public final void startRecognizing() {
        // Cleared before any guard, so onResult forwards results even when this start returns
        // early.
        recordingPaused = false;
        if (!isAdded()) {
            return;
        }

        // Returns true after showing a notice when the network is unavailable, and the start is
        // abandoned.
        if (NetUtils.showNetworkUnavailableIfNeeded(getContext().getApplicationContext(),
                getString(2131820594))) {
            return;
        }
        if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
            MiuiA11yLogUtil.d(TAG, "startRecognizing");
        }
        if (getActivity() == null) {
            return;
        }

        // The screen stays on while recording; stopRecording and pauseRecording clear the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (pauseButton != null) {
            pauseButton.setBackgroundResource(2131230940);
        }
        // DelayedTask(0) is handed to SpeechUtils.executor rather than run here.
        SpeechUtils.executor.execute(new DelayedTask(0, this));

        MiuiA11yLogUtil.d(TAG, "restartRecognizing");
        // Binds again with restarting set; onServiceConnected, when it runs, clears the flag
        // before starting.
        restarting = true;
        Intent intent = new Intent(getContext(), SpeechRecognitionService.class);
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }


    public final void stopRecording() {
        // Set before the activity check, so late results are dropped even when the rest is
        // skipped.
        recordingPaused = true;
        if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
            MiuiA11yLogUtil.d(TAG, "stopRecording");
        }
        if (getActivity() == null) {
            return;
        }

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        pauseButton.setBackgroundResource(2131230933);
        try {
            if (recognizerService != null) {
                // stop() is used here, while pauseRecording uses cancel().
                recognizerService.stop();
            }
        } catch (RemoteException e) {
            MiuiA11yLogUtil.e(TAG, e.getMessage());
        }
        // The wave is cleared before the partial text is saved as a message.
        resetRecordingProgressView();

        insertPartialMessage();
    }

    public final void pauseRecording() {
        if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
            MiuiA11yLogUtil.d(TAG, "pauseRecording");
        }
        // A repeated call returns at once, so the service is not cancelled twice and partial text
        // is not saved twice.
        if (recordingPaused) {
            return;
        }
        recordingPaused = true;
        if (getActivity() == null) {
            return;
        }

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (pauseButton != null) {
            pauseButton.setBackgroundResource(2131230933);
        }
        try {
            if (recognizerService != null) {
                // Unlike stopRecording, this path does not reset the wave view.
                recognizerService.cancel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        insertPartialMessage();
    }

    public final void insertPartialMessage() {
        // The partial message is cleared on the container right after being read, so each one is
        // inserted at most once.
        MessageData partialMessageData = messageContainer.getLatestPartialMessage();
        messageContainer.setLatestPartialMessageData(null);
        if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
            if (partialMessageData != null) {
                MiuiA11yLogUtil.d(TAG, "insert latestPartialMessageData:" + partialMessageData.toString());
            }
        }
        // A null partial does nothing; otherwise it is saved with type "3", keeping its begin time
        // and receive timestamp, unless the last message has type "0".
        if (partialMessageData != null
                && (messageContainer.getLastMessageData() == null
                || !TextUtils.equals(messageContainer.getLastMessageData().type, "0"))) {
            MessageRecorder.recordNewMessage("1",
                    partialMessageData.text, partialMessageData.beginTime, "3",
                    messageContainer, partialMessageData.receivedTimestamp);
        }

    }

    public final void resumeRecording() {
        recordingPaused = false;
        if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
            MiuiA11yLogUtil.d(TAG, "resumeRecording");
        }
        if (NetUtils.showNetworkUnavailableIfNeeded(getContext().getApplicationContext(),
                getString(2131820594))) {
            return;
        }
        if (recognizerService == null) {
            return;
        }
        try {
            // The value from getLanguage is compared with the connected-state string; anything
            // else triggers a full startRecognizing, while a RemoteException is logged and the
            // resume continues.
            String currentEngineState = recognizerService.getLanguage();
            if (!TextUtils.equals("asr_engine_state_connected", currentEngineState)) {
                MiuiA11yLogUtil.e(TAG, "Engine state is disconneted when resume mEngineState:"
                        + currentEngineState);
                startRecognizing();
                return;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        if (getActivity() == null) {
            return;
        }

        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        pauseButton.setBackgroundResource(2131230940);
        try {
            // Resume finishes by calling release() on the service, after the screen-on flag and
            // pause icon are set.
            recognizerService.release();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public final void updateWave() {
        RecordingWaveView view = waveView;
        double volume = this.volume;
        MiuiA11yLogUtil.v("WaveView", " volume = " + volume);
        // The amplitude is computed only while the view is running; otherwise this call just
        // reschedules itself.
        if (view.running) {
            view.frameCount = 1;
            view.invalidate();
            // Map the volume to a wave amplitude clamped between the view's minimum and maximum
            double amplitude;
            // Volumes at or below 500.0 give 0, which is raised to minHeight, so quiet input draws
            // a flat bar. Example with minHeight 10 and maxHeight 100: volume 300 gives 0 and then
            // 10; a loud value computing to 140 is capped at 100.
            if (volume > 500.0) {
                double base = view.maxHeight * 0.3F;
                amplitude = volume * RecordingWaveView.barGrowth + base;
            } else {
                amplitude = RecordingWaveView.barDecay * 0.0;
            }
            double max = view.maxHeight;
            if (amplitude > max) {
                amplitude = max;
            }
            int target = view.minHeight;
            double min = target;
            int clamped = (int) (amplitude < min ? min : amplitude);
            // clamped is never below minHeight at this point, so target always becomes clamped.
            if (clamped >= target) {
                target = clamped;
            }
            // Push ten interpolated steps from the previous amplitude to the target
            for (int i = 0; i < 10; i++) {
                int value = view.evaluator.evaluate(view.spring.getInterpolation(i * 0.1F),
                        Integer.valueOf(view.currentHeight), Integer.valueOf(target));
                int minValue = view.minHeight;
                if (value < minValue) {
                    value = minValue;
                }
                LinkedList<Integer> amplitudes = view.heights;
                // Keeps at most 50 heights: when 50 are already stored the oldest is dropped
                // before adding.
                if (amplitudes.size() > 49) {
                    amplitudes.removeLast();
                }
                amplitudes.addFirst(value);
            }
        }
        // The 166 ms loop continues only while resumed, so onPause ends it.
        if (resumed) {
            ThreadUtil.postDelayedOnUiThread(volumeUpdater, 166L);
        }
    }

    public final void updateWaveState(int state) {
        if (!resumed) {
            return;
        }
        switch (state) {
            case 1:
                waveView.setVisibility(View.VISIBLE);
                // The queued updater is removed first so two loops never run; updateWave reposts
                // it, and if running is still false that first call only reschedules.
                ThreadUtil.getUiThreadHandler().removeCallbacks(volumeUpdater);
                updateWave();
                RecordingWaveView view = waveView;
                view.running = true;
                view.postInvalidate();
                view.frameCount++;
                // refreshTask drives redraws starting 16 ms later; it is removed for states 2 and
                // 4 and by resetRecordingProgressView.
                ThreadUtil.postDelayedOnUiThread(view.refreshTask, 16L);
                break;
            case 2:
            case 4:
                waveView.setVisibility(View.VISIBLE);
                // States 2 and 4 keep the wave visible but frozen at zero volume; other states,
                // including 0, change nothing.
                volume = 0.0;
                waveView.running = false;
                ThreadUtil.getUiThreadHandler().removeCallbacks(waveView.refreshTask);
                ThreadUtil.getUiThreadHandler().removeCallbacks(volumeUpdater);
                break;
            default:
                break;
        }
    }

    public final void resetRecordingProgressView() {
        if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
            MiuiA11yLogUtil.d(TAG, "resetRecordingProgressView");
        }
        // waveView is null before onCreateView, and this runs from onServiceDisconnected and
        // onDestroy too.
        if (waveView != null) {
            ThreadUtil.getUiThreadHandler().removeCallbacks(waveView.refreshTask);
            waveView.reset();
            waveView.postInvalidate();
            waveView.frameCount = 1;
        }
    }

    @Override
    public void onFinish() {
        // Counted before pausing so each finish can be matched by an onStateChanged(true); an
        // exception from the pause is only logged.
        pendingSendCount++;
        try {
            pauseRecording();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void hideKeyboardPanel() {
        if (emptyContainer != null) {
            // Broadcast value 0 accompanies hiding and 1 accompanies showing in showPhrasePanel.
            emptyContainer.setVisibility(View.GONE);
            ImeUtil.getInstance().sendActionbarControlBroadcast(getContext(), 0);

        }
        MessageAdapter adapter = messageContainer.adapter;
        // Without the bottom margin the message list uses the full height again.
        adapter.bottomMargin = 0;
        adapter.refreshItems();
        keyboardToggleButton.setBackgroundResource(2131230939);
        keyboardToggleButton.setContentDescription(getString(2131820581));
        keyboardShown = false;
    }

    public final void showPhrasePanel(int keyboardType) {
        // Only keyboard type 0 is handled; other values do nothing.
        if (keyboardType == 0) {
            int keyboardHeight = activity.keyboardHeight;
            // The panel is built on first use and reused on later calls.
            if (emptyContainer == null) {
                View pendingLayout = rootView.findViewById(2131362272);
                if (pendingLayout != null) {
                    pendingLayout.setVisibility(View.VISIBLE);
                    emptyContainer = rootView.findViewById(2131361929);
                    ViewGroup.LayoutParams lp = emptyContainer.getLayoutParams();
                    // On tablets the height is at least four times the dimension. Example:
                    // keyboard height 600 px and dimension 180 px give 720 px.
                    if (Build.IS_TABLET && getContext() != null) {
                        keyboardHeight = Math.max(keyboardHeight,
                                ((int)getContext().getResources().getDimension(2131166496)) * 4);
                    }
                    lp.height = keyboardHeight;
                    emptyRecyclerView = rootView.findViewById(2131362381);
                    emptyText = rootView.findViewById(2131362379);
                    emptyText.setOnClickListener(new PhraseClickListener(this));
                    layoutManager = new LinearLayoutManager(getContext());
                    phraseAdapter = new PhraseAdapter(getActivity(), 2131558654);
                    phraseAdapter.adapterListener = this;
                    emptyRecyclerView.setHasFixedSize(true);
                    emptyRecyclerView.setLayoutManager(layoutManager);
                    emptyRecyclerView.setAdapter(phraseAdapter);
                    phraseAdapter.reload();
                    emptyText.setVisibility(View.VISIBLE);
                }

            }
            keyboardToggleButton.setBackgroundResource(2131230941);
            keyboardToggleButton.setContentDescription(getString(2131820968));
            emptyContainer.setVisibility(View.VISIBLE);
            ImeUtil.getInstance().sendActionbarControlBroadcast(getContext(), 1);
            MessageAdapter adapter = messageContainer.adapter;
            // Reserves space below the list equal to the activity's keyboardHeight so the last
            // messages are not covered.
            adapter.bottomMargin = activity.keyboardHeight;
            adapter.refreshItems();
        }
    }

    public final void showInputPanel() {
        inputContainer.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.GONE);
        MessageContainerView container = this.messageContainer;
        // Scrolls to the bottom, posts a container refresh and then opens the soft keyboard on the
        // input field.
        container.scrollToBottom(false);
        ThreadUtil.postOnUiThread(new MessageRefreshTask(container, true));
        ImeUtil.getInstance().showImeKeyboard(getContext(), inputEditText);
    }

    public final void restoreBottomPanel() {
        // Does nothing unless the phrase panel is flagged as shown.
        if (keyboardShown) {
            hideKeyboardPanel();
            if (!editMode) {
                bottomPanel.setVisibility(View.VISIBLE);
            }
            MessageContainerView container = this.messageContainer;
            ThreadUtil.postOnUiThread(new MessageRefreshTask(container, false));
            inputContainer.setVisibility(View.GONE);
        }
    }

    public final void showBottomPanel() {
        // Panels change only when keyboardShown is false, but ViewTask(2) is posted 100 ms later
        // in both cases.
        if (!keyboardShown) {
            if (!editMode) {
                bottomPanel.setVisibility(View.VISIBLE);
            }
            MessageContainerView container = this.messageContainer;
            ThreadUtil.postOnUiThread(new MessageRefreshTask(container, false));
            inputContainer.setVisibility(View.GONE);
        }
        ThreadUtil.postDelayedOnUiThread(new ViewTask(2, this), 100L);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Both arrays must be non-empty, and any result that is not granted or invisible mode
        // makes it a denial. Example: {GRANTED, DENIED} gives false and the no-record-permission
        // toast.
        boolean allowed = permissions.length != 0 && grantResults.length != 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED || PermissionUtils.isInvisibleMode(getContext())) {
                allowed = false;
            }
        }
        if (allowed) {
            switch (permissionAction) {
                case 1:
                    toggleRecording();
                    break;
                case 2:
                    showFloatWindowIfAllowed();
                    break;
                default:
                    break;
            }
        } else {
            ToastUtils.showNoRecordPermissions(getContext());
        }
    }

    public final void showFloatWindowIfAllowed() {
        // Overlay permission is requested first; in free-form mode a toast is shown instead;
        // otherwise the float window opens with "0".
        if (!Settings.canDrawOverlays(getContext())) {
            PermissionUtils.requestAlertWindowPermission(getActivity());
        } else if (UiUtils.isFreeFromMode(getContext())) {
            ToastUtils.show(getContext(), getString(2131821412));
        } else {
            goToFloatWindow("0");
        }
    }

    @Override
    public void refresh() {
        // Only acts in state 1: a toast, then stopRecording, which also saves any partial text.
        if (getRecognizeState() == 1) {
            MiuiA11yLogUtil.d(TAG, "no sound more than 5 minute");
            ToastUtils.show(getContext(), 2131821414);
            stopRecording();
        }
    }

    @Override
    public void onStateChanged(boolean fromSend) {
        // Only a send completion lowers the count. Example: with two sends pending, the first end
        // leaves 1 and nothing resumes; the second leaves 0, and a service in state 2 resumes.
        if (fromSend) {
            pendingSendCount--;
        }
        if (getRecognizeState() == 2 && pendingSendCount == 0) {
            if (MiuiA11yLogUtil.isLoggable(TAG, Log.DEBUG)) {
                MiuiA11yLogUtil.d(TAG, "onSendMessageEnd: STATE_RECORDING_PAUSED");
            }
            resumeRecording();
        }
    }

    @Override
    public void onLoaded() {
        // Called once settings have loaded; re-reads the audio source and posts ViewTask(2).
        engineType = SettingsStore.getAudioSource();
        ThreadUtil.postOnUiThread(new ViewTask(2, this));
    }

    public final void applyRecognizeType() {
        ArrayList<Integer> enabledEngine = EngineCloudConfigHelper.getEnabledEngines(getContext());
        int type = SettingsStore.getEngineType();
        // A stored type missing from the enabled list falls back to 2 if it was 0, and to 0
        // otherwise, and the fallback is saved. Example: type 1 not enabled becomes 0.
        if (!enabledEngine.contains(type)) {
            if (type == 0) {
                type = 2;
                SettingsStore.setEngineType(getContext(), 2);
            } else {
                type = 0;
                SettingsStore.setEngineType(getContext(), 0);
            }
        }

        if (recognizerService != null) {
            try {
                // The type is sent through setVolume, and only when the service is bound.
                recognizerService.setVolume(type);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public final void toggleRecording() {
        if (messageContainer != null) {
            // Hint messages are removed before any state change.
            messageContainer.deleteHintMessages();
        }
        // State 1 stops and announces, setting SpeechUtils.state to 4; states 0 and 4 start and
        // announce; state 2 resumes and sets SpeechUtils.state to 1; other states do nothing.
        // Announcements are spoken only when TalkBack is active.
        switch (getRecognizeState()) {
            case 1:
                stopRecording();
                SpeechUtils.speakIfTalkBackActive(getContext(), speakHelper, getString(2131821193));
                SpeechUtils.state = 4;
                break;
            case 0:
            case 4:
                startRecognizing();
                SpeechUtils.speakIfTalkBackActive(getContext(), speakHelper, getString(2131821335));
                break;
            case 2:
                resumeRecording();
                SpeechUtils.state = 1;
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text made only of spaces counts as blank, so "   " keeps the send button disabled.
        sendMessageButton.setEnabled(!(TextUtils.isEmpty(s)) && !(CommonUtils.isBlank(s.toString())));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The hosting activity; callers use it for permissions and the options menu.
     */
    public final androidx.fragment.app.FragmentActivity w() {
        // requireActivity throws IllegalStateException when the fragment is not attached instead
        // of returning null.
        return requireActivity();
    }

    /**
     * Puts the activity's own title back in the action bar, as when edit mode ends.
     */
    public final void updateTitle() {
        // Skipped when the activity or its action bar is null.
        if (activity != null && activity.mActionBar != null) {
            activity.mActionBar.setTitle(activity.getTitle());
        }
    }

    /**
     * Starts recognition again when edit mode ends, if entering it stopped recording.
     */
    public final void updateMenu() {
        // Calls startRecognizing without checking isMenuChanged or the current state; its own
        // attachment, network and activity guards still apply.
        startRecognizing();
    }
}
