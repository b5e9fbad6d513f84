// Stand-in for the vendor UI library's miuix.core.util.SystemProperties (not served): reads the
// device's system properties through the platform's android.os.SystemProperties.
package miuix.core.util;

public class SystemProperties {

    public static String get(String key) {
        return android.os.SystemProperties.get(key);
    }

    public static String get(String key, String def) {
        return android.os.SystemProperties.get(key, def);
    }

    public static int getInt(String key, int def) {
        return android.os.SystemProperties.getInt(key, def);
    }
}
