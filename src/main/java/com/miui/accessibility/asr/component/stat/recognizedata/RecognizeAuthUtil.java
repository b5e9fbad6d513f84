/*
 * Builds HMAC-SHA1 signatures and signed request URLs, using a key that native calls supply when
 * the class is initialized.
 */
package com.miui.accessibility.asr.component.stat.recognizedata;

import com.miui.accessibility.common.utils.EncryptionUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;

public final class RecognizeAuthUtil {
  public static final Random random = new Random();
  public static final String randomKey = getRandomKey();
  public static final String accessKeySecret = getAccessKeySecret();

  public static String sign(String timeStamp) {
    String resultAccessKeySecret = "";

    try {
      // The input is URL-encoded before signing, and the raw HMAC-SHA1 bytes are then
      // Base64-encoded; if UTF-8 is reported unsupported, the result stays at its initial value.
      String encodetime = URLEncoder.encode(timeStamp, StandardCharsets.UTF_8.name());
      if (MiuiA11yLogUtil.isLoggable("RecognizeAuthUtil", 3)) {
        MiuiA11yLogUtil.d("RecognizeAuthUtil", "s = " + encodetime);
      }

      resultAccessKeySecret =
        EncryptionUtils.newStringByBase64(
          EncryptionUtils.hmacSHA1Signature(accessKeySecret, encodetime));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return resultAccessKeySecret;
  }

  public static String buildCleanupUrl(final long timeStamp, final String path) {
    String url = "";
    try {
      url = "https://api.service.example/barrierfree/hearingAIDS/cleanup"
          + "/" + path
          + "?sign=" + URLEncoder.encode(sign(path + timeStamp),
                  StandardCharsets.UTF_8.name())
          + "&timestamp=" + timeStamp;
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return url;
  }

  public static native String getRandomKey();

  public static native String getAccessKeySecret();
}
