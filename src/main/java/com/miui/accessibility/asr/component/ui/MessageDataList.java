/*
 * ArrayList of MessageData under its own type name; adds nothing.
 */
package com.miui.accessibility.asr.component.ui;

import com.miui.accessibility.asr.component.datamodel.data.MessageData;

import java.util.ArrayList;

public final class MessageDataList extends ArrayList<MessageData> {
}
