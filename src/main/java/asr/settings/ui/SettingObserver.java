/*
 * Reloads SettingsStore from the stored context on every change notification. The handler passed
 * to the constructor decides which thread onChange runs on.
 */
package asr.settings.ui;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.miui.accessibility.asr.component.setttings.SettingsStore;

public final class SettingObserver extends ContentObserver {
    public final Context context;

    public SettingObserver(Handler handler, Context context) {
        super(handler);
        this.context = context;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        SettingsStore.loadSettings(this.context);
    }
}
