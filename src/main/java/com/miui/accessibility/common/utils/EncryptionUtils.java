/*
 * Computes HMAC-SHA1 signatures and Base64-encodes them. Each step returns an empty result instead
 * of throwing, so newStringByBase64(hmacSHA1Signature(key, data)) returns "" on any failure.
 */
package com.miui.accessibility.common.utils;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptionUtils {
    private static final String ALGORITHM = "HmacSHA1";

    private EncryptionUtils() {
    }

    /**
     * The first argument is the key and the second the message, both taken as UTF-8. If either is
     * empty, the result is an empty array.
     */
    public static byte[] hmacSHA1Signature(String str, String str2) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return new byte[0];
        }
        try {
            Mac instance = Mac.getInstance(ALGORITHM);
            instance.init(new SecretKeySpec(str.getBytes(StandardCharsets.UTF_8), ALGORITHM));
            return instance.doFinal(str2.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    public static String newStringByBase64(byte[] bArr) {
        return (bArr == null || bArr.length == 0) ? "" : Base64.getEncoder().encodeToString(bArr);
    }
}
