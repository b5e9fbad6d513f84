/*
 * Forwards every change in SiConfig's preferences to the UI thread by posting a CallbackRunnable
 * that carries the owning SiConfig and the changed key.
 */
package app.si;

import android.content.SharedPreferences;

import com.miui.accessibility.common.utils.ThreadUtil;
import com.xiaomi.ai.vision.sdk.CallbackRunnable;

public final class ConfigChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final SiConfig siConfig;

    public ConfigChangeListener(SiConfig siConfig) {
        this.siConfig = siConfig;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        SiConfig config = this.siConfig;
        ThreadUtil.postOnUiThread(new CallbackRunnable(2, config, str));
    }
}
