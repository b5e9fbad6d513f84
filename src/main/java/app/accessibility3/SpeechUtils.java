/*
 * Collects speech-app helpers. They start the float window and recognition services, open the
 * engine picker and the home screen, darken system bars in night mode, and read a board property
 * to produce an engineering suffix. The speak path drives shared TtsHelper state: audio focus, a
 * lazily created engine, a timeout handler and a single pending-speech slot.
 */
package app.accessibility3;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Window;

import app.tts.TtsHelper;
import app.tts.TtsHolder;
import app.tts.TtsInitListener;

import com.miui.accessibility.asr.component.floatwindow.FloatWindowService;
import com.miui.accessibility.asr.component.recognize.SpeechRecognitionService;
import com.miui.accessibility.asr.component.tutorial.SelectEngineActivity;
import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SpeechUtils {

    public static String label;

    public static volatile int state = 0;

    /**
     * Runs submitted tasks one at a time, in submission order, on a single background thread.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    static {
        // 需要获取的权限
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Parses the board value as hexadecimal: "0" or "000" gives the suffix, while "1a" (26) gives
     * an empty string. A missing file, an empty file (a null line) or non-hex text also yields an
     * empty string.
     */
    public static String getEngineeringSuffix() {
        try {
            if (Long.parseLong(readSocMsv(), 16) == 0L) {
                return " (ENGINEERING)";
            }
        } catch (IOException | NumberFormatException ignored) {

        }
        return "";
    }

    // 跳转HomeScreen
    public static void goToHome(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK is required when the context is not an Activity; failures to start are only
        // logged.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            MiuiA11yLogUtil.e("CommonUtils", "Error jump to HomeScreen!");
        }
    }

    // 跳转至选择引擎页面
    public static void openSelectEngine(Activity activity, boolean needShowUpView,
                                        boolean launchFromShortcut) {
        Intent intent = new Intent(activity, SelectEngineActivity.class);
        // Extras for SelectEngineActivity; launch_by is added only when needShowUpView is true.
        if (needShowUpView) {
            intent.putExtra("launch_by", "com.android.settings");
        }
        intent.putExtra("need_show_up_view", needShowUpView);
        intent.putExtra("launch_from_shortcut", launchFromShortcut);
        activity.startActivity(intent);
    }

    public static String readSocMsv() throws IOException {
        // Reads only the first line through a 256-character buffer; the finally block closes the
        // reader even when readLine throws.
        BufferedReader reader = new BufferedReader(new FileReader("/sys/board_properties/soc/msv"),
                256);
        try {
            return reader.readLine();
        } finally {
            reader.close();
        }
    }

    public static void setBlackBars(Context context, Window window) {
        if (context != null && window != null) {
            // Both bars are set to black only on non-large screens in night mode; otherwise the
            // window is left unchanged.
            if (!CommonUtils.isLargeScreen(context)) {
                if ((context.getResources().getConfiguration().uiMode
                        & Configuration.UI_MODE_NIGHT_MASK)
                        == Configuration.UI_MODE_NIGHT_YES) {
                    window.setNavigationBarColor(Color.BLACK);
                    window.setStatusBarColor(Color.BLACK);
                }
            }
        }
    }

    /**
     * Does nothing unless AccessibilityUtils.isTalkBackActive returns true. The text is spoken at
     * full volume, with an empty anonymous object as its callback.
     */
    public static void speakIfTalkBackActive(Context context, TtsHelper ttsHelper, String text) {
        if (AccessibilityUtils.isTalkBackActive(context)) {
            List<String> textInList = new ArrayList<>();
            textInList.add(text);
            Bundle params = new Bundle();
            params.putFloat("volume", 1.0f);
            Object callback = new Object() {};
            if (textInList.isEmpty()) {
                throw new IllegalArgumentException("Empty/null textToSpeak");
            }
            TtsHolder holder = ttsHelper.ttsHolder;
            // Transient focus on the music stream is requested before each utterance; if the
            // request is refused, the text is dropped after logging.
            if (ttsHelper.audioManager.requestAudioFocus(ttsHelper.audioFocusListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                MiuiA11yLogUtil.e("CommonUtils", "failed to require audio focus.");
            } else {
                // The TextToSpeech engine is created on first use and given the helper's utterance
                // listener; TtsInitListener receives the result of its asynchronous
                // initialization.
                if (holder.tts == null) {
                    if (TtsHelper.debug) {
                        Log.d("TTSHelper", "Initializing TTS Engine");
                    }
                    TtsInitListener initListener = new TtsInitListener(ttsHelper);
                    if (holder.tts == null) {
                        holder.tts = new TextToSpeech(ttsHelper.context, initListener);
                    }
                    holder.tts.setOnUtteranceProgressListener(ttsHelper.utteranceListener);
                }
                Handler handler = ttsHelper.handler;
                Runnable timeoutTask = ttsHelper.timeoutTask;
                // Removing and then reposting restarts the helper's timeout, so it fires
                // timeoutMillis after the latest utterance rather than the first.
                handler.removeCallbacks(timeoutTask);
                handler.postDelayed(timeoutTask, ttsHelper.timeoutMillis);
                // 暂时失去音频焦点时先保存待播报内容
                if (ttsHelper.audioFocusState == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    TtsHelper.PendingSpeech pending = ttsHelper.pendingSpeech;
                    if (pending != null) {
                        ttsHelper.notifyCallback(pending.callback, false);
                    }
                    ttsHelper.pendingSpeech = new TtsHelper.PendingSpeech(textInList, callback);
                } else {
                    ttsHelper.speak(textInList, callback, params);
                }
            }
        }
    }

    public static void startFloatWindow(Context context, String type) {
        Intent intent = new Intent(context, FloatWindowService.class);
        intent.putExtra("launch_type", type);
        context.startService(intent);
        // The service is started before the activity closes; finishAndRemoveTask also drops the
        // task from recents, and finish is then called as well.
        if (context instanceof Activity) {
            // 关闭当前的activity
            Activity activity = (Activity) context;
            activity.finishAndRemoveTask();
            activity.finish();
        }
        // Type "0" additionally sends the user to the home screen.
        if ("0".equals(type)) {
            goToHome(context);
        }
    }

    public static void startSpeechRecognition(ContextWrapper context) {
        MiuiA11yLogUtil.logDebugIfLoggable("CommonUtils", "startSpeechRecognitionService");
        // The debug line is written only when the tag is loggable.
        context.startService(new Intent(context, SpeechRecognitionService.class));
    }
}
