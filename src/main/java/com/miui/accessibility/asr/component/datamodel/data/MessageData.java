/*
 * Holds one row of the messages table, with a field for each column. It also provides the column
 * list used for indexed reads, the matching INSERT statement, equality based on the string form,
 * and Parcelable support. Fields are public and are filled either through create or by the parcel
 * CREATOR.
 */
package com.miui.accessibility.asr.component.datamodel.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;

public class MessageData implements Parcelable {
    public static final String OWNER_SENDER_ID = "0";
    public static final String ENGINE_SENDER_ID = "1";

    /**
     * This order is the contract for reads by index elsewhere, such as index 2 for
     * received_timestamp.
     */
    public static final String[] COLUMNS = { "_id", "sender_id", "received_timestamp", "text", "begin_time", "type",
        "last_visible_message_timestamp" };
    /**
     * copyOfRange skips _id, leaving six columns for six placeholders: sender_id,
     * received_timestamp, text, begin_time, type, last_visible_message_timestamp. Bound values
     * must follow that order, and a new column needs another "?".
     */
    public static final String INSERT_SQL =
            "INSERT INTO messages ( " + TextUtils.join(", ", Arrays.copyOfRange(COLUMNS, 1, COLUMNS.length))
                    + ") VALUES (?, ?, ?, ?, ?, ?)";

    public String messageId;
    public String senderId;
    public long receivedTimestamp;
    public String text;
    public String beginTime;
    public String type;
    public long lastVisibleMessageTimestamp;

    public MessageData() {
    }

    /**
     * The int argument is ignored; CREATOR uses this constructor before filling every field from
     * the parcel.
     */
    public MessageData(int ignored) {
    }

    public static MessageData create(final String messageId, final String senderId, final String text,
            String beginTime, String type, final long receivedTimestamp,
            final long lastVisibleMessageTimestamp) {
        final MessageData data = new MessageData();
        data.messageId = messageId;
        data.senderId = senderId;
        data.text = text;
        data.beginTime = beginTime;
        data.type = type;
        data.receivedTimestamp = receivedTimestamp;
        data.lastVisibleMessageTimestamp = lastVisibleMessageTimestamp;
        return data;
    }

    /**
     * Two instances are equal when all seven fields render the same in toString, so adding a field
     * to toString changes equality.
     */
    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageData)) return false;
        MessageData that = (MessageData) other;
        return this.toString().equals(that.toString());
    }

    /**
     * Built from the same toString as equals, so equal objects get equal hash codes.
     */
    @Override public final int hashCode() {
        return this.toString().hashCode();
    }

    @Override public final String toString() {
        return "MessageData{" + "mMessageId='" + messageId + '\'' + ", mSenderId='" + senderId + '\''
                + ", mReceivedTimestamp=" + receivedTimestamp + ", mText='" + text + '\'' + ", mBeginTime='" + beginTime
                + '\'' + ", mType='" + type + '\'' + ", mLastVisibleMessageTimestamp=" + lastVisibleMessageTimestamp
                + '}';
    }

    @Override public final int describeContents() {
        return 0;
    }

    /**
     * The write order (string, string, long, string, string, string, long) must match the read
     * order in createFromParcel exactly, or fields shift.
     */
    @Override public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.messageId);
        dest.writeString(this.senderId);
        dest.writeLong(this.receivedTimestamp);
        dest.writeString(this.text);
        dest.writeString(this.beginTime);
        dest.writeString(this.type);
        dest.writeLong(this.lastVisibleMessageTimestamp);
    }

    public static final Creator<MessageData> CREATOR = new Creator() {
        public final MessageData createFromParcel(Parcel source) {
            MessageData object = new MessageData(0);
            object.messageId = source.readString();
            object.senderId = source.readString();
            object.receivedTimestamp = source.readLong();
            object.text = source.readString();
            object.beginTime = source.readString();
            object.type = source.readString();
            object.lastVisibleMessageTimestamp = source.readLong();
            return object;
        }

        public final MessageData[] newArray(int size) {
            return new MessageData[size];
        }
    };
}
