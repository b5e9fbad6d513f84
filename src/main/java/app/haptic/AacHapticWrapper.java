/*
 * Plays vibration feedback through one shared wrapper around a linear motor helper, plus a static
 * path that plays haptic effect files. For JSON patterns with richtap support, the file is parsed
 * into parallel arrays of event types, gaps, durations, signal names, strengths, envelope points
 * and algorithm types. An effect is then built from them by reflection and vibrated. The
 * ext-haptic methods check motor and per-id support before playing, and performExtHaptic can also
 * schedule a one-time tip notification. effectNames only supplies file names for log messages
 * here.
 */
package app.haptic;

import android.content.Context;
import android.os.VibrationEffect;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import core.ContextHolder;

import app.haptic3.AacHapticUtils;
import app.packages.PackageLists;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ThreadUtil;

import haptic.event.AccessibilityFeedback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import logging.HapticLog;

import miui.util.HapticFeedbackUtil;

import motor.LinearMotorHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 震动反馈封装
 */
public final class AacHapticWrapper {
    /**
     * Filled once in the static initializer and read only to add a name to log lines; an id
     * without an entry logs as null.
     */
    public static final ArrayMap<Integer, String> effectNames = new ArrayMap<>();
    /**
     * Created lazily by getInstance; all instance state such as tipShown lives on this single
     * wrapper.
     */
    public static AacHapticWrapper instance;

    /**
     * Built when the instance is constructed, so ContextHolder's context must already be set before the
     * first getInstance call.
     */
    public final LinearMotorHelper motor = new LinearMotorHelper((Context) ContextHolder.getInstance().context);
    /**
     * Set the first time performExtHaptic schedules the tip, so one wrapper schedules it at most
     * once even while the stored preference stays false.
     */
    public boolean tipShown;

    /**
     * Checks, then checks again under the class lock, so concurrent first calls construct only one
     * wrapper.
     */
    public static AacHapticWrapper getInstance() {
        if (instance == null) {
            synchronized (AacHapticWrapper.class) {
                if (instance == null) {
                    instance = new AacHapticWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * 播放震动文件：JSON 模式被解析后通过反射调用 VibrationEffect.createPattern
     */
    public static void playHapticFile(int type, File file, int strategy) {
        // The name is used only in debug logs; a null file is shown as "not file".
        String name = file != null ? file.getName() : "not file";
        // Only type 0 plays anything; any other type just logs.
        if (type == 0) {
            MiuiA11yLogUtil.logDebugIfLoggable("AACHapticUtilsWrapper", "HapticType 0 File: " + name);
            // Strategy 0 handles .json pattern files here; any other strategy hands the absolute
            // path to playAct.
            if (strategy == 0) {
                AacHapticUtils hapticUtils = AacHapticUtils.getInstance();
                // AacHapticUtils must be initialised first; without a vibrator an error is logged
                // and nothing plays.
                if (hapticUtils.vibrator == null) {
                    Log.e("AACHapticUtils", "Please call the init method");
                } else if (AacHapticUtils.isValidActFile(file.getPath(), ".json")) {
                    StringBuilder builder = new StringBuilder();
                    // Lines are joined without separators, which JSON parsing tolerates. A read
                    // failure is printed, and parsing goes on with whatever text was collected.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            builder.append(line);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String content = builder.toString();
                    if (hapticUtils.vibrator == null) {
                        Log.e("AACHapticUtils", "Please call the init method");
                    } else if (!hapticUtils.richtapSupported) {
                        hapticUtils.playJsonPattern(content);
                    } else {
                        try {
                            // The document needs a top-level "Pattern" array whose items each wrap
                            // an "Event" object. A missing key throws JSONException, which is
                            // caught at the end, so nothing plays.
                            JSONArray pattern = new JSONObject(content).getJSONArray("Pattern");
                            // At most 16 events are read. The arrays are sized to this count, and
                            // slots left unfilled after an early break stay 0.
                            int eventCount = Math.min(pattern.length(), 16);
                            int[] eventTypes = new int[eventCount];
                            int[] relativeTimes = new int[eventCount];
                            int[] durations = new int[eventCount];
                            Vector<String> signalNames = new Vector<>();
                            Vector<Integer> strengths = new Vector<>();
                            Vector<Integer> algoTypes = new Vector<>();
                            // Envelope points are flattened as time, intensity and frequency
                            // triples, four per envelope event, which gives twelve values per
                            // event.
                            Vector<Integer> points = new Vector<>(12);
                            // These hold the RelativeTime and Duration of the last accepted event;
                            // each gap is measured from where that event ends.
                            int lastStart = 0;
                            int lastDuration = 0;
                            for (int index = 0; index < eventCount; index++) {
                                JSONObject event = pattern.getJSONObject(index).getJSONObject("Event");
                                String eventType = event.getString("EventType");
                                boolean isPrebaked = TextUtils.equals("PREBAKED", eventType);
                                if (isPrebaked) {
                                    // An event may not start before the previous one ends;
                                    // otherwise the loop stops and only the earlier events are
                                    // kept.
                                    if (event.getInt("RelativeTime") < lastStart + lastDuration) {
                                        Log.e("AACHapticUtils",
                                                "Event " + index
                                                + ": the RelativeTime needs smaller than the sum of startTimeLast and durationLast.");
                                    } else {
                                        String signalName = event.getString("SignalName");
                                        // Accepts EFFECT1 through EFFECT18 with no leading zero;
                                        // EFFECT19 or EFFECT01 fail.
                                        if (!TextUtils.isEmpty(signalName) && signalName.matches("^EFFECT([1-9]|(1[0-8]?))$")) {
                                            int strength = event.getInt("Strength");
                                            if (strength >= 1 && strength <= 100) {
                                                eventTypes[index] = 1;
                                                // The gap is taken from the previous event's end:
                                                // with a prior event at 0 lasting 100 and this one
                                                // at 150, the stored value is 50.
                                                relativeTimes[index] = event.getInt("RelativeTime") - lastStart - lastDuration;
                                                signalNames.add(signalName);
                                                lastStart = event.getInt("RelativeTime");
                                                lastDuration = event.getInt("Duration");
                                                durations[index] = event.getInt("Duration");
                                                strengths.add(Integer.valueOf(strength));
                                                // continue skips the break below; every failed check
                                                // in this branch falls through to that break and
                                                // ends parsing.
                                                continue;
                                            }
                                            Log.e("AACHapticUtils",
                                                    "Event " + index
                                                    + ": strength must be between 1 and 100 inclusive (strength=" + strength
                                                    + ")");
                                        } else {
                                            Log.e("AACHapticUtils", "Event " + index + ": SignalName is invalid.");
                                        }
                                    }
                                    break;
                                }
                                if (!TextUtils.equals("SINE", eventType)) {
                                    if (TextUtils.equals("ENVELOPE", eventType)) {
                                        if (event.getInt("RelativeTime") < lastStart + lastDuration) {
                                            Log.e("AACHapticUtils",
                                                    "Event " + index
                                                    + ": the RelativeTime needs smaller than the sum of startTimeLast and durationLast");
                                            break;
                                        }
                                        eventTypes[index] = 2;
                                        // AlgoType defaults to 0 when absent; one entry is added
                                        // per envelope event.
                                        int algoType = event.optInt("AlgoType", 0);
                                        relativeTimes[index] = event.getInt("RelativeTime") - lastStart - lastDuration;
                                        durations[index] = event.getInt("Duration");
                                        lastStart = event.getInt("RelativeTime");
                                        lastDuration = event.getInt("Duration");
                                        algoTypes.add(Integer.valueOf(algoType));
                                        JSONArray envelopePoints = event.getJSONArray("Points");
                                        // Exactly four points are read; a Points array with fewer
                                        // than four makes getJSONArray throw JSONException, and
                                        // nothing plays.
                                        for (int pointIndex = 0; pointIndex < 4; pointIndex++) {
                                            JSONArray point = envelopePoints.getJSONArray(pointIndex);
                                            int pointTime = point.getInt(0);
                                            // Intensity is a fraction scaled to percent, truncated
                                            // and capped: 0.5 gives 50, 0.999 gives 99, 1.3 gives
                                            // 100.
                                            int intensity = Math.min((int) (point.getDouble(1) * 100.0), 100);
                                            int frequency = point.getInt(2);
                                            points.add(Integer.valueOf(pointTime));
                                            points.add(Integer.valueOf(intensity));
                                            // 频率超出 50~500 范围时置 0
                                            if (frequency != 0 && (frequency < 50 || frequency > 500)) {
                                                // A frequency of 0 passes through unchanged; for
                                                // example, 40 or 600 become 0 while 200 is kept.
                                                frequency = 0;
                                            }
                                            points.add(Integer.valueOf(frequency));
                                            // The fourth point's time must equal the event's
                                            // Duration. A mismatch is only logged, because the
                                            // triple is already added and the event is kept.
                                            if (pointIndex == 3 && lastDuration != pointTime) {
                                                Log.e("AACHapticUtils",
                                                        "Event " + index
                                                        + ": the relative time of 4th point must be equal to duration");
                                                break;
                                            }
                                        }
                                        continue;
                                    }
                                    // Any EventType other than PREBAKED, SINE or ENVELOPE stops
                                    // parsing here.
                                    Log.e("AACHapticUtils", "Event " + index + ": Signal type is invalid");
                                    break;
                                }
                                // SINE events record type 0 and add no signal name, strength,
                                // algorithm type or points.
                                eventTypes[index] = 0;
                                if (event.getInt("RelativeTime") < lastStart + lastDuration) {
                                    Log.e("AACHapticUtils",
                                            "Event " + index
                                            + ": the RelativeTime needs smaller than the sum of startTimeLast and durationLast");
                                    break;
                                }
                                relativeTimes[index] = event.getInt("RelativeTime") - lastStart - lastDuration;
                                durations[index] = event.getInt("Duration");
                                lastStart = event.getInt("RelativeTime");
                                lastDuration = event.getInt("Duration");
                            }
                            // The pattern length is the end of the last accepted event, e.g. start
                            // 900 plus duration 200 gives 1100. Above 30000 the method returns
                            // without vibrating.
                            int totalDuration = lastStart + lastDuration;
                            if (totalDuration > 30000) {
                                Log.e("AACHapticUtils", "Pattern's duration need less than 30000");
                                return;
                            }
                            // The lists become arrays: names and strengths hold one entry per
                            // PREBAKED event, algorithm types one per ENVELOPE event, and points
                            // twelve per ENVELOPE event.
                            String[] signalNameArray = new String[signalNames.size()];
                            signalNames.copyInto(signalNameArray);
                            int[] strengthArray = new int[strengths.size()];
                            for (int i = 0; i < strengths.size(); i++) {
                                strengthArray[i] = strengths.get(i);
                            }
                            int[] pointArray = new int[points.size()];
                            for (int i = 0; i < points.size(); i++) {
                                pointArray[i] = points.get(i);
                            }
                            int[] algoTypeArray = new int[algoTypes.size()];
                            for (int i = 0; i < algoTypes.size(); i++) {
                                algoTypeArray[i] = algoTypes.get(i);
                            }
                            // Message 9 is sent to the utils handler before the effect is built.
                            hapticUtils.handler.sendEmptyMessage(9);
                            try {
                                Class<?>[] parameterTypes = {int[].class, int[].class, int[].class, String[].class, int[].class,
                                        int[].class, int.class, int[].class};
                                // createPattern is found by reflection with eight parameters; if
                                // the platform lacks it, a warning is logged and nothing vibrates.
                                Method method = VibrationEffect.class.getMethod("createPattern", parameterTypes);
                                Object[] args = new Object[8];
                                args[0] = eventTypes;
                                args[1] = relativeTimes;
                                args[2] = durations;
                                args[3] = signalNameArray;
                                // The fixed 255 fills the single int parameter, the seventh
                                // argument.
                                Integer gain = 255;
                                args[4] = strengthArray;
                                args[5] = pointArray;
                                args[6] = gain;
                                args[7] = algoTypeArray;
                                VibrationEffect effect = (VibrationEffect) method.invoke(null, args);
                                hapticUtils.vibrator.vibrate(effect);
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                                Log.w("AACHapticUtils", "The system doesn't integrate richtap software");
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                            // The delay is scheduled with the pattern length even when the
                            // reflective call failed, since those exceptions are caught above.
                            hapticUtils.scheduleDelay(totalDuration);
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                AacHapticUtils.getInstance().playAct(file.getAbsolutePath());
            }
        } else {
            MiuiA11yLogUtil.logDebugIfLoggable("AACHapticUtilsWrapper", "HapticType 1 TO DO  File: " + name);
        }
    }

    /**
     * Passes true as the second argument; any exception, including one for an unsupported id, is
     * printed and logged instead of propagating.
     */
    public final void playNormalHaptic(int id) {
        try {
            MiuiA11yLogUtil.logDebugIfLoggable("AACHapticUtilsWrapper", "playNormalHapticPatternById id:" + id);
            this.motor.playPattern(id, true);
        } catch (Exception e) {
            e.printStackTrace();
            MiuiA11yLogUtil.w("AACHapticUtilsWrapper", "Not support this id:" + id);
        }
    }

    /**
     * Unlike playNormalHaptic, this checks linearSupported first, passes false, and lets
     * exceptions from playPattern propagate.
     */
    public final void performNormalHaptic(int id) {
        LinearMotorHelper linearMotorHelper = this.motor;
        if (LinearMotorHelper.linearSupported) {
            MiuiA11yLogUtil.logDebugIfLoggable("AACHapticUtilsWrapper", "performNormalHapticFeedback id:" + id);
            linearMotorHelper.playPattern(id, false);
            return;
        }
        MiuiA11yLogUtil.logDebugIfLoggable("AACHapticUtilsWrapper", "Not support linearMotor! id:" + id);
    }

    public final void performExtHaptic(int id) {
        LinearMotorHelper linearMotorHelper = this.motor;
        // Cancels any pending tip runnable owned by AccessibilityFeedback before deciding on this
        // class's own tip.
        ThreadUtil.getUiThreadHandler().removeCallbacks(AccessibilityFeedback.getInstance().tipRunnable);
        Context context = (Context) ContextHolder.getInstance().context;
        // The tip is scheduled only while "is_show_tip" is false, which is also the default when
        // unset, and this wrapper has not scheduled it yet. TipNotifier then runs on the UI thread
        // after 120000 ms.
        if (!context.getSharedPreferences("haptic_sha_pref", 0)
                .getBoolean("is_show_tip", false)) {
            if (!this.tipShown) {
                this.tipShown = true;
                MiuiA11yLogUtil.i("AACHapticUtilsWrapper", "pending show haptic tip");
                ThreadUtil.postDelayedOnUiThread(new TipNotifier(), 120000);
            }
        }
        try {
            // Support needs a linear motor and a feedback util. With ext support the util decides
            // per id; otherwise only ids 0 to 160 qualify, so every id from 173 to 191 in
            // effectNames counts as unsupported.
            if (LinearMotorHelper.linearSupported) {
                boolean isSupport = false;
                if (linearMotorHelper.feedbackUtil != null) {
                    if (LinearMotorHelper.extSupported) {
                        isSupport = linearMotorHelper.feedbackUtil.isSupportExtHapticFeedback(id);
                    } else {
                        isSupport = id >= 0 && id <= 160;
                    }
                }
                if (isSupport) {
                    MiuiA11yLogUtil.logDebugIfLoggable("AACHapticUtilsWrapper", "performExtHapticFeedback id:" + id + " file:" + effectNames.get(id));
                    linearMotorHelper.playEffect(id);
                    return;
                }
                // An unsupported id is only logged; nothing plays.
                MiuiA11yLogUtil.logDebugIfLoggable("AACHapticUtilsWrapper", "Not support this rtp:" + "$rtpEffectId! id:" + id + " file:" + effectNames.get(id));
                return;
            }
            MiuiA11yLogUtil.logDebugIfLoggable("AACHapticUtilsWrapper", "Not support linearMotor! id:" + id
                    + " file:" + effectNames.get(id));
        } catch (Exception e) {
            e.printStackTrace();
            MiuiA11yLogUtil.w("AACHapticUtilsWrapper", "Not support this id:" + id + " file:" + effectNames.get(id));
        }
    }

    public final void performHapticForEvent(int id, AccessibilityEvent event) {
        // A null event still plays the effect with no package check. An event without a package
        // name plays nothing and logs nothing.
        if (event == null || event.getPackageName() == null) {
            if (event == null) {
                MiuiA11yLogUtil.logDebugIfLoggable("AACHapticUtilsWrapper", "AccessibilityEvent is empty");
                performExtHaptic(id);
                return;
            }
            return;
        }
        // Otherwise the effect plays only when the source package is listed in
        // PackageLists.systemPackages.
        if (PackageLists.systemPackages.contains(event.getPackageName().toString())) {
            performExtHaptic(id);
        } else {
            MiuiA11yLogUtil.logDebugIfLoggable("AACHapticUtilsWrapper", "package " + event.getPackageName() + " not in haptic packages white list");
        }
    }

    /**
     * Uses the same support check as performExtHaptic but never schedules the tip, and plays
     * through HapticFeedbackUtil directly instead of the motor helper.
     */
    public final void performExtHapticAlways(int id, boolean isAlways) {
        LinearMotorHelper linearMotorHelper = this.motor;
        ThreadUtil.getUiThreadHandler().removeCallbacks(AccessibilityFeedback.getInstance().tipRunnable);
        try {
            if (LinearMotorHelper.linearSupported) {
                boolean isSupport = false;
                if (linearMotorHelper.feedbackUtil != null) {
                    if (LinearMotorHelper.extSupported) {
                        isSupport = linearMotorHelper.feedbackUtil.isSupportExtHapticFeedback(id);
                    } else {
                        isSupport = id >= 0 && id <= 160;
                    }
                }
                if (isSupport) {
                    MiuiA11yLogUtil.logDebugIfLoggable("AACHapticUtilsWrapper", "performExtHapticFeedback id:" + id + " file:" + effectNames.get(id));
                    HapticFeedbackUtil hapticFeedbackUtil = linearMotorHelper.feedbackUtil;
                    if (hapticFeedbackUtil != null) {
                        HapticLog.log("performExtHapticFeedback: effectId: " + id + ", always: " + isAlways);
                        // The always flag takes effect only when alwaysSupported is set; otherwise
                        // the single-argument call is used.
                        if (LinearMotorHelper.alwaysSupported && isAlways) {
                            hapticFeedbackUtil.performExtHapticFeedback(id, true);
                            return;
                        } else {
                            hapticFeedbackUtil.performExtHapticFeedback(id);
                            return;
                        }
                    }
                    return;
                }
                MiuiA11yLogUtil.logDebugIfLoggable("AACHapticUtilsWrapper", "Not support this rtp:" + "$rtpEffectId! id:" + id + " file:" + effectNames.get(id));
                return;
            }
            MiuiA11yLogUtil.logDebugIfLoggable("AACHapticUtilsWrapper", "Not support linearMotor! id:" + id
                    + " file:" + effectNames.get(id));
        } catch (Exception e) {
            e.printStackTrace();
            MiuiA11yLogUtil.w("AACHapticUtilsWrapper", "Not support this id:" + id + " file:" + effectNames.get(id));
        }
    }

    static {
        // Key -1 holds a view resource name rather than a file name, and it still serves only as
        // log text.
        effectNames.put(-1, "com.android.settings:id/time_container");
        effectNames.put(179, "signal_inputbox_rtp.json");
        effectNames.put(188, "signal_tab_rtp.json");
        effectNames.put(184, "signal_picker_rtp.json");
        effectNames.put(186, "signal_seekbar_rtp.json");
        effectNames.put(183, "signal_list_rtp.json");
        effectNames.put(187, "signal_switch_rtp.act");
        effectNames.put(189, "signal_text_rtp.json");
        effectNames.put(182, "signal_list_highlight_rtp.json");
        effectNames.put(175, "signal_button_rtp.act");
        effectNames.put(173, "signal_button_highlight_rtp.json");
        effectNames.put(174, "signal_button_negative_rtp.json");
        effectNames.put(176, "signal_clock_high_rtp.act");
        effectNames.put(178, "signal_clock_unit_rtp.json");
        effectNames.put(180, "signal_key_high_rtp.act");
        effectNames.put(181, "signal_key_unit_rtp.json");
        effectNames.put(185, "signal_popup_rtp.act");
        effectNames.put(190, "signal_transition_light_rtp.json");
        effectNames.put(191, "signal_transition_rtp.json");
    }
}
