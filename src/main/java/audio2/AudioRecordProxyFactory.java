/*
 * Builds pairs of 16 kHz mono 16-bit PCM AudioRecord objects for call capture and wraps each pair
 * in a DownLinkAndUpLinkRecordProxy. createRecordPair chooses the audio sources from a source-type
 * string: "im_call" pairs a voice-communication record aimed at the built-in microphone with a
 * record on source 3000, and "sim_call" pairs records on sources 7 and 3. Any other type returns
 * null. A record that cannot be built comes back as null rather than as an exception, so a
 * returned proxy may hold null records and callers must check each one.
 */
package audio2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;

import app.crash.CrashHandler;
import com.miui.accessibility.common.utils.DeviceUtils;
import logging.Logger2;
import proxy.DownLinkAndUpLinkRecordProxy;

public final class AudioRecordProxyFactory {
    /**
     * Both factory methods are static and never read this field; AudioRecordTask.run only assigns
     * it.
     */
    public static AudioRecordProxyFactory instance;

    @SuppressLint({"MissingPermission"})
    public static AudioRecord createAudioRecord(int audioSource, int bufferSize) {
        try {
            // The format is fixed at 16 kHz, mono, 16-bit PCM, so each sample is two bytes and
            // bufferSize is counted in bytes.
            AudioRecord record = (new AudioRecord.Builder()).setAudioSource(audioSource).setAudioFormat((new AudioFormat.Builder()).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(16000).setChannelMask(AudioFormat.CHANNEL_IN_MONO).build()).setBufferSizeInBytes(bufferSize).build();
            return record;
        } catch (Exception e) {
            Logger2.error("AudioRecordProxyFactory", "Create audio record fail type = " + audioSource + ": " + e.getMessage());
            e.printStackTrace();
            // Any builder failure, such as an unsupported source or a missing permission, is
            // logged and turned into null so createRecordPair can still build a proxy.
            return null;
        }
    }
    
    public static DownLinkAndUpLinkRecordProxy createRecordPair(String sourceType) {
        Logger2.info("AudioRecordProxyFactory", "get audio source type: " + sourceType);
        if (TextUtils.equals(sourceType, "im_call")) {
            Logger2.info("AudioRecordProxyFactory", "create voip audio record");
            // Both records in the pair share this size, so their reads return chunks of similar
            // length.
            int bufferSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord voipRecord = null;
            
            try {
                voipRecord = new AudioRecord.Builder().setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION).setAudioFormat((new AudioFormat.Builder()).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(16000).setChannelMask(AudioFormat.CHANNEL_IN_MONO).build()).setBufferSizeInBytes(bufferSize).build();
                AudioDeviceInfo preferredDevice = null;
                
                // Prefer the input device of type 15, if one is present
                for (AudioDeviceInfo device : ((AudioManager) CrashHandler.getInstance().context.getSystemService(Context.AUDIO_SERVICE)).getDevices(AudioManager.GET_DEVICES_INPUTS)) {
                    if (device.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
                        preferredDevice = device;
                        break;
                    }
                }
                
                // If no built-in microphone was found, preferredDevice is still null here, which
                // leaves routing to the system default.
                voipRecord.setPreferredDevice(preferredDevice);
            } catch (Exception e) {
                Logger2.error("AudioRecordProxyFactory", "Create voip audio record fail type = 7: " + e.getMessage());
                e.printStackTrace();
            }
            
            AudioRecord secondRecord = createAudioRecord(3000, bufferSize);
            // The voice-communication record takes the first constructor slot, the same slot the
            // sim_call branch gives its source-7 record.
            return new DownLinkAndUpLinkRecordProxy(voipRecord, secondRecord);
        } else {
            if (TextUtils.equals(sourceType, "sim_call")) {
                Logger2.info("AudioRecordProxyFactory", "create voice call audio record");
                int bufferSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                AudioRecord upLinkRecord = createAudioRecord(7, bufferSize);
                AudioRecord downLinkRecord = createAudioRecord(3, bufferSize);
                return new DownLinkAndUpLinkRecordProxy(upLinkRecord, downLinkRecord);
            } else {
                return null;
            }
        }
    }
    
    static {
        DeviceUtils.isMtk();
    }
}
