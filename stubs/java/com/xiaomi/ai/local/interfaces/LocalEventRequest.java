// Stand-in for the speech SDK's on-device skill executor interface (com.xiaomi.ai.local.interfaces, not
// served by any registry): an event for the executor.
package com.xiaomi.ai.local.interfaces;

public class LocalEventRequest {
    private LocalEventRequestPayload payload;
    private LocalEventRequestProps props;

    public LocalEventRequestPayload getPayload() {
        return payload;
    }

    public void setPayload(LocalEventRequestPayload payload) {
        this.payload = payload;
    }

    public LocalEventRequestProps getProps() {
        return props;
    }

    public void setProps(LocalEventRequestProps props) {
        this.props = props;
    }
}
