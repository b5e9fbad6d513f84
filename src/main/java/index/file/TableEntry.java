/*
 * Position and length of one table, as read by FileHeader.
 */
package index.file;

public final class TableEntry {
    public long length;
    public long offset;
}
