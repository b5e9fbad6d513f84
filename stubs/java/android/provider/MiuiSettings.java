// Stand-in for the vendor system's android.provider.MiuiSettings (platform API, not served): boolean
// secure settings and the cloud-pushed settings data, read and written through the real Settings
// provider. Cloud data of a module is kept in the global setting "cloud_data_<module>" as a JSON
// array of objects, one per pushed item; whoever pushes data writes it there.
package android.provider;

import android.content.ContentResolver;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class MiuiSettings {

    public static final class Secure {

        public static boolean getBoolean(ContentResolver resolver, String name, boolean def) {
            return Settings.Secure.getInt(resolver, name, def ? 1 : 0) != 0;
        }

        public static boolean putBoolean(ContentResolver resolver, String name, boolean value) {
            return Settings.Secure.putInt(resolver, name, value ? 1 : 0);
        }
    }

    public static final class SettingsCloudData {

        private static final String KEY_PREFIX = "cloud_data_";

        /** Observers registered on this uri with descendants hear every change of cloud data. */
        public static Uri getCloudDataNotifyUri() {
            return Settings.Global.CONTENT_URI;
        }

        public static List<CloudData> getCloudDataList(ContentResolver resolver, String moduleName) {
            String stored = Settings.Global.getString(resolver, KEY_PREFIX + moduleName);
            List<CloudData> list = new ArrayList<>();
            if (stored == null) {
                return list;
            }
            try {
                JSONArray array = new JSONArray(stored);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        list.add(new CloudData(item));
                    }
                }
            } catch (JSONException e) {
                list.clear();
            }
            return list;
        }

        public static final class CloudData {

            private final JSONObject data;

            CloudData(JSONObject data) {
                this.data = data;
            }

            public JSONObject json() {
                return data;
            }

            public String getString(String key, String def) {
                return data.optString(key, def);
            }
        }
    }
}
