// Stand-in for the speech SDK's on-device skill executor interface (com.xiaomi.ai.local.interfaces, not
// served by any registry): who asks, from which device, and whether it is online.
package com.xiaomi.ai.local.interfaces;

import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.common.Context;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.common.Optional;

import java.util.List;

public class LocalSkillRequestProps {
    private String requestId;
    private Settings.ClientInfo clientInfo;
    private List<Context<ContextPayload>> contexts;
    private Boolean networkAvailable;
    private Optional<DeviceInfo> deviceInfo = Optional.none;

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

    public void setNetworkAvailable(Boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }

    public void setDeviceInfo(Optional<DeviceInfo> deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public static class DeviceInfo {
        private String appId;
        private String userAgent;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setUserAgent(String userAgent) {
            this.userAgent = userAgent;
        }
    }
}
