/*
 * Contract for an item that returns its state as a Parcelable and offers a release call.
 */
package miuix.androidbasewidget.adapter;

import android.os.Parcelable;

public interface StatefulItem {
    Parcelable saveState();

    void release();
}
