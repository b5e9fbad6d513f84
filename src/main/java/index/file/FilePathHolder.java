/*
 * Holds one process-wide file path, which is null until assigned.
 */
package index.file;

public final class FilePathHolder {
    public static String filePath = null;
}
