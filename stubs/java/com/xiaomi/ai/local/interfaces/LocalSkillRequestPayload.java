// Stand-in for the speech SDK's on-device skill executor interface (com.xiaomi.ai.local.interfaces, not
// served by any registry): the query with the server's instructions.
package com.xiaomi.ai.local.interfaces;

import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.intent.dialog;
import com.xiaomi.common.Optional;

import java.util.List;

public class LocalSkillRequestPayload {
    private String query;
    private List<Instruction<? extends InstructionPayload>> instructions;
    private Optional<String> locale = Optional.none;
    private Optional<dialog.DialogState> dialogState = Optional.none;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public List<Instruction<? extends InstructionPayload>> getInstructions() {
        return instructions;
    }

    public void setInstructions(List<Instruction<? extends InstructionPayload>> instructions) {
        this.instructions = instructions;
    }

    public void setLocale(Optional<String> locale) {
        this.locale = locale;
    }

    public void setDialogState(Optional<dialog.DialogState> dialogState) {
        this.dialogState = dialogState;
    }
}
