/*
 * Parcelable record for one entity found in text: the entity text, a NER_TYPE_* code in type, and
 * start and end positions. writeToParcel and CREATOR must keep the same field order (text, type,
 * start, end), or values land in the wrong fields.
 */
package com.xiaomi.aicr.nlp;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity
implements Parcelable{
  /**
   * Each code plus VISION_TYPE_CLASS_ENTITY gives the matching VisionAttribute entity code, e.g.
   * 536870912 + 4 = 536870916 for BCN.
   */
  public static final int NER_TYPE_BCN = 4;
  public static final int NER_TYPE_CAR = 7;
  public static final int NER_TYPE_ENO = 9;
  public static final int NER_TYPE_FLN = 6;
  public static final int NER_TYPE_ID = 2;
  public static final int NER_TYPE_LOCATION = 1;
  public static final int NER_TYPE_ORDER = 8;
  public static final int NER_TYPE_TEL = 3;
  public static final int NER_TYPE_TRAIN = 5;
  public static final int NER_TYPE_UNKNOW = 0;
  public static final Parcelable.Creator<Entity> CREATOR =
    new Parcelable.Creator<Entity>() {

      @Override
      public Entity createFromParcel(Parcel in) {
        Entity mEntity = new Entity();
        mEntity.start = -1;
        mEntity.end = -1;
        mEntity.text = in.readString();
        mEntity.type = in.readInt();
        mEntity.start = in.readInt();
        mEntity.end = in.readInt();
        return mEntity;
      }

      @Override
      public Entity[] newArray(int size) {
        return new Entity[size];
      }
    };
  public int end;
  public int start;
  public String text;
  public int type;

  @Override
  public final int describeContents()
  {
    return 0;
  }

  @Override
  public final String toString() {
    return "text: " + this.text + ",mType:" + this.type + ",start:" +
      this.start + ",end" + this.end;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int paramInt) {
    parcel.writeString(this.text);
    parcel.writeInt(this.type);
    parcel.writeInt(this.start);
    parcel.writeInt(this.end);
  }
}
