// Stand-in for the speech SDK's on-device skill executor interface (com.xiaomi.ai.local.interfaces, not
// served by any registry): the executor's answer to an event.
package com.xiaomi.ai.local.interfaces;

public class LocalEventResponse {
    private final String requestId;
    private final int stdStatus;
    private final LocalEventResponsePayload payload;

    public LocalEventResponse(String requestId, int stdStatus, LocalEventResponsePayload payload) {
        this.requestId = requestId;
        this.stdStatus = stdStatus;
        this.payload = payload;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getStdStatus() {
        return stdStatus;
    }

    public LocalEventResponsePayload getPayload() {
        return payload;
    }
}
