/*
 * Compresses strings into gzip bytes and inflates gzip bytes back into strings, using UTF-8 unless
 * a charset is named. Null or empty input returns null without opening any stream. Any I/O failure
 * is logged and also yields null, including an unknown charset, since UnsupportedEncodingException
 * is an IOException, so callers must check the result.
 */
package com.xiaomi.ai.utils;

import com.xiaomi.ai.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * GZip压缩工具，该类的压缩与解压缩方法，会自行捕获异常。如果发生异常，会通过Logger打印
 *
 */
public final class GZipUtil {

    public static String decompressToString(byte[] data) {
        return decompressToString(data, "UTF-8");
    }

    public static String decompressToString(byte[] data, String encoding) {
        if (data != null && data.length != 0) {
            String res = null;
            try (ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream()) {
                try (ByteArrayInputStream inStream = new ByteArrayInputStream(data);
                    GZIPInputStream gzipInputStream = new GZIPInputStream(inStream)) {
                    byte[] buffer = new byte[256];
                    int len;
                    // Copies in 256-byte chunks until read reports -1. Decoding happens once after
                    // the loop, so a multi-byte character split across two chunks still decodes
                    // whole.
                    while ((len = gzipInputStream.read(buffer)) >= 0) {
                        byteBuffer.write(buffer, 0, len);
                    }
                    res = byteBuffer.toString(encoding);
                }
            } catch (IOException e) {
                Logger.b("GZipUtil", Logger.throwableToString(e));
            }

            return res;
        }
        return null;
    }

    public static byte[] compress(String data) {
        return compress(data, "UTF-8");
    }

    public static byte[] compress(String data, String encoding) {
        byte[] result = null;
        if (data != null && !data.isEmpty()) {
            try (ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream()) {
                try (OutputStream gzipOut = new GZIPOutputStream(byteBuffer)) {
                    gzipOut.write(data.getBytes(encoding));
                }
                // The inner try has already closed the gzip stream, which writes the gzip trailer
                // into the buffer. Reading the buffer before that close would give truncated
                // output.
                result = byteBuffer.toByteArray();
            } catch (IOException e) {
                Logger.b("GZipUtil", Logger.throwableToString(e));
            }
        }
        return result;
    }
}
