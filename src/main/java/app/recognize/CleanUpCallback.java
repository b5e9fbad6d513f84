/*
 * Handles the HTTP reply to a server-side cleanup request for recognition records. The reply
 * counts as success only when it has a body, status code "200" and a JSON body whose returnCode is
 * "OK". On success the helper's in-memory records and its saved file are cleared; on failure the
 * problem is logged and local data is kept. Whatever the outcome, a ClearAppDataTask carrying the
 * caller's callback is then posted to the UI thread with no delay.
 */
package app.recognize;

import android.text.TextUtils;

import app.accessibility3.ClearAppDataTask;
import app.accessibility3.ClearDataCallback;
import app.network.Response;
import app.network.ResponseCallback;
import com.miui.accessibility.common.utils.JsonUtil;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ThreadUtil;

import java.nio.charset.StandardCharsets;

public final class CleanUpCallback implements ResponseCallback {
    public final RecognizeDataHelper helper;
    public final ClearDataCallback callback;

    public CleanUpCallback(RecognizeDataHelper recognizeDataHelper, ClearDataCallback callback) {
        this.helper = recognizeDataHelper;
        this.callback = callback;
    }

    @Override // app.network.ResponseCallback
    public final void onResult(Response response) {
        // statusCode is compared as a string, so 200 is first turned into "200"; a null body also
        // counts as failure without being parsed.
        if (response.data == null || !TextUtils.equals(String.valueOf(200), response.statusCode)) {
            MiuiA11yLogUtil.e("RecognizeDataHelper", "cleanUpRecognizeDetailInServer fail ! response:" + response.toString());
        } else {
            String str = new String(response.data, StandardCharsets.UTF_8);
            if (TextUtils.equals(RecognizeResponse.parse(JsonUtil.string2JsonObject(new String(response.data, StandardCharsets.UTF_8))).returnCode, "OK")) {
                if (MiuiA11yLogUtil.isLoggable("RecognizeDataHelper", 3)) {
                    MiuiA11yLogUtil.d("RecognizeDataHelper", "cleanUpRecognizeDetailInServer success ! responseStr:" + str);
                }
                RecognizeDataHelper.clearData(this.helper);
            } else {
                MiuiA11yLogUtil.e("RecognizeDataHelper", "cleanUpRecognizeDetailInServer fail ! responseStr:" + str);
            }
        }
        ThreadUtil.postDelayedOnUiThread(new ClearAppDataTask(this.callback), 0L);
    }
}
