/*
 * Static helpers that turn text or bytes into checksums and hex strings: an Adler-32 over a
 * string's bytes, a random hex string from SecureRandom, and MessageDigest hashes written as
 * colon-separated or plain lowercase hex. Both digest methods return null instead of throwing when
 * the input is null or the algorithm is unavailable.
 */
package com.xiaomi.ai.android.utils;

import android.util.Log;

import com.xiaomi.ai.log.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class DigestUtil {

    /**
     * 计算文本的Adler32值
     *
     * @param str 计算的文本
     * @return Adler32 值
     */
    public static int adler32(String str) {
        int a, b;
        a = 1;
        b = 0;
        byte[] buffer = str.getBytes();
        // Each byte is masked to 0..255 and both sums stay modulo 65521; for "a" (byte 97), a
        // becomes 98 and b becomes 98, giving (98 << 16) | 98 = 6422626.
        for (byte aBuffer : buffer) {
            a = (a + (aBuffer & 0xFF)) % 65521;
            b = (b + a) % 65521;
        }

        // Because b can reach 65520, shifting it into the top 16 bits can set the sign bit, so the
        // result may be negative.
        return (b << 16) | a;
    }

    public static String generateRandomHex(int length) {
        SecureRandom secureRandom = new SecureRandom();
        // Each byte gives two hex digits, so (length + 1) / 2 bytes give at least length digits;
        // for length 5, three bytes give six digits and substring keeps the first five.
        byte[] xBytes = new byte[(length + 1) / 2];
        secureRandom.nextBytes(xBytes);

        return bytesToColonHex(xBytes).replace(":", "").substring(0, length);
    }

    /**
     * 使用给定的摘要算法计算摘要并将其作为以冒号分隔的十六进制字符串返回。
     */
    public static String digestColonHex(String algorithm, byte[] byteStr) {
        if (byteStr == null) {
            Logger.b("DigestUtil", "byteStr is null");
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.reset();
            messageDigest.update(byteStr);
            byte[] digest = messageDigest.digest();
            return bytesToColonHex(digest);
        } catch (NoSuchAlgorithmException e) {
            Logger.b("DigestUtil", Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * 将字节数组转换为以冒号分隔的十六进制字符串
     *
     * @param bytes 需要转换的字节数组
     * @return 十六进制字符串
     */
    private static String bytesToColonHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder(2 * bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            String hexPart = Integer.toHexString(0xFF & bytes[i]);
            int hexPartLen = hexPart.length();
            if (hexPartLen == 1) {
                hexPart = "0" + hexPart;
            }
            if (hexPartLen > 2) {
                hexPart = hexPart.substring(hexPartLen - 2, hexPartLen);
            }
            hexString.append(hexPart);
            // Colons go only between pairs, so a 16-byte digest gives 16 pairs and 15 colons, 47
            // characters in all.
            if (i < bytes.length - 1) {
                hexString.append(':');
            }
        }
        return hexString.toString();
    }

    /**
     * 使用给定的摘要算法计算摘要并将其作为十六进制字符串返回。
     */
    public static String digestHex(String algorithm, byte[] byteStr) {
        try {
            if (byteStr == null) {
                Logger.b("DigestUtil", "byteStr is null");
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.reset();
            messageDigest.update(byteStr);
            byte[] digest = messageDigest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                // %02x treats a negative byte as unsigned and pads to two digits, so -1 prints as
                // ff and 10 as 0a.
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            Logger.b("DigestUtil", Log.getStackTraceString(e));
        }
        return null;
    }
}
