/*
 * Turns the packageList JSON array into a concurrent map from each package name to that package's
 * HapticItem list. fromJson walks each package object and skips any it cannot read or whose items
 * array is empty. It deserializes each item with Gson and stores the list under the object's
 * packageName.
 */
package com.miui.accessibility.haptic.packageprocess.dynamic;

import com.google.gson.Gson;
import com.miui.accessibility.common.utils.JsonUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HapticDataHolder {
    private static final String TAG = "HapticDataHolder";
    static final String PACKAGE_LIST = "packageList";
    static final String PACKAGE_NAME = "packageName";
    private static final String ITEMS = "items";

    /**
     * getPreMatchDataMap returns this field itself, so callers iterate the live map.
     */
    private final Map<String, List<HapticItem>> mPreMatchDataMap = new ConcurrentHashMap<>();

    public static HapticDataHolder fromJson(JSONObject jsonObject) {
        HapticDataHolder holder = new HapticDataHolder();
        JSONArray jsonArray = jsonObject.optJSONArray(PACKAGE_LIST);
        Gson gson = new Gson();
        for (int i = 0; i < jsonArray.length(); i++) {
            List<HapticItem> itemList = new LinkedList<>();
            JSONArray items;
            String packageName;
            try {
                items = jsonArray.getJSONObject(i).optJSONArray(ITEMS);
                // optString yields "" when packageName is missing, so such items are stored under
                // the empty key. A later entry with the same name replaces the earlier list.
                packageName = jsonArray.getJSONObject(i).optString(PACKAGE_NAME);
            } catch (JSONException e) {
                continue;
            }
            if (JsonUtil.isJSONArrayEmpty(items)) {
                continue;
            }
            for (int j = 0; j < items.length(); j++) {
                String obj;
                try {
                    // getString turns an object element into its JSON text, which Gson then
                    // parses. Gson fills the fields by their own names (mViewId, mText, mHapticId,
                    // mParentId), not through the Builder.
                    obj = items.getString(j);
                } catch (JSONException e) {
                    continue;
                }
                itemList.add(gson.fromJson(obj, HapticItem.class));
            }
            holder.putPreMatchDataToMap(packageName, itemList);
        }
        return holder;
    }

    public Map<String, List<HapticItem>> getPreMatchDataMap() {
        return mPreMatchDataMap;
    }

    public void putPreMatchDataToMap(String key, List<HapticItem> hapticItems) {
        mPreMatchDataMap.put(key, hapticItems);
    }
}
