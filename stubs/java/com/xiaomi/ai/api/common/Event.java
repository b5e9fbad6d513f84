// Stand-in for the speech SDK's com.xiaomi.ai.api.common.Event (not served by any registry): an
// event message, an EventHeader with its payload and the contexts sent along.
package com.xiaomi.ai.api.common;

import java.util.ArrayList;
import java.util.List;

public class Event<P extends EventPayload> extends Message<EventHeader, P> {
    private List<Context> context = new ArrayList<>();

    public Event() {
    }

    public Event(EventHeader header, P payload) {
        super(header, payload);
    }

    public String getId() {
        return getHeader().getId();
    }

    public List<Context> getContext() {
        return context;
    }

    public List<Context> getContexts() {
        return context;
    }

    public Event<P> addContext(Context ctx) {
        context.add(ctx);
        return this;
    }
}
