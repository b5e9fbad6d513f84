// Stand-in for the vendor system's miui.util.FeatureParser (platform API, not served): reads the
// device's feature list, the <bool name="…">…</bool> entries of device_features/<device>.xml under
// /product/etc or /system/etc; a device without that file answers each query with its default.
package miui.util;

import android.os.Build;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class FeatureParser {

    private static Map<String, Boolean> booleans;

    public static synchronized boolean getBoolean(String name, boolean defaultValue) {
        if (booleans == null) {
            booleans = read();
        }
        Boolean value = booleans.get(name);
        return value != null ? value : defaultValue;
    }

    private static Map<String, Boolean> read() {
        Map<String, Boolean> result = new HashMap<>();
        for (String dir : new String[] {"/product/etc/device_features/", "/system/etc/device_features/"}) {
            File file = new File(dir + Build.DEVICE + ".xml");
            if (!file.isFile()) {
                continue;
            }
            try (InputStream in = new FileInputStream(file)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                    if (type == XmlPullParser.START_TAG && "bool".equals(parser.getName())) {
                        String key = parser.getAttributeValue(null, "name");
                        result.put(key, Boolean.parseBoolean(parser.nextText().trim()));
                    }
                }
            } catch (Exception e) {
                result.clear();
            }
            break;
        }
        return result;
    }
}
