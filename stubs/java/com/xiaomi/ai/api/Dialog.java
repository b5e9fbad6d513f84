// Stand-in for the speech SDK's com.xiaomi.ai.api.Dialog namespace (not served by any registry): the
// instruction that ends a dialog.
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;

public class Dialog {
    @NamespaceName(name = "Finish", namespace = "Dialog")
    public static class Finish implements InstructionPayload {
    }
}
