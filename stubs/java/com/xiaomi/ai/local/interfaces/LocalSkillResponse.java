// Stand-in for the speech SDK's on-device skill executor interface (com.xiaomi.ai.local.interfaces, not
// served by any registry): the executor's answer to a skill request.
package com.xiaomi.ai.local.interfaces;

public class LocalSkillResponse {
    private final String requestId;
    private final LocalSkillResponsePayload payload;

    public LocalSkillResponse(String requestId, LocalSkillResponsePayload payload) {
        this.requestId = requestId;
        this.payload = payload;
    }

    public String getRequestId() {
        return requestId;
    }

    public LocalSkillResponsePayload getPayload() {
        return payload;
    }
}
