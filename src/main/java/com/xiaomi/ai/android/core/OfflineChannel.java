/*
 * Connects the SDK to a separate on-device service, named by connection.offline_service_package,
 * through a TransportClient, and presents that link as a Channel. startConnect builds a Bundle of
 * settings, starts the client, and then blocks on this object's monitor until a callback wakes it
 * or the timeout passes; it records the outcome in connect tracking. Outgoing audio, events and
 * resource updates are wrapped in Bundles and sent while holding the same monitor. The client's
 * callbacks parse instructions, answer token and resource requests, and map errors. Connection
 * state needs both a non-null transportClient and the connected flag, and stop clears both after
 * handing the old client to a pool thread.
 */
package com.xiaomi.ai.android.core;

import android.content.Context;
import android.os.Bundle;

import com.xiaomi.ai.android.capability.ResourceCapability;
import com.xiaomi.ai.android.rpcclient.core.TransportClient;
import com.xiaomi.ai.android.rpcclient.log.LoggerHooker;
import com.xiaomi.ai.android.rpcclient.log.RLogger;
import com.xiaomi.ai.android.utils.NetworkUtils;
import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.SpeechRecognizer;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.InstructionHeader;
import com.xiaomi.ai.auth.AuthProvider;
import com.xiaomi.ai.core.AivsConfig;
import com.xiaomi.ai.core.Channel;
import com.xiaomi.ai.core.ChannelListener;
import com.xiaomi.ai.core.EventWrapper;
import com.xiaomi.ai.core.InstructionWrapper;
import com.xiaomi.ai.error.AivsError;
import com.xiaomi.ai.log.Logger;
import com.xiaomi.ai.track.TrackData;
import com.xiaomi.ai.utils.MapUtils;
import com.xiaomi.ai.utils.NamedRunnable;
import com.xiaomi.ai.utils.RecordBuffer;
import com.xiaomi.ai.utils.ThreadPool;

import org.json.JSONObject;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Implements ResultCallback because startConnect registers this instance with the TransportClient,
 * so connection changes, messages, binaries, token and resource requests, and errors all arrive
 * through the methods below.
 */
public class OfflineChannel extends Channel implements TransportClient.ResultCallback {

    private static final String TAG = "OfflineChannel";
    private Context context;
    private String servicePackage;
    private TransportClient transportClient;
    /**
     * Written by callback threads in onConnected and handleError and by stop, and read by
     * startConnect after its wait; volatile makes the waiting thread see the latest value.
     */
    private volatile boolean connected;
    /**
     * Returned by getError until handleError replaces it, so a caller that asks before any error
     * was reported gets this disconnected code.
     */
    private AivsError error = new AivsError(40010008, "Network disconnected");
    private AivsEngine capabilityProvider;
    /**
     * Buffers outgoing audio bytes when the log level is not 3; it is flushed on stop, on each
     * posted event and on each reported error.
     */
    private RecordBuffer packetTracer;
    /**
     * Exists only while a tracked connect attempt is in progress; handleError adds a message to it
     * meanwhile, and startConnect nulls it once the result is recorded.
     */
    private ObjectNode trackNode;

    public OfflineChannel(Context context, AivsConfig aivsConfig, Settings.ClientInfo deviceProtile, AuthProvider authProvider,
                   ChannelListener listener, AivsEngine capabilityProvider) {
        super(aivsConfig, deviceProtile, authProvider, listener);
        this.capabilityProvider = capabilityProvider;
        initChannel(context);
    }

    public OfflineChannel(Context context, AivsConfig aivsConfig, Settings.ClientInfo deviceProtile,
                          int authType, ChannelListener listener, AivsEngine capabilityProvider) {
        super(aivsConfig, deviceProtile, authType, listener);
        this.capabilityProvider = capabilityProvider;
        initChannel(context);
    }

    private void initChannel(Context context) {
        this.context = context;
        // The service package is required, so both constructors throw IllegalArgumentException at
        // once when it is missing or empty.
        servicePackage = mAivsConfig.getString("connection.offline_service_package");
        if (MapUtils.isEmpty(servicePackage)) {
            throw new IllegalArgumentException("servicePackage is null!");
        }

        // Sends the RPC client's log output through the SDK Logger, so both appear in one log at
        // the same levels.
        RLogger.setLogHooker(new LoggerHooker() {
            @Override
            public void d(String tag, String msg) {
                Logger.debug(tag, msg);
            }

            @Override
            public void e(String tag, String msg) {
                Logger.error(tag, msg);
            }

            @Override
            public void i(String tag, String msg) {
                Logger.info(tag, msg);
            }

            @Override
            public void w(String tag, String msg) {
                Logger.warn(tag, msg);
            }
        });

        packetTracer = new RecordBuffer(TAG);
    }

    @Override
    public String getChannelType() {
        return "offline";
    }

    @Override
    public int getErrorCode() {
        return 0;
    }

    @Override
    public int getFailureCode() {
        return 0;
    }

    @Override
    public AivsError getError() {
        return error;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public boolean isConnected() {
        // Requiring both values means the channel reports disconnected as soon as stop has cleared
        // the client, even before the flag is reset.
        return transportClient != null && connected;
    }

    @Override
    public boolean startConnect(boolean upgrade) {
        Logger.info(TAG, "startConnect");

        // Repeated calls return true without creating a second client while the current one is
        // still connected.
        if (isConnected()) {
            Logger.warn(TAG, "startConnect: already start");
            return true;
        }

        // Tracking starts a fresh TrackData for each attempt, and trackNode collects the connect
        // step that is added to the process list when the attempt ends.
        if (mAivsConfig.getBoolean("track.enable")) {
            mTrackData = new TrackData(mTrackInfo);
            mListener.onSetTrackData(this, mTrackData);
            updateTrackTimestamp("sdk.connect.start", System.currentTimeMillis());

            trackNode = APIUtils.getObjectMapper().createObjectNode();
            trackNode.put("type", "connect");
        }

        // These settings reach the service through setBundle before start, so the service receives
        // them when it binds.
        Bundle arg = new Bundle();
        arg.putInt("aivs.env", mAivsConfig.getInt("aivs.env"));
        arg.putInt("auth.auth_type", mAuthType);
        arg.putString("connection.device_id", (String) mClientInfo.getDeviceId().get());
        arg.putString("connection.user_agent", mAivsConfig.getString("connection.user_agent"));
        arg.putString("auth.client_id", mAivsConfig.getString("auth.client_id"));
        arg.putBoolean("connection.speech_only_offline", mAivsConfig.getBoolean("connection.speech_only_offline"));
        arg.putInt("capability.version", mAivsConfig.getInt("capability.version"));
        arg.putInt("log.level", Logger.getLogLevel());
        arg.putBoolean("enable.debug", mAivsConfig.getBoolean("enable.debug"));

        // globalConfig
        String globalConfig = null;
        // If the init event cannot be serialized, the global config key is left out and the
        // connect still goes ahead.
        try {
            globalConfig = getInitEvent().toJsonString();
        } catch (JsonProcessingException e) {
            Logger.error(TAG, Logger.throwableToString(e));
        }
        if (globalConfig != null) {
            arg.putString("connection.global_config", globalConfig);
        }

        // engineMode
        String engineMode = mAivsConfig.getString("connection.engine_mode");
        if (!MapUtils.isEmpty(engineMode)) {
            arg.putString("connection.engine_mode", engineMode);
        }

        transportClient = new TransportClient(this.context, servicePackage);
        transportClient.registerCallback(this);
        transportClient.setBundle(arg);

        // A false result from start means binding failed, so there is no wait and the failure is
        // recorded right away as a bind error.
        if (transportClient.start(mAivsConfig.getBoolean("connection.bind_service_as_user"))) {
            int connectTimeout = mAivsConfig.getInt("connection.offline_connect_timeout", 3);
            // Waits on this monitor until onConnected calls notify, until handleError calls
            // notifyAll during a failed connect, or until the timeout passes; the default of 3
            // gives a wait of 3000 ms.
            synchronized (this) {
                try {
                    this.wait(connectTimeout * 1000L);
                } catch (InterruptedException e) {
                    Logger.error(TAG, Logger.throwableToString(e));
                }
            }
            // Whatever woke the wait, connected alone decides the outcome, so a wake caused by an
            // error goes down the failure path just as a timeout does.
            if (!connected) {
                Logger.error(TAG, "start failed");
                if (trackNode != null) {
                    trackNode.put("result", -1);
                    trackNode.put("timestamp", System.currentTimeMillis());
                    // If handleError already stored something like "code=820, msg=..." in the
                    // node, that more specific text is kept instead of the generic timeout text.
                    if (!trackNode.has("msg")) {
                        trackNode.put("msg", "connection time out");
                    }

                    if (mTrackData != null
                            && !mTrackData.getJsonNode().has("sdk.connect.error.msg")) {
                        updateTrack("sdk.connect.error.msg", "connection time out");
                    }

                    addTrackProcess(trackNode);
                    updateTrack("sdk.connect.error.step", "connect");
                    updateTrackTimestamp("sdk.disconnect", System.currentTimeMillis());
                    trackNode = null;
                }

                // Releases the client that never connected, so a later startConnect builds a new
                // one.
                stop();
            } else {
                if (trackNode != null) {
                    updateTrackTimestamp("sdk.connect.finish", System.currentTimeMillis());
                    trackNode.put("result", 0);
                    trackNode.put("timestamp", System.currentTimeMillis());

                    addTrackProcess(trackNode);
                    trackNode = null;
                }
            }
        } else {
            if (trackNode != null) {
                trackNode.put("result", -1);
                trackNode.put("timestamp", System.currentTimeMillis());
                if (!trackNode.has("msg")) {
                    trackNode.put("msg", "bind service error");
                }

                if (mTrackData != null
                        && !mTrackData.getJsonNode().has("sdk.connect.error.msg")) {
                    updateTrack("sdk.connect.error.msg", "bind service error");
                }

                addTrackProcess(trackNode);
                updateTrack("sdk.connect.error.step", "connect");
                updateTrackTimestamp("sdk.disconnect", System.currentTimeMillis());
                trackNode = null;
            }

            connected = false;
        }

        // Recorded on every path, and finishTrack then closes this attempt's tracking data.
        updateTrack("sdk.connect.result", connected ? "success" : "failed");

        if (mTrackData != null) {
            mTrackData.finishTrack();
        }
        return connected;
    }

    @Override
    public void stop() {
        Logger.info(TAG, "stop");

        if (transportClient == null) {
            Logger.info(TAG, "stop: mTransportClient is null");
            return;
        }

        // The client is stopped on a pool thread, so the caller of stop is not blocked by its
        // shutdown.
        packetTracer.flush();
        ThreadPool.executor.execute(new StopClientTask(transportClient));

        // Wakes a startConnect that may still be waiting, so it does not sit out the full timeout
        // for a channel that is already gone.
        if (!connected) {
            synchronized (this) {
                this.notify();
            }
        }

        // The field is cleared only after the task has captured the client, so the pool thread
        // still has the instance it must stop.
        transportClient = null;
        connected = false;
    }

    @Override
    public boolean postData(byte[] data) {
        // A quick check is made without the lock; the client is checked again inside the lock
        // because stop can null it between the two checks.
        if (!this.isConnected()) {
            Logger.info(TAG, "postData: is not connected");
            return false;
        }

        synchronized (this) {
            try {
                if (transportClient == null) {
                    Logger.error(TAG, "postData1: mTransportClient is null");
                    stop();
                    return false;
                }

                // At log level 3 only the length is logged; at any other level the bytes go into
                // packetTracer instead.
                if (Logger.getLogLevel() == 3) {
                    Logger.info(TAG, "postData: " + (data != null ? data.length : 0));
                } else {
                    packetTracer.append(data);
                }

                // Audio is sent to the service as a Bundle that carries a send time under "time"
                // and the bytes under "binary".
                Bundle bundle = new Bundle();
                bundle.putLong("time", System.currentTimeMillis());
                bundle.putByteArray("binary", data);
                transportClient.sendBinary(bundle);
                return true;
            } catch (Exception e) {
                Logger.error(TAG, Logger.throwableToString(e));
                return false;
            }
        }
    }

    @Override
    public boolean postData(byte[] data, int offset, int length) {
        if (!this.isConnected()) {
            Logger.info(TAG, "postData2: is not connected");
            return false;
        }

        synchronized (this) {
            try {
                if (transportClient == null) {
                    Logger.error(TAG, "postData2: mTransportClient is null");
                    stop();
                    return false;
                }

                if (Logger.getLogLevel() == 3) {
                    Logger.info(TAG, "postData2: " + (data != null ? data.length : 0));
                } else {
                    packetTracer.append(data);
                }

                // Copies only the requested slice; for example, offset 320 and length 640 send
                // bytes 320 to 959. A range beyond the array makes arraycopy throw, which is
                // caught below and returns false.
                int dataLen = length;
                byte[] bytes = new byte[dataLen];
                System.arraycopy(data, offset, bytes, 0, dataLen);

                Bundle bundle = new Bundle();
                bundle.putLong("time", System.currentTimeMillis());
                bundle.putByteArray("binary", bytes);
                transportClient.sendBinary(bundle);
                return true;
            } catch (Exception e) {
                Logger.error(TAG, Logger.throwableToString(e));
                return false;
            }
        }
    }

    @Override
    public boolean postEvent(Event event) {
        try {
            // An event with a required field unset fails to serialize; the listener then gets
            // error 40010002, and the event is not sent.
            return postEvent(new EventWrapper(event, event.toJsonString()));
        } catch (JsonProcessingException i_2e) {
            Logger.error(TAG, "send: event failed, required field not set");
            getListener().onError(this, new AivsError(40010002, "required field not set"));
            return false;
        }
    }

    @Override
    public boolean postEvent(EventWrapper eventWrapper) {
        if (!isConnected()) {
            Logger.info(TAG, "postEvent: is not connected");
            return false;
        }

        Event event = eventWrapper.getEvent();
        // At log level 3 the full event JSON is logged; otherwise only the name and id are logged,
        // and the buffered audio trace is flushed first so it appears before the event in the log.
        if (Logger.getLogLevel() == 3) {
            Logger.debug(TAG, "postEvent: " + eventWrapper.getOriginal());
        } else {
            Logger.info(TAG, "postEvent: " + event.getFullName() + "," + event.getId());
            packetTracer.flush();
        }

        synchronized (this) {
            try {
                if (transportClient == null) {
                    Logger.error(TAG, "postEvent: mTransportClient is null");
                    stop();
                    return false;
                }

                Bundle bundle = new Bundle();
                bundle.putLong("time", System.currentTimeMillis());
                // The wrapper's existing JSON string is sent as it is, so the event is not
                // serialized a second time.
                bundle.putString("event", eventWrapper.getOriginal());
                transportClient.sendMessage(bundle);
                return true;
            } catch (Exception e) {
                Logger.error(TAG, Logger.throwableToString(e));
                return false;
            }
        }
    }

    /**
     * Pushes a resource string of the given type to the service, using the same connection check
     * and locked client check as the post methods.
     */
    public boolean updateResource(int type, String resource) {
        if (!isConnected()) {
            Logger.info(TAG, "updateResource: is not connected");
            return false;
        }

        synchronized (this) {
            try {
                if (transportClient == null) {
                    Logger.error(TAG, "updateResource: mTransportClient is null");
                    stop();
                    return false;
                }
                Logger.info(TAG, "updateResource: type=" + type);

                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("resource", resource);
                transportClient.updateResource(bundle);
                return true;
            } catch (Exception e) {
                Logger.error(TAG, Logger.throwableToString(e));
                return false;
            }
        }
    }

    @Override
    public void onConnected() {
        // A connection callback that arrives after stop has cleared the client is ignored, so the
        // channel does not report itself as connected again.
        if (transportClient == null) {
            Logger.error(TAG, "onConnected: mTransportClient is null");
            return;
        }

        // Set before the notify below, so the woken startConnect reads true and takes the success
        // path.
        connected = true;

        getListener().onConnected(this);

        synchronized (this) {
            this.notify();
        }
    }

    @Override
    public void onDisconnected() {
        // A dropped connection is reported through the same error handling, using code 40010008.
        this.handleError(40010008, "connect fail");
    }

    @Override
    public Bundle onGetToken(Bundle result) {
        if (result == null) {
            Logger.error(TAG, "onGetToken: bundle is null");
            return null;
        }

        int type = result.getInt("type");
        boolean force = result.getBoolean("forceRefresh");
        Logger.info(TAG, "onGetToken: authType=" + type + ", forceRefresh=" + force);
        // The type from the service is only logged; forceRefresh is passed to the auth provider,
        // and its header string is returned under "token".
        String token = mAuthProvider.getAuthHeader(force, false, null);

        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        return bundle;
    }

    @Override
    public Bundle onGetResource(Bundle result) {
        if (result == null) {
            Logger.error(TAG, "onGetResource: bundle is null");
            return null;
        }

        // Each numeric type picks one ResourceCapability query; for example, type 2 returns the
        // contact list as a JSON string under "resource".
        int tye = result.getInt("type");
        ResourceCapability resourceCapability = capabilityProvider.getCapability(ResourceCapability.class);
        // Without a registered ResourceCapability, or when the query returns null or the type is
        // unknown, the service gets a null Bundle.
        if (resourceCapability == null) {
            return null;
        }

        String resource = null;
        JSONObject json = null;
        switch (tye) {
            case 2:
                json = resourceCapability.onGetContactList();
                break;
            case 4:
                json = resourceCapability.onGetTopContactList();
                break;
            case 1:
                json = resourceCapability.onGetAppList();
                break;
            case 3:
                json = resourceCapability.onGetSkillList();
                break;
            case 5:
                json = resourceCapability.onGetIotData();
                break;
            case 6:
                json = resourceCapability.onGetHMData();
                break;
            default:
                Logger.error(TAG, "onGetResource: tye is unkown. type is" + tye);
                break;
        }

        if (json != null) {
            resource = json.toString();
            Bundle bundle = new Bundle();
            bundle.putString("resource", resource);
            return bundle;
        }
        return null;
    }

    @Override
    public void onMessage(Bundle result) {
        if (result == null) {
            Logger.error(TAG, "onMessage: bundle is null");
            return;
        }

        // Besides the instruction JSON, the service may send dialog and transaction ids, which
        // replace the values parsed from the JSON whenever they are non-empty.
        String rawJson = result.getString("instruction");
        String dialogId = result.getString("dialogId");
        String transactionId = result.getString("transactionId");

        if (MapUtils.isEmpty(rawJson)) {
            Logger.error(TAG, "onMessage: msg is null");
            return;
        }

        try {
            Instruction instruction = APIUtils.readInstruction(rawJson);

            if (!MapUtils.isEmpty(dialogId)) {
                instruction.setDialogId(dialogId);
            }

            if (!MapUtils.isEmpty(transactionId)) {
                ((InstructionHeader) instruction.getHeader()).setTransactionId(transactionId);
            }

            // apply the isFinal flag carried by the bundle to recognize results
            if ("SpeechRecognizer.RecognizeResult".equals(instruction.getFullName())) {
                // The flag comes as a string; Boolean.parseBoolean returns true only for "true",
                // ignoring case, so any other non-empty value sets it to false.
                String isFinal = result.getString("isFinal");
                if (!MapUtils.isEmpty(isFinal)) {
                    SpeechRecognizer.RecognizeResult recognizeResult =
                            (SpeechRecognizer.RecognizeResult) instruction.getPayload();
                    recognizeResult.setIsFinal(Boolean.parseBoolean(isFinal));
                }
            }

            // A missing dialog id is logged as an empty string.
            String sDialogId = instruction.getDialogId().isPresent() ? (String) instruction.getDialogId().get() : "";
            Logger.info(TAG, "onInstruction: " + instruction.getFullName() + "," + sDialogId);
            mListener.onInstruction(this, new InstructionWrapper(instruction, rawJson));
        } catch (Exception e) {
            Logger.error(TAG, Logger.throwableToString(e));
        }
    }

    @Override
    public void onBinary(Bundle result) {
        if (result == null) {
            Logger.error(TAG, "onMessage: bundle is null");
            return;
        }

        byte[] data = result.getByteArray("binary");
        // A missing byte array is still passed to the listener, as null.
        Logger.info(TAG, "onBinary：" + (data == null ? "null" : data.length));
        mListener.onBinaryMessage(this, data);
    }

    @Override
    public void onError(Bundle result) {
        if (result == null) {
            Logger.error(TAG, "onError: bundle is null");
            return;
        }

        // Flushes the audio trace first, so the buffered packets are logged before the error.
        packetTracer.flush();
        int code = result.getInt("code");
        String msg = result.getString("msg");
        handleError(code, msg);
    }

    /**
     * Records the error text in the connect tracking, then acts on the connection state: while
     * connected it remaps some codes, tells the listener about the disconnect and stops; before a
     * connection exists it only stores the error and wakes a waiting startConnect.
     */
    private void handleError(int aivsErrorCode, String msg) {
        // 更新断连阶段的track
        if (trackNode != null) {
            trackNode.put("msg", "code=" + aivsErrorCode + ", msg=" + msg);
        }

        if (mTrackData != null) {
            mTrackData.set("sdk.connect.error.msg", "code=" + aivsErrorCode + ", msg=" + msg);
        }

        Logger.error(TAG, "onError: code=" + aivsErrorCode + ", msg=" + msg);
        if (connected) {
            // For example, code 801, 802 or 803 becomes 851 when the network is available and 850
            // when it is not, 820 becomes 852 or 850 in the same way, and all other codes stay as
            // they are.
            switch (aivsErrorCode) {
                case 801:
                case 802:
                case 803:
                    if (NetworkUtils.isNetworkAvailable(this.context, capabilityProvider)) {
                        aivsErrorCode = 851;
                    } else {
                        aivsErrorCode = 850;
                    }
                    break;
                case 820:
                    if (NetworkUtils.isNetworkAvailable(this.context, capabilityProvider)) {
                        aivsErrorCode = 852;
                    } else {
                        aivsErrorCode = 850;
                    }
                    break;
            }

            error = new AivsError(aivsErrorCode, msg);
            getListener().onDisconnected(this);
        } else {
            // No listener callback here, because no connection was ever reported for startConnect
            // to undo.
            error = new AivsError(aivsErrorCode, msg);
        }
        // In the connected case the flag is still true at this point, and stop is the step that
        // clears it and releases the client.
        if (!connected) {
            synchronized (this) {
                this.notifyAll();
            }
        } else {
            stop();
        }
    }

    /**
     * Holds its own reference to the client, so the shutdown runs even after the channel's field
     * has been nulled; any exception from stop is logged and goes no further.
     */
    public class StopClientTask extends NamedRunnable {
        private TransportClient client;

        public StopClientTask(TransportClient client) {
            super(TAG);
            this.client = client;
        }

        @Override
        public void execute() {
            try {
                if (client != null) {
                    client.stop();
                }
            } catch (Exception e) {
                Logger.error(TAG, Logger.throwableToString(e));
            }
        }
    }
}
