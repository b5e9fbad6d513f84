// Stand-in for the speech SDK's com.xiaomi.ai.api.CustomDirective namespace (not served by any
// registry): a device skill's directive, kept as the JSON tree it arrives as.
package com.xiaomi.ai.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

public class CustomDirective {
    @NamespaceName(name = "ExecuteDeviceSkill", namespace = "CustomDirective")
    public static class ExecuteDeviceSkill implements InstructionPayload {
        @Required
        private JsonNode directive;

        public JsonNode getDirective() {
            return directive;
        }
    }
}
