/*
 * Key range from startKey inclusive to endKey exclusive, whose data begins at startOffset.
 */
package index.file;

public final class IndexEntry {
    public int endKey;
    public long startOffset;
    public int startKey;
}
