/*
 * Holds a resource name and its URL so they can be passed in a Bundle or Intent as a Parcelable.
 * CREATOR unpacks each instance through the Parcel constructor, which must read fields in the same
 * order writeToParcel writes them.
 */
package miui.sharesdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShareResource implements Parcelable {
    public static final Parcelable.Creator<ShareResource> CREATOR = new Parcelable.Creator() { // from class: miui.sharesdk.model.ShareResource.1
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new ShareResource(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new ShareResource[i];
        }
    };
    public final String resourceName;
    public final String resourceUrl;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Parcels have no field tags, so the order here is the only thing that pairs each string
        // with its field when read back.
        parcel.writeString(this.resourceName);
        parcel.writeString(this.resourceUrl);
    }

    /**
     * Reads resourceName first, then resourceUrl, mirroring writeToParcel.
     */
    public ShareResource(Parcel parcel) {
        this.resourceName = parcel.readString();
        this.resourceUrl = parcel.readString();
    }
}
