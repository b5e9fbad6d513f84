package com.xiaomi.ai.vision.sdk;

import android.os.RemoteException;

import com.xiaomi.aiasst.vision.sdk.AiTranslateResult;
import com.xiaomi.aiasst.vision.sdk.TranslateSdkCallback;
import com.xiaomi.aiasst.vision.sdk.TranslateSdkInterface;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for the on-device translate service that AiCore binds
 * (com.xiaomi.aiasst.vision.ACTION_TRANSLATE_SDK_SERVICE), which can't be had; Robolectric's service
 * binding hands this binder to AiCore. A recognition opened with translateAdvanced gets a dialog id;
 * each audio frame posted to it takes the next result handed to the stand-in (handResult) and sends
 * it back through the registered callback. It has every language model.
 */
public final class TranslateStandInService extends TranslateSdkInterface.Stub {
    private final Deque<String[]> results = new ArrayDeque<>();
    private TranslateSdkCallback callback;
    private String dialogId;
    private String srcLang;
    private String destLang;
    private int segId;

    /** Source text and its translation for the next audio frame; final or partial. */
    public synchronized void handResult(String srcText, String destText, boolean isFinal) {
        results.add(new String[] {srcText, destText, String.valueOf(isFinal)});
    }

    @Override
    public synchronized String translateAdvanced(int multiSource, int multiTarget, int textType, int lineDisplayType,
            String from, String to, boolean useGlass, boolean lineNewLine, boolean showSource) {
        dialogId = "dialog-" + (segId + 1);
        srcLang = from;
        destLang = to;
        return dialogId;
    }

    @Override
    public boolean processBytes(byte[] data, boolean isImage, String seqId) throws RemoteException {
        String[] next;
        AiTranslateResult result = new AiTranslateResult();
        synchronized (this) {
            if (!seqId.equals(dialogId)) {
                return false;
            }
            next = results.poll();
            if (next == null) {
                return true;
            }
            result.dialogId = dialogId;
            result.segId = segId++;
            result.srcLang = srcLang;
            result.destLang = destLang;
        }
        result.srcStr = next[0];
        result.destStr = next[1];
        result.isFinal = Boolean.parseBoolean(next[2]);
        callback.onRecognizeResult(result);
        return true;
    }

    @Override
    public void stop(String id) {
        try {
            callback.onRecognizeStop(id);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
        synchronized (this) {
            dialogId = null;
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
    public boolean isStarted() {
        return dialogId != null;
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
    public String translateText(int assistFrom, String text, String seqId) {
        return null;
    }

    @Override
    public void release() {
    }

    @Override
    public void setLanguage(String languageType) {
    }
}
