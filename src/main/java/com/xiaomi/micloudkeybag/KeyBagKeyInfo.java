/*
 * A Parcelable value holding a long version and a short tag. The Parcel constructor reads the
 * fields in the same order writeToParcel writes them, and CREATOR lets the framework rebuild
 * instances from a Parcel.
 */
package com.xiaomi.micloudkeybag;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyBagKeyInfo implements Parcelable {

    /**
     * newArray only allocates the array, and its elements stay null.
     */
    public static final Parcelable.Creator<KeyBagKeyInfo> CREATOR =
            new Parcelable.Creator<KeyBagKeyInfo>() {
                @Override
                public final KeyBagKeyInfo createFromParcel(Parcel in) {
                    return new KeyBagKeyInfo(in);
                }

                @Override
                public final KeyBagKeyInfo[] newArray(int size) {
                    return new KeyBagKeyInfo[size];
                }
            };

    public final long version;
    public final short tag;

    public KeyBagKeyInfo(Parcel parcel) {
        this.version = parcel.readLong();
        // writeToParcel widens the short to an int, so narrowing it back restores the exact value,
        // for example -5 written as int -5 reads back as short -5.
        this.tag = (short) parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order must stay long then int to match the constructor, or both fields are misread.
        parcel.writeLong(this.version);
        parcel.writeInt(this.tag);
    }

    @Override
    public final String toString() {
        return "KeyBagKeyInfo{version=" + this.version + ", tag=" + this.tag + '}';
    }
}
