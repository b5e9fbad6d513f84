/*
 * Holds recognition records in memory, keyed by session sign, and turns them into the JSON array
 * that RecognizeDataHelper uploads and saves to its file.
 */
package app.recognize;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecognizeDataHolder {
    /**
     * Raw map from a session sign String to a RecognizeDataEntry. Putting a sign that already
     * exists replaces the earlier record, so each sign appears once.
     */
    public final HashMap entries = new HashMap();

    public RecognizeDataHolder() {
    }

    /**
     * Emits one object per record, using the same eleven keys that the helper's constructor reads
     * back. The order follows HashMap iteration, not insertion order. A null string field is left
     * out by JSONObject.put, so it reloads as "" through optString.
     */
    public final JSONArray toJsonArray() {
        JSONArray jSONArray = new JSONArray();
        Iterator it = this.entries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("androidVersion", ((RecognizeDataEntry) entry.getValue()).androidVersion);
                jSONObject.put("appVersion", ((RecognizeDataEntry) entry.getValue()).appVersion);
                jSONObject.put("device", ((RecognizeDataEntry) entry.getValue()).device);
                jSONObject.put("deviceSign", ((RecognizeDataEntry) entry.getValue()).deviceSign);
                jSONObject.put("endTime", ((RecognizeDataEntry) entry.getValue()).endTime);
                jSONObject.put("language", ((RecognizeDataEntry) entry.getValue()).language);
                jSONObject.put("miuiVersion", ((RecognizeDataEntry) entry.getValue()).miuiVersion);
                jSONObject.put("miuiVersionType", ((RecognizeDataEntry) entry.getValue()).miuiVersionType);
                jSONObject.put("provider", ((RecognizeDataEntry) entry.getValue()).provider);
                jSONObject.put("sessionSign", ((RecognizeDataEntry) entry.getValue()).sessionSign);
                jSONObject.put("startTime", ((RecognizeDataEntry) entry.getValue()).startTime);
                jSONArray.put(jSONObject);
            } catch (JSONException e) {
                MiuiA11yLogUtil.e("RecognizeDataHolder", "write json error!" + e);
            }
        }
        return jSONArray;
    }
}
