// Stand-in for the AI service SDK's AIPackage (not served by any registry): a Parcelable set of
// typed values kept in a Bundle, the base of AIHeaders and AIBody.
package com.xiaomi.taiyi.sdk.transfer.data;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AIPackage implements Parcelable {
    protected Bundle bundle = new Bundle();

    public AIPackage() {
    }

    protected AIPackage(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        Bundle read = parcel.readBundle(AIPackage.class.getClassLoader());
        bundle = read != null ? read : new Bundle();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getString(String key, String def) { return bundle.getString(key, def); }
    public void putString(String key, String value) { bundle.putString(key, value); }
    public int getInt(String key, int def) { return bundle.getInt(key, def); }
    public void putInt(String key, int value) { bundle.putInt(key, value); }
    public long getLong(String key, long def) { return bundle.getLong(key, def); }
    public void putLong(String key, long value) { bundle.putLong(key, value); }
    public boolean getBoolean(String key, boolean def) { return bundle.getBoolean(key, def); }
    public void putBoolean(String key, boolean value) { bundle.putBoolean(key, value); }

    public byte[] getByteArray(String key, byte[] def) {
        byte[] value = bundle.getByteArray(key);
        return value != null ? value : def;
    }

    public void putByteArray(String key, byte[] value) { bundle.putByteArray(key, value); }

    public IBinder getBinder(String key, IBinder def) {
        IBinder value = bundle.getBinder(key);
        return value != null ? value : def;
    }

    public void putBinder(String key, IBinder value) { bundle.putBinder(key, value); }

    public <T extends Parcelable> T getParcelable(String key, Class<T> type, T def) {
        bundle.setClassLoader(type.getClassLoader());
        T value = bundle.getParcelable(key, type);
        return value != null ? value : def;
    }

    public void putParcelable(String key, Parcelable value) { bundle.putParcelable(key, value); }

    public ArrayList<String> getStringArrayList(String key, ArrayList<String> def) {
        ArrayList<String> value = bundle.getStringArrayList(key);
        return value != null ? value : def;
    }

    public void putStringArrayList(String key, ArrayList<String> value) { bundle.putStringArrayList(key, value); }

    @Override
    public String toString() {
        return bundle.toString();
    }
}
