/*
 * Marks only events named status as custom DAU events; any other name returns false.
 */
package app.si;

import android.text.TextUtils;

import com.xiaomi.onetrack.DefaultEventHook;

public final class StatusDauHook extends DefaultEventHook {
    @Override
    public boolean isCustomDauEvent(String eventName) {
        if (TextUtils.equals(eventName, "status")) {
            return true;
        }
        return false;
    }
}
