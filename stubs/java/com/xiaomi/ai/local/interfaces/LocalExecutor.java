// Stand-in for the speech SDK's on-device skill executor interface (com.xiaomi.ai.local.interfaces, not
// served by any registry): runs local skills over a request. The stand-in
// has no skills: a skill request comes back with its own instructions unchanged and an event
// request with no instructions, each with both change flags false.
package com.xiaomi.ai.local.interfaces;

import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.InstructionPayload;

import java.util.ArrayList;
import java.util.function.Consumer;

public class LocalExecutor {
    private InstructionService instructionService;

    public void setInstructionService(InstructionService instructionService) {
        this.instructionService = instructionService;
    }

    public InstructionService getInstructionService() {
        return instructionService;
    }

    public LocalSkillResponse process(LocalSkillRequest request) {
        LocalSkillResponsePayload payload = new LocalSkillResponsePayload();
        payload.setInstructions(request.getPayload().getInstructions());
        payload.setTtsChanged(false);
        payload.setDialogStateChanged(false);
        return new LocalSkillResponse(request.getProps().getRequestId(), payload);
    }

    public void eventAsyncProcess(LocalEventRequest request, Consumer<LocalEventResponse> callback) {
        LocalEventResponsePayload payload = new LocalEventResponsePayload();
        payload.setInstructions(new ArrayList<Instruction<? extends InstructionPayload>>());
        payload.setDialogStateChanged(false);
        callback.accept(new LocalEventResponse(request.getProps().getRequestId(), 0, payload));
    }

    public void cancel(String requestId) {
    }
}
