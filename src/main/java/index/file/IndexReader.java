/*
 * Loads an index file into memory through the input, which the caller must assign before load.
 * load reads the header, then for each table a list of key ranges, a record list and each record's
 * values. findOffset and readValue then use only the first block. Any failure in load calls
 * release, which closes the input and clears all state, so a new input and load are needed
 * afterwards.
 */
package index.file;

import java.io.IOException;

public final class IndexReader {
    public FileHeader header;
    public SeekableDataInput input;
    public Block[] blocks = null;

    /**
     * One table's loaded data, where size is the sum of its record sizes and findOffset uses it as
     * bytes per key.
     */
    public static final class Block {
        public IndexEntry[] indexEntries;
        public IndexRecord[] records;
        public int size;
        public Object[][] values;
    }

    /**
     * Close errors are ignored, and the fields are cleared even when the input was already null.
     */
    public final synchronized void release() {
        SeekableDataInput seekableDataInput = this.input;
        if (seekableDataInput != null) {
            try {
                seekableDataInput.close();
            } catch (IOException ignored) {
            }
        }
        this.input = null;
        this.header = null;
        this.blocks = null;
    }

    public final void load() throws IOException {
        System.currentTimeMillis();
        try {
            // Starts at position 0 whatever the input's current position is.
            this.input.seek(0L);
            FileHeader fileHeader = FileHeader.read(this.input);
            this.header = fileHeader;
            this.blocks = new Block[fileHeader.entries.length];
            for (int i = 0; i < this.header.entries.length; i++) {
                this.blocks[i] = new Block();
                this.input.seek(this.header.entries[i].offset);
                // Each index entry is a start key int, an end key int and a start offset long.
                int entryCount = this.input.readInt();
                this.blocks[i].indexEntries = new IndexEntry[entryCount];
                for (int j = 0; j < entryCount; j++) {
                    IndexEntry[] indexEntries = this.blocks[i].indexEntries;
                    SeekableDataInput seekableDataInput = this.input;
                    int startKey = seekableDataInput.readInt();
                    int endKey = seekableDataInput.readInt();
                    long startOffset = seekableDataInput.readLong();
                    IndexEntry indexEntry = new IndexEntry();
                    indexEntry.startKey = startKey;
                    indexEntry.endKey = endKey;
                    indexEntry.startOffset = startOffset;
                    indexEntries[j] = indexEntry;
                }
                // The table entry's length field is used as the position of the record list.
                this.input.seek(this.header.entries[i].length);
                int recordCount = this.input.readInt();
                Block block = this.blocks[i];
                int k = 0;
                block.size = 0;
                block.records = new IndexRecord[recordCount];
                for (int j = 0; j < recordCount; j++) {
                    IndexRecord[] records = this.blocks[i].records;
                    SeekableDataInput seekableDataInput = this.input;
                    // Each record is a type byte, then size, flags and options bytes, then a long
                    // offset. A type byte outside RecordType's range throws
                    // ArrayIndexOutOfBoundsException, which also releases the reader.
                    IndexRecord.RecordType type = IndexRecord.RecordType.values()[seekableDataInput.readByte()];
                    byte size = seekableDataInput.readByte();
                    byte flags = seekableDataInput.readByte();
                    byte options = seekableDataInput.readByte();
                    long offset = seekableDataInput.readLong();
                    IndexRecord record = new IndexRecord();
                    record.type = type;
                    record.size = size;
                    record.flags = flags;
                    record.options = options;
                    record.offset = offset;
                    records[j] = record;
                    Block currentBlock = this.blocks[i];
                    currentBlock.size = this.blocks[i].records[j].size + currentBlock.size;
                }
                // Values are read in a second pass, seeking to each record's offset once all
                // records are known.
                this.blocks[i].values = new Object[recordCount][];
                while (k < recordCount) {
                    this.input.seek(this.blocks[i].records[k].offset);
                    this.blocks[i].values[k] = IndexRecord.readValues(this.blocks[i].records[k], this.input);
                    k++;
                }
            }
        } catch (IOException | RuntimeException e) {
            release();
            throw e;
        }
    }

    /**
     * Binary search over block 0's index entries, which are taken as sorted and non-overlapping. A
     * range ending at or before i moves right, one starting after i moves left, and startKey <= i
     * < endKey is the answer. For startKey 100, startOffset 4096, size 12 and i 105, the result is
     * 4096 + 5 × 12 = 4156, and -1 means no range holds i.
     */
    public final long findOffset(int i) {
        IndexEntry indexEntry = null;
        int low = 0;
        int length = this.blocks[0].indexEntries.length;
        while (low < length) {
            int mid = (low + length) / 2;
            IndexEntry entry = this.blocks[0].indexEntries[mid];
            if (entry.startKey <= i) {
                if (entry.endKey <= i) {
                    low = mid + 1;
                } else {
                    indexEntry = entry;
                    break;
                }
            } else {
                length = mid;
            }
        }
        long offset = -1;
        if (indexEntry != null) {
            offset = indexEntry.startOffset + ((i - indexEntry.startKey) * this.blocks[0].size);
        }
        return offset;
    }

    /**
     * Reads one value of block 0's first record lazily, four bytes past the record's offset, and
     * caches it so later calls skip the input.
     */
    public final Object readValue(int i) throws IOException {
        if (this.blocks[0].values[0][i] == null) {
            this.input.seek(this.blocks[0].records[0].offset + 4);
            this.blocks[0].values[0][i] = this.blocks[0].records[0].readValue(this.input, i);
        }
        return this.blocks[0].values[0][i];
    }
}
