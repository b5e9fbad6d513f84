/*
 * A Parcelable record of one network request's statistics: the url, start time, time cost, net
 * flow, result type, response code and retry count. CREATOR rebuilds an instance by calling the
 * Parcel constructor, which reads the seven fields in the same order writeToParcel writes them.
 * The fields are final and set only by that constructor, so instances are effectively read-only
 * after unparcelling. toString renders every field for logging.
 */
package com.xiaomi.micloudsdk.stat;

import android.os.Parcel;
import android.os.Parcelable;

public class NetSuccessStatParam implements Parcelable {

    /**
     * newArray returns an array of nulls, and the framework fills it through createFromParcel.
     */
    public static final Parcelable.Creator<NetSuccessStatParam> CREATOR =
            new Parcelable.Creator<NetSuccessStatParam>() {
                @Override
                public final NetSuccessStatParam createFromParcel(Parcel in) {
                    return new NetSuccessStatParam(in);
                }

                @Override
                public final NetSuccessStatParam[] newArray(int size) {
                    return new NetSuccessStatParam[size];
                }
            };

    /**
     * The url can be null, since Parcel strings round-trip null.
     */
    public final String url;
    public final long requestStartTime;
    public final long timeCost;
    public final long netFlow;
    public final int resultType;
    public final int responseCode;
    public final int retryCount;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The reads must mirror writeToParcel field for field. Inserting, removing or reordering one
     * field on a single side shifts every later read, for example turning the time cost into the
     * start time.
     */
    public NetSuccessStatParam(Parcel parcel) {
        this.url = parcel.readString();
        this.requestStartTime = parcel.readLong();
        this.timeCost = parcel.readLong();
        this.netFlow = parcel.readLong();
        this.resultType = parcel.readInt();
        this.responseCode = parcel.readInt();
        this.retryCount = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A null url is written as null and read back as null by readString.
        dest.writeString(this.url);
        dest.writeLong(this.requestStartTime);
        dest.writeLong(this.timeCost);
        dest.writeLong(this.netFlow);
        dest.writeInt(this.resultType);
        dest.writeInt(this.responseCode);
        dest.writeInt(this.retryCount);
    }

    @Override
    public final String toString() {
        // The url is wrapped in single quotes, so a null url prints as 'null' and an empty one
        // prints as ''.
        return "NetSuccessStatParam{url='"
                + this.url
                + "', requestStartTime="
                + this.requestStartTime
                + ", timeCost="
                + this.timeCost
                + ", netFlow="
                + this.netFlow
                + ", resultType="
                + this.resultType
                + ", responseCode="
                + this.responseCode
                + ", retryCount="
                + this.retryCount
                + '}';
    }
}
