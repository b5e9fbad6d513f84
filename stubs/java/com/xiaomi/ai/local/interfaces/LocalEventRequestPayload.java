// Stand-in for the speech SDK's on-device skill executor interface (com.xiaomi.ai.local.interfaces, not
// served by any registry): the event with its locale and dialog state.
package com.xiaomi.ai.local.interfaces;

import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.api.intent.dialog;
import com.xiaomi.common.Optional;

public class LocalEventRequestPayload {
    private Event event;
    private Optional<String> locale = Optional.none;
    private Optional<dialog.DialogState> dialogState = Optional.none;

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setLocale(Optional<String> locale) {
        this.locale = locale;
    }

    public void setDialogState(Optional<dialog.DialogState> dialogState) {
        this.dialogState = dialogState;
    }
}
