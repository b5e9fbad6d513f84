/*
 * Keeps a shared instance whose context serves as an output directory; dumpPcmAndLog writes a raw
 * audio buffer to a timestamped file there, then saves a log record stamped with the same time.
 */
package accessibility.feedback;

import com.miui.accessibility.record.log.LogBean;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class AppState {
    public static volatile AppState instance;
    public Object context;

    public static synchronized AppState getInstance() {
        return instance;
    }

    public void dumpPcmAndLog(byte[] data, int length, String hypInfo, String version) {
        long now = System.currentTimeMillis();
        // context must hold a File naming the directory; with now = 12345 the file is 12345.pcm.
        File outputFile = new File((File) this.context, now + ".pcm");
        String filePath = outputFile.getAbsolutePath();
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(filePath, "rw");
            raf.write(data, 0, length);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs even when the write failed, since I/O errors above are only printed; reusing now
        // ties the record to the file name.
        LogBean bean = new LogBean();
        bean.setHypInfo(hypInfo);
        bean.setTimestamp(now);
        bean.setVersionInfo(version);
        bean.save();
    }
}
