/*
 * Parses the index file header. It reads four tag bytes, an int version that must be 2, an int
 * entry count and one ignored int, then an offset long and a length long for each table entry.
 */
package index.file;

import java.io.DataInput;
import java.io.IOException;
import java.util.Arrays;

public final class FileHeader {
    public static final byte[] MAGIC = {73, 68, 70, 32};
    public TableEntry[] entries;

    public static FileHeader read(DataInput dataInput) throws IOException {
        byte[] tag = new byte[4];
        for (int i = 0; i < 4; i++) {
            tag[i] = dataInput.readByte();
        }
        if (!Arrays.equals(tag, MAGIC)) {
            throw new IOException("File tag unmatched, file may be corrupt");
        }
        if (dataInput.readInt() == 2) {
            int entryCount = dataInput.readInt();
            // Read only to move past it.
            dataInput.readInt();
            FileHeader fileHeader = new FileHeader();
            fileHeader.entries = new TableEntry[entryCount];
            // With 3 entries the header takes 16 + 3 × 16 = 64 bytes.
            for (int i = 0; i < entryCount; i++) {
                TableEntry[] tableEntries = fileHeader.entries;
                long offset = dataInput.readLong();
                long length = dataInput.readLong();
                TableEntry tableEntry = new TableEntry();
                tableEntry.offset = offset;
                tableEntry.length = length;
                tableEntries[i] = tableEntry;
            }
            return fileHeader;
        }
        throw new IOException("File version unmatched, please upgrade your reader");
    }
}
