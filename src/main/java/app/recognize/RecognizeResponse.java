/*
 * Builds a response from a server's JSON reply and keeps returnCode and errorMsg.
 */
package app.recognize;

import app.network.Response;
import com.miui.accessibility.common.utils.JsonUtil;

import org.json.JSONObject;

public final class RecognizeResponse extends Response {
    public String returnCode;

    public static RecognizeResponse parse(JSONObject jSONObject) {
        RecognizeResponse recognizeResponse = new RecognizeResponse();
        // The success checks in RecognizeDataHelper and CleanUpCallback compare only this field
        // with "OK".
        recognizeResponse.returnCode = JsonUtil.getString(jSONObject, "returnCode");
        JsonUtil.getString(jSONObject, "code");
        JsonUtil.getString(jSONObject, "data");
        recognizeResponse.errorMsg = JsonUtil.getString(jSONObject, "errorMsg");
        return recognizeResponse;
    }
}
