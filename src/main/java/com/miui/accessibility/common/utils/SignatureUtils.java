/*
 * Computes MD5 hex strings and uses them to test whether the running package is signed with one
 * particular certificate. getSignMd5Str hashes the first signing certificate into uppercase hex.
 * isPlatformTestSignature hashes that hex text again and compares the result, ignoring case, with
 * a stored constant. Failures are printed or logged rather than thrown, so callers get an empty or
 * partial string, or false.
 */
package com.miui.accessibility.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class SignatureUtils {
    private static final String sPlatformTestSignature =
            "078d5a96c401a945baab8fc3c9f83ff5";

    private SignatureUtils() {
    }

    public static String encryptionMD5(byte[] pByteArray) {
        StringBuffer buffer = new StringBuffer();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(pByteArray);
            byte[] byteArray = messageDigest.digest();
            for (int i = 0; i < byteArray.length; i++) {
                // Masking with 0xFF maps a negative byte into the range 0 to 255, and a
                // single-digit result gets a leading zero so that every byte gives two characters;
                // for example 0x0A becomes 0a, and a 16-byte digest becomes 32 lowercase
                // characters.
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                    buffer.append("0").append(
                            Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    buffer.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buffer.toString();
    }

    public static String getSignMd5Str(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Only the first signature is used, and any exception, including a missing package,
            // falls through to the empty string below.
            byte[] signature = packageInfo.signatures[0].toByteArray();
            String signStr = encryptionMD5(signature);
            return signStr.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isPlatformTestSignature(Context context) {
        boolean isTestSign = false;
        String apkSignStr = getSignMd5Str(context);
        try {
            // The input to this second hash is the uppercase hex text as UTF-8 bytes, not the raw
            // certificate.
            isTestSign = sPlatformTestSignature.equalsIgnoreCase(encryptionMD5(apkSignStr.getBytes("utf-8")));
        } catch (UnsupportedEncodingException e) {
            MiuiA11yLogUtil.e("SignatureUtils", "UnsupportedEncodingException: ", e);
        }
        MiuiA11yLogUtil.logDebugIfLoggable("SignatureUtils", "isTestSignature: "+isTestSign);
        return isTestSign;
    }
}
