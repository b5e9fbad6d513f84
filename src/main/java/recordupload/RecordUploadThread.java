/*
 * Uploads the recordings stored in the cache's record directory. run saves the current time to
 * preferences, then gives each file its own one-count latch. uploadFile reads the whole file into
 * memory and sends it with a fresh request id. RecordUploadCallback or LogDeleteCallback releases
 * the latch. The loop ends when running is cleared, a latch waits more than 60 seconds, the thread
 * is interrupted, or any exception escapes.
 */
package recordupload;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.ai.android.helper.WakeupInfo;
import com.xiaomi.ai.api.common.APIUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// 逐个上传缓存目录 record 下的录音文件，每个文件等待上传回调后再处理下一个。
public final class RecordUploadThread extends Thread {
    public final Context context;
    /**
     * Set false by NetworkUploadScheduler and checked only before each file.
     */
    public boolean running = true;

    public RecordUploadThread(Context context) {
        this.context = context;
    }

    public final void uploadFile(File file, CountDownLatch countDownLatch) {
        byte[] data;
        // If the engine failed to initialize, this holder's helper fields can be null. The upload
        // then throws, and run catches that and ends the loop.
        AivsEngineHolder aivsEngineHolder = AivsEngineHolder.getInstance(this.context);
        ByteArrayOutputStream byteArrayOutputStream = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // Copies in 1000-byte chunks. A read error keeps the bytes already copied, and those
            // are still uploaded.
            byteArrayOutputStream = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                } else {
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // If the file could not be opened, the stream was never created, so an empty array is
        // sent.
        data = byteArrayOutputStream == null ? new byte[0] : byteArrayOutputStream.toByteArray();
        if (file != null && data != null) {
            file.getName();
        }
        String randomRequestId = APIUtils.randomRequestId(false);
        WakeupInfo wakeupInfo = aivsEngineHolder.wakeupInfo;
        // The same id goes to the callback, so the info upload carries the id of this audio
        // upload.
        wakeupInfo.requestId = randomRequestId;
        // Channel count 1 and rate 16000 match the AudioMeta set up in the holder.
        aivsEngineHolder.multiChannelHelper.uploadData(wakeupInfo, data, 1, 16, 16000, new RecordUploadCallback(aivsEngineHolder, countDownLatch, file, randomRequestId));
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        Context context = this.context;
        // Created if missing. An empty directory gives zero files, and nothing is saved or
        // uploaded.
        File file = new File(context.getCacheDir(), "record");
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] listFiles = file.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            // The time is saved before any upload, so it is written even if every upload fails.
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences.Editor edit = context.getSharedPreferences("record_sp", 0).edit();
            edit.putLong("last_upload_record_time", currentTimeMillis);
            // 优先通过反射调用 apply，不可用时回退到 commit
            try {
                Method method = NodeRole.applyMethod;
                if (method != null) {
                    method.invoke(edit, new Object[0]);
                } else {
                    edit.commit();
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException unused) {
                edit.commit();
            }
            // listFiles guarantees no order, so files are not necessarily sent oldest first.
            int length = listFiles.length;
            int index = 0;
            while (index < length) {
                File recordFile = listFiles[index];
                // Checked only between files, so an upload already in flight still runs its
                // callbacks.
                if (!this.running) {
                    return;
                }
                CountDownLatch countDownLatch = new CountDownLatch(1);
                try {
                    uploadFile(recordFile, countDownLatch);
                    // On timeout the loop ends and later files wait for the next run. With three
                    // files, if the second times out, the third is not tried.
                    if (!countDownLatch.await(60, TimeUnit.SECONDS)) {
                        return;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag that await cleared, then stops.
                    Thread.currentThread().interrupt();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                index++;
            }
        }
    }
}
