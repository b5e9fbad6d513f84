// Stand-in for the speech SDK's on-device skill executor interface (com.xiaomi.ai.local.interfaces, not
// served by any registry): who asks, and in which contexts.
package com.xiaomi.ai.local.interfaces;

import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.common.Context;
import com.xiaomi.ai.api.common.ContextPayload;

import java.util.List;

public class LocalEventRequestProps {
    private String requestId;
    private Settings.ClientInfo clientInfo;
    private List<Context<ContextPayload>> contexts;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setClientInfo(Settings.ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public void setContexts(List<Context<ContextPayload>> contexts) {
        this.contexts = contexts;
    }
}
