/*
 * Parses one JSON result message into three string fields on a lazily created singleton, which
 * callers read after each parse. The text is the concatenation of each word entry's first
 * candidate, and the type comes from cn.st.type. The begin time is a snapshot of the shared
 * CompatHelper.densityTimestamp counter, which advances only on type "0".
 */
package iflytek.auth;

import accessibility.feedback.CompatHelper;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class ResultParser {

    /**
     * Holder-class idiom: the JVM creates instance only when InstanceHolder is first initialized,
     * on first access.
     */
    public static final class InstanceHolder {
        public static final ResultParser instance = new ResultParser();
    }

    public String mResult;
    public String mBeginTime;
    public String mType;

    public final void parseResponse(String response){
        int j;
        String str = response;
        JsonObject jsonObject2 = JsonParser.parseString(str).getAsJsonObject();
        // Gson's member getters return null for absent keys. So a missing cn or st ends parsing
        // early and leaves the previous call's fields in place.
        if (jsonObject2 == null) {
            return;
        }
        JsonObject jsonObject3 = jsonObject2.getAsJsonObject("cn");
        if (jsonObject3 == null) {
            return;
        }
        JsonObject jsonObject4 = jsonObject3.getAsJsonObject("st");
        if (jsonObject4 == null) {
            return;
        }
        this.mType = jsonObject4.getAsJsonPrimitive("type").getAsString();
        // The snapshot is taken before the increment. With the counter at 5, a type "0" response
        // records "5" and leaves 6; a following type "1" response records "6" without advancing.
        this.mBeginTime = String.valueOf(CompatHelper.densityTimestamp);
        if (TextUtils.equals(this.mType, "0")) {
            CompatHelper.densityTimestamp++;
        }
        // Only the first rt entry is read.
        JsonArray jsonArray = jsonObject4.getAsJsonArray("rt").get(0).getAsJsonObject().getAsJsonArray("ws");
        StringBuilder resultBuilder = new StringBuilder();
        for (j = 0; j < jsonArray.size(); j++) {
            // Each ws element contributes the w text of its first cw candidate, so words "ab" and
            // "c" yield "abc".
            JsonObject jsonObject = jsonArray.get(j).getAsJsonObject().getAsJsonArray("cw").get(0).getAsJsonObject();
            resultBuilder.append(jsonObject.getAsJsonPrimitive("w").getAsString());
        }
        this.mResult = resultBuilder.toString();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParseUtil{mResult='");
        sb.append(this.mResult);
        sb.append('\'');
        sb.append(", mBeginTime='");
        sb.append(this.mBeginTime);
        sb.append('\'');
        sb.append(", mType='");
        sb.append(this.mType);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
