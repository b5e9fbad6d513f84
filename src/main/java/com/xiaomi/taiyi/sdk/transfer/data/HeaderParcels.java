/*
 * Reads an AIHeaders from a parcel with the type-checked readParcelable overload, which needs API
 * 33.
 */
package com.xiaomi.taiyi.sdk.transfer.data;

import android.os.Parcel;

public final class HeaderParcels {

    public static Object readHeaders(Parcel parcel, ClassLoader classLoader) {
        return parcel.readParcelable(classLoader, AIHeaders.class);
    }
}
