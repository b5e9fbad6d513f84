// Stand-in for the speech SDK's com.xiaomi.ai.api.Sys ("System") namespace (not served by any
// registry): the instruction that reports an error with its code.
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;

public class Sys {
    @NamespaceName(name = "Exception", namespace = "System")
    public static class Exception implements InstructionPayload {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public Exception setCode(int code) {
            this.code = code;
            return this;
        }

        public String getMessage() {
            return message;
        }

        public Exception setMessage(String message) {
            this.message = message;
            return this;
        }
    }
}
