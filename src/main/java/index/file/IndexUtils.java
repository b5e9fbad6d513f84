/*
 * Turns a sized field of an index file into a long; any width other than the four handled ends the
 * read with an IOException.
 */
package index.file;

import java.io.DataInput;
import java.io.IOException;

public final class IndexUtils {
    /**
     * Reads a big-endian unsigned number of size bytes (1, 2, 4 or 8).
     */
    public static long readSizedNumber(DataInput input, int size) throws IOException {
        switch (size) {
            case 1:
                return input.readUnsignedByte();
            case 2:
                return input.readUnsignedShort();
            case 4:
                // The mask keeps four bytes unsigned: 0xFFFFFFFF comes back as 4294967295, not -1.
                return input.readInt() & 0xffffffffL;
            case 8:
                return input.readLong();
            default:
                throw new IOException("Unsupported index size " + size);
        }
    }
}
