package captions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native library that supplies RecognizeAuthUtil's keys (which can't be had): fixed keys of this machine. */
@Implements(className = "com.miui.accessibility.asr.component.stat.recognizedata.RecognizeAuthUtil")
public class ShadowRecognizeAuthUtil {
    public static final String SECRET = "test-secret";

    @Implementation
    protected static String getRandomKey() {
        return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    }

    @Implementation
    protected static String getAccessKeySecret() {
        return SECRET;
    }
}
