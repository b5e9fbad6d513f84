package com.xiaomi.ai.vision.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.xiaomi.aiasst.vision.sdk.AiTranslateResult;
import com.xiaomi.aiasst.vision.sdk.TranslateSdkCallback;
import com.xiaomi.aiasst.vision.sdk.TranslateSdkInterface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the on-device translate service that AiCore binds
 * (com.xiaomi.aiasst.vision.ACTION_TRANSLATE_SDK_SERVICE), which can't be had; Robolectric's service
 * binding hands this binder to AiCore. Each recognition opened with translateAdvanced gets a dialog
 * id of its own; the next audio frame with speech in it (a sample louder than SPEECH_LEVEL) that a
 * dialog posts takes the next result handed to the stand-in for that dialog (handResult) and sends
 * it back. A dialog opened with TTS has each final translation spoken, and translateText speaks
 * its text: 16 kHz 16-bit PCM computed from the text, one tone a character, its pitch set by the
 * character. It has every language model.
 */
public final class TranslateStandInService extends TranslateSdkInterface.Stub {
    private static final int SAMPLE_RATE = 16000;
    private static final int SPEECH_LEVEL = 1000;
    private final Map<String, Deque<String[]>> results = new HashMap<>();
    /** The open dialogs: id to its source language, target language and whether it wants TTS. */
    private final Map<String, String[]> dialogs = new HashMap<>();
    private TranslateSdkCallback callback;
    private int dialogCount;
    private int segId;

    /** Source text and its translation for the dialog's next frame with speech; final or partial. */
    public synchronized void handResult(String dialogId, String srcText, String destText, boolean isFinal) {
        results.computeIfAbsent(dialogId, id -> new ArrayDeque<>()).add(new String[] {srcText, destText, String.valueOf(isFinal)});
    }

    @Override
    public synchronized String translateAdvanced(int multiSource, int multiTarget, int textType, int lineDisplayType,
            String from, String to, boolean useGlass, boolean lineNewLine, boolean showSource) {
        String dialogId = "dialog-" + ++dialogCount;
        dialogs.put(dialogId, new String[] {from, to, String.valueOf(useGlass)});
        return dialogId;
    }

    @Override
    public boolean processBytes(byte[] data, boolean isImage, String seqId) throws RemoteException {
        String[] next;
        String[] dialog;
        AiTranslateResult result = new AiTranslateResult();
        synchronized (this) {
            dialog = dialogs.get(seqId);
            if (dialog == null) {
                return false;
            }
            if (!hasSpeech(data) || !results.containsKey(seqId) || (next = results.get(seqId).poll()) == null) {
                return true;
            }
            result.dialogId = seqId;
            result.segId = segId++;
            result.srcLang = dialog[0];
            result.destLang = dialog[1];
        }
        result.srcStr = next[0];
        result.destStr = next[1];
        result.isFinal = Boolean.parseBoolean(next[2]);
        callback.onRecognizeResult(result);
        if (result.isFinal && Boolean.parseBoolean(dialog[2])) {
            speak(seqId, result.destStr);
        }
        return true;
    }

    private static boolean hasSpeech(byte[] data) {
        ShortBuffer samples = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        while (samples.hasRemaining()) {
            if (Math.abs(samples.get()) > SPEECH_LEVEL) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends start, audio and finish once the caller's current task is done (on its looper, else
     * the main one), as the service answers after the request has returned its id.
     */
    private void speak(String id, String text) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(() -> {
            // A client that has released the service (registerCallback(null)) hears nothing more.
            TranslateSdkCallback to = callback;
            if (to == null) return;
            try {
                to.onTtsStart(SAMPLE_RATE, id);
                to.onTtsData(synthesize(text), id);
                to.onTtsFinish(id);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** 80 ms of tone for each character, from 200 Hz up in steps of 25 Hz by the character's code. */
    private static byte[] synthesize(String text) {
        int perChar = SAMPLE_RATE * 80 / 1000;
        ByteBuffer pcm = ByteBuffer.allocate(text.length() * perChar * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int c = 0; c < text.length(); c++) {
            double hz = 200 + (text.charAt(c) % 32) * 25;
            for (int i = 0; i < perChar; i++) {
                pcm.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE)));
            }
        }
        return pcm.array();
    }

    @Override
    public void stop(String id) {
        try {
            callback.onRecognizeStop(id);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
        synchronized (this) {
            dialogs.remove(id);
        }
    }

    @Override
    public synchronized void registerCallback(TranslateSdkCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public synchronized boolean isStarted() {
        return !dialogs.isEmpty();
    }

    @Override
    public boolean isSupported(int target) {
        return true;
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    /** Function 0 (attach) and the model queries: every model is there. */
    @Override
    public String getInfo(int infoType, String containInfo) {
        return "true";
    }

    @Override
    public String translate(String text, String from, String to, int assistType) {
        return null;
    }

    @Override
    public synchronized String translateText(int assistFrom, String text, String lang) {
        String id = "tts-" + ++dialogCount;
        speak(id, text);
        return id;
    }

    @Override
    public void release() {
    }

    @Override
    public void setLanguage(String languageType) {
    }
}
