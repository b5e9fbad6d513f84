// Stand-in for the analytics SDK's com.xiaomi.onetrack.DefaultEventHook (vendor SDK, not served): the
// hook an app installs to say which of its events count as daily-active events; none by default.
package com.xiaomi.onetrack;

public class DefaultEventHook {

    public boolean isCustomDauEvent(String eventName) {
        return false;
    }
}
