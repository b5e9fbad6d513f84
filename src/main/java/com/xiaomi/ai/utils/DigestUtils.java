/*
 * Computes the MD5 digest of a UTF-8 string and returns it as lowercase hex. Null or empty input,
 * or an unavailable algorithm or charset, yields null; the last two are logged first.
 */
package com.xiaomi.ai.utils;

import com.xiaomi.ai.log.Logger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtils {
    public static String md5(String data) {
        if (MapUtils.isEmpty(data)) {
            return null;
        }

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(data.getBytes("UTF-8"));
            return toHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            Logger.b("DigestUtils", "NoSuchAlgorithmException");
        } catch (UnsupportedEncodingException e) {
            Logger.b("DigestUtils", "UnsupportedEncodingException");
        }

        return null;
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder hexStr = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking to 0..255 stops sign extension, so byte -1 becomes 255 and is written "ff".
            // 0x0A gets a leading zero and becomes "0a", so each byte always gives exactly two
            // characters.
            int unsignedByte = b & 0xFF;
            if (unsignedByte < 0x10) {
                hexStr.append(0);
            }
            hexStr.append(Integer.toHexString(unsignedByte));
        }
        return hexStr.toString();
    }
}
