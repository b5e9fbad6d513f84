/*
 * Reads a SharedMemory from a parcel with the caller's class loader, using the type-checked
 * readParcelable overload that needs API 33.
 */
package com.xiaomi.taiyi.sdk.transfer.data;

import android.os.Parcel;
import android.os.SharedMemory;

public final class SharedMemoryParcels {
    public static Object readSharedMemory(Parcel parcel, ClassLoader classLoader) {
        return parcel.readParcelable(classLoader, SharedMemory.class);
    }
}
