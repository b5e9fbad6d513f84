/*
 * Parcelable that pairs an Intent with a page tag string. writeToParcel writes the intent first
 * and then the tag, and CREATOR must read them back in that same order or the fields would be
 * mismatched. The intent is read with the Intent class loader.
 */
package miui.settings.splitlib;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class SplitPageIntent implements Parcelable {

    public static final Creator<SplitPageIntent> CREATOR = new Creator() {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            SplitPageIntent splitPageIntent = new SplitPageIntent();
            splitPageIntent.intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
            splitPageIntent.pageTag = parcel.readString();
            return splitPageIntent;
        }

        @Override
        public final Object[] newArray(int i) {
            return new SplitPageIntent[i];
        }
    };

    public Intent intent;

    public String pageTag;

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.intent, i);
        parcel.writeString(this.pageTag);
    }
}
