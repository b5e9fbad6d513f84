/*
 * Parcelable record of one translation or recognition segment that is passed across Binder. It
 * holds source and target text and languages, identifiers, timestamps and a final flag.
 * writeToParcel and CREATOR.createFromParcel must use the same field order and types, because a
 * parcel carries no field names. Adding a field means changing both methods together.
 */
package com.xiaomi.aiasst.vision.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class AiTranslateResult implements Parcelable {

    public String dialogId;
    public int segId;
    public String srcStr;
    public String destStr;
    public String srcLang;
    public String destLang;
    public int speakId;
    public String timestamp;
    public long segTimestamp;
    public boolean isFinal;

    /**
     * Reads fields in exactly the order writeToParcel writes them: string, int, four strings, int,
     * string, long, byte.
     */
    public static final Creator<AiTranslateResult> CREATOR = new Creator<AiTranslateResult>() {
        public AiTranslateResult createFromParcel(Parcel in) {
            AiTranslateResult result = new AiTranslateResult();
            result.dialogId = in.readString();
            result.segId = in.readInt();
            result.srcStr = in.readString();
            result.destStr = in.readString();
            result.srcLang = in.readString();
            result.destLang = in.readString();
            result.speakId = in.readInt();
            result.timestamp = in.readString();
            result.segTimestamp = in.readLong();
            // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
            result.isFinal = in.readByte() != 0;
            return result;
        }

        public AiTranslateResult[] newArray(int size) {
            return new AiTranslateResult[size];
        }
    };

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special contents flags are reported.
        return 0;
    }

    @Override
    public String toString() {
        return "AiTranslateResult{" + "dialogId='" + dialogId + '\'' + ", segId=" + segId
                + ", srcStr='" + srcStr + '\'' + ", destStr='" + destStr + '\'' + ", srcLang='"
                + srcLang + '\'' + ", destLang='" + destLang + '\'' + ", speakId=" + speakId
                + ", timestamp='" + timestamp + '\'' + ", segTimestamp='" + segTimestamp + '\''
                + ", isFinal=" + isFinal + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(dialogId);
        parcel.writeInt(segId);
        parcel.writeString(srcStr);
        parcel.writeString(destStr);
        parcel.writeString(srcLang);
        parcel.writeString(destLang);
        parcel.writeInt(speakId);
        parcel.writeString(timestamp);
        parcel.writeLong(segTimestamp);
        parcel.writeByte((byte) (isFinal ? 1 : 0));
    }
}
