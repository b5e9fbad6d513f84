/*
 * Reads and writes a tagged field layout on an Android Parcel. Each field is an eight-byte header
 * (a length int, then an id int) followed by its payload. startField writes the header with a zero
 * length and patchLength fills that length in later, while seekKey hops from header to header
 * using those lengths. slice opens a nested reader/writer that shares the parent's Parcel and its
 * method and class caches.
 */
package app.parcel;

import androidx.collection.ArrayMap;
import util.StringConcatUtil;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public final class ParcelReaderWriter extends ParcelStream {
    public final int end;
    public int nextOffset;
    public final Parcel parcel;
    public final int start;
    public final String indent;
    /**
     * Maps each started field id to its header offset, and a repeated id overwrites the earlier
     * offset. mark is the last started id, with -1 meaning none.
     */
    public final SparseIntArray positions = new SparseIntArray();
    public int mark = -1;
    public int currentKey = -1;

    public ParcelReaderWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
               new ArrayMap<String, Method>(), new ArrayMap<String, Method>(),
               new ArrayMap<String, Class>());
    }

    public ParcelReaderWriter(Parcel parcel, int start, int end, String indent,
                              ArrayMap<String, Method> writeMethods,
                              ArrayMap<String, Method> readMethods,
                              ArrayMap<String, Class> classes) {
        super(writeMethods, readMethods, classes);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.nextOffset = start;
        this.indent = indent;
    }

    @Override
    public final ParcelReaderWriter slice() {
        int position = this.parcel.dataPosition();
        int i = this.nextOffset;
        if (i == this.start) {
            i = this.end;
        }
        return new ParcelReaderWriter(this.parcel, position, i, StringConcatUtil.concat(new StringBuilder(),
                this.indent, "  "), this.writeMethods, this.readMethods, this.classes);
    }

    @Override
    public final boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        // A length of -1 marks a null array. Each non-null array carries two length ints, and
        // Parcel.readByteArray reads the second.
        int length = this.parcel.readInt();
        if (length < 0) {
            return null;
        }
        byte[] b = new byte[length];
        this.parcel.readByteArray(b);
        return b;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Walks the length-prefixed fields until the one with the given id is found.
    @Override
    public final boolean seekKey(int id) {
        while (this.nextOffset < this.end) {
            int i = this.currentKey;
            if (i == id) {
                return true;
            }
            // Ids are compared as decimal strings, so 10 sorts before 9. A current id above the
            // target in that order ends the search with false.
            if (String.valueOf(i).compareTo(String.valueOf(id)) > 0) {
                return false;
            }
            int offset = this.nextOffset;
            // After a header is read, the position rests on that field's payload, which the caller
            // reads once true is returned.
            this.parcel.setDataPosition(offset);
            int readInt = this.parcel.readInt();
            this.currentKey = this.parcel.readInt();
            this.nextOffset = offset + readInt;
        }
        return this.currentKey == id;
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(ParcelReaderWriter.class.getClassLoader());
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final void startField(int id) {
        // Closes the previous field before opening this one, so the last field keeps length 0
        // until patchLength is called again.
        patchLength();
        this.mark = id;
        this.positions.put(id, this.parcel.dataPosition());
        writeInt(0);
        writeInt(id);
    }

    @Override
    public final void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] b) {
        if (b != null) {
            this.parcel.writeInt(b.length);
            this.parcel.writeByteArray(b);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public final void writeCharSequence(CharSequence cs) {
        TextUtils.writeToParcel(cs, this.parcel, 0);
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeParcelable(Parcelable p) {
        this.parcel.writeParcelable(p, 0);
    }

    @Override
    public final void writeString(String s) {
        this.parcel.writeString(s);
    }

    // Writes the size of the previously started field back into its length slot.
    public final void patchLength() {
        int i = this.mark;
        if (i >= 0) {
            int position = this.positions.get(i);
            int value = this.parcel.dataPosition();
            this.parcel.setDataPosition(position);
            // The length includes the 8 header bytes. Example: a header at 100 with the position
            // at 124 stores 24.
            this.parcel.writeInt(value - position);
            this.parcel.setDataPosition(value);
        }
    }
}
