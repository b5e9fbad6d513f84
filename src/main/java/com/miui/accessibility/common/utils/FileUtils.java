/*
 * Copies a bundled asset to the same relative path under the app's files directory and returns
 * that file, creating parent folders first.
 */
package com.miui.accessibility.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * An existing file is returned without copying again, so later changes to the asset are not
     * picked up. On failure the returned file may be missing.
     */
    public static File copyFromAssetsToFilesDir(Context context, String str) {
        File file = new File(context.getFilesDir(), str);
        InputStream inputStream = null;
        OutputStream outputStream = null;
        if (file.exists()) {
            return file;
        }
        file.getParentFile().mkdirs();
        try {
            inputStream = context.getAssets().open(new File(str).getPath());
            outputStream = new FileOutputStream(file);
            // Copies in 1024-byte chunks. A zero-length read falls back to a single-byte read, so
            // the loop either makes progress or ends at the end of the stream.
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                } else if (read == 0) {
                    int read2 = inputStream.read();
                    if (read2 < 0) {
                        break;
                    }
                    outputStream.write(read2);
                } else {
                    outputStream.write(bArr, 0, read);
                }
            }
        } catch (Exception e) {
            // A partial copy is closed and deleted, so the next call finds no file and copies
            // again.
            e.printStackTrace();
            IOUtils.closeQuietly(outputStream);
            file.delete();
        } finally {
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(outputStream);
        }
        return file;
    }
}
