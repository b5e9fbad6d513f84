package iflytek.auth;

import com.miui.accessibility.common.utils.ConfigUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native signing library libnlp (ConfigUtils.getNlpConfig), which can't be had:
 * hands out the credentials of the run, session id (10), key id (6) and secret, from the setting
 * iflytek.nlp.config.
 */
@Implements(ConfigUtils.class)
public class ShadowConfigUtils {
    @Implementation
    public static String getNlpConfig() {
        return System.getProperty("iflytek.nlp.config");
    }
}
