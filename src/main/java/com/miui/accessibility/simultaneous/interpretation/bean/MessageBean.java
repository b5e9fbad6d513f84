/*
 * Holds one interpretation message: the recognized source text, its translation, a speak id,
 * whether the text is final, and a TTS playback status (waiting, playing, played or error). It can
 * be sent through a Parcel, so writeToParcel and the Parcel constructor must keep the same field
 * order: string, string, int, boolean, int.
 */
package com.miui.accessibility.simultaneous.interpretation.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import text.format.StringMathUtils;

public class MessageBean implements Parcelable {

    /**
     * Values stored in mTtsStatus; both constructors start a message at STATUS_WAITING.
     */
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_PLAYED = 2;
    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_WAITING = 0;
    public static final Parcelable.Creator<MessageBean> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new MessageBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new MessageBean[size];
        }
    };
    private boolean mIsFinal;
    private int mSpeakId;
    private int mTtsStatus;
    private String mSourceStr;
    private String mTranslateStr;

    /**
     * Overwrites this message with another one's texts, speak id and final flag, but never with
     * its TTS status. If the given message is empty (both texts null or empty), nothing is copied
     * and this message's status is set to 3, the error value. Returns this so calls can be
     * chained.
     */
    public MessageBean copy(MessageBean messageBean) {
        if (messageBean.isEmpty()) {
            mTtsStatus = 3;
        } else {
            mSourceStr = messageBean.getSourceStr();
            mTranslateStr = messageBean.getTranslateStr();
            mSpeakId = messageBean.getSpeakId();
            mIsFinal = messageBean.isFinal();
        }
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSourceStr() {
        return this.mSourceStr;
    }

    public int getSpeakId() {
        return this.mSpeakId;
    }

    public String getTranslateStr() {
        return this.mTranslateStr;
    }

    public int getTtsStatus() {
        return this.mTtsStatus;
    }

    /**
     * True only when both strings are null or empty; one non-empty string is enough to make the
     * message non-empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(this.mSourceStr) && TextUtils.isEmpty(this.mTranslateStr);
    }

    public boolean isFinal() {
        return this.mIsFinal;
    }

    public MessageBean(String sourceStr, String translateStr, int speakId, boolean isFinal) {
        this.mTtsStatus = 0;
        this.mSourceStr = sourceStr;
        this.mTranslateStr = translateStr;
        this.mSpeakId = speakId;
        this.mIsFinal = isFinal;
    }

    public void setTtsStatus(int ttsStatus) {
        this.mTtsStatus = ttsStatus;
    }

    public String toString() {
        StringBuilder v = new StringBuilder("MessageBean { mSourceStr = ");
        v.append(this.mSourceStr);
        v.append(", mTranslateStr = ");
        v.append(this.mTranslateStr);
        v.append(", mSpeakId = ");
        v.append(this.mSpeakId);
        v.append(", mIsFinal = ");
        v.append(this.mIsFinal);
        // The TTS status is printed under the label mTtsReceived.
        v.append(", mTtsReceived = ");
        return StringMathUtils.appendIntWithSuffix(v, this.mTtsStatus, " }");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mSourceStr);
        parcel.writeString(this.mTranslateStr);
        parcel.writeInt(this.mSpeakId);
        parcel.writeBoolean(this.mIsFinal);
        parcel.writeInt(this.mTtsStatus);
    }

    public MessageBean(Parcel parcel) {
        // Starts at waiting, then takes the status read last from the Parcel, so a parceled
        // message keeps its playback state.
        this.mTtsStatus = 0;
        this.mSourceStr = parcel.readString();
        this.mTranslateStr = parcel.readString();
        this.mSpeakId = parcel.readInt();
        this.mIsFinal = parcel.readBoolean();
        this.mTtsStatus = parcel.readInt();
    }
}
