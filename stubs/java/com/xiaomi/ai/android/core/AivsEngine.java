// Stand-in for the speech SDK's com.xiaomi.ai.android.core.AivsEngine (not served by any registry):
// the engine as its interceptor sees it. Events go out through the engine, instructions and speech
// audio are handed to the capabilities the app registered, and requests being run by the local
// executor are tracked by id.
package com.xiaomi.ai.android.core;

import android.content.Context;

import com.xiaomi.ai.android.capability.InstructionCapability;
import com.xiaomi.ai.android.capability.SpeechSynthesizerCapability;
import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.core.AivsConfig;
import com.xiaomi.ai.core.Channel;
import com.xiaomi.ai.core.InstructionWrapper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AivsEngine extends Engine {
    private final Channel channel = this::postEvent;
    private final InstructionDispatcher dispatcher = new InstructionDispatcher();
    private final RequestTracker requestTracker = new RequestTracker();
    private final DialogMode dialogMode = new DialogMode();

    public AivsEngine(Context context, AivsConfig config, Settings.ClientInfo clientInfo, int env) {
        super(context, config, clientInfo, env);
    }

    public Channel getChannel() {
        return isConnected() ? channel : null;
    }

    public InstructionDispatcher getInstructionDispatcher() {
        return dispatcher;
    }

    public RequestTracker getRequestTracker() {
        return requestTracker;
    }

    public DialogMode getDialogMode() {
        return dialogMode;
    }

    public class InstructionDispatcher {
        public void dispatch(InstructionWrapper<? extends InstructionPayload> wrapper, boolean ttsChanged) {
            InstructionCapability capability = getCapability(InstructionCapability.class);
            if (capability != null) {
                capability.process(wrapper.getInstruction());
            }
        }

        public void dispatchBinary(byte[] data) {
            SpeechSynthesizerCapability capability = getCapability(SpeechSynthesizerCapability.class);
            if (capability != null) {
                capability.onPcmData(data);
            }
        }
    }

    public static class RequestTracker {
        private final Set<String> localExecutions = ConcurrentHashMap.newKeySet();

        public void markLocalExecution(String requestId, boolean running) {
            if (running) {
                localExecutions.add(requestId);
            } else {
                localExecutions.remove(requestId);
            }
        }

        public boolean isLocalExecuting(String requestId) {
            return localExecutions.contains(requestId);
        }
    }

    /** Streamed TTS when the config sets "tts.streaming". */
    public class DialogMode {
        public boolean isStreamingTts() {
            return getAivsConfig().getBoolean("tts.streaming");
        }
    }
}
