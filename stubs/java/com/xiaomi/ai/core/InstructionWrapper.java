// Stand-in for the speech SDK's com.xiaomi.ai.core.InstructionWrapper (not served by any registry):
// an instruction together with the text it was read from.
package com.xiaomi.ai.core;

import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.InstructionPayload;

public class InstructionWrapper<T extends InstructionPayload> {
    private final Instruction<T> instruction;
    private final String raw;

    public InstructionWrapper(Instruction<T> instruction, String raw) {
        this.instruction = instruction;
        this.raw = raw;
    }

    public Instruction<T> getInstruction() {
        return instruction;
    }

    public String getRaw() {
        return raw;
    }
}
