/*
 * Caches the last seen font scale, locale, screen size in dp and orientation, and refreshes them
 * whenever its inner receiver gets a broadcast. Only a locale change has a further effect: every
 * registered listener is asked to reload its apps. The other fields are simply overwritten with
 * the current configuration values.
 */
package app.ui.insets2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import java.util.ArrayList;
import java.util.Locale;

public final class ConfigWatcher {
    /**
     * Raw list whose entries are cast to AppLoader when the locale changes, so anything else added
     * here fails with ClassCastException at that point.
     */
    public ArrayList listeners;
    public ConfigReceiver receiver;
    public IxsaLixAccessibilityService service;
    public float fontScale;
    public Locale locale;
    public int screenWidthDp;
    public int screenHeightDp;
    public int orientation;

    public final class ConfigReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            ConfigWatcher outer = ConfigWatcher.this;
            Configuration cfg = context.getResources().getConfiguration();

            if (cfg.fontScale != outer.fontScale) {
                outer.fontScale = cfg.fontScale;
            }
            // A null cached locale never equals the current one, so the first broadcast after
            // construction always triggers the reload.
            if (!cfg.locale.equals(outer.locale)) {
                outer.locale = cfg.locale;
                TextUtils.getLayoutDirectionFromLocale(outer.locale);
                for (AppLoader listener : (ArrayList<AppLoader>) outer.listeners) {
                    listener.loadApps();
                }
            }
            if (cfg.screenWidthDp != outer.screenWidthDp || cfg.screenHeightDp != outer.screenHeightDp) {
                outer.screenWidthDp = cfg.screenWidthDp;
                outer.screenHeightDp = cfg.screenHeightDp;
            }
            if (cfg.orientation != outer.orientation) {
                outer.orientation = cfg.orientation;
            }
        }
    }
}
