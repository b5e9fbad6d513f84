/*
 * A DataInput that can also seek to a byte position, report it, and close.
 */
package index.file;

import java.io.DataInput;
import java.io.IOException;

public interface SeekableDataInput extends DataInput {
    void close() throws IOException;

    long position() throws IOException;

    void seek(long pos) throws IOException;
}
