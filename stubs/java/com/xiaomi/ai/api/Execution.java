// Stand-in for the speech SDK's com.xiaomi.ai.api.Execution namespace (not served by any registry):
// the context that switches parts of a request's answer off.
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.NamespaceName;

import java.util.ArrayList;
import java.util.List;

public class Execution {
    public enum RequestControlType {
        TTS,
        NLP
    }

    @NamespaceName(name = "RequestControl", namespace = "Execution")
    public static class RequestControl implements ContextPayload {
        private List<RequestControlType> disabled = new ArrayList<>();

        public RequestControl setDisabled(List<RequestControlType> disabled) {
            this.disabled = disabled;
            return this;
        }

        public List<RequestControlType> getDisabled() {
            return disabled;
        }
    }
}
