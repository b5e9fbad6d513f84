// Stand-in for the speech SDK's com.xiaomi.ai.api.Settings namespace (not served by any registry): only
// the types that the API model's fields name, as plain value classes.
package com.xiaomi.ai.api;

public class Settings {
    public static class AsrConfig {
    }

    public static class ClientInfo {
        private com.xiaomi.common.Optional<Long> capabilities_version = com.xiaomi.common.Optional.none;

        public ClientInfo setCapabilitiesVersion(long capabilitiesVersion) {
            this.capabilities_version = com.xiaomi.common.Optional.of(capabilitiesVersion);
            return this;
        }
    }

    public static class NlpConfig {
    }

    public static class TtsConfig {
    }
}
