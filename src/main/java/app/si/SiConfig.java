/*
 * Holds the interpretation settings in one private SharedPreferences file, with typed getters and
 * setters and fixed defaults: en-US for the other party's language, zh-CN for the user's own,
 * false for both mute flags, and empty for element type and scene. A single instance is created
 * lazily. Callbacks register through addListener, which also attaches the ConfigChangeListener to
 * the preferences so that changes are forwarded to the UI thread. The settings methods lock on the
 * instance, and the callback list uses its own lock.
 */
package app.si;

import logging.Logger2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SiConfig {
    public static SiConfig instance;
    public final Context appContext;
    /**
     * Weak references, so being registered does not keep a callback object alive.
     */
    public final ArrayList<WeakReference<ConfigCallback>> listeners;
    public final SharedPreferences prefs;
    /**
     * Kept in a field because SharedPreferences holds its change listeners only weakly; without a
     * strong reference the listener could be collected and stop receiving changes.
     */
    public final ConfigChangeListener listener = new ConfigChangeListener(this);


    public interface ConfigCallback {
        void onElementChanged();

        void onLanguageChanged();

        void onMuteChanged();

        void onSceneChanged();
    }

    /**
     * The first caller's context decides which preferences file is opened; contexts passed later
     * are ignored.
     */
    public static SiConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (SiConfig.class) {
                if (instance == null) {
                    instance = new SiConfig(context);
                }
            }
        }
        return instance;
    }

    public SiConfig(Context context) {
        this.listeners = new ArrayList<>();
        this.prefs = context.getSharedPreferences("com.miui.accessibility.si_preferences", Context.MODE_PRIVATE);
        this.appContext = context.getApplicationContext();
    }

    public void addListener(ConfigCallback configCallback) {
        synchronized (this.listeners) {
            // The same listener object is registered again on every add, whatever the callback.
            this.prefs.registerOnSharedPreferenceChangeListener(this.listener);
            this.listeners.add(new WeakReference<>(configCallback));
        }
    }

    public void removeListener(ConfigCallback configCallback) {
        // Compares by identity and removes only the first match; an unknown callback leaves the
        // list as it is. The preference listener stays registered.
        synchronized (this.listeners) {
            int found = -1;
            int size = this.listeners.size();
            int index = 0;
            while (true) {
                if (index >= size) {
                    break;
                } else if (this.listeners.get(index).get() == configCallback) {
                    found = index;
                    break;
                } else {
                    index++;
                }
            }
            if (found >= 0) {
                this.listeners.remove(found);
            }
        }
    }

    public synchronized void setOtherLanguage(String language) {
        this.prefs.edit().putString("key_other_language_config", language).apply();
        Logger2.info("ConfigUtil", "setOtherLangConfig: " + language);
    }

    public synchronized String getOtherLanguage() {
        String string;
        string = this.prefs.getString("key_other_language_config", "en-US");
        Logger2.info("ConfigUtil", "getOtherLang: " + string);
        return string;
    }

    public synchronized void setSelfLanguage(String language) {
        this.prefs.edit().putString("key_oneself_language_config", language).apply();
        Logger2.info("ConfigUtil", "setSelfLangConfig: " + language);
    }

    public synchronized String getSelfLanguage() {
        String string;
        string = this.prefs.getString("key_oneself_language_config", "zh-CN");
        Logger2.info("ConfigUtil", "getSelfLang: " + string);
        return string;
    }

    public synchronized String getElementType() {
        return this.prefs.getString("key_element_type", "");
    }

    public synchronized boolean isMuteOther() {
        boolean muted;
        muted = this.prefs.getBoolean("key_mute_origin_other", false);
        Logger2.info("ConfigUtil", "isMuteOther: " + muted);
        return muted;
    }

    public synchronized boolean isMuteSelf() {
        boolean muted;
        muted = this.prefs.getBoolean("key_mute_origin_oneself", false);
        Logger2.info("ConfigUtil", "isMuteSelf: " + muted);
        return muted;
    }

    /**
     * Accepts only im_call or sim_call. Anything else, including null or an empty string, is not
     * saved and returns false.
     */
    public synchronized boolean setSceneType(String sceneType) {
        if (TextUtils.equals(sceneType, "im_call") || TextUtils.equals(sceneType, "sim_call")) {
            // apply writes in the background, so true means the value was accepted, not that it
            // has reached disk.
            this.prefs.edit().putString("key_scene_type", sceneType).apply();
            Logger2.info("ConfigUtil", "setSceneType: " + sceneType);
            return true;
        }
        Logger2.warn("ConfigUtil", "Scene type is invalid");
        return false;
    }

    public synchronized String getSceneType() {
        String string;
        string = this.prefs.getString("key_scene_type", "");
        Logger2.info("ConfigUtil", "getSceneType: " + string);
        return string;
    }

}
