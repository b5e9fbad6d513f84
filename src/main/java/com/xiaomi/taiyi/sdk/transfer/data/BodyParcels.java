/*
 * Reads an AIBody from a parcel with the type-checked readParcelable overload, which needs API 33.
 */
package com.xiaomi.taiyi.sdk.transfer.data;

import android.os.Parcel;

public final class BodyParcels {
    public static Object readBody(Parcel parcel, ClassLoader classLoader) {
        return parcel.readParcelable(classLoader, AIBody.class);
    }

}
