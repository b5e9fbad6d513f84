// Stand-in for the speech SDK's com.xiaomi.ai.core.Channel (not served by any registry): the
// connection events go out on.
package com.xiaomi.ai.core;

import com.xiaomi.ai.api.common.Event;

public interface Channel {
    boolean postEvent(Event event);
}
