/*
 * Adapts a RandomAccessFile to SeekableDataInput by passing each call to the file field, which
 * must be set first. Reads follow RandomAccessFile rules: multi-byte values are big-endian, a read
 * past the end throws EOFException, and position reports the file pointer.
 */
package index.file;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class RandomAccessDataInput implements SeekableDataInput {
    public RandomAccessFile file;

    @Override // java.io.DataInput
    public final boolean readBoolean() throws IOException {
        return this.file.readBoolean();
    }

    @Override // java.io.DataInput
    public final byte readByte() throws IOException {
        return this.file.readByte();
    }

    @Override // java.io.DataInput
    public final char readChar() throws IOException {
        return this.file.readChar();
    }

    @Override // java.io.DataInput
    public final double readDouble() throws IOException {
        return this.file.readDouble();
    }

    @Override // java.io.DataInput
    public final float readFloat() throws IOException {
        return this.file.readFloat();
    }

    @Override // java.io.DataInput
    public final void readFully(byte[] buffer) throws IOException {
        this.file.readFully(buffer);
    }

    @Override // java.io.DataInput
    public final void readFully(byte[] buffer, int offset, int length) throws IOException {
        this.file.readFully(buffer, offset, length);
    }

    @Override // java.io.DataInput
    public final int readInt() throws IOException {
        return this.file.readInt();
    }

    /**
     * Reads each byte as one char with no charset decoding, and returns null at end of file.
     */
    @Override // java.io.DataInput
    public final String readLine() throws IOException {
        return this.file.readLine();
    }

    @Override // java.io.DataInput
    public final long readLong() throws IOException {
        return this.file.readLong();
    }

    @Override // java.io.DataInput
    public final short readShort() throws IOException {
        return this.file.readShort();
    }

    @Override // java.io.DataInput
    public final String readUTF() throws IOException {
        // Reads a two-byte length followed by modified UTF-8 bytes.
        return this.file.readUTF();
    }

    @Override // java.io.DataInput
    public final int readUnsignedByte() throws IOException {
        return this.file.readUnsignedByte();
    }

    @Override // java.io.DataInput
    public final int readUnsignedShort() throws IOException {
        return this.file.readUnsignedShort();
    }

    /**
     * May skip fewer bytes than asked, for example near the end of the file, and returns the count
     * actually skipped.
     */
    @Override // java.io.DataInput
    public final int skipBytes(int count) throws IOException {
        return this.file.skipBytes(count);
    }

    /**
     * Seeking past the end is allowed and leaves the length unchanged, while a negative position
     * throws IOException.
     */
    @Override // index.file.SeekableDataInput
    public final void seek(long pos) throws IOException {
        this.file.seek(pos);
    }

    @Override // index.file.SeekableDataInput
    public final long position() throws IOException {
        return this.file.getFilePointer();
    }

    /**
     * After close, further reads on this object throw IOException.
     */
    @Override // index.file.SeekableDataInput
    public final void close() throws IOException {
        this.file.close();
    }
}
