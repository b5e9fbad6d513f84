/*
 * Sends the interpretation feature's analytics events through the OneTrackUtils base class. Each
 * track method puts its arguments into a string-keyed map, adds a fixed tip value and calls track
 * with the event name click, setting or status. One shared instance is created lazily. trackStatus
 * also records in SiConfig's preferences when it sent the event. setEventHook installs
 * StatusDauHook, so status events are counted as custom DAU events.
 */
package app.si;

import android.content.Context;

import com.miui.accessibility.common.utils.OneTrackUtils;
import com.xiaomi.onetrack.OneTrack;

import java.util.HashMap;

public final class OneTrackReporter extends OneTrackUtils {
    public static OneTrackReporter instance;

    public OneTrackReporter(Context context) {
        super(context);
    }

    /**
     * The instance is created on the first call with that call's context; contexts passed in later
     * calls are ignored.
     */
    public static OneTrackReporter getInstance2(Context context) {
        if (instance == null) {
            instance = new OneTrackReporter(context);
        }
        return instance;
    }

    public void trackClick(String element_type, String element_name, String app_name, String mode, String language) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("element_type", element_type);
        params.put("element_name", element_name);
        params.put("app_name", app_name);
        params.put("mode", mode);
        params.put("language", language);
        params.put("tip", "684.1.0.1.36053");
        track("click", params);
    }

    public void trackSetting(String element_type, String my_language, String other_language, String app_name, String mode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("element_type", element_type);
        params.put("my_language", my_language);
        params.put("other_language", other_language);
        params.put("app_name", app_name);
        params.put("mode", mode);
        params.put("tip", "684.2.1.1.36056");
        track("setting", params);
    }

    /**
     * Booleans are sent as the strings true or false, the same way trackStatus sends them.
     */
    public void trackVoiceShield(boolean my_voice_shield_status, boolean other_voice_shield_status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("my_voice_shield_status", Boolean.toString(my_voice_shield_status));
        params.put("other_voice_shield_status", Boolean.toString(other_voice_shield_status));
        params.put("tip", "684.2.2.1.36057");
        track("setting", params);
    }

    public void trackStatus(String my_language, String other_language, boolean my_voice_shield_status, boolean other_voice_shield_status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("my_voice_shield_status", Boolean.toString(my_voice_shield_status));
        params.put("other_voice_shield_status", Boolean.toString(other_voice_shield_status));
        params.put("my_language", my_language);
        params.put("other_language", other_language);
        params.put("tip", "684.1.1.1.36051");
        track("status", params);
        // The send time is saved under last_status_track_time. The lock on siConfig is the same
        // monitor that SiConfig's synchronized getters and setters use.
        SiConfig siConfig = SiConfig.getInstance(this.mContext);
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (siConfig) {
            siConfig.prefs.edit().putLong("last_status_track_time", currentTimeMillis).apply();
        }
    }

    @Override
    public void setEventHook(OneTrack onetrack) {
        // The base method runs first and StatusDauHook is set after it, so StatusDauHook replaces
        // any hook the base method set on the same object.
        super.setEventHook(onetrack);
        onetrack.setEventHook(new StatusDauHook());
    }
}
