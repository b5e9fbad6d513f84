/*
 * Builds a signed connection URL for a remote service from a configuration string that bundles two
 * identifiers and a signing key. The identifiers are kept in shared static fields that each call
 * overwrites. The native library is loaded once, when the class initializes.
 */
package iflytek.auth;

import text.format.StringMathUtils;

import com.miui.accessibility.common.utils.ConfigUtils;
import com.miui.accessibility.common.utils.EncryptionUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public final class SignatureAuth {
    public static String KEY_ID = "";
    public static String SESSION_ID = "";

    static {
        try {
            // A load failure is logged rather than rethrown, so the class still initializes and
            // buildSignedUrl stays callable.
            System.loadLibrary("nlp");
        } catch (UnsatisfiedLinkError e) {
            MiuiA11yLogUtil.e("AuthUtil", "load libnlp.so failed.", e);
        }
    }

    public static String buildSignedUrl() {
        String encryptionConfig = ConfigUtils.getNlpConfig();
        // Fixed slicing: characters 0–9 become SESSION_ID, 10–15 become KEY_ID, and the rest is
        // the signing key. A config shorter than 16 characters makes substring throw.
        KEY_ID = encryptionConfig.substring(10, 16);
        SESSION_ID = encryptionConfig.substring(0, 10);
        String secret = encryptionConfig.substring(16);
        // The base endpoint can be overridden through a system property. The query ends with
        // authString= so the encoded value can be appended directly.
        String uri = System.getProperty("iflytek.asr.url", "wss://api.iflyrec.com/ast") + "?lang=cn&codec=pcm_s16le&bitrate=16000&authString=";
        StringBuilder builder = new StringBuilder();
        // authString fields in order, comma-separated: a version tag, KEY_ID, SESSION_ID, local
        // time with zone offset, and a random UUID.
        builder.append("v1.0,");
        builder.append(KEY_ID);
        builder.append(",");
        builder.append(SESSION_ID);
        builder.append(",");
        builder.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date()));
        builder.append(",");
        builder.append(UUID.randomUUID());

        String authString = builder.toString();
        if (MiuiA11yLogUtil.isLoggable("AuthUtil", 3)) {
            MiuiA11yLogUtil.d("AuthUtil", "signatureRandom = " + UUID.randomUUID());
        }

        if (MiuiA11yLogUtil.isLoggable("AuthUtil", 3)) {
            MiuiA11yLogUtil.d("AuthUtil", "!!!authString = " + authString);
        }

        String encodedAuthString;
        try {
            encodedAuthString = URLEncoder.encode(authString, StandardCharsets.UTF_8.name());
            if (MiuiA11yLogUtil.isLoggable("AuthUtil", 3)) {
                MiuiA11yLogUtil.d("AuthUtil", "s = " + encodedAuthString);
            }

            // The signature is an HMAC-SHA1 over the URL-encoded authString, keyed by the config
            // remainder, then Base64 encoded. An encoding failure leaves it empty.
            encodedAuthString = EncryptionUtils.newStringByBase64(EncryptionUtils.hmacSHA1Signature(secret, encodedAuthString));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodedAuthString = "";
        }

        try {
            // The appended value is the raw authString, a comma and the signature, URL-encoded as
            // one string. If encoding fails, null is passed to concatString.
            encodedAuthString = URLEncoder.encode(authString + "," + encodedAuthString, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodedAuthString = null;
        }

        return StringMathUtils.concatString(uri, encodedAuthString);
    }
}
