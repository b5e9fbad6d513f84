// Stand-in for the speech SDK's per-dialog response record that its EngineInterceptor keeps (not
// served by any registry): the instructions and TTS audio held back for one dialog while the local
// executor runs, and the state of that run.
package com.xiaomi.ai.android.interceptor;

import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ClassMatcher {
    public enum ResponseState {
        WAITING_NLP, SKILL_PROCESSING, SKILL_FINISHED, SKILL_CANCELED
    }

    private final String dialogId;
    private final String transactionId;
    private final Queue<Object> instructions = new ConcurrentLinkedQueue<>();
    private final Queue<byte[]> ttsQueue = new ConcurrentLinkedQueue<>();
    private volatile ResponseState state = ResponseState.WAITING_NLP;
    private volatile boolean ttsChanged;
    private volatile boolean dialogStateChanged;
    private volatile boolean intercepted;
    private volatile boolean rejected;
    private volatile boolean waitingTts;
    private volatile boolean overdue;
    private CompletableFuture<Void> future;

    public ClassMatcher(String dialogId, String transactionId) {
        this.dialogId = dialogId;
        this.transactionId = transactionId;
    }

    public String getDialogId() {
        return dialogId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Queue<Object> getInstructions() {
        return instructions;
    }

    public Queue<byte[]> getTtsQueue() {
        return ttsQueue;
    }

    public ResponseState getState() {
        return state;
    }

    public void setState(ResponseState state) {
        this.state = state;
    }

    /** Finished once the local run has ended or was canceled. */
    public boolean isFinished() {
        return state == ResponseState.SKILL_FINISHED || state == ResponseState.SKILL_CANCELED;
    }

    public boolean isTtsChanged() {
        return ttsChanged;
    }

    public void setTtsChanged(boolean ttsChanged) {
        this.ttsChanged = ttsChanged;
    }

    public boolean isDialogStateChanged() {
        return dialogStateChanged;
    }

    public void setDialogStateChanged(boolean dialogStateChanged) {
        this.dialogStateChanged = dialogStateChanged;
    }

    public void setIntercepted(boolean intercepted) {
        this.intercepted = intercepted;
    }

    /** A run started by a pre-stream (intercepted) comes before the NLP answer has finished. */
    public boolean isNlpFinished() {
        return !intercepted;
    }

    public boolean isRejected() {
        return rejected;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    public boolean isWaitingTts() {
        return waitingTts;
    }

    public void setWaitingTts(boolean waitingTts) {
        this.waitingTts = waitingTts;
    }

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
    }

    /** A run that a newer dialog overtook while it was still going. */
    public boolean isLocalPending() {
        return overdue;
    }

    /** Still waiting for its own TTS, which a late result of an older dialog would talk over. */
    public boolean hasTtsConflict() {
        return waitingTts && !isFinished();
    }

    public void setFuture(CompletableFuture<Void> future) {
        this.future = future;
    }
}
