// Stand-in for the speech SDK's on-device skill executor interface (com.xiaomi.ai.local.interfaces, not
// served by any registry): instructions and dialog state of an event's answer.
package com.xiaomi.ai.local.interfaces;

import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.intent.dialog;
import com.xiaomi.common.Optional;

import java.util.List;

public class LocalEventResponsePayload {
    private List<Instruction<? extends InstructionPayload>> instructions;
    private Optional<dialog.DialogState> dialogState = Optional.none;
    private Boolean dialogStateChanged = Boolean.FALSE;

    public List<Instruction<? extends InstructionPayload>> getInstructions() {
        return instructions;
    }

    public void setInstructions(List<Instruction<? extends InstructionPayload>> instructions) {
        this.instructions = instructions;
    }

    public Optional<dialog.DialogState> getDialogState() {
        return dialogState;
    }

    public Boolean getDialogStateChanged() {
        return dialogStateChanged;
    }

    public void setDialogStateChanged(boolean dialogStateChanged) {
        this.dialogStateChanged = dialogStateChanged;
    }
}
