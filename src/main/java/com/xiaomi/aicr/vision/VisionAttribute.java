/*
 * Parcelable attributes for a vision object: a VISION_TYPE_* code, the selected, verified and
 * ignored flags, and a Bundle of extras. The no-argument and one-int constructors set every flag
 * to false and make an empty Bundle. CREATOR instead starts from the two-int constructor and fills
 * every field from the parcel in the order writeToParcel wrote them: type, selected, extras,
 * verified, ignored.
 */
package com.xiaomi.aicr.vision;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class VisionAttribute
  implements Parcelable
{
  /**
   * The class codes occupy the high bits; the text line and paragraph codes are
   * VISION_TYPE_CLASS_TEXT plus 1 and plus 2.
   */
  public static final int VISION_TYPE_CLASS_BUILDING = 83886080;
  public static final int VISION_TYPE_CLASS_CAR = 67108864;

  public static final int VISION_TYPE_CLASS_ENTITY = 536870912;

  public static final int VISION_TYPE_CLASS_FACE = 50331648;
  public static final int VISION_TYPE_CLASS_TEXT = 16777216;

  /**
   * Each entity code is VISION_TYPE_CLASS_ENTITY plus the matching Entity.NER_TYPE_* value, e.g.
   * 536870912 + 3 = 536870915 for TEL.
   */
  public static final int VISION_TYPE_ENTITY_BCN = 536870916;

  public static final int VISION_TYPE_ENTITY_CAR = 536870919;
  public static final int VISION_TYPE_ENTITY_ENO = 536870921;
  public static final int VISION_TYPE_ENTITY_FLN = 536870918;
  public static final int VISION_TYPE_ENTITY_ID = 536870914;
  public static final int VISION_TYPE_ENTITY_LOCATION = 536870913;
  public static final int VISION_TYPE_ENTITY_ORDER = 536870920;
  public static final int VISION_TYPE_ENTITY_TEL = 536870915;
  public static final int VISION_TYPE_ENTITY_TRAIN = 536870917;

  public static final int VISION_TYPE_PRIVATE_INFO = 100663297;

  public static final int VISION_TYPE_TEXT_LINE = 16777217;

  public static final int VISION_TYPE_TEXT_PARAGRAPH = 16777218;

  /**
   * As -1, every bit is set, so VisionObject.CREATOR's text check treats this type as text.
   */
  public static final int VISION_TYPE_UNKNOW = -1;

  public static final Parcelable.Creator<VisionAttribute> CREATOR = new Parcelable.Creator() {
    @Override
    public VisionAttribute createFromParcel(Parcel parcel) {
      // Here extras is null until the Bundle read a few lines below assigns it.
      VisionAttribute attr = new VisionAttribute(0, 0);
      attr.type = parcel.readInt();
      attr.selected = parcel.readBoolean();
      attr.extras = parcel.readBundle();
      attr.verified = parcel.readBoolean();
      attr.ignored = parcel.readBoolean();
      return attr;
    }
    @Override
    public VisionAttribute[] newArray(int size) {
      return new VisionAttribute[size];
    }
  };

  public Bundle extras;

  public boolean ignored;
  public boolean selected;
  public int type;

  public boolean verified;

  public VisionAttribute()
  {
    this(VISION_TYPE_UNKNOW);
  }

  public VisionAttribute(int type) {
    this.type = type;
    this.selected = false;
    this.extras = new Bundle();
    this.verified = false;
    this.ignored = false;
  }

  @Override
  public final int describeContents()
  {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flag)
  {
    parcel.writeInt(this.type);
    parcel.writeBoolean(this.selected);
    parcel.writeBundle(this.extras);
    parcel.writeBoolean(this.verified);
    parcel.writeBoolean(this.ignored);
  }

  /** Leaves every field at its default value; the arguments are not used. */
  public VisionAttribute(int first, int second) {}
}
