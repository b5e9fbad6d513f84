/*
 * Callback contract for a view that shows a message list, takes a selection, resets, and appends a
 * single message.
 */
package app.message;

import com.miui.accessibility.asr.component.datamodel.data.MessageData;

import java.util.ArrayList;
import java.util.List;

public interface MessageListener {
    void showMessages(List messages);

    void setSelectedMessages(ArrayList selected);

    void reset();

    void addMessage(MessageData message);
}
