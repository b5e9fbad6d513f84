/*
 * Reads /proc/meminfo line by line and hands each line to MemInfoParser, which fills a map from
 * field name to integer amount. getMemAvailable then picks one field from that map. The file is
 * reopened and parsed again on every call, and nothing is cached.
 */
package app.common;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Device specific utilities.
 */
public final class DeviceUtil {

    public static final int getMemAvailable() {
        // Values keep the file's unit, kB. The result is 0 when the field is absent, fails to
        // parse, or the file can't be read.
        return ((Number) readMemInfo().getOrDefault("MemAvailable", 0)).intValue();
    }

    public static final HashMap readMemInfo() {
        HashMap hashMap = new HashMap();
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/meminfo"));
            try {
                MemInfoParser memInfoParser = new MemInfoParser(hashMap);
                Iterator it = TextStreamsKt.lineSequence(bufferedReader)
                    .iterator();
                while (it.hasNext()) {
                    memInfoParser.invoke(it.next());
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(bufferedReader, e);
                throw e;
            }
            CloseableKt.closeFinally(bufferedReader, null);
            CloseableKt.closeFinally(bufferedReader, null);
            return hashMap;
        } catch (IOException e) {
            SdkLog.logError("DeviceUtil", "readMemInfo IOException. " + e.getMessage());
            return hashMap;
        }
    }
}
