/*
 * Parcelable base for a vision object: a VisionAttribute plus named float arrays in boxes. CREATOR
 * reads the attribute first and picks the class from its type. With bit 0x1000000 set it builds a
 * Text and then reads the trailing info string; otherwise it builds a plain VisionObject.
 */
package com.xiaomi.aicr.vision;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class VisionObject
implements Parcelable
{
  public static final Parcelable.Creator<VisionObject> CREATOR = new Parcelable.Creator() {
    @Override
    public VisionObject createFromParcel(Parcel parcel) {
      VisionAttribute attr = (VisionAttribute)parcel.readParcelable(VisionAttribute.class.getClassLoader());
      VisionObject obj;
      // For example, 16777217 (text line) has the bit and becomes a Text, while 67108864 (car)
      // lacks it and stays a VisionObject.
      if ((attr.type & 0x1000000) == 16777216) {
        Text txt = new Text(parcel, attr);
        txt.info = parcel.readString();
        obj = txt;
      } else {
        obj = new VisionObject(parcel, attr);
      }
      obj.attribute = attr;
      return obj;
    }
    @Override
    public VisionObject[] newArray(int size) {
      return new VisionObject[size];
    }
  };
  public final HashMap<String, float[]> boxes;
  public VisionAttribute attribute;

  public VisionObject()
  {
    this(new VisionAttribute());
  }

  public VisionObject(VisionAttribute attr) {
    boxes = new HashMap();
    attribute = attr;
  }

  public VisionObject(Parcel parcel, VisionAttribute attr) {
    this(attr);
    ArrayList<String> keys = new ArrayList<String>();
    // The i-th key read here is paired with the i-th array read in the loop. Each array is
    // preceded by an explicit length int, which sizes the buffer before readFloatArray fills it.
    parcel.readStringList(keys);
    for (int index = 0; index < keys.size(); index++) {
      int len = parcel.readInt();
      float[] values = new float[len];
      parcel.readFloatArray(values);
      boxes.put(keys.get(index), values);
    }
  }

  @Override
  public final int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    out.writeParcelable(attribute, flags);
    // The key list and the values are written in the same iteration order of the unchanged map,
    // which keeps the reader's index pairing correct. writeFloatArray adds its own length prefix
    // after the explicit one.
    out.writeStringList(new ArrayList<String>(boxes.keySet()));
    for (float[] af : boxes.values()) {
      out.writeInt(af.length);
      out.writeFloatArray(af);
    }
  }
}
