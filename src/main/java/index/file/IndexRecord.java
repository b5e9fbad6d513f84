package index.file;

import java.io.IOException;

/**
 * One column of an IndexReader block: its type, its byte size per key (the stride IndexReader
 * sums), flags, options and the offset of its values. Fixed-size types hold one default value;
 * the pooled types (STRING and the arrays) hold an int count, then count int positions, each
 * pointing at one item.
 */
public final class IndexRecord {
    public RecordType type;
    public byte size;
    public byte flags;
    public byte options;
    public long offset;

    public enum RecordType {
        BYTE, SHORT, INT, LONG, STRING, BYTE_ARRAY, SHORT_ARRAY, INT_ARRAY, LONG_ARRAY
    }

    /**
     * Fixed types: the default value. Pooled types: an empty cache with one slot per item, which
     * readValue fills.
     */
    public static Object[] readValues(IndexRecord record, SeekableDataInput input) throws IOException {
        if (record.type.ordinal() < RecordType.STRING.ordinal()) {
            return new Object[]{readItem(record.type, input)};
        }
        return new Object[input.readInt()];
    }

    /**
     * Reads item i of a pooled record; input stands just after the item count.
     */
    public final Object readValue(SeekableDataInput input, int i) throws IOException {
        input.seek(input.position() + (i * 4L));
        input.seek(input.readInt());
        return readItem(this.type, input);
    }

    private static Object readItem(RecordType type, SeekableDataInput input) throws IOException {
        switch (type) {
            case BYTE:
                return input.readByte();
            case SHORT:
                return input.readShort();
            case INT:
                return input.readInt();
            case LONG:
                return input.readLong();
            case STRING:
                return input.readUTF();
            default:
                int length = input.readInt();
                if (type == RecordType.BYTE_ARRAY) {
                    byte[] bytes = new byte[length];
                    input.readFully(bytes);
                    return bytes;
                }
                long[] values = new long[length];
                for (int k = 0; k < length; k++) {
                    values[k] = type == RecordType.SHORT_ARRAY ? input.readShort()
                            : type == RecordType.INT_ARRAY ? input.readInt() : input.readLong();
                }
                return values;
        }
    }
}
