// Stand-in for the speech SDK's com.xiaomi.ai.android.capability.InstructionCapability (not served by
// any registry): receives each instruction of the engine's answers; true when handled.
package com.xiaomi.ai.android.capability;

import com.xiaomi.ai.api.common.Instruction;

public abstract class InstructionCapability extends Capability {
    public abstract boolean process(Instruction instruction);
}
