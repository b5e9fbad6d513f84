/*
 * Keeps the last offline turn as a one-item offline session and decides what to send upstream
 * about it. updateSession filters the turn's instructions through isRecordable and packs them,
 * with the request id and dialog state, into one item that replaces the stored one. It also sets
 * pendingPayload to either an UploadDialogState or a one-item UploadOfflineSession. The
 * dialogStateChanged flag set there gates getSessionContext, and onRenewSession clears the stored
 * items and the flag.
 */
package com.xiaomi.ai.android.interceptor;

import com.xiaomi.ai.api.Nlp;
import com.xiaomi.ai.api.SpeechRecognizer;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.Context;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.intent.dialog;
import com.xiaomi.ai.log.Logger;
import com.xiaomi.common.Optional;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

public class EngineSession {

    private final Nlp.OfflineSession offlineSession = new Nlp.OfflineSession();
    /**
     * Overwritten only by updates that report a dialog-state change; other updates leave the
     * previous value.
     */
    private Nlp.UploadDialogState localDialogState;
    /**
     * When an update sets neither flag, this keeps its previous value, so it may belong to an
     * earlier request.
     */
    private EventPayload pendingPayload;
    private boolean dialogStateChanged = false;

    public EventPayload getPendingPayload() {
        return pendingPayload;
    }

    public void onRenewSession(Event<?> event) {
        for (Context context : event.getContexts()) {
            // Any matching context empties the stored items and clears the flag, so
            // getSessionContext and buildSessionContext return null until the next update.
            if ("General.RenewSession".equals(context.getFullName())) {
                List<Nlp.OfflineSessionItemInfo> data = new ArrayList<>();
                dialogStateChanged = false;
                offlineSession.setData(data);
            }
        }
    }

    /**
     * Drops the listed instructions and non-final recognition results. In the Internal namespace
     * only Internal.SpeechService is kept, and every other instruction is recorded.
     */
    private boolean isRecordable(Instruction<?> instruction) {
        String namespace = instruction.getNamespace();
        if ("Internal".equals(namespace)) {
            return "Internal.SpeechService".equals(instruction.getFullName());
        }
        switch (instruction.getFullName()) {
            case "Nlp.FinishAnswer":
            case "SpeechRecognizer.StopCapture":
            case "SpeechSynthesizer.FinishSpeakStream":
            case "Nlp.IntentsWithRelation":
            case "Dialog.Finish":
            case "Nlp.StartAnswer":
                return false;
            case "SpeechRecognizer.RecognizeResult":
                SpeechRecognizer.RecognizeResult recognizeResult = (SpeechRecognizer.RecognizeResult) instruction.getPayload();
                return recognizeResult.isFinal();
            default:
                return true;
        }
    }

    public void updateSession(String requestId, List<Instruction<? extends InstructionPayload>> instructions, dialog.DialogState dialogState, boolean dialogStateChanged, boolean needToUpdate) {
        Logger.c("EngineSession", "updateSession: instructions size=" + instructions.size() + ", dialogState=" + dialogState
                + ", dialogStateChanged=" + dialogStateChanged + ", ttsChanged=" + needToUpdate);
        Nlp.OfflineSessionItemInfo offlineSessionItemInfo = new Nlp.OfflineSessionItemInfo();
        List<Instruction<? extends InstructionPayload>> recordInstruction = new ArrayList();
        for (Instruction<? extends InstructionPayload> instruction : instructions) {
            // The intent is read from IntentsWithRelation even though that instruction is not
            // recorded; any dialog states copied here are later replaced by stateList.
            if ("Nlp.IntentsWithRelation".equals(instruction.getFullName())) {
                Nlp.IntentsWithRelation intentWithRelation = (Nlp.IntentsWithRelation) instruction.getPayload();
                offlineSessionItemInfo.setIntention(intentWithRelation.getIntent());
                Optional<List<dialog.DialogState>> dialogStates = intentWithRelation.getDialogStates();
                if (dialogStates.b()) {
                    offlineSessionItemInfo.setDialogStates(dialogStates.a());
                }
                Optional<List<dialog.DialogState>> parserScoreDialogStates = intentWithRelation.getParserScoreDialogStates();
                if (parserScoreDialogStates.b()) {
                    offlineSessionItemInfo.setParserScoreDialogStates(parserScoreDialogStates.a());
                }
            }
            if (!this.isRecordable(instruction)) {
                continue;
            }
            recordInstruction.add(instruction);
        }
        // Holds the passed-in state, or stays empty when it is null.
        List<dialog.DialogState> stateList = new ArrayList<>();
        if (dialogState != null) {
            stateList.add(dialogState);
            Logger.c("EngineSession", "set dialogState of " + requestId);
        } else {
            Logger.c("EngineSession", "dialogState is null " + requestId);
        }

        // Stored before serialization, so a failed write below still changes what
        // getSessionContext returns.
        this.dialogStateChanged = dialogStateChanged;

        try {
            offlineSessionItemInfo.setInstructions(APIUtils.writeInstructions(recordInstruction));
        } catch (Exception e) {
            Logger.d("EngineSession", Logger.throwableToString(e));
            // On failure nothing else is saved: no pending payload, no local dialog state and no
            // stored item.
            return;
        }
        offlineSessionItemInfo.setTimestamp(System.currentTimeMillis());
        offlineSessionItemInfo.setDialogStates(stateList);
        offlineSessionItemInfo.setRequestId(requestId);
        offlineSessionItemInfo.setSourceType(Nlp.SourceType.OFFLINE_ASR_OFFLINE_NLP);

        JsonNodeFactory factory = JsonNodeFactory.instance;
        // The answer is always an empty JSON object.
        offlineSessionItemInfo.setAnswer(new ObjectNode(factory));

        if(dialogStateChanged) {
            localDialogState = new Nlp.UploadDialogState();
            localDialogState.setLastRequestId(requestId);
            localDialogState.setDialogStates(stateList);
            Logger.c("EngineSession", "save dialog state for local skill " + requestId);
        }

        // needToUpdate takes precedence and uploads this turn's whole item; a dialog change alone
        // uploads only the dialog state. For example, (true, false) gives UploadDialogState,
        // (false, true) and (true, true) give UploadOfflineSession, and (false, false) keeps the
        // old payload.
        if (dialogStateChanged && !needToUpdate) {
            Nlp.UploadDialogState uploadDialogState = new Nlp.UploadDialogState();
            uploadDialogState.setLastRequestId(requestId);
            uploadDialogState.setDialogStates(stateList);
            pendingPayload = uploadDialogState;
            Logger.c("EngineSession", "save dialog state for online result " + requestId);
        } else if (needToUpdate) {
            Nlp.UploadOfflineSession uploadOfflineSession = new Nlp.UploadOfflineSession();
            Nlp.OfflineSession offlineSession = new Nlp.OfflineSession();
            offlineSession.setData(new ArrayList<>());
            offlineSession.getData().add(offlineSessionItemInfo);
            // The payload holds its own session object, so it carries only this turn's item.
            uploadOfflineSession.setOfflineSession(offlineSession);
            pendingPayload = uploadOfflineSession;
            Logger.c("EngineSession", "save tts change for online result " + requestId);
        }

        List<Nlp.OfflineSessionItemInfo> list = this.offlineSession.getData();
        // Any existing items are removed before the new one is inserted, so after each completed
        // update the session holds exactly one item: [a, b] becomes [new].
        if (list == null) {
            list = new ArrayList<>();
        } else {
            //keep only one
            while (list.size() >= 1) {
                list.remove(list.size() - 1);
            }
        }
        list.add(0, offlineSessionItemInfo);
        offlineSession.setData(list);
    }

    public Nlp.UploadDialogState getLocalDialogState() {
        return localDialogState;
    }

    public Nlp.OfflineSession getOfflineSession() {
        return offlineSession;
    }

    public Context getSessionContext() {
        // Returns null unless the last update reported a dialog-state change and no renewal came
        // after it.
        if (!dialogStateChanged) {
            return null;
        }
        return buildSessionContext();
    }

    public Context buildSessionContext() {
        // With no stored item, as before any update or after a renewal, the result is null rather
        // than an empty context.
        if (offlineSession.getData() == null || offlineSession.getData().isEmpty()) {
            return null;
        }
        return APIUtils.buildContext(offlineSession);
    }
}
