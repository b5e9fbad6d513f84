package index.file;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The pinyin dictionary's reader, read the way MatchUtils.convertToPinyin reads it: the key's
 * offset, the sized pool index stored there, then the pooled string.
 */
public class IndexReaderTest {
    /** One table: keys 0 and 1 of 2-byte pool indexes at 80, pool of "ling" and "yi,er" at 100. */
    private static File writeDictionary() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(FileHeader.MAGIC);
        out.writeInt(2);
        out.writeInt(1);
        out.writeInt(0);
        out.writeLong(32);  // index entries
        out.writeLong(52);  // records
        out.writeInt(1);    // 32: one index entry, keys [0, 2) from 80
        out.writeInt(0);
        out.writeInt(2);
        out.writeLong(80);
        out.writeInt(1);    // 52: one STRING record, 2 bytes a key, pool at 100
        out.writeByte(IndexRecord.RecordType.STRING.ordinal());
        out.writeByte(2);
        out.writeByte(0);
        out.writeByte(0);
        out.writeLong(100);
        while (out.size() < 80) {
            out.writeByte(0);
        }
        out.writeShort(0);  // 80: key 0 -> item 0, key 1 -> item 1
        out.writeShort(1);
        while (out.size() < 100) {
            out.writeByte(0);
        }
        out.writeInt(2);    // 100: two items at 112 and 118
        out.writeInt(112);
        out.writeInt(118);
        out.writeUTF("ling");
        out.writeUTF("yi,er");
        File file = File.createTempFile("pinyin", ".idf");
        file.deleteOnExit();
        Files.write(file.toPath(), bytes.toByteArray());
        return file;
    }

    @Test
    public void readsAKeysPooledStringThroughItsSizedIndex() throws IOException {
        IndexReader reader = new IndexReader();
        RandomAccessDataInput input = new RandomAccessDataInput();
        input.file = new RandomAccessFile(writeDictionary(), "r");
        reader.input = input;
        reader.load();

        long offset = reader.findOffset(1);
        assertEquals(82L, offset);
        reader.input.seek(offset);
        int item = (int) IndexUtils.readSizedNumber(reader.input, reader.blocks[0].records[0].size);
        assertEquals("yi,er", reader.readValue(item));
        assertEquals("ling", reader.readValue(0));
        // Keys outside every index entry have no offset.
        assertEquals(-1L, reader.findOffset(2));
        reader.release();
    }

    @Test(expected = IOException.class)
    public void aFileWithoutTheTagFailsToLoadAndIsReleased() throws IOException {
        File file = File.createTempFile("pinyin", ".idf");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4, 0, 0, 0, 2});
        IndexReader reader = new IndexReader();
        RandomAccessDataInput input = new RandomAccessDataInput();
        input.file = new RandomAccessFile(file, "r");
        reader.input = input;
        reader.load();
    }
}
