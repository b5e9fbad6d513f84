// Stand-in for the speech SDK's com.xiaomi.ai.api.common.Instruction (not served by any registry):
// an instruction message, an InstructionHeader with its payload.
package com.xiaomi.ai.api.common;

import com.xiaomi.common.Optional;

public class Instruction<P extends InstructionPayload> extends Message<InstructionHeader, P> {
    public Instruction() {
    }

    public Instruction(InstructionHeader header, P payload) {
        super(header, payload);
    }

    public Optional<String> getDialogId() {
        return getHeader().getDialogId();
    }

    public void setDialogId(String dialogId) {
        getHeader().setDialogId(dialogId);
    }
}
