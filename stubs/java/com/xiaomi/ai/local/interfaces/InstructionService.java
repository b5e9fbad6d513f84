// Stand-in for the speech SDK's on-device skill executor interface (com.xiaomi.ai.local.interfaces, not
// served by any registry): what the executor uses to push instructions and post events itself.
package com.xiaomi.ai.local.interfaces;

import com.xiaomi.ai.api.General;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.api.common.Instruction;

public interface InstructionService {
    void pushInstructions(Instruction<General.Push> pushInstructions);

    void postEventRequest(Event<?> event);
}
