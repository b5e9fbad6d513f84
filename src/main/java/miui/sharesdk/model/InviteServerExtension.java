/*
 * Carries one name and value string pair between components as a Parcelable. Android rebuilds
 * instances through CREATOR, which calls the Parcel constructor, so the read order there must
 * mirror writeToParcel.
 */
package miui.sharesdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class InviteServerExtension implements Parcelable {
    public static final Parcelable.Creator<InviteServerExtension> CREATOR = new Parcelable.Creator() { // from class: miui.sharesdk.model.InviteServerExtension.1
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new InviteServerExtension(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new InviteServerExtension[i];
        }
    };
    public final String name;
    public final String value;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Written as name then value, the same order the Parcel constructor reads them; swapping
        // either side would swap the fields.
        parcel.writeString(this.name);
        parcel.writeString(this.value);
    }

    /**
     * Used by CREATOR to unpack a Parcel; a null string written by writeString comes back as null.
     */
    public InviteServerExtension(Parcel parcel) {
        this.name = parcel.readString();
        this.value = parcel.readString();
    }
}
