/*
 * An abstract text-and-URL pair that writes itself to a Parcel as two strings, text first, then
 * URL. Its CREATOR reads both strings back in that order but returns null, so unparcelling gives
 * no object.
 */
package com.miui.accessibility.ixsalix.utils;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SpannableUrl implements Parcelable {
    public static final Parcelable.Creator<SpannableUrl> CREATOR = new Parcelable.Creator<SpannableUrl>() {
        @Override
        public final SpannableUrl createFromParcel(Parcel parcel) {
            // The abstract type cannot be recreated; the written values are only consumed
            parcel.readString();
            parcel.readString();
            return null;
        }

        @Override
        public final SpannableUrl[] newArray(int i) {
            // The array's slots start out null.
            return new SpannableUrl[i];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Must match the two reads in createFromParcel, in the same order.
        parcel.writeString(getText());
        parcel.writeString(getUrl());
    }

    public abstract String getUrl();

    public abstract String getText();
}
