// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.domain.Device (not served by any
// registry): only the type that Template.ActionSingleBoxItem names.
package com.xiaomi.ai.api.intent.domain;

public class Device {
    public static class DeviceType {
    }
}
