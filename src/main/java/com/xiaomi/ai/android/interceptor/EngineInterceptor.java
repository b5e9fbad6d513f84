/*
 * Routes a voice assistant's traffic through a local executor. It sits between an engine, or a
 * host that supplies an InterceptorCallback, and the events and instructions that engine sends and
 * receives. Outgoing events feed the stored contexts and the session, and they record which
 * request ids belong to this client; Internal events go to the local executor instead of upstream.
 * Incoming instructions are grouped by dialog id into ClassMatcher objects and buffered until a
 * finish instruction starts local skill execution on another thread, whose result is dispatched
 * before the buffered instructions and cached TTS audio are released. All output goes to the
 * engine when one is set, otherwise to the callback.
 */
package com.xiaomi.ai.android.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ai.android.capability.StorageCapability;
import com.xiaomi.ai.android.core.AivsEngine;
import com.xiaomi.ai.android.utils.NetworkUtils;
import com.xiaomi.ai.api.Dialog;
import com.xiaomi.ai.api.General;
import com.xiaomi.ai.api.Internal;
import com.xiaomi.ai.api.Nlp;
import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.SpeechRecognizer;
import com.xiaomi.ai.api.SpeechSynthesizer;
import com.xiaomi.ai.api.Sys;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.InstructionHeader;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.intent.dialog;
import com.xiaomi.ai.core.AivsConfig;
import com.xiaomi.ai.core.Channel;
import com.xiaomi.ai.core.InstructionWrapper;
import com.xiaomi.ai.local.interfaces.InstructionService;
import com.xiaomi.ai.local.interfaces.LocalEventRequest;
import com.xiaomi.ai.local.interfaces.LocalEventRequestPayload;
import com.xiaomi.ai.local.interfaces.LocalEventRequestProps;
import com.xiaomi.ai.local.interfaces.LocalEventResponse;
import com.xiaomi.ai.local.interfaces.LocalEventResponsePayload;
import com.xiaomi.ai.local.interfaces.LocalExecutor;
import com.xiaomi.ai.local.interfaces.LocalSkillRequest;
import com.xiaomi.ai.local.interfaces.LocalSkillRequestPayload;
import com.xiaomi.ai.local.interfaces.LocalSkillRequestProps;
import com.xiaomi.ai.local.interfaces.LocalSkillResponsePayload;
import com.xiaomi.ai.log.Logger;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Holds one interceptor per engine or host; every public entry point expects the local executor
 * passed at construction.
 */
public class EngineInterceptor {
    private static final String TAG = "Interceptor";
    /**
     * Contexts that survive restarts: loaded from and saved to storage under the global_context
     * key, and updated by every non-end-of-dialog event.
     */
    private final EngineContext mGlobalContext;
    /**
     * Contexts kept only in memory, updated by the same events as the global set and merged with
     * it in getContextList.
     */
    private final EngineContext mTempContext;
    /**
     * Session data fed by local execution results: the session context attached to requests, the
     * local dialog state, the pending upload payload and the offline session.
     */
    private final EngineSession mEngineSession;
    private Context mContext;
    /**
     * Set only by the engine-based constructor; when it is non-null every output goes to the
     * engine and the callback is not used.
     */
    private AivsEngine mEngine;
    /**
     * Set only by the callback-based constructor, so it is the output path when there is no
     * engine.
     */
    private InterceptorCallback mCallback;
    private Settings.ClientInfo mClientInfo;
    private AivsConfig mAivsConfig;
    /**
     * Latest user query, taken from Nlp.Request, from a final RecognizeResult or from setQuery,
     * and passed as the query of each local skill request.
     */
    private String mQuery;
    /**
     * Id of the latest SpeechRecognizer.DuplexRecognizeStarted event; new matchers and duplex
     * context updates carry it as their transaction id.
     */
    private String mTransactionId;
    /**
     * True after a duplex recognize start and false after any other request-starting event;
     * updateDuplexContext does nothing while it is false.
     */
    private boolean mIsDuplexMode;
    private final LocalExecutor mLocalExecutor;
    /**
     * Dialog id whose TTS audio interceptTts caches; set when a speak instruction of the kind the
     * current TTS mode expects arrives.
     */
    private String mCurrentTtsId;
    private final Set<String> mIgnoreEventSet;
    private final Set<String> mDialogEndEventSet;
    private final Set<String> mIgnoreInstructionSet;
    /**
     * Ids of request-starting events; in engine mode an instruction whose dialog id and
     * transaction id are both absent from this set is forwarded untouched. It is a concurrent set
     * because interceptInstruction reads it without holding the lock that interceptEvent holds.
     */
    private final Set<String> mEventIds;
    /**
     * While true, interceptTts passes audio straight through instead of caching it; set for an
     * unknown instruction and reset by the next known one or by clearStats.
     */
    private boolean mUnsupportedRequest;
    /**
     * Dialog id to its ClassMatcher; entries are created in interceptInstruction and removed only
     * by interrupt.
     */
    private final Map<String, ClassMatcher> mResponseMap;
    /**
     * Matcher most recently handed to local execution; a newer execution marks it overdue if it
     * has not finished, and its TTS conflict check can discard a pending result.
     */
    private ClassMatcher mCurrentResponse;

    /**
     * Builds a host-driven interceptor: with no engine all output goes to the callback, and global
     * contexts are neither loaded nor saved.
     */
    public EngineInterceptor(Context context, Settings.ClientInfo clientInfo,
                             AivsConfig aivsConfig, LocalExecutor localExecutor,
                             InterceptorCallback callback) {
        this.mGlobalContext = new EngineContext(true);
        this.mTempContext = new EngineContext(false);
        this.mEngineSession = new EngineSession();
        this.mCurrentTtsId = null;
        this.mIgnoreEventSet = new HashSet<>();
        this.mDialogEndEventSet = new HashSet<>();
        this.mIgnoreInstructionSet = new HashSet<>();
        this.mEventIds = new ConcurrentSkipListSet();
        this.mUnsupportedRequest = false;
        this.mResponseMap = new ConcurrentHashMap<>();
        this.mCurrentResponse = null;
        // These fields are assigned before init because init calls setInstructionService on the
        // local executor, so localExecutor must be non-null here.
        mContext = context;
        mLocalExecutor = localExecutor;
        mAivsConfig = aivsConfig;
        mClientInfo = clientInfo;
        mCallback = callback;
        init();
    }

    /**
     * Builds an engine-driven interceptor that reads its context, config and client info from the
     * engine and restores global contexts from storage.
     */
    public EngineInterceptor(AivsEngine engine, LocalExecutor localExecutor) {
        this.mGlobalContext = new EngineContext(true);
        this.mTempContext = new EngineContext(false);
        this.mEngineSession = new EngineSession();
        this.mCurrentTtsId = null;
        this.mIgnoreEventSet = new HashSet<>();
        this.mDialogEndEventSet = new HashSet<>();
        this.mIgnoreInstructionSet = new HashSet<>();
        this.mEventIds = new ConcurrentSkipListSet();
        this.mUnsupportedRequest = false;
        this.mResponseMap = new ConcurrentHashMap<>();
        this.mCurrentResponse = null;
        mEngine = engine;
        mContext = engine.getContext();
        mAivsConfig = engine.getAivsConfig();
        mClientInfo = engine.getClientInfo();
        mLocalExecutor = localExecutor;
        init();
        // Loading runs after init so the ignore sets and the instruction service are in place
        // before any stored state is read.
        loadGlobalContext();
    }

    public void setQuery(String query) {
        mQuery = query;
    }

    /** Sets the query and hands it with its paths to the callback; ResultDispatchTask posts this. */
    public static void dispatchInterception(EngineInterceptor interceptor, String query, ArrayList paths, EngineCallback callback) {
        // The query is stored even when the callback is null, so a later local skill request still
        // sees it.
        interceptor.setQuery(query);
        if (callback != null) {
            callback.onIntercepted(query, paths);
        }
    }

    /**
     * Fills the routing sets and installs the service through which the local executor sends
     * output. Events in mIgnoreEventSet still update contexts and the session but are not tracked
     * as requests; events in mDialogEndEventSet skip context handling entirely; instructions in
     * mIgnoreInstructionSet are dispatched at once without buffering.
     */
    private void init() {
        mIgnoreEventSet.add("SpeechRecognizer.Cancel");
        mIgnoreEventSet.add("System.Ack");
        mIgnoreEventSet.add("Settings.GlobalConfig");
        mIgnoreEventSet.add("System.ClientPing");
        mIgnoreEventSet.add("Nlp.UploadDialogState");
        mIgnoreEventSet.add("General.UpdateGlobalContexts");
        mIgnoreEventSet.add("General.ContextUpdate");
        mDialogEndEventSet.add("SpeechRecognizer.RecognizeStreamFinished");
        mDialogEndEventSet.add("SpeechRecognizer.DuplexRecognizeFinished");
        mIgnoreInstructionSet.add("SpeechRecognizer.StopCapture");
        mIgnoreInstructionSet.add("General.Push");
        mIgnoreInstructionSet.add("System.Pong");
        mIgnoreInstructionSet.add("System.Heartbeat");
        mIgnoreInstructionSet.add("Nlp.EventACK");
        mLocalExecutor.setInstructionService(new InstructionService() {
            @Override
            public void pushInstructions(Instruction<General.Push> pushInstructions) {
                Logger.debug("Interceptor", "pushInstructions:" + pushInstructions);
                EngineInterceptor.this.dispatchInstruction(pushInstructions, false);
            }

            @Override
            public void postEventRequest(Event<?> event) {
                Logger.info("Interceptor", "postEventRequest:" + event);
                if (EngineInterceptor.this.mEngine != null) {
                    EngineInterceptor.this.mEngine.postEvent(event);
                } else if (EngineInterceptor.this.mCallback != null) {
                    EngineInterceptor.this.mCallback.onSendEvent(event);
                }
            }
        });
    }

    /**
     * Runs when a new request starts and when Dialog.Finish is dispatched, so the next TTS stream
     * is intercepted again rather than passed through.
     */
    private synchronized void clearStats(String dialogId) {
        Logger.debug("Interceptor", "clearStats");
        mUnsupportedRequest = false;
    }

    /**
     * Drains the matcher's queue in polling order, dispatching each instruction with the matcher's
     * TTS-changed flag; a FinishSpeakStream in the queue also flushes cached audio through
     * dispatchInstruction.
     */
    private void flushInstruction(ClassMatcher response) {
        while (!response.getInstructions().isEmpty()) {
            Instruction instruction = (Instruction) response.getInstructions().poll();
            Logger.debug("Interceptor", "flushInstruction:" + instruction);
            dispatchInstruction(instruction, response.isTtsChanged());
        }
    }

    /**
     * Releases cached audio only when the local skill kept the cloud TTS. For example, a matcher
     * holding two chunks of 3200 and 1600 bytes with ttsChanged false sends both in that order and
     * leaves the queue empty; with ttsChanged true, or a null matcher, nothing is sent and the
     * chunks stay queued.
     */
    private synchronized void flushTts(ClassMatcher response) {
        if (response != null) {
            if (!response.isTtsChanged()) {
                while (!response.getTtsQueue().isEmpty()) {
                    byte[] tts = (byte[]) response.getTtsQueue().poll();
                    // A null entry is logged and skipped so the rest of the queue still drains.
                    if (tts == null) {
                        Logger.error("Interceptor", "tts is null");
                    } else {
                        Logger.info("Interceptor", "flushTts: process tts, size=" + tts.length);
                        if (mEngine != null) {
                            mEngine.getInstructionDispatcher().dispatchBinary(tts);
                        } else if (mCallback != null) {
                            mCallback.processBinaryMessage(tts);
                        }
                    }
                }
                return;
            }
        }
        Logger.debug("Interceptor", "flushTts: skip");
    }

    /**
     * A callback host supplies its own context list; otherwise the global contexts merged with the
     * temporary ones are returned, plus the session context when the session can build one.
     */
    private synchronized List<com.xiaomi.ai.api.common.Context<ContextPayload>> getContextList() {
        if (mCallback != null) {
            return mCallback.onGetContextList();
        }
        List<com.xiaomi.ai.api.common.Context<ContextPayload>> list = this.mGlobalContext.mergeContexts(this.mTempContext);
        if (this.mEngineSession.buildSessionContext() != null) {
            list.add(this.mEngineSession.buildSessionContext());
        }
        Logger.debug("Interceptor", "getContextList:" + list);
        return list;
    }

    /**
     * Restores contexts saved by saveGlobalContext. The stored value must be a JSON array of
     * contexts; any other JSON shape is ignored.
     */
    private void loadGlobalContext() {
        if (mEngine == null) {
            return;
        }
        StorageCapability storageCapability = (StorageCapability) mEngine.getCapability(StorageCapability.class);
        if (storageCapability != null) {
            String value = storageCapability.readKeyValue("global_context");
            if (!TextUtils.isEmpty(value)) {
                try {
                    JsonNode json = APIUtils.getObjectMapper().readTree(value);
                    if (json instanceof ArrayNode) {
                        ArrayNode qvalue = (ArrayNode) json;
                        List<com.xiaomi.ai.api.common.Context<ContextPayload>> contexts = new ArrayList<>();
                        Iterator<JsonNode> it = qvalue.elements();
                        while (it.hasNext()) {
                            JsonNode je = it.next();
                            com.xiaomi.ai.api.common.Context<ContextPayload> context = APIUtils.readContext(je);
                            Logger.debug("Interceptor", "loadGlobalContext: get " + context);
                            contexts.add(context);
                        }
                        // Contexts are put only after the whole array parsed, so a parse failure
                        // partway through leaves the global contexts unchanged.
                        this.mGlobalContext.putContexts(contexts);
                    }
                    Logger.debug("Interceptor", "loadGlobalContext: " + this.mGlobalContext.getContexts());
                } catch (Exception e) {
                    Logger.warn("Interceptor", "loadGlobalContext: failed for " + Logger.throwableToString(e));
                }
            }
        }
    }

    /**
     * Writes all global contexts as one JSON string under the same key loadGlobalContext reads;
     * without an engine or a storage capability nothing is saved.
     */
    private void saveGlobalContext() {
        if (mEngine == null) {
            return;
        }
        List<com.xiaomi.ai.api.common.Context<ContextPayload>> contexts = this.mGlobalContext.getContexts();
        try {
            String value = APIUtils.getObjectMapper().writeValueAsString(contexts);
            StorageCapability storageCapability = (StorageCapability) mEngine.getCapability(StorageCapability.class);
            if (storageCapability != null) {
                storageCapability.writeKeyValue("global_context", value);
                Logger.debug("Interceptor", "saveGlobalContext: " + value);
            }
        } catch (JsonProcessingException e) {
            Logger.warn("Interceptor", "saveGlobalContext: failed");
        }
    }

    /**
     * Returns the first dialog state of either upload payload type. Other payload types, empty or
     * missing lists, and any exception thrown while reading the nested offline-session data all
     * yield null.
     */
    private static dialog.DialogState getDialogState(EventPayload payload) {
        List<dialog.DialogState> dialogStates;
        try {
            if (payload instanceof Nlp.UploadDialogState) {
                Nlp.UploadDialogState uploadDialogState = (Nlp.UploadDialogState) payload;
                if (uploadDialogState.getDialogStates() == null || uploadDialogState.getDialogStates().isEmpty()) {
                    return null;
                }
                dialogStates = uploadDialogState.getDialogStates();
            } else if (payload instanceof Nlp.UploadOfflineSession) {
                Nlp.UploadOfflineSession uploadOfflineSession = (Nlp.UploadOfflineSession) payload;
                if (uploadOfflineSession.getOfflineSession().getData() == null
                        || uploadOfflineSession.getOfflineSession().getData().isEmpty()
                        || !uploadOfflineSession.getOfflineSession().getData().get(0).getDialogStates().isPresent()
                        || uploadOfflineSession.getOfflineSession().getData().get(0).getDialogStates().get().isEmpty()) {
                    return null;
                }
                dialogStates = uploadOfflineSession.getOfflineSession().getData().get(0).getDialogStates().get();
            } else {
                return null;
            }
            return dialogStates.get(0);
        } catch (Exception e) {
            Logger.warn("Interceptor", "getDialogState " + e.getMessage());
            return null;
        }
    }

    /**
     * Sends an Internal event to the local executor instead of upstream. The request carries the
     * event, the configured language if set, the first dialog state held by the session, the event
     * id as request id and the current context list; the result arrives later in
     * onInternalEventProcessed.
     */
    private void processInternalEvent(Event event) {
        Logger.info("Interceptor", "processInternalEvent: " + event.getId());
        LocalEventRequest request = new LocalEventRequest();
        LocalEventRequestPayload payload = new LocalEventRequestPayload();
        LocalEventRequestProps props = new LocalEventRequestProps();
        payload.setEvent(event);
        String lang = mAivsConfig.getString("locale.lang");
        if (!TextUtils.isEmpty(lang)) {
            payload.setLocale(Optional.of(lang));
        }
        Nlp.UploadDialogState localDialogState = this.mEngineSession.getLocalDialogState();
        if (localDialogState != null) {
            dialog.DialogState dialogState = getDialogState(localDialogState);
            if (dialogState != null) {
                Logger.info("Interceptor", "processInternalEvent: get dialog state from session:" + localDialogState);
                payload.setDialogState(Optional.of(dialogState));
            } else {
                Logger.info("Interceptor", "dialogState is empty");
            }
        } else {
            Logger.info("Interceptor", "dialogState == null");
        }
        props.setRequestId(event.getId());
        props.setClientInfo(mClientInfo);
        props.setContexts(getContextList());
        request.setPayload(payload);
        request.setProps(props);
        // The callback runs when the executor finishes, on whatever thread it chooses, so nothing
        // after this line may assume the result is ready.
        this.mLocalExecutor.eventAsyncProcess(request, response -> onInternalEventProcessed(event, response));
    }

    /**
     * Stores the executor's instructions and dialog state in the session under the event id, then
     * dispatches the instructions.
     */
    private void onInternalEventProcessed(Event event, LocalEventResponse response) {
        Logger.info("Interceptor", "eventAsyncProcess: requestId=" + response.getRequestId() + ", stdStatus=" + response.getStdStatus());
        dialog.DialogState localDialogState = null;
        LocalEventResponsePayload payload = response.getPayload();
        if (payload.getDialogState().isPresent()) {
            localDialogState = payload.getDialogState().get();
        }
        boolean dialogStateChanged = payload.getDialogStateChanged().booleanValue();
        this.mEngineSession.updateSession(event.getId(), payload.getInstructions(), localDialogState, dialogStateChanged, false);
        // Dispatching under the interceptor's lock keeps these instructions from interleaving with
        // the synchronized skill-response and TTS paths.
        synchronized (this) {
            Logger.debug("Interceptor", "processInternalEvent: dispatch instruction");
            for (Instruction<? extends InstructionPayload> item : payload.getInstructions()) {
                dispatchInstruction(item, false);
            }
        }
        // A changed dialog state is uploaded only after its instructions are dispatched, using the
        // payload the session prepared in updateSession.
        if (dialogStateChanged) {
            uploadDialogState();
        }
    }

    /**
     * Sends the session's pending payload as an event; with an engine it goes directly on the
     * engine's channel, and nothing is sent when there is no pending payload or no channel.
     */
    private void uploadDialogState() {
        EventPayload pendingPayload = this.mEngineSession.getPendingPayload();
        Logger.info("Interceptor", "prepare to upload uploadDialogState");
        if (pendingPayload != null) {
            Event<EventPayload> uploadDialogStateEvent = APIUtils.buildEvent(pendingPayload);
            if (mEngine != null) {
                Channel channel = mEngine.getChannel();
                if (channel != null) {
                    channel.postEvent(uploadDialogStateEvent);
                }
            } else if (mCallback != null) {
                mCallback.onSendEvent(uploadDialogStateEvent);
            }
        }
    }

    /**
     * In duplex mode, sends the session's offline session upstream as an incremental
     * General.ContextUpdate. It is sent only when the offline session's first item holds at least
     * one dialog state; the session is stamped with the current time and the event is tied to
     * mTransactionId.
     */
    private void updateDuplexContext() {
        if (!mIsDuplexMode) {
            return;
        }
        Logger.info("Interceptor", "prepare to upload OfflineSession");
        Nlp.OfflineSession offlineSession = this.mEngineSession.getOfflineSession();
        if (offlineSession.getData() != null && !offlineSession.getData().isEmpty()) {
            Nlp.OfflineSessionItemInfo info = offlineSession.getData().get(0);
            if (!info.getDialogStates().isPresent()) {
                return;
            }
            if (info.getDialogStates().get().isEmpty()) {
                Logger.info("Interceptor", "updateDuplexContext: no dialog state");
                return;
            }
            General.ContextUpdate contextUpdate = new General.ContextUpdate();
            contextUpdate.setEnableIncrementalUpdate(true);
            List<com.xiaomi.ai.api.common.Context<? extends ContextPayload>> contexts = new ArrayList<>();
            offlineSession.setClientTimestamp(System.currentTimeMillis());
            contexts.add(APIUtils.buildContext(offlineSession));
            Event<General.ContextUpdate> event = APIUtils.buildEvent(contextUpdate, contexts, this.mTransactionId);
            if (mEngine != null) {
                mEngine.postEvent(event);
            } else if (mCallback != null) {
                mCallback.onSendEvent(event);
            }
        }
    }

    /**
     * Returns true only for Internal events, which are consumed here; false tells the caller to
     * send the event upstream as usual. Dialog-end events return before any context handling,
     * while every other event updates both context sets and the session before the ignore check,
     * so ignored events still shape later requests.
     */
    public synchronized boolean interceptEvent(Event<? extends EventPayload> event) {
        if (mLocalExecutor == null) {
            Logger.error("Interceptor", "interceptEvent: mLocalExecutor is not set");
            return false;
        } else if ("Internal".equals(event.getNamespace())) {
            try {
                // A failure while building the local request is logged and the event still counts
                // as consumed, so it is never sent upstream.
                processInternalEvent((Event) event);
            } catch (Exception e) {
                Logger.info("Interceptor", "interceptEvent: failed " + event.getFullName());
            }
            return true;
        } else if (this.mDialogEndEventSet.contains(event.getFullName())) {
            Logger.debug("Interceptor", "interceptEvent: end of dialog " + event.getFullName() + ", " + event.getId());
            return false;
        } else {
            if (this.mGlobalContext.handleEvent(event)) {
                // Storage is rewritten only when handleEvent reports a change to the global set.
                saveGlobalContext();
            }
            this.mTempContext.handleEvent(event);
            this.mEngineSession.onRenewSession(event);
            if (this.mIgnoreEventSet.contains(event.getFullName())) {
                Logger.debug("Interceptor", "interceptEvent: forward " + event.getFullName() + ", " + event.getId());
                return false;
            }
            Logger.debug("Interceptor", "interceptEvent: intercept " + event.getFullName() + ", " + event.getId());
            if ("Nlp.Request".equals(event.getFullName())) {
                mQuery = ((Nlp.Request) event.getPayload()).getQuery();
            }
            // Request-starting events: Nlp.Request, SpeechRecognizer.Recognize,
            // DuplexRecognizeStarted, and ImageUnderstand unless the config marks a car device.
            // Only these add to mEventIds, which decides which instructions are later handled as
            // local-execution candidates.
            if ("Nlp.Request".equals(event.getFullName()) || "SpeechRecognizer.Recognize".equals(event.getFullName()) || "SpeechRecognizer.DuplexRecognizeStarted".equals(event.getFullName()) || ("MultiModal.ImageUnderstand".equals(event.getFullName()) && !mAivsConfig.getBoolean("connection.car_device"))) {
                if ("SpeechRecognizer.DuplexRecognizeStarted".equals(event.getFullName())) {
                    // A duplex start resets the id set and records the transaction id; later
                    // instructions of that duplex turn match it through their transaction id.
                    this.mIsDuplexMode = true;
                    this.mTransactionId = event.getId();
                    this.mEventIds.clear();
                } else {
                    this.mIsDuplexMode = false;
                    // Non-duplex requests carry the session context so the server sees the local
                    // dialog session.
                    com.xiaomi.ai.api.common.Context<ContextPayload> context = this.mEngineSession.getSessionContext();
                    if (context != null) {
                        Logger.debug("Interceptor", "add session context: " + context);
                        event.addContext(context);
                    }
                    // Recognize clears earlier ids, while Nlp.Request and ImageUnderstand add to
                    // them. For example, after Recognize id A and then Nlp.Request id B the set is
                    // {A, B}; a further Recognize id C leaves only {C}.
                    if ("SpeechRecognizer.Recognize".equals(event.getFullName())) {
                        this.mEventIds.clear();
                    }
                }
                this.mEventIds.add(event.getId());
                clearStats(event.getId());
            }
            return false;
        }
    }

    /**
     * Entry point for server instructions. Instructions without a dialog id, or any instruction
     * when no executor is set, pass straight through; the rest are grouped by dialog id and either
     * forwarded, buffered or handed to local execution according to the matcher's state.
     */
    public void interceptInstruction(Instruction<? extends InstructionPayload> instruction) {
        if (mLocalExecutor == null) {
            Logger.error("Interceptor", "interceptInstruction: mLocalExecutor is not set");
            dispatchInstruction(instruction, false);
        } else if (!instruction.getDialogId().isPresent()) {
            dispatchInstruction(instruction, false);
        } else {
            String dialogId = instruction.getDialogId().get();
            // Only engine mode filters: an instruction matched by neither its dialog id nor its
            // transaction id belongs to no tracked request, so it and its following audio pass
            // through untouched. A callback host has no such filter.
            if (mEngine != null && !this.mEventIds.contains(dialogId)) {
                Optional<String> transactionId = instruction.getHeader().getTransactionId();
                if (!transactionId.isPresent() || !this.mEventIds.contains(transactionId.get())) {
                    Logger.debug("Interceptor", "interceptInstruction: skip unknown instruction: " + instruction);
                    dispatchInstruction(instruction, false);
                    this.mUnsupportedRequest = true;
                    return;
                }
            }
            this.mUnsupportedRequest = false;
            // With an engine, only the speak instruction matching its TTS mode starts the tts stream
            if (mEngine != null
                    ? (mEngine.getDialogMode().isStreamingTts() && "SpeechSynthesizer.StartSpeakStream".equals(instruction.getFullName())) || (!mEngine.getDialogMode().isStreamingTts() && "SpeechSynthesizer.Speak".equals(instruction.getFullName()))
                    : "SpeechSynthesizer.StartSpeakStream".equals(instruction.getFullName()) || "SpeechSynthesizer.Speak".equals(instruction.getFullName())) {
                // Later audio from interceptTts is cached under this dialog id.
                this.mCurrentTtsId = dialogId;
            }
            // An online LLM timeout reported inside a push reopens the matcher, so the next finish
            // instruction runs local execution again. Only the first SDKNlpState in the push is
            // examined, and the push itself is then forwarded through the ignore set.
            if ("General.Push".equals(instruction.getFullName())) {
                Iterator<Instruction> it = APIUtils.readInstructions(((General.Push) instruction.getPayload()).getInstructions()).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Instruction oInstruction = it.next();
                    if ("Internal.SDKNlpState".equals(oInstruction.getFullName())) {
                        Internal.SDKNlpState sdkNlpState = (Internal.SDKNlpState) oInstruction.getPayload();
                        if (sdkNlpState.isOnlineLlmTimeout().isPresent() && sdkNlpState.isOnlineLlmTimeout().get().booleanValue()) {
                            ClassMatcher response = this.mResponseMap.get(dialogId);
                            if (response != null) {
                                Logger.info("Interceptor", "reset intercept status!");
                                response.setIntercepted(false);
                                response.setState(ClassMatcher.ResponseState.WAITING_NLP);
                            } else {
                                Logger.warn("Interceptor", "llm timeout reset, response is null!");
                            }
                        }
                        break;
                    }
                }
            }
            if (this.mIgnoreInstructionSet.contains(instruction.getFullName())) {
                Logger.debug("Interceptor", "interceptInstruction: skip " + instruction.getFullName() + ", " + dialogId);
                dispatchInstruction(instruction, false);
                return;
            }
            // A final result supplies the query for local skills; recognition results are never
            // buffered, so partial results still reach the client at once.
            if ("SpeechRecognizer.RecognizeResult".equals(instruction.getFullName())) {
                SpeechRecognizer.RecognizeResult result = (SpeechRecognizer.RecognizeResult) instruction.getPayload();
                if (result.isFinal() && !result.getResults().isEmpty()) {
                    mQuery = result.getResults().get(0).getText();
                }
                dispatchInstruction(instruction, false);
                return;
            }
            if (!this.mResponseMap.containsKey(dialogId)) {
                // A new matcher starts in its initial state and takes the current mTransactionId,
                // which may be left over from an earlier duplex turn or be null.
                this.mResponseMap.put(dialogId, new ClassMatcher(dialogId, mTransactionId));
            }
            Logger.debug("Interceptor", "interceptInstruction:" + instruction.getFullName() + ", " + dialogId);
            ClassMatcher response2 = this.mResponseMap.get(dialogId);
            // A reject makes localExecuteAsync run the local executor synchronously on this
            // thread.
            if ("Dialog.Reject".equals(instruction.getFullName())) {
                response2.setRejected(true);
            } else if ("Dialog.Finish".equals(instruction.getFullName()) || "SpeechSynthesizer.FinishSpeakStream".equals(instruction.getFullName())) {
                response2.setWaitingTts(false);
            } else if ("SpeechSynthesizer.Speak".equals(instruction.getFullName())) {
                SpeechSynthesizer.Speak speak = (SpeechSynthesizer.Speak) instruction.getPayload();
                // The matcher waits for TTS only for a spoken Speak: one with no URL that is not
                // marked text-only. Dispatching Dialog.Finish uses this flag to decide whether to
                // upload the dialog state.
                if (!speak.getUrl().isPresent() && (!speak.isTextOnly().isPresent() || !speak.isTextOnly().get().booleanValue())) {
                    response2.setWaitingTts(true);
                    Logger.debug("Interceptor", "interceptInstruction: waiting tts " + dialogId);
                }
            }
            ClassMatcher.ResponseState state = response2.getState();
            // In WAITING_NLP every instruction is buffered. Nlp.FinishAnswer, Nlp.FinishPreStream
            // or Dialog.Finish closes the answer and starts local execution; only Dialog.Finish
            // passes isNlp as false, so it never triggers the car-device state push.
            if (ClassMatcher.ResponseState.WAITING_NLP.equals(state)) {
                response2.getInstructions().add(instruction);
                if ("Nlp.FinishAnswer".equals(instruction.getFullName()) || "Dialog.Finish".equals(instruction.getFullName()) || "Nlp.FinishPreStream".equals(instruction.getFullName())) {
                    if ("Nlp.FinishPreStream".equals(instruction.getFullName())) {
                        this.mResponseMap.get(dialogId).setIntercepted(true);
                    }
                    response2.setState(ClassMatcher.ResponseState.SKILL_PROCESSING);
                    localExecuteAsync(dialogId, !"Dialog.Finish".equals(instruction.getFullName()));
                }
            } else if (ClassMatcher.ResponseState.SKILL_CANCELED.equals(state)) {
                Logger.debug("Interceptor", "ignore instruction for canceled, " + instruction.getFullName() + ", " + dialogId);
            } else if (ClassMatcher.ResponseState.SKILL_PROCESSING.equals(state)) {
                // processLocalSkillResponse holds the same lock and sets SKILL_FINISHED as its
                // last step. Rechecking the state under the lock flushes an instruction that
                // arrived just after that flush, instead of leaving it queued.
                synchronized (this) {
                    response2.getInstructions().add(instruction);
                    if (ClassMatcher.ResponseState.SKILL_FINISHED.equals(response2.getState())) {
                        flushInstruction(response2);
                    }
                }
            } else if (!response2.isTtsChanged() || !"SpeechSynthesizer.FinishSpeakStream".equals(instruction.getFullName())) {
                Logger.debug("Interceptor", "interceptInstruction: forward " + instruction.getFullName() + ", " + dialogId);
                response2.getInstructions().add(instruction);
                flushInstruction(response2);
            } else {
                Logger.info("Interceptor", "ignore FinishSpeakStream because tts changed");
            }
        }
    }

    /**
     * Starts local skill processing for a dialog whose answer is complete. It drains the buffered
     * instructions into a list, then either processes a rejected dialog synchronously or runs the
     * executor on the common fork-join pool and dispatches its result there.
     */
    private void localExecuteAsync(String dialogId, boolean isNlp) {
        final ClassMatcher response = this.mResponseMap.get(dialogId);
        if (response == null) {
            Logger.error("Interceptor", "localExecuteAsync: response not found for " + dialogId);
            return;
        }
        final List<Instruction<? extends InstructionPayload>> instructions = new ArrayList<>();
        while (!response.getInstructions().isEmpty()) {
            instructions.add((Instruction) response.getInstructions().poll());
        }
        // On a reject the response is processed on the calling thread and the method returns
        // without touching mCurrentResponse.
        if (this.mResponseMap.get(dialogId).isRejected()) {
            Logger.error("Interceptor", "android version not supported or rejected=" + this.mResponseMap.get(dialogId).isRejected() + ", " + dialogId);
            processLocalSkillResponse(dialogId, processInstructions(dialogId, instructions));
            this.mResponseMap.get(dialogId).setState(ClassMatcher.ResponseState.SKILL_FINISHED);
            return;
        }
        ClassMatcher classMatcher = this.mCurrentResponse;
        // An unfinished previous response is marked overdue before the new one becomes current.
        if (classMatcher != null && !classMatcher.isFinished()) {
            Logger.warn("Interceptor", "localExecuteAsync: " + this.mCurrentResponse.getDialogId() + " was overdue");
            this.mCurrentResponse.setOverdue(true);
        }
        if (isNlp && !response.isNlpFinished() && this.mAivsConfig.getBoolean("connection.car_device")) {
            dispatchSDKNlpState(response);
        }
        // The future is stored on the matcher; processLocalSkillResponse later dispatches the
        // buffered instructions and audio.
        response.setFuture(CompletableFuture.runAsync(() -> {
            LocalSkillResponsePayload payload = EngineInterceptor.this.processInstructions(dialogId, instructions);
            // A pending result is discarded when the current response reports a TTS conflict;
            // terminalDialog then cancels the dialog so the client still receives a closing
            // Dialog.Finish.
            if (response.isLocalPending() && EngineInterceptor.this.mCurrentResponse != null && EngineInterceptor.this.mCurrentResponse.hasTtsConflict()) {
                Logger.warn("Interceptor", "localExecuteAsync: discard skill result of " + dialogId + " for overdue and tts conflict");
                EngineInterceptor.this.terminalDialog(dialogId);
                return;
            }
            EngineInterceptor.this.processLocalSkillResponse(dialogId, payload);
        }));
        // The response becomes current only after its task is submitted, so the task may still see
        // the previous current response.
        this.mCurrentResponse = response;
    }

    /**
     * Tells the client the NLP state for this dialog, including whether it was rejected. The state
     * travels inside a General.Push with the same dialog id and, when present, the same
     * transaction id, and it is dispatched directly.
     */
    private void dispatchSDKNlpState(ClassMatcher response) {
        Internal.SDKNlpState sdkNlpState = new Internal.SDKNlpState();
        sdkNlpState.setIsReject(Boolean.valueOf(response.isRejected()));
        Instruction<Internal.SDKNlpState> nlpStateInstruction = APIUtils.buildInstruction(sdkNlpState);
        nlpStateInstruction.setDialogId(response.getDialogId());
        if (!TextUtils.isEmpty(response.getTransactionId())) {
            InstructionHeader header = (InstructionHeader) nlpStateInstruction.getHeader();
            header.setTransactionId(response.getTransactionId());
        }
        List<Instruction> instructions = new ArrayList<>();
        instructions.add(nlpStateInstruction);
        General.Push pushInstruction = new General.Push();
        pushInstruction.setInstructions(APIUtils.writeInstructions(instructions));
        Instruction<General.Push> pushNlpStateInstruction = APIUtils.buildInstruction(pushInstruction);
        pushNlpStateInstruction.setDialogId(response.getDialogId());
        dispatchInstruction(pushNlpStateInstruction, false);
    }

    /**
     * Runs the local executor synchronously for one dialog. The request tracker marks the dialog
     * as locally executing for the whole call, and the mark is cleared on success and on failure.
     * The dialog state sent is always a new empty one, not the session's.
     */
    private LocalSkillResponsePayload processInstructions(String dialogId, List<Instruction<? extends InstructionPayload>> instructions) {
        Logger.info("Interceptor", "start to process instructions with local executor, " + dialogId);
        if (mEngine != null) {
            mEngine.getRequestTracker().markLocalExecution(dialogId, true);
        }
        LocalSkillRequest request = new LocalSkillRequest();
        LocalSkillRequestProps props = new LocalSkillRequestProps();
        props.setRequestId(dialogId);
        props.setClientInfo(mClientInfo);
        props.setContexts(getContextList());
        // With an engine the network check also receives the engine; without one it uses only the
        // Android context.
        props.setNetworkAvailable(mEngine != null ? Boolean.valueOf(NetworkUtils.isNetworkAvailable(mEngine.getContext(), mEngine)) : Boolean.valueOf(NetworkUtils.isNetworkAvailable(mContext)));
        LocalSkillRequestProps.DeviceInfo deviceInfo = new LocalSkillRequestProps.DeviceInfo();
        deviceInfo.setAppId(mAivsConfig.getString("auth.client_id"));
        deviceInfo.setUserAgent(mAivsConfig.getString("connection.user_agent"));
        props.setDeviceInfo(Optional.of(deviceInfo));
        request.setProps(props);
        LocalSkillRequestPayload payload = new LocalSkillRequestPayload();
        payload.setDialogState(Optional.of(new dialog.DialogState()));
        payload.setQuery(this.mQuery);
        payload.setInstructions(instructions);
        String lang = mAivsConfig.getString("locale.lang");
        if (!TextUtils.isEmpty(lang)) {
            Logger.debug("Interceptor", "set lang " + lang);
            payload.setLocale(Optional.of(lang));
        }
        request.setPayload(payload);
        try {
            LocalSkillResponsePayload result = this.mLocalExecutor.process(request).getPayload();
            if (mEngine != null) {
                mEngine.getRequestTracker().markLocalExecution(dialogId, false);
            }
            return result;
        } catch (Exception e) {
            Logger.error("Interceptor", "local executor execute failed: " + Logger.throwableToString(e));
            if (mEngine != null) {
                mEngine.getRequestTracker().markLocalExecution(dialogId, false);
            }
            LocalSkillResponsePayload localSkillResponsePayload = new LocalSkillResponsePayload();
            localSkillResponsePayload.setInstructions(instructions);
            localSkillResponsePayload.setTtsChanged(false);
            localSkillResponsePayload.setDialogStateChanged(false);
            return localSkillResponsePayload;
        }
    }

    /**
     * Applies a local skill result: it updates the session, dispatches the result instructions,
     * then releases everything buffered meanwhile and marks the matcher SKILL_FINISHED so later
     * instructions and audio flow straight through.
     */
    private synchronized void processLocalSkillResponse(String dialogId, LocalSkillResponsePayload responsePayload) {
        dialog.DialogState dialogState = null;
        if (responsePayload.getDialogState().isPresent()) {
            dialogState = responsePayload.getDialogState().get();
        }
        boolean dialogStateChanged = responsePayload.getDialogStateChanged().booleanValue();
        boolean ttsChanged = responsePayload.getTtsChanged().booleanValue();
        // When the payload does not report a TTS change, an Internal.OfflineExecution instruction
        // may; the loop does not stop early, so the last such instruction carrying the value
        // decides.
        if (!ttsChanged) {
            Iterator<Instruction<? extends InstructionPayload>> it = responsePayload.getInstructions().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Instruction instruction = it.next();
                if ("Internal.OfflineExecution".equals(instruction.getFullName())) {
                    Internal.OfflineExecution execution = (Internal.OfflineExecution) instruction.getPayload();
                    if (execution.getTtsChanged().isPresent()) {
                        ttsChanged = execution.getTtsChanged().get().isTtsChanged();
                        Logger.info("Interceptor", "get ttsChanged=" + ttsChanged + " from Internal.OfflineExecution");
                    }
                }
            }
        }
        // The session is updated before the matcher lookup, so a result for a dialog cleared by
        // interrupt still updates the session before returning.
        this.mEngineSession.updateSession(dialogId, responsePayload.getInstructions(), dialogState, dialogStateChanged, ttsChanged);
        ClassMatcher response = this.mResponseMap.get(dialogId);
        if (response == null) {
            Logger.warn("Interceptor", "processLocalSkillResponse: response is clear, " + dialogId);
            return;
        }
        response.setTtsChanged(ttsChanged);
        response.setDialogStateChanged(dialogStateChanged);
        Logger.info("Interceptor", "end to process instructions with local executor, ttsChanged=" + ttsChanged + ", " + dialogId);
        for (Instruction<? extends InstructionPayload> instruction2 : responsePayload.getInstructions()) {
            Logger.info("Interceptor", "interceptInstruction: dispatch local executor result " + instruction2.getFullName());
            // With an engine, the speak instruction that starts its TTS mode takes the else
            // branch: StartSpeakStream in streaming mode, Speak otherwise. For example, in
            // streaming mode StartSpeakStream is dispatched and the cached audio follows at once
            // when TTS is unchanged. Without an engine no instruction takes the else branch.
            if (mEngine == null || ((!mEngine.getDialogMode().isStreamingTts() || !"SpeechSynthesizer.StartSpeakStream".equals(instruction2.getFullName())) && (mEngine.getDialogMode().isStreamingTts() || !"SpeechSynthesizer.Speak".equals(instruction2.getFullName())))) {
                if (!ttsChanged || !"SpeechSynthesizer.FinishSpeakStream".equals(instruction2.getFullName())) {
                    dispatchInstruction(instruction2, ttsChanged);
                } else {
                    Logger.info("Interceptor", "ignore FinishSpeakStream because tts changed");
                }
            } else {
                dispatchInstruction(instruction2, ttsChanged);
                if (!ttsChanged) {
                    flushTts(response);
                }
            }
        }
        // Instructions that arrived while the skill ran are released after the skill's own
        // results, then any remaining audio.
        flushInstruction(response);
        flushTts(response);
        response.setState(ClassMatcher.ResponseState.SKILL_FINISHED);
    }

    /**
     * Cancels a dialog whose local result was discarded. SKILL_CANCELED makes interceptInstruction
     * drop further instructions for it, and the client receives a Sys.Exception with code 853
     * followed by a Dialog.Finish, both carrying the dialog's id and transaction id.
     */
    private void terminalDialog(String dialogId) {
        ClassMatcher response = this.mResponseMap.get(dialogId);
        if (response != null) {
            response.setState(ClassMatcher.ResponseState.SKILL_CANCELED);
            Sys.Exception exception = new Sys.Exception();
            exception.setCode(853);
            exception.setMessage("local executor canceled");
            Instruction<Sys.Exception> exceptionInstruction = APIUtils.buildInstruction(exception);
            exceptionInstruction.setDialogId(response.getDialogId());
            if (!TextUtils.isEmpty(response.getTransactionId())) {
                ((InstructionHeader) exceptionInstruction.getHeader()).setTransactionId(response.getTransactionId());
            }
            dispatchInstruction(exceptionInstruction, response.isTtsChanged());
            Instruction<Dialog.Finish> finishInstruction = APIUtils.buildInstruction(new Dialog.Finish());
            finishInstruction.setDialogId(response.getDialogId());
            if (!TextUtils.isEmpty(response.getTransactionId())) {
                ((InstructionHeader) finishInstruction.getHeader()).setTransactionId(response.getTransactionId());
            }
            dispatchInstruction(finishInstruction, response.isTtsChanged());
        }
    }

    /**
     * Final output step for every instruction. Before forwarding, Dialog.Finish may upload the
     * dialog state or the duplex context and always clears stats, and FinishSpeakStream flushes
     * cached audio so it reaches the client before the stream ends.
     */
    private void dispatchInstruction(Instruction<? extends InstructionPayload> instruction, boolean ttsChanged) {
        Logger.debug("Interceptor", "dispatchInstruction: " + instruction);
        if (!instruction.getDialogId().isPresent()) {
            if (mEngine != null) {
                mEngine.getInstructionDispatcher().dispatch(new InstructionWrapper<>(instruction, instruction.toString()), ttsChanged);
            } else if (mCallback != null) {
                mCallback.processInstruction(instruction);
            }
            return;
        }
        String dialogId = instruction.getDialogId().get();
        ClassMatcher response = this.mResponseMap.get(dialogId);
        if ("Dialog.Finish".equals(instruction.getFullName())) {
            InstructionHeader header = (InstructionHeader) instruction.getHeader();
            // An absent, empty or false isOffline header counts as an online dialog.
            if (header.getIsOffline() == null || !header.getIsOffline().isPresent() || !header.getIsOffline().get().booleanValue()) {
                // The dialog state is uploaded only when a matcher exists and either waits for TTS
                // or had its TTS replaced. For example, a matcher that saw a spoken Speak uploads;
                // an unknown dialog with no matcher does not.
                if (!(response == null || (!response.isWaitingTts() && !response.isTtsChanged()))) {
                    uploadDialogState();
                }
            } else {
                updateDuplexContext();
            }
            clearStats(dialogId);
        } else if ("SpeechSynthesizer.FinishSpeakStream".equals(instruction.getFullName())) {
            flushTts(response);
        }
        if (mEngine != null) {
            mEngine.getInstructionDispatcher().dispatch(new InstructionWrapper<>(instruction, instruction.toString()), ttsChanged);
        } else if (mCallback != null) {
            mCallback.processInstruction(instruction);
        }
    }

    /**
     * Receives TTS audio chunks. With no executor or an unsupported request, and also when no TTS
     * dialog is current, audio passes straight through. Otherwise it is cached until local
     * execution finishes, then sent only if the local skill kept the cloud TTS.
     */
    public synchronized void interceptTts(byte[] bytes) {
        if (mLocalExecutor != null && !this.mUnsupportedRequest) {
            if (TextUtils.isEmpty(this.mCurrentTtsId)) {
                Logger.error("Interceptor", "interceptTts: mCurrentTtsId is null");
                if (mEngine != null) {
                    mEngine.getInstructionDispatcher().dispatchBinary(bytes);
                } else if (mCallback != null) {
                    mCallback.processBinaryMessage(bytes);
                }
                return;
            }
            ClassMatcher response = this.mResponseMap.get(this.mCurrentTtsId);
            // With no matcher for the current TTS dialog, for example after interrupt, the chunk
            // is only logged and not sent.
            if (response == null) {
                Logger.error("Interceptor", "interceptTts: response is null, mCurrentTtsId=" + this.mCurrentTtsId);
            } else if (ClassMatcher.ResponseState.SKILL_FINISHED.equals(response.getState())) {
                Logger.debug("Interceptor", "interceptTts: forward tts, ttsChanged=" + response.isTtsChanged());
                // Pending instructions go out before the chunk so audio never precedes the
                // instructions queued ahead of it.
                flushInstruction(response);
                // When the local skill replaced the TTS, cloud audio for this dialog is neither
                // queued nor sent.
                if (!response.isTtsChanged()) {
                    response.getTtsQueue().add(bytes);
                    flushTts(response);
                }
            } else {
                Logger.debug("Interceptor", "interceptTts: cache tts, size=" + bytes.length + ", " + this.mCurrentTtsId);
                response.getTtsQueue().add(bytes);
            }
        } else {
            Logger.error("Interceptor", "interceptTts: mLocalExecutor is not set or mUnsupportedRequest=" + this.mUnsupportedRequest);
            if (mEngine != null) {
                mEngine.getInstructionDispatcher().dispatchBinary(bytes);
            } else if (mCallback != null) {
                mCallback.processBinaryMessage(bytes);
            }
        }
    }

    /**
     * Asks the local executor to cancel every tracked dialog, then forgets all matchers;
     * instructions that arrive later for those ids start over with a new matcher, and their
     * pending skill results only update the session.
     */
    public void interrupt() {
        for (String dialogId : this.mResponseMap.keySet()) {
            Logger.debug("Interceptor", "interrupt: cancel " + dialogId);
            this.mLocalExecutor.cancel(dialogId);
        }
        this.mResponseMap.clear();
    }
}
