// Stand-in for the speech SDK's engine client com.xiaomi.ai.android.core.Engine (the vendor's cloud
// speech service can't be had, and no served package recognises speech well enough). It takes the
// events and audio that the app streams, keeps the recognition session they open, and answers
// through the capabilities the app registered. The answers are instructions in the SDK's JSON form
// that a run or test hands to feedInstruction; each waits for the session's audio and goes out
// tagged with the session's dialog id. It makes up no result of its own.
package com.xiaomi.ai.android.core;

import android.content.Context;

import com.xiaomi.ai.android.capability.Capability;
import com.xiaomi.ai.android.capability.ConnectionCapability;
import com.xiaomi.ai.android.capability.ErrorCapability;
import com.xiaomi.ai.android.capability.InstructionCapability;
import com.xiaomi.ai.android.capability.SpeechSynthesizerCapability;
import com.xiaomi.ai.android.capability.TrackCapability;
import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.SpeechRecognizer;
import com.xiaomi.ai.api.SpeechSynthesizer;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.core.AivsConfig;
import com.xiaomi.ai.error.AivsError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Engine {
    /** Every engine made, so that a run can hand what is said to the one listening. */
    private static final List<Engine> ENGINES = new CopyOnWriteArrayList<>();
    private final Context context;
    private final AivsConfig config;
    private final Settings.ClientInfo clientInfo;
    private final int env;
    private final Map<Class<?>, Capability> capabilities = new LinkedHashMap<>();
    private final List<Instruction> pending = new ArrayList<>();
    private final Map<String, Object> uploads = new LinkedHashMap<>();
    private boolean connected;
    private boolean released;
    /** The id of the Recognize event that opened the current session; null while none is open. */
    private String dialogId;
    private int audioBytes;

    protected Engine(Context context, AivsConfig config, Settings.ClientInfo clientInfo, int env) {
        this.context = context;
        this.config = config;
        this.clientInfo = clientInfo;
        this.env = env;
        ENGINES.add(this);
    }

    /** The latest engine whose recognition session is open, or null. */
    public static Engine listening() {
        for (int i = ENGINES.size() - 1; i >= 0; i--) {
            if (ENGINES.get(i).getDialogId() != null) {
                return ENGINES.get(i);
            }
        }
        return null;
    }

    public static Engine create(Context context, AivsConfig config, Settings.ClientInfo clientInfo, int env) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("context and config are required");
        }
        return new Engine(context, config, clientInfo, env);
    }

    /** Registers a capability in place of an earlier one of the same kind. */
    public synchronized boolean registerCapability(Capability capability) {
        capabilities.put(kindOf(capability), capability);
        return true;
    }

    private static Class<?> kindOf(Capability capability) {
        Class<?> cls = capability.getClass();
        while (cls.getSuperclass() != Capability.class) {
            cls = cls.getSuperclass();
        }
        return cls;
    }

    private synchronized <T extends Capability> T capability(Class<T> kind) {
        return kind.cast(capabilities.get(kind));
    }

    public <T extends Capability> T getCapability(Class<T> kind) {
        return capability(kind);
    }

    public Context getContext() {
        return context;
    }

    public AivsConfig getAivsConfig() {
        return config;
    }

    public Settings.ClientInfo getClientInfo() {
        return clientInfo;
    }

    /** Connects; fails without the client id and key that the config must carry. */
    public boolean start() {
        boolean ok = !released && config.getString("auth.client_id") != null
                && config.getString("auth.anonymous.api_key") != null;
        TrackCapability track = capability(TrackCapability.class);
        if (track != null) {
            track.onEventTrack("{\"sdk.connect.result\":\"" + (ok ? "success" : "failed") + "\"}");
        }
        if (!ok) {
            return false;
        }
        synchronized (this) {
            connected = true;
        }
        ConnectionCapability connection = capability(ConnectionCapability.class);
        if (connection != null) {
            connection.onConnected();
        }
        return true;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized String getDialogId() {
        return dialogId;
    }

    public boolean postEvent(Event event) {
        Object payload = event.getPayload();
        synchronized (this) {
            if (released || !connected) {
                return false;
            }
            if (payload instanceof SpeechRecognizer.Recognize) {
                dialogId = event.getId();
                audioBytes = 0;
                return true;
            }
            if (payload instanceof SpeechRecognizer.RecognizeStreamFinished) {
                if (event.getId().equals(dialogId)) {
                    dialogId = null;
                }
                return true;
            }
        }
        if (payload instanceof SpeechSynthesizer.Synthesize) {
            SpeechSynthesizerCapability synthesizer = capability(SpeechSynthesizerCapability.class);
            if (synthesizer != null) {
                synthesizer.onPlayStart(0);
                synthesizer.onPlayFinish();
            }
        }
        return true;
    }

    /** Audio of the open session; answers handed in so far go out once audio has arrived. */
    public boolean postData(byte[] data, int offset, int length, boolean isEnd) {
        synchronized (this) {
            if (released || dialogId == null) {
                return false;
            }
            audioBytes += length;
        }
        dispatchPending();
        return true;
    }

    /** Drops the open session and what was handed in for it. */
    public synchronized void interrupt() {
        dialogId = null;
        pending.clear();
    }

    public void release() {
        boolean wasConnected;
        synchronized (this) {
            released = true;
            wasConnected = connected;
            connected = false;
            dialogId = null;
            pending.clear();
        }
        ConnectionCapability connection = capability(ConnectionCapability.class);
        if (wasConnected && connection != null) {
            connection.onDisconnected();
        }
    }

    /** Takes an upload (a recording or its description) under its request id unless released. */
    public synchronized boolean upload(String requestId, Object content) {
        if (released) {
            return false;
        }
        uploads.put(requestId, content);
        return true;
    }

    /** The engine's input from the cloud side: one instruction in the SDK's JSON form. */
    public void feedInstruction(String json) throws IOException {
        Instruction instruction = APIUtils.readInstruction(json);
        synchronized (this) {
            pending.add(instruction);
        }
        dispatchPending();
    }

    /** The engine's input from the cloud side: an error, handed to the error capability. */
    public void feedError(int code, String message) {
        ErrorCapability error = capability(ErrorCapability.class);
        if (error != null) {
            error.onError(new AivsError(code, message));
        }
    }

    private void dispatchPending() {
        List<Instruction> ready;
        synchronized (this) {
            if (dialogId == null || audioBytes == 0 || pending.isEmpty()) {
                return;
            }
            ready = new ArrayList<>(pending);
            pending.clear();
            for (Instruction instruction : ready) {
                instruction.setDialogId(dialogId);
            }
        }
        InstructionCapability handler = capability(InstructionCapability.class);
        for (Instruction instruction : ready) {
            if (handler != null) {
                handler.process(instruction);
            }
        }
    }
}
