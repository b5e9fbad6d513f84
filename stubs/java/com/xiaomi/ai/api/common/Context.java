// Stand-in for the speech SDK's com.xiaomi.ai.api.common.Context (not served by any registry): a
// context message sent with events, a ContextHeader with its payload.
package com.xiaomi.ai.api.common;

public class Context<P> extends Message<ContextHeader, P> {
    public Context() {
    }

    public Context(ContextHeader header, P payload) {
        super(header, payload);
    }
}
