/*
 * Tracks whether a phone call or an app voice call is in progress and keeps the interpretation
 * scene and the call-audio mute state in line with it. CallStateListener reacts to telephony
 * states, VoipStateReceiver reacts to two broadcasts that name the voice-call package, and the
 * recording callback ends an app call once that package stops recording. All three call
 * changeSceneType, which saves the scene in SiConfig and then runs checkMuteMode. The static
 * voipPackage and voipOpen fields are shared across these paths. The constructor creates the
 * listeners and looks up the services but registers none of the listeners.
 */
package app.si;

import logging.Logger2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.crash.CrashHandler;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ReflectUtil;

import java.util.List;

public final class SceneTypeManager {
    public static SceneTypeManager instance;
    public final AudioManager audioManager;
    public final Context context;
    /**
     * Mute states last sent to the audio system; both start false, so checkMuteMode sends a
     * parameter only when the saved setting differs from them.
     */
    public boolean muteOther;
    public boolean muteSelf;
    /**
     * The scene last passed to changeSceneType; it is null until the first call and empty after a
     * call ends.
     */
    public String sceneType;
    public final TelephonyManager telephonyManager;
    public final VoipStateReceiver siConfig;
    public final CallStateListener listener;
    public final AudioManager.AudioRecordingCallback recordingCallback;
    /**
     * Package of the app whose voice call is being watched, set by either broadcast. Because it is
     * static, the receiver and the recording callback read and write the same value.
     */
    public static String voipPackage;
    /**
     * Set when a record-state broadcast carries state 3; cleared when the watched package no
     * longer appears among the recording clients.
     */
    public static boolean voipOpen = false;


    public final class CallStateListener extends PhoneStateListener {
        public boolean inCall;
        public CallStateListener(){
            inCall = false;
        }


        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            Logger2.info("SceneTypeManager", "CustomPhoneStateListener state: " + state + " incomingNumber: " + incomingNumber);
            // Off-hook starts a sim_call scene and ringing changes nothing. Idle ends the scene
            // only after an off-hook was seen, so an idle report at startup or after an unanswered
            // ring does nothing.
            if (state != TelephonyManager.CALL_STATE_IDLE) {
                if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    this.inCall = true;
                    SceneTypeManager.this.changeSceneType("sim_call");
                }
            } else if (this.inCall) {
                this.inCall = false;
                SceneTypeManager.this.changeSceneType("");
            }
        }
    }

    public final class VoipStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (TextUtils.equals(action, "miui.media.AUDIO_VOIP_RECORD_STATE_CHANGED_ACTION")) {
                    // State 3 starts an im_call scene. Any other value, including the default 0
                    // when the extra is missing, clears the scene.
                    int intExtra = intent.getIntExtra("state", 0);
                    SceneTypeManager.voipPackage = intent.getStringExtra("pkg");
                    Logger2.info("SceneTypeManager", "ACTION_VOIP_CHANGE: pkg -- " + SceneTypeManager.voipPackage + "; state -- " + intExtra);
                    if (intExtra == 3) {
                        SceneTypeManager.voipOpen = true;
                        SceneTypeManager.this.changeSceneType("im_call");
                        return;
                    }
                    SceneTypeManager.this.changeSceneType("");
                } else if (TextUtils.equals(action, "miui.action.SI_VOIP_RECORD_STATE_CHANGED")) {
                    SceneTypeManager.voipPackage = intent.getStringExtra("pkg");
                    Logger2.info("SceneTypeManager", "ACTION_SI_VOIP_CHANGE: pkg -- " + SceneTypeManager.voipPackage);
                }
            }
        }
    }

    public SceneTypeManager() {
        listener = new CallStateListener();
        recordingCallback = new AudioManager.AudioRecordingCallback(){
            @Override
            public void onRecordingConfigChanged(List<AudioRecordingConfiguration> list) {
                boolean recording = false;
                for (int i = 0; i < list.size(); i++) {
                    try {
                        if (TextUtils.equals((String) ReflectUtil.callObjectMethod(list.get(i), String.class, "getClientPackageName", null), SceneTypeManager.voipPackage)) {
                            recording = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A reflection failure ends the callback early and leaves voipOpen and the
                        // scene unchanged.
                        return;
                    }
                }
                Logger2.info("SceneTypeManager", "onRecordingConfigChanged: " + recording + "; isVoipOpen: " + SceneTypeManager.voipOpen);
                // The app call counts as over only when voipOpen is set and no client matches.
                // voipOpen is cleared first, so a later callback does not end the call a second
                // time.
                if (!recording && SceneTypeManager.voipOpen) {
                    SceneTypeManager.voipOpen = false;
                    SceneTypeManager.this.changeSceneType("");
                }
            }
        };
        // CrashHandler's context must be set before the first getInstance call, because
        // getSystemService is called on it right here.
        this.context = CrashHandler.getInstance().context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.siConfig = new VoipStateReceiver();

    }

    public static SceneTypeManager getInstance() {
        if (instance == null) {
            synchronized (SceneTypeManager.class) {
                if (instance == null) {
                    instance = new SceneTypeManager();
                }
            }
        }
        return instance;
    }

    /**
     * An empty argument saves the scene held before it. For example, ending a call after sim_call
     * saves sim_call again, and setSceneType returns true. If the held scene was null or empty,
     * setSceneType rejects it and returns false.
     */
    public void changeSceneType(String str) {
        boolean sceneType;
        if (TextUtils.isEmpty(str)) {
            sceneType = SiConfig.getInstance(this.context).setSceneType(this.sceneType);
        } else {
            sceneType = SiConfig.getInstance(this.context).setSceneType(str);
        }
        // The argument is stored even when it is empty, so the next empty call finds no scene to
        // save again.
        this.sceneType = str;
        checkMuteMode();
        // A rejected scene turns the feature off through UiHelper.closeSi.
        if (!sceneType) {
            Logger2.info("SceneTypeManager", "changeSceneType: Error for setSceneType");
            UiHelper.closeSi(this.context);
        }
    }

    /**
     * Does nothing unless UiHelper reports mute support, which requires the saved scene to be
     * sim_call. It then sends only the flags that changed since the last call.
     */
    public void checkMuteMode() {
        Context context = this.context;
        if (!UiHelper.isMuteOriginSupported(context)) {
            Logger2.warn("SceneTypeManager", "checkMuteModeForVoiceCall: not support mute origin");
            return;
        }
        boolean isMuteOther = SiConfig.getInstance(context).isMuteOther();
        boolean isMuteSelf = SiConfig.getInstance(context).isMuteSelf();
        if (this.muteSelf != isMuteSelf) {
            this.muteSelf = isMuteSelf;
            setSelfMuted(this.muteSelf);
        }
        if (this.muteOther != isMuteOther) {
            this.muteOther = isMuteOther;
            setOtherMuted(this.muteOther);
        }
    }

    public void setSelfMuted(boolean muted) {
        // For example, muted true sends SIM_CALL_UL_MUTE=true; the parameter is skipped when no
        // AudioManager was obtained.
        String str = "SIM_CALL_UL_MUTE=" + muted;
        MiuiA11yLogUtil.d("SceneTypeManager", "muteSelf: " + str);
        AudioManager audioManager = this.audioManager;
        if (audioManager != null) {
            audioManager.setParameters(str);
        }
    }

    public void setOtherMuted(boolean muted) {
        // The same as setSelfMuted but with the SIM_CALL_DL_MUTE key, for example
        // SIM_CALL_DL_MUTE=false.
        String str = "SIM_CALL_DL_MUTE=" + muted;
        MiuiA11yLogUtil.d("SceneTypeManager", "muteOther: " + str);
        AudioManager audioManager = this.audioManager;
        if (audioManager != null) {
            audioManager.setParameters(str);
        }
    }
}
