/*
 * Vision object that also carries a string, info. Its parcel form is the VisionObject form
 * followed by info. The constructor reads only the VisionObject part, so VisionObject.CREATOR
 * reads info right after constructing it.
 */
package com.xiaomi.aicr.vision;

import android.os.Parcel;

import java.util.Arrays;
import java.util.Iterator;

public class Text extends VisionObject
{
  public String info;

  public Text(Parcel parcel, VisionAttribute attribute)
  {
    super(parcel, attribute);
  }

  @Override
  public final String toString() {
    String ret = "info: " + this.info;
    float[] box;

    for (Iterator<float[]> iterator = boxes.values().iterator();
         iterator.hasNext(); ) {
      box = iterator.next();
      // Boxes are appended with no separator, e.g. "info: abox: [1.0, 2.0]" for info "a".
      ret = new StringBuilder().append(ret).append("box: ").
        append(Arrays.toString(box)).toString();
    }
    return ret;
  }

  @Override
  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    super.writeToParcel(paramParcel, paramInt);
    paramParcel.writeString(this.info);
  }
}
