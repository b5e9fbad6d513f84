/*
 * Lazily builds one shared holder of per-app haptic items from a JSON asset. The first getInstance
 * call constructs the helper with the application context and parses the asset synchronously on
 * the calling thread. Later calls return the same instance, and readers get the parsed data
 * through the synchronized getHapticDataHolder.
 */
package com.miui.accessibility.haptic.packageprocess.dynamic;

import android.content.Context;

import com.miui.accessibility.common.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicHapticHelper {
    private static final String TAG = "DynamicHapticHelper";
    private static final String SEPARATE_APP_HAPTIC_DATA = "separate_app_haptic_data.json";
    private static final String HAPTIC_DATA_LIST = "separate.app.haptic.data.list";
    /**
     * The field is volatile so that the double-checked read in getInstance sees a fully
     * constructed helper.
     */
    private static volatile DynamicHapticHelper mInstance;
    private Context mContext;
    private HapticDataCollector mHapticDataCollector;
    private HapticDataHolder mHapticDataHolder;

    public DynamicHapticHelper(Context context) {
        mContext = context;
        performCollecting(mContext);
    }

    public static DynamicHapticHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DynamicHapticHelper.class) {
                if (mInstance == null) {
                    // Using the application context keeps the singleton from holding on to the
                    // caller's service or activity.
                    mInstance = new DynamicHapticHelper(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    private synchronized void performCollecting(Context context) {
            String data = JsonUtil.getStringFromAssetsFile(context, SEPARATE_APP_HAPTIC_DATA);
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONObject object = jsonObject.optJSONObject(HAPTIC_DATA_LIST);
                mHapticDataHolder = HapticDataHolder.fromJson(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    public synchronized HapticDataHolder getHapticDataHolder() {
        return mHapticDataHolder;
    }
}
