/*
 * List type for MessageData items, with no behaviour beyond ArrayList.
 */
package app.asr.ui;

import com.miui.accessibility.asr.component.datamodel.data.MessageData;

import java.util.ArrayList;

public final class MessageList extends ArrayList<MessageData> {
}
