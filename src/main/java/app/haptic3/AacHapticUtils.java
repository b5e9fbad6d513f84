/*
 * Plays haptic effects through Android's Vibrator, either from a binary .act file or from a JSON
 * "Pattern" of up to 16 events. When the richtap path is in use, effects are built by looking up
 * createStream, createLoopPattern and createLoopParameter on VibrationEffect by reflection;
 * otherwise the events are turned into plain on/off waveforms. A lazily created singleton holds
 * the vibrator, a VibrationHandler and a MemoryFile, and vibrator and handler must be assigned
 * before playing. Each play method first posts STOP, starts its effect, then calls scheduleDelay.
 * That posts DELAY, and the handler then either resets its state or replays the stored pattern
 * through queued LOOP messages until EOF cancels the vibrator.
 */
package app.haptic3;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MemoryFile;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton holder; the play methods read vibrator and handler directly and never create them, so
 * both must be set on the instance before any call.
 */
public final class AacHapticUtils {
    private static final String TAG = "AACHapticUtils";
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully constructed object
     * from any thread.
     */
    public static volatile AacHapticUtils instance = null;
    public Vibrator vibrator;
    /**
     * Chooses the branch in playAct: true hands the whole file to the reflective stream effect,
     * false parses the file and plays a plain waveform.
     */
    public boolean richtapSupported = true;
    public VibrationHandler handler;
    public HandlerThread handlerThread;

    /**
     * Holds the bytes of the last .act file played on the richtap path; it stays open after
     * playAct returns and is released by freeSharedMemory, stop or the next playAct.
     */
    public MemoryFile sharedMemory = null;

    /**
     * Double-checked locking: the unsynchronized first test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads from both creating one. The
     * constructor sets no fields.
     */
    static public AacHapticUtils getInstance() {
        if (instance == null) {
            synchronized (AacHapticUtils.class) {
                if (instance == null) {
                    instance = new AacHapticUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 将小端序字节数组（1、2、4或8字节）解析为有符号long值
     *
     * @param b:byte字节数组
     * @return 解析出的long值，其他长度返回0
     */
    public static long bytesToLong(byte[] b) {
        // Little-endian: b[0] is the lowest byte. A null array throws NullPointerException at
        // b.length.
        long temp = 0;
        switch (b.length) {
            case 1:
                // The cast back to byte sign-extends, so {0xFF} yields -1 and {0x7F} yields 127.
                temp |= (byte) (b[0] & 0xff);
                break;
            case 2:
                temp |= (b[0] & 0xff);
                // The high half is cast to short, so the result is signed 16-bit: {0x34, 0x12}
                // gives 4660, while {0x00, 0x80} gives -32768 after sign extension into the long.
                temp |= (short) ((b[1] & 0xff) << 8);
                break;
            case 4:
                temp |= (b[0] & 0xff);
                temp |= (b[1] & 0xff) << 8;
                temp |= (b[2] & 0xff) << 16;
                // These shifts are done in int, so a set top bit in b[3] makes the int negative
                // and it sign-extends: {0,0,0,0x80} gives -2147483648.
                temp |= (b[3] & 0xff) << 24;
                break;
            case 8:
                // Each byte is widened to long before shifting; an int shift by 32 or more would
                // wrap the shift distance instead of moving the byte into the upper half.
                temp |= (b[0] & 0xff);
                temp |= (long) ((b[1] & 0xff)) << 8;
                temp |= (long) ((b[2] & 0xff)) << 16;
                temp |= (long) ((b[3] & 0xff)) << 24;
                temp |= (long) ((b[4] & 0xff)) << 32;
                temp |= (long) ((b[5] & 0xff)) << 40;
                temp |= (long) ((b[6] & 0xff)) << 48;
                temp |= (long) ((b[7] & 0xff)) << 56;
                break;
        }
        return temp;
    }

    /**
     * 获取RTP的采样率
     *
     * @param rtpInformation:RTP字节
     */
    public static int getRtpSampleRate(byte[] rtpInformation) {
        int rtpSamplerate;
        // Bytes 5 and 8 to 11 are read below, so anything shorter than 12 bytes is rejected; -1 is
        // the failure value for both checks.
        if (rtpInformation == null || rtpInformation.length < 12) {
            Log.e(TAG, "RTP header is incomplete");
            return -1;
        }
        // The sixth byte is taken as a signed byte, so only the exact values 0 and 1 lead to a
        // result.
        int type = rtpInformation[5];//采样率类型
        int samplerate;
        byte[] samplerateByte = new byte[4];
        // Bytes 8 to 11 are decoded little-endian through bytesToLong, for example {0xC0, 0x5D, 0,
        // 0} gives 24000.
        System.arraycopy(rtpInformation, 8, samplerateByte, 0, 4);
        samplerate = (int) bytesToLong(samplerateByte);//采样率值
        if (type == 0) {
            // Divides by 48 for type 0 or by 24 for type 1 and adds 0.5 before truncating, so it
            // rounds half up. For example, 24000 gives 500 with type 0 and 1000 with type 1.
            // playAct passes the result to scheduleDelay.
            rtpSamplerate = (int) ((samplerate * 1.0f / 48) + 0.5);
        } else if (type == 1) {
            rtpSamplerate = (int) ((samplerate * 1.0f / 24) + 0.5);
        } else {
            Log.e(TAG, "RTP samplerate is invalid");
            return -1;
        }
        return rtpSamplerate;
    }

    /**
     * Returns without effect unless the vibrator is set and the path names an existing .act file.
     * Both branches post STOP before starting the new effect and end with scheduleDelay, so the
     * handler decides what follows.
     */
    public void playAct(String actPath) {
        if (vibrator == null) {
            Log.e(TAG, "Please call the init method");
            return;
        }
        if (!isValidActFile(actPath, ".act")) {
            return;
        }
        // Without richtap, the file is parsed here field by field and played as a waveform whose
        // timing and amplitude come from its events.
        if (!richtapSupported) {
            Log.w(TAG, "The system doesn't integrate richtap software");
            long[] timings = null;
            int[] intensities = null;
            FileInputStream in = null;
            try {
                in = new FileInputStream(actPath);
                // Header layout: 5 header bytes, 1 rate-type byte, 2 channel bytes, a 4-byte rate
                // value and a 4-byte event count, 16 bytes in all. Return values of read are not
                // checked, so a short file leaves zeros in these arrays.
                byte[] file_header = new byte[5];
                in.read(file_header);//Header字段，1-5字节
                int samplerate_type = in.read();//采样率(SampleRateType)，6字节
                byte[] channel_number = new byte[2];
                in.read(channel_number);//7-8
                byte[] realtime_samplerate = new byte[4];
                in.read(realtime_samplerate);//实时采样率，9-12
                int rtpSampleRate = (int) bytesToLong(realtime_samplerate);//采样率值
                byte[] event_number = new byte[4];
                in.read(event_number);//事件数量：13-16
                int number = (int) bytesToLong(event_number);//事件数
                long remaining = in.available();
                // Both sizes come from the file and size the arrays allocated below, so they are
                // checked against the bytes still available first. The count is multiplied as a
                // long so a huge count cannot overflow to a small product.
                if (number < 0 || rtpSampleRate < 0 || rtpSampleRate > remaining || (long) number * 4 > remaining) {
                    Log.e(TAG, "act file header is invalid");
                    return;
                }
                // A count of zero plays nothing, and neither STOP nor a delay is sent.
                if (number != 0) {
                    byte[] reserved = new byte[16];
                    in.read(reserved);//reserved值：17-32
                    timings = new long[number];
                    intensities = new int[number];

                    // A block of rtpSampleRate bytes is read and not used, only to move the stream
                    // to the marker that follows it.
                    byte[] channel = new byte[rtpSampleRate];
                    in.read(channel);//通道RTP数据

                    // The four bytes after that block must equal this marker; if they do not, no
                    // event is read and nothing plays.
                    int waveform = 538968870;//act标识符(waveform)
                    byte[] waveForm = new byte[4];
                    in.read(waveForm);
                    long waveForms = (bytesToLong(waveForm)) & 0xFFFFFFFF;
                    if (waveForms == waveform) {
                        // Each event takes 4 bytes, a 2-byte time followed by a 2-byte strength,
                        // both decoded as signed 16-bit values by bytesToLong.
                        for (int i = 0; i < number; i++) {
                            byte[] relativeTime = new byte[2];
                            in.read(relativeTime);//相对事件，每个事件2字节
                            timings[i] = (bytesToLong(relativeTime));

                            byte[] strength = new byte[2];
                            in.read(strength);//强度，每个强度2字节
                            int volume = (int) (bytesToLong(strength));
                            // The strength goes to the waveform as it was read. createWaveform
                            // throws IllegalArgumentException for amplitudes it does not accept or
                            // for negative timings, and this block catches only I/O exceptions.
                            intensities[i] = (int) ((volume * 255) / 255);
                        }

                        int actPlayRate;
                        // Same rounding as getRtpSampleRate, applied to the header value: 9600
                        // with type 1 gives 400.5 truncated to 400. Any other type returns before
                        // anything is played.
                        if (samplerate_type == 0) {
                            actPlayRate = (int) ((rtpSampleRate * 1.0f / 48) + 0.5);
                        } else if (samplerate_type == 1) {
                            actPlayRate = (int) ((rtpSampleRate * 1.0f / 24) + 0.5);
                        } else {
                            Log.e(TAG, "rtp samplerate is invalid");
                            return;
                        }
                        // STOP drops queued LOOP messages so an earlier looping pattern cannot
                        // restart over this effect.
                        handler.sendEmptyMessage(VibrationHandler.STOP);
                        // Repeat index -1 plays the timings once. Even slots are not forced to
                        // zero here, so each event's time and strength form one segment.
                        VibrationEffect effect = VibrationEffect.createWaveform(timings, intensities, -1);
                        vibrator.vibrate(effect);
                        // The computed value becomes the DELAY message's delay, and the handler
                        // uses it as milliseconds.
                        scheduleDelay(actPlayRate);
                    }
                }
            } catch (FileNotFoundException f) {
                f.printStackTrace();
            } catch (IOException i) {
                i.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException i) {
                        i.printStackTrace();
                    }
                }
            }
        } else {
            FileInputStream in = null;
            ParcelFileDescriptor pfd = null;
            try {
                int samplerate;
                in = new FileInputStream(actPath);
                // available() sizes the buffer, and a single read fills it, so the whole file is
                // taken as one block.
                int length = in.available();
                byte[] buffer = new byte[length];
                in.read(buffer);

                // May be -1 when the header is short or its type byte is invalid. That value still
                // reaches scheduleDelay, and DELAY treats -1 as a request to close.
                samplerate = getRtpSampleRate(buffer);
                // Closing the previous region first means at most one MemoryFile is held at a
                // time.
                freeSharedMemory();
                sharedMemory = new MemoryFile("run-act", length);
                sharedMemory.writeBytes(buffer, 0, 0, length);
                Log.d(TAG, "memory file buffer length:" + length);
                try {
                    // MemoryFile's descriptor getter is reached by reflection. If this fails, pfd
                    // stays null and null is what createStream receives.
                    Method getFileDescriptorMethod = MemoryFile.class.getDeclaredMethod("getFileDescriptor");
                    FileDescriptor fileDescriptor = (FileDescriptor) getFileDescriptorMethod.invoke(sharedMemory);
                    // The duplicate is closed in the finally block, while the original stays owned
                    // by sharedMemory until it is freed.
                    pfd = ParcelFileDescriptor.dup(fileDescriptor);
                } catch (Exception e) {
                    Log.w(TAG, "Failed to get file descriptor.");
                    e.printStackTrace();
                }

                handler.sendEmptyMessage(VibrationHandler.STOP);
                try {
                    // createStream is looked up by reflection with the descriptor, the file path
                    // and 255. When the method does not exist, only a warning is logged and no
                    // effect starts, but scheduleDelay below still runs.
                    Method createStreamMethod = VibrationEffect.class.getMethod("createStream", ParcelFileDescriptor.class, String.class, int.class);
                    VibrationEffect effect = (VibrationEffect) createStreamMethod.invoke(null, pfd, actPath, 255);
                    vibrator.vibrate(effect);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    Log.w(TAG, "The system doesn't integrate richtap software");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                scheduleDelay(samplerate);
            } catch (FileNotFoundException f) {
                f.printStackTrace();
            } catch (IOException i) {
                i.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Only the duplicated descriptor is closed here; sharedMemory is left open for the
                // effect.
                if (pfd != null) {
                    try {
                        pfd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * True only for a non-blank path whose trimmed form ends with the suffix, case-sensitively,
     * and that exists on disk. Existence is checked on the path exactly as passed, untrimmed.
     */
    public static boolean isValidActFile(String filePath, String suffix) {
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(filePath.trim())) {
            return false;
        }
        if (!filePath.trim().endsWith(suffix)) {
            return false;
        }

        File aacHapticFile = new File(filePath);
        if (!aacHapticFile.exists()) {
            return false;
        }
        return true;
    }

    /**
     * Ends what is playing and frees the effect held in shared memory.
     */
    public void stop() {
        if (vibrator != null) {
            // Messages already queued on the handler, such as a pending LOOP or EOF, are not
            // removed here.
            vibrator.cancel();
        }
        freeSharedMemory();
    }

    /**
     * Nulling the field after close makes a second call a no-op, which is what stop and playAct
     * rely on.
     */
    public void freeSharedMemory() {
        if (sharedMemory != null) {
            Log.d(TAG, "freeSharedMemory, length:" + sharedMemory.length());
            sharedMemory.close();
            sharedMemory = null;
        }
    }

    //Pattern传入

    public void playJsonPattern(String result) {
        // Arrays hold one pair per event: the even slot is a silent gap with amplitude 0 and the
        // odd slot is the event's on-time. The warning below is logged on every call.
        long[] patternWorld = null;
        int[] amplitudeInJson = null;
        Log.w(TAG, "The system doesn't integrate richtap software");
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("Pattern");
            int length = jsonArray.length();
            // Events past the 16th are ignored, and the arrays are sized for exactly the events
            // kept.
            length = Math.min(length, 16);
            int startTimeLast = 0;
            int durationLast = 0;
            patternWorld = new long[2 * length];
            amplitudeInJson = new int[2 * length];

            for (int i = 0; i < length; i++) {
                JSONObject pattern = jsonArray.getJSONObject(i);
                JSONObject event = pattern.getJSONObject("Event");
                String eventType = event.getString("EventType");
                if (TextUtils.equals("PREBAKED", eventType)) {
                    // Events may not overlap. With the previous event at 0 lasting 100, a
                    // RelativeTime of 150 gives a gap of 50. An overlapping event is logged, its
                    // pair stays 0 and the loop carries on to the next event.
                    if (event.getInt("RelativeTime") >= startTimeLast + durationLast) {
                        patternWorld[2 * i] = event.getInt("RelativeTime") - startTimeLast - durationLast;
                        amplitudeInJson[2 * i] = 0;

                        patternWorld[2 * i + 1] = event.getInt("Duration");

                        int strength = event.getInt("Strength");
                        // Strength is used directly as the amplitude and clamped to 1..255, so 300
                        // becomes 255 and 0 becomes 1.
                        amplitudeInJson[2 * i + 1] = (int) (strength * 1.0f * 255 / 255);
                        amplitudeInJson[2 * i + 1] = Math.max(1, Math.min((amplitudeInJson[2 * i + 1]), 255));

                        startTimeLast = event.getInt("RelativeTime");
                        durationLast = event.getInt("Duration");
                    } else {
                        Log.e(TAG, "Event " + i + ": the RelativeTime needs smaller than the sum of startTimeLast and durationLast.");
                    }
                } else if (TextUtils.equals("SINE", eventType)) {
                    if (event.getInt("RelativeTime") >= startTimeLast + durationLast) {
                        patternWorld[2 * i] = event.getInt("RelativeTime") - startTimeLast - durationLast;
                        amplitudeInJson[2 * i] = 0;

                        patternWorld[2 * i + 1] = event.getInt("Duration");
                        // SINE events always play at full amplitude, 255.
                        amplitudeInJson[2 * i + 1] = 255;
                        amplitudeInJson[2 * i + 1] = Math.max(1, Math.min(amplitudeInJson[2 * i + 1], 255));

                        startTimeLast = event.getInt("RelativeTime");
                        durationLast = event.getInt("Duration");
                    } else {
                        Log.e(TAG, "Event " + i + ": the RelativeTime needs smaller than the sum of startTimeLast and durationLast.");
                    }
                } else if (TextUtils.equals("ENVELOPE", eventType)) {
                    if (event.getInt("RelativeTime") >= startTimeLast + durationLast) {
                        patternWorld[2 * i] = event.getInt("RelativeTime") - startTimeLast - durationLast;
                        amplitudeInJson[2 * i] = 0;

                        patternWorld[2 * i + 1] = event.getInt("Duration");
                        JSONArray points = event.getJSONArray("Points");
                        //强度取第2、3个点的最大值
                        int maxAmplitude;
                        // Point intensities are fractions scaled by 255, and only points 1 and 2
                        // are used. For example, 0.5 and 0.8 give 127 and 204, so 204 is the
                        // amplitude.
                        maxAmplitude = Math.max(
                                Math.min((int) (points.getJSONArray(1).getDouble(1) * 255), 255),
                                Math.min((int) (points.getJSONArray(2).getDouble(1) * 255), 255));
                        amplitudeInJson[2 * i + 1] = (int) (maxAmplitude * 1.0f * 255 / 255);
                        amplitudeInJson[2 * i + 1] = Math.max(1, amplitudeInJson[2 * i + 1]);

                        startTimeLast = event.getInt("RelativeTime");
                        durationLast = event.getInt("Duration");

                        // The check runs after the event is stored, so a mismatch keeps this event
                        // but stops parsing and leaves later pairs at zero.
                        if (points.getJSONArray(3).getInt(0) != durationLast) {
                            Log.e(TAG, "Event " + i + ": the relative time of 4th point must be equal to duration");
                            break;
                        }
                    } else {
                        Log.e(TAG, "Event " + i + ": the RelativeTime needs smaller than the sum of startTimeLast and durationLast.");
                    }
                } else {
                    // An unknown EventType ends parsing; pairs from this index onward stay zero
                    // gaps.
                    Log.e(TAG, "Event " + i + ": signal type is invalid");
                    break;
                }
            }

            // Duration is the end of the last accepted event; a pattern past 30000 ms is not
            // played at all.
            int duration = startTimeLast + durationLast;
            if (duration > 30000) {
                Log.e(TAG, "Pattern's duration is less than 30000");
                return;
            }
            handler.sendEmptyMessage(VibrationHandler.STOP);
            VibrationEffect effect = VibrationEffect.createWaveform(patternWorld, amplitudeInJson, -1);
            vibrator.vibrate(effect);
            // The total pattern length becomes the DELAY, so a following loop starts only after
            // this waveform ends.
            scheduleDelay(duration);
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hands the delay to the handler's thread instead of acting on it here, so every change to
     * loop state happens on that one thread. The vibrator and handler must both be set.
     */
    public void scheduleDelay(long delay) {
        if (vibrator == null || handler == null) {
            Log.e(TAG, "Please call the init method");
            return;
        }

        final Bundle bundle = new Bundle();
        bundle.putLong("delay", delay);
        // obtainMessage targets this handler, so sendToTarget queues DELAY on its looper.
        final Message message = handler.obtainMessage(VibrationHandler.DELAY);
        message.setData(bundle);
        message.sendToTarget();
    }

    /**
     * An inner class, so it drives the outer instance's vibrator. Messages run one at a time on
     * the looper it was built with, and PLAY, LOOP and EOF read and change the fields below in
     * that order.
     */
    public final class VibrationHandler extends Handler {
        /**
         * Message codes. STOP, EOF and CLOSE differ: STOP only drops queued LOOPs, EOF resets and
         * cancels the vibrator, CLOSE only resets.
         */
        private static final int PLAY = 1;
        private static final int DELAY = 2;
        private static final int INTERVAL = 3;
        private static final int LOOP = 5;
        private static final int STOP = 9;
        private static final int EOF = 6;
        private static final int CLOSE = 7;
        private static final int NON_RICHTAP = 8;

        /**
         * Length in ms of one pass of the parsed pattern; it spaces successive LOOPs and delays
         * the final EOF.
         */
        public int totalDuration = 0;
        /**
         * Set while a DELAY-scheduled LOOP is pending. INTERVAL updates are ignored in that time,
         * and the next LOOP clears it.
         */
        public boolean delayed = false;

        /**
         * Extra pause in ms added after each pass before the next LOOP.
         */
        public int interval = 50;
        /**
         * Scale from 0 to 255. In the plain waveform path each event amplitude is multiplied by
         * amplitude/255; in the richtap path it is passed to createLoopPattern.
         */
        public int amplitude = 255;
        /**
         * Plays still to run. LOOP decrements it and schedules another pass while it stays
         * positive.
         */
        public int loopCount = 0;
        public int eventCount;
        /**
         * Waveform pairs built by parsePattern and used only when nonRichtap is true.
         */
        public long[] timings;
        public int[] timingAmplitudes;
        public int[] signalTypes;
        public int[] signalDelays;
        public int[] signalDurations;
        public String[] signalNames;
        public int[] signalAmplitudes;
        public int[] envelopePoints;
        public int[] algoTypes;

        public String pattern;
        /**
         * Set only through a NON_RICHTAP message. It picks plain waveform parsing and playback
         * over the reflective loop pattern, and resetState does not change it.
         */
        public boolean nonRichtap = false;

        public VibrationHandler(Looper looper) {
            super(looper);
        }

        /**
         * Dispatches on message.what. The bundle keys read are "pattern", "amplitude",
         * "loopCount", "delay", "interval" and "non-richtap"; a missing int or long key reads as
         * 0.
         */
        @Override
        public void handleMessage(Message message) {
            final Bundle bundle = message.getData();
            switch (message.what) {
                case NON_RICHTAP:
                    // Persists across plays until another NON_RICHTAP message changes it.
                    nonRichtap = bundle.getBoolean("non-richtap");
                    break;
                case PLAY: {
                    // Cancels any pass or end-of-play already queued, so the new pattern starts
                    // from a clean schedule.
                    removeMessages(VibrationHandler.LOOP);
                    removeMessages(VibrationHandler.EOF);

                    // Reset happens before the bundle is read, so a missing key leaves 0 rather
                    // than the previous value.
                    resetState();

                    pattern = bundle.getString("pattern");
                    amplitude = bundle.getInt("amplitude");
                    loopCount = bundle.getInt("loopCount");

                    final String jsonString = pattern;
                    final String TAG = "VibrationHandler";
                    // With nonRichtap, parsePattern fills timings and timingAmplitudes; otherwise
                    // the JSON is parsed into parallel arrays for createLoopPattern.
                    if (nonRichtap == true) {
                        parsePattern(jsonString);
                    } else {
                        try {
                            final JSONObject jsonObject = new JSONObject(jsonString);
                            final JSONArray jsonArray = jsonObject.getJSONArray("Pattern");
                            int length = jsonArray.length();
                            // At most 16 events are parsed; the per-index arrays are sized to that
                            // and trimmed later to the count actually accepted.
                            length = Math.min(length, 16);
                            final int[] signalTypes = new int[length];
                            final int[] signalDelays = new int[length];
                            final int[] signalDuration = new int[length];
                            final Vector<String> signalNames = new Vector<>();
                            final Vector<Integer> signalAmplitudes = new Vector<>();
                            final Vector<Integer> signalAlgos = new Vector<>();

                            final Vector<Integer> envelopePoints = new Vector<>(3 * 4);
                            int startTimeLast = 0;
                            int durationLast = 0;
                            int parsedCount = 0;
                            for (int i = 0; i < length; i++) {
                                final JSONObject pattern = jsonArray.getJSONObject(i);
                                final JSONObject event = pattern.getJSONObject("Event");
                                final String eventType = event.getString("EventType");
                                if (TextUtils.equals("PREBAKED", eventType)) {
                                    // Type codes sent to createLoopPattern: 1 for PREBAKED, 0 for
                                    // SINE, 2 for ENVELOPE.
                                    signalTypes[i] = 1;
                                    if (event.getInt("RelativeTime") >= startTimeLast + durationLast) {
                                        signalDelays[i] = event.getInt("RelativeTime") - startTimeLast - durationLast;
                                        String signalName = event.getString("SignalName");
                                        if (!TextUtils.isEmpty(signalName)) {
                                            // Accepts EFFECT1 to EFFECT18: one digit 1-9, or 1
                                            // followed optionally by 0-8.
                                            if (signalName.matches("^EFFECT(([1-9])|(1[0-8]?))$")) {
                                                signalNames.add(signalName);
                                            } else {
                                                Log.e(TAG, "Event " + i + ": SignalName is invalid.");
                                                break;
                                            }
                                        } else {
                                            Log.e(TAG, "Event " + i + ": SignalName is invalid.");
                                            break;
                                        }
                                        signalDuration[i] = event.getInt("Duration");
                                        startTimeLast = event.getInt("RelativeTime");
                                        durationLast = event.getInt("Duration");
                                        final int amplitude = event.getInt("Strength");
                                        // Strength must be 1..100 here, unlike the 0..255 scale
                                        // used by the waveform paths.
                                        if (amplitude >= 1 && amplitude <= 100) {
                                            signalAmplitudes.add(amplitude);
                                        } else {
                                            Log.e(TAG, "Event " + i + "amplitude must be between 1 and 100 inclusive (amplitude=" + amplitude + ")");
                                            // Drops the name just added, so signalNames and
                                            // signalAmplitudes keep one entry per accepted
                                            // PREBAKED event.
                                            signalNames.remove(signalNames.size() - 1);
                                            break;
                                        }
                                    } else {
                                        Log.e(TAG, "Event " + i + ": The RelativeTime needs smaller than " +
                                                "the sum of startTimeLast and durationLast");
                                        // A break leaves parsedCount at i, so this event and all
                                        // later ones are dropped from the trimmed arrays.
                                        break;
                                    }
                                } else if (TextUtils.equals("SINE", eventType)) {
                                    signalTypes[i] = 0;
                                    if (event.getInt("RelativeTime") >= startTimeLast + durationLast) {
                                        signalDelays[i] = event.getInt("RelativeTime") - startTimeLast - durationLast;
                                        signalDuration[i] = event.getInt("Duration");
                                        startTimeLast = event.getInt("RelativeTime");
                                        durationLast = event.getInt("Duration");
                                    } else {
                                        Log.e(TAG, "Event " + i + ": The RelativeTime of needs smaller than " +
                                                "the sum of startTimeLast and durationLast");
                                        break;
                                    }
                                } else if (TextUtils.equals("ENVELOPE", eventType)) {
                                    signalTypes[i] = 2;
                                    if (event.getInt("RelativeTime") >= startTimeLast + durationLast) {
                                        // Defaults to 0 when absent; one entry is added per
                                        // accepted ENVELOPE event, in order.
                                        int algoType = event.optInt("AlgoType", 0);
                                        signalDelays[i] = event.getInt("RelativeTime") - startTimeLast - durationLast;
                                        signalDuration[i] = event.getInt("Duration");
                                        startTimeLast = event.getInt("RelativeTime");
                                        durationLast = event.getInt("Duration");

                                        signalAlgos.add(algoType);

                                        final JSONArray points = event.getJSONArray("Points");
                                        // Exactly four points are read per envelope, each adding
                                        // time, intensity and parameter, so every envelope adds 12
                                        // ints. For example, [50, 0.6, 100] adds 50, 60, 100.
                                        for (int j = 0; j < 4; j++) {
                                            final JSONArray subPoints = points.getJSONArray(j);
                                            final int time = subPoints.getInt(0);
                                            // Intensity is scaled from a fraction to percent and
                                            // capped at 100, so 1.2 becomes 100.
                                            int algorithmValue = (int) (subPoints.getDouble(1) * 100);
                                            algorithmValue = Math.min(algorithmValue, 100);
                                            int algorithmParam = subPoints.getInt(2);
                                            envelopePoints.add(time);
                                            envelopePoints.add(algorithmValue);
                                            //非法的算法参数补0
                                            if (algorithmParam == 0 || (algorithmParam >= 50 && algorithmParam <= 500)) {
                                                envelopePoints.add(algorithmParam);
                                            } else {
                                                envelopePoints.add(0);
                                            }

                                            // Unlike the earlier checks, a mismatched last point
                                            // is only logged; the event is still kept.
                                            if (j == 3) {
                                                if (durationLast != time) {
                                                    Log.e(TAG, "Event " + i + ": the relative time of 4th point must be equal to duration");
                                                }
                                            }
                                        }
                                    } else {
                                        Log.e(TAG, "Event " + i + ": The RelativeTime of needs smaller than the sum of startTimeLast and durationLast");
                                        break;
                                    }
                                } else {
                                    // An unknown type does not stop the loop. Its slot keeps type
                                    // 0 with zero delay and duration and is still counted.
                                    Log.e(TAG, "Event " + i + ": Signal type is invalid");
                                }
                                // Counts events accepted so far; a break skips this line, which is
                                // how rejected events are left out.
                                parsedCount = i + 1;
                            }

                            // End time of the last accepted event; above 30000 ms it is only
                            // logged and still played.
                            totalDuration = startTimeLast + durationLast;
                            if (totalDuration > 30000) {
                                //如果震动时间超过30s，目前只警告不丢弃
                                Log.e(TAG, ": Pattern's duration needs less than 30000");
                            }

                            // Index-based arrays are cut to the accepted events. Names,
                            // amplitudes, points and algo types hold entries only for PREBAKED or
                            // ENVELOPE events, in their order.
                            eventCount = parsedCount;
                            this.signalTypes = Arrays.copyOf(signalTypes, eventCount);
                            this.signalDelays = Arrays.copyOf(signalDelays, eventCount);
                            this.signalDurations = Arrays.copyOf(signalDuration, eventCount);
                            this.signalNames = new String[signalNames.size()];
                            signalNames.copyInto(this.signalNames);
                            this.signalAmplitudes = new int[signalAmplitudes.size()];
                            for (int i = 0; i < signalAmplitudes.size(); i++) {
                                this.signalAmplitudes[i] = signalAmplitudes.get(i);
                            }
                            this.envelopePoints = new int[envelopePoints.size()];
                            for (int i = 0; i < envelopePoints.size(); i++) {
                                this.envelopePoints[i] = envelopePoints.get(i);
                            }
                            this.algoTypes = new int[signalAlgos.size()];
                            for (int i = 0; i < signalAlgos.size(); i++) {
                                this.algoTypes[i] = signalAlgos.get(i);
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        } catch (IllegalArgumentException ex) {
                            ex.printStackTrace();
                        }
                    }
                    // The first pass is always queued right away, even when parsing failed.
                    sendEmptyMessage(VibrationHandler.LOOP);
                    break;
                }
                // Clears pending INTERVAL and EOF messages before the delay takes over the
                // schedule.
                case DELAY:{
                    removeMessages(VibrationHandler.INTERVAL);
                    removeMessages(VibrationHandler.EOF);

                    final long delayMillis = bundle.getLong("delay");
                    // -1 or no loops left closes without another pass. After a one-shot playAct or
                    // playJsonPattern, loopCount is normally 0 from a reset, so this resets state.
                    if (delayMillis == -1 || loopCount <= 0) {
                        sendEmptyMessage(VibrationHandler.CLOSE);
                    } else {
                        // Otherwise the next pass starts once the current effect's delay has
                        // elapsed, and INTERVAL is ignored until then.
                        delayed = true;
                        sendEmptyMessageDelayed(VibrationHandler.LOOP, delayMillis);
                    }
                    break;
                }
                case INTERVAL:
                    // Ignored while a delayed LOOP is pending. Otherwise the new interval applies
                    // to the next LOOP scheduling.
                    if (!delayed) {
                        amplitude = bundle.getInt("amplitude");
                        interval = bundle.getInt("interval");

                        // With richtap, the new amplitude is applied to the running effect through
                        // the reflective createLoopParameter.
                        if (nonRichtap == false) {
                            try {
                                Class[] paramTypes = {int.class};
                                Method createLoopParameterMethod = VibrationEffect.class.getMethod("createLoopParameter", paramTypes);
                                VibrationEffect effect = (VibrationEffect) createLoopParameterMethod.invoke(null, amplitude);
                                vibrator.vibrate(effect);
                            } catch (NoSuchMethodException ex) {
                                ex.printStackTrace();
                                Log.w("VibrationHandler", "The system doesn't integrate richtap software");
                            } catch (IllegalAccessException ex) {
                                ex.printStackTrace();
                            } catch (InvocationTargetException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                    break;
                // Plays one pass of the stored pattern, then schedules either the next pass or the
                // end.
                case LOOP:
                    if (nonRichtap == true && timingAmplitudes != null) {
                        int[] amplitude_tmp;
                        // Works on a copy so that repeated scaling never changes the stored
                        // amplitudes.
                        amplitude_tmp = Arrays.copyOf(timingAmplitudes, timingAmplitudes.length);
                        for (int i = 0; i < amplitude_tmp.length; i++) {
                            // Even slots are the gaps and are forced silent.
                            if (i % 2 == 0) {
                                amplitude_tmp[i] = 0;
                            } else {
                                // Odd slots are scaled by amplitude/255 with a floor of 1: 200 at
                                // amplitude 128 gives 100.39, so 100.
                                double amplitude = amplitude_tmp[i];
                                amplitude = 1.0 * amplitude * this.amplitude / 255.0;
                                amplitude_tmp[i] = Math.max(1, (int) amplitude);
                            }
                        }
                        VibrationEffect effect = VibrationEffect.createWaveform(timings, amplitude_tmp, -1);
                        vibrator.vibrate(effect);
                    } else if (nonRichtap == false) {
                        try {
                            Class[] paramTypes = {int[].class, int[].class, int[].class, String[].class, int[].class, int[].class, int.class, int[].class};
                            Method createLoopParameterMethod = VibrationEffect.class.getMethod("createLoopPattern", paramTypes);
                            VibrationEffect effect = (VibrationEffect) createLoopParameterMethod.invoke(null, signalTypes, signalDelays, signalDurations, signalNames, signalAmplitudes, envelopePoints, amplitude, algoTypes);
                            vibrator.vibrate(effect);
                        } catch (NoSuchMethodException ex) {
                            ex.printStackTrace();
                            Log.w("VibrationHandler", "The system doesn't integrate richtap software");
                        } catch (IllegalAccessException ex) {
                            ex.printStackTrace();
                        } catch (InvocationTargetException ex) {
                            ex.printStackTrace();
                        }
                    }

                    // Clearing delayed lets INTERVAL messages take effect during this pass.
                    delayed = false;
                    // A loopCount of 0 or 1 plays once: it drops to 0 or below, and EOF follows.
                    loopCount--;
                    if (loopCount > 0) {
                        // The next pass waits for this pass plus the interval: 800 ms of pattern
                        // with a 50 ms interval gives 850 ms.
                        sendEmptyMessageDelayed(VibrationHandler.LOOP, totalDuration + interval);
                    } else {
                        // EOF waits for the pass to finish before cancelling the vibrator.
                        sendEmptyMessageDelayed(VibrationHandler.EOF, totalDuration);
                    }
                    break;
                // Ends a normal play: state is reset and the vibrator is stopped.
                case EOF:
                    resetState();
                    vibrator.cancel();
                    break;

                // Resets state without cancelling, so an effect already running plays out.
                case CLOSE:
                    resetState();
                    break;
                // Only queued LOOPs are removed; a pending EOF or DELAY still fires.
                case STOP:
                    removeMessages(VibrationHandler.LOOP);
                    break;
            }
        }

        /**
         * Resets the scalar loop state; the parsed arrays and nonRichtap are left as they were.
         */
        public void resetState() {
            totalDuration = 0;
            delayed = false;
            interval = 50;
            amplitude = 255;
            loopCount = 0;
            pattern = null;
            eventCount = 0;
        }

        /**
         * Fills timings and timingAmplitudes with gap/on pairs as in playJsonPattern and sets
         * totalDuration. LOOP zeroes the gaps and scales the on amplitudes when it plays them.
         */
        public void parsePattern(String result) {
            final String TAG = "VibrationHandler";
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray jsonArray = jsonObject.getJSONArray("Pattern");
                int length = jsonArray.length();
                length = Math.min(length, 16);
                int startTimeLast = 0;
                int durationLast = 0;
                // Replaced on every call, so a failed parse can leave arrays that are partly zero.
                timings = new long[2 * length];
                timingAmplitudes = new int[2 * length];

                for (int i = 0; i < length; i++) {
                    JSONObject pattern = jsonArray.getJSONObject(i);
                    JSONObject event = pattern.getJSONObject("Event");
                    String eventType = event.getString("EventType");
                    if (TextUtils.equals("PREBAKED", eventType)) {
                        // An overlapping event breaks parsing here, so it and all later pairs stay
                        // zero.
                        if (event.getInt("RelativeTime") >= startTimeLast + durationLast) {
                            timings[2 * i] = event.getInt("RelativeTime") - startTimeLast - durationLast;
                            timingAmplitudes[2 * i] = 0;

                            timings[2 * i + 1] = event.getInt("Duration");
                            int strength = event.getInt("Strength");
                            // Strength is read on a 0..100 scale and mapped to 0..255 with integer
                            // math: 40 gives 10200/100 = 102. No floor of 1 is applied here.
                            timingAmplitudes[2 * i + 1] = (int) (strength * 255 / 100);

                            startTimeLast = event.getInt("RelativeTime");
                            durationLast = event.getInt("Duration");
                        } else {
                            Log.e(TAG, "Event " + i + ": The RelativeTime needs smaller than the sum of startTimeLast and durationLast");
                            break;
                        }
                    } else if (TextUtils.equals("SINE", eventType)) {
                        if (event.getInt("RelativeTime") >= startTimeLast + durationLast) {
                            timings[2 * i] = event.getInt("RelativeTime") - startTimeLast - durationLast;
                            timingAmplitudes[2 * i] = 0;

                            timings[2 * i + 1] = event.getInt("Duration");
                            timingAmplitudes[2 * i + 1] = 255;

                            startTimeLast = event.getInt("RelativeTime");
                            durationLast = event.getInt("Duration");
                        } else {
                            Log.e(TAG, "Event " + i + ": The RelativeTime needs smaller than the sum of startTimeLast and durationLast");
                            break;
                        }
                    } else if (TextUtils.equals("ENVELOPE", eventType)) {
                        if (event.getInt("RelativeTime") >= startTimeLast + durationLast) {
                            timings[2 * i] = event.getInt("RelativeTime") - startTimeLast - durationLast;
                            timingAmplitudes[2 * i] = 0;

                            timings[2 * i + 1] = event.getInt("Duration");
                            JSONArray points = event.getJSONArray("Points");
                            //强度取第2、3个点的最大值
                            int maxAmplitude_1;
                            int maxAmplitude_2;
                            int maxAmplitude;
                            // Fractions are scaled by 255 and capped, then the larger of points 1
                            // and 2 wins: 0.3 and 1.5 give 76 and 255, so 255.
                            maxAmplitude_1 = Math.min((int)(points.getJSONArray(1).getDouble(1) * 255), 255);
                            maxAmplitude_2 = Math.min((int)(points.getJSONArray(2).getDouble(1) * 255), 255);
                            maxAmplitude = Math.max(maxAmplitude_1, maxAmplitude_2);
                            timingAmplitudes[2 * i + 1] = maxAmplitude;

                            startTimeLast = event.getInt("RelativeTime");
                            durationLast = event.getInt("Duration");
                            // Only logged; the envelope is still kept and parsing goes on.
                            if (points.getJSONArray(3).getInt(0) != durationLast) {
                                Log.e(TAG, "Event " + i + ": the relative time of 4th point must be equal to duration");
                            }
                        } else {
                            Log.e(TAG, "Event " + i + ": The RelativeTime needs smaller than the sum of startTimeLast and durationLast");
                            break;
                        }
                    } else {
                        // An unknown type stops parsing; later pairs stay zero.
                        Log.e(TAG, "Event " + i + ": Signal type is invalid");
                        break;
                    }
                }

                // Sets the spacing LOOP uses between passes; a value above 30000 ms is logged but
                // still used.
                totalDuration = startTimeLast + durationLast;
                if (totalDuration > 30000) {
                    Log.e(TAG, "Pattern's duration needs less than 30000");
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }
    }
}
