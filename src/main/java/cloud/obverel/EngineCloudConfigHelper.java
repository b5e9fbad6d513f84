/*
 * Keeps the engine cloud configuration in memory and in a JSON file under the app's files
 * directory. The single instance loads the file once when created. updateFromCloud replaces the
 * configuration with any newer cloud entry and rewrites the file, and getEnabledEngines turns its
 * semicolon-separated engine names into engine ids. After construction, mCloudConfig is read and
 * written under the instance lock.
 */
package cloud.obverel;

import android.content.Context;
import android.provider.MiuiSettings;

import com.miui.accessibility.common.utils.JsonUtil;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.NumberUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class EngineCloudConfigHelper {

    public static volatile EngineCloudConfigHelper sInstance;
    public final Context mContext;
    public final File mConfigFile;
    /**
     * Null when no file exists or it fails to parse, until updateFromCloud stores an entry.
     */
    public CloudConfig mCloudConfig;

    public EngineCloudConfigHelper(Context context) {
        mContext = context;
        File dataDir = context.getFilesDir();
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }
        mConfigFile = new File(dataDir, "engines_cloud_config.json");
        JSONObject json = null;
        if (mConfigFile.exists()) {
            try {
                json = JsonUtil.readJSONObject(new FileInputStream(mConfigFile));
            } catch (Exception e) {
                MiuiA11yLogUtil.e(
                        "EngineCloudConfigHelper", "parse engine" + " cloud file fail!", e);
            }
        }
        if (null != json) {
            mCloudConfig = parseCloudConfig(json);
        }
    }

    /**
     * Starts from ids 0 and 2, and when the split engine list is non-empty, each id whose name is
     * absent is dropped. A string holding only the second name gives [2] and an unknown name gives
     * []. A null, empty or ";" string keeps [0, 2], because split drops trailing empty strings.
     */
    public static ArrayList getEnabledEngines(Context context) {
        List<String> cloudEngines;
        ArrayList<Integer> list = new ArrayList<>();
        list.add(0);
        list.add(2);
        EngineCloudConfigHelper configHelper = EngineCloudConfigHelper.getInstance(context);
        // The configuration is read under the same lock that updateFromCloud holds.
        synchronized (configHelper) {
            if (configHelper.mCloudConfig == null
                    || configHelper.mCloudConfig.engines == null
                    || ((String) configHelper.mCloudConfig.engines).isEmpty()) {
                cloudEngines = new ArrayList<>();
            } else {
                cloudEngines = Arrays.asList(((String) configHelper.mCloudConfig.engines).split(";"));
            }
        }
        if (cloudEngines != null && !cloudEngines.isEmpty()) {
            if (!cloudEngines.contains("iflytek_engine")) {
                // remove(0) removes by index here, which is id 0 because it is still first. The
                // next call removes by value.
                list.remove(0);
            }
            if (!cloudEngines.contains("xiaoai_engine")) {
                list.remove(Integer.valueOf(2));
            }
        }
        return list;
    }

    /**
     * Double-checked lazy creation, where the volatile field publishes the finished object. Only
     * the first caller's context is used, as its application context.
     */
    public static EngineCloudConfigHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (EngineCloudConfigHelper.class) {
                if (sInstance == null) {
                    sInstance = new EngineCloudConfigHelper(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * Reads the version and engines strings from the engine.cloud.config object, a shape that both
     * the file and updateFromCloud use. optString gives an empty string for a missing key.
     */
    public synchronized CloudConfig parseCloudConfig(JSONObject json) {
        JSONObject configJson = json.optJSONObject("engine.cloud.config");
        String version = configJson.optString("version");
        String engines = configJson.optString("engines");
        CloudConfig cloudConfig = new CloudConfig();
        cloudConfig.version = version;
        cloudConfig.engines = engines;
        return cloudConfig;
    }

    /**
     * Applies each cloud entry whose version is strictly greater than the stored one, so stored
     * version 2 with entries 3, 5, 4 ends at 5. Each accepted entry is written to the file at
     * once. Any exception stops the loop, and entries already applied are kept.
     */
    public synchronized void updateFromCloud() {
        try {
            List<MiuiSettings.SettingsCloudData.CloudData> dataList =
                    MiuiSettings.SettingsCloudData.getCloudDataList(
                            mContext.getContentResolver(), "asrEngine");
            if (dataList == null || dataList.isEmpty()) {
                return;
            }
            for (MiuiSettings.SettingsCloudData.CloudData data : dataList) {
                JSONObject json = data.json();
                if (json == null) {
                    continue;
                }
                String versionStr = data.getString("version", "-1");
                int version = NumberUtils.parseInt(versionStr);
                if (mCloudConfig == null
                        || version > NumberUtils.parseInt((String) mCloudConfig.version)) {
                    JSONObject wrapper =
                            new JSONObject()
                                    .put("engine.cloud.config", json)
                                    .put("update.time", System.currentTimeMillis());
                    mCloudConfig = parseCloudConfig(wrapper);
                    JsonUtil.writeJsonToFile(wrapper, mConfigFile);
                }
            }
        } catch (Exception e) {
            MiuiA11yLogUtil.e("EngineCloudConfigHelper", "update engine cloud config fail!", e);
        }
    }
}
