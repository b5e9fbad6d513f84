// Stand-in for the speech SDK's on-device skill executor interface (com.xiaomi.ai.local.interfaces, not
// served by any registry): a server answer for local skills to rewrite.
package com.xiaomi.ai.local.interfaces;

public class LocalSkillRequest {
    private LocalSkillRequestPayload payload;
    private LocalSkillRequestProps props;

    public LocalSkillRequestPayload getPayload() {
        return payload;
    }

    public void setPayload(LocalSkillRequestPayload payload) {
        this.payload = payload;
    }

    public LocalSkillRequestProps getProps() {
        return props;
    }

    public void setProps(LocalSkillRequestProps props) {
        this.props = props;
    }
}
