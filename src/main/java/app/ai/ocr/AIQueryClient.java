/*
 * Sends a request to the AI service through a content provider call and turns each outcome into an
 * AIResponse. queryByCall checks service support, acquires an unstable provider client, sends the
 * sub-method name and the parcelable request in a Bundle under the method "query", and reads the
 * "response" parcelable back. Each failure path builds a response from the request instead, with a
 * distinct numeric code. queryDetail wraps queryByCall for the "getAIDetail" sub-method and parses
 * the result into an AIDetail.
 */
package app.ai.ocr;

import android.content.ContentProviderClient;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;

import com.xiaomi.taiyi.sdk.base.data.AIDetail;
import com.xiaomi.taiyi.sdk.common.AIVersion;
import com.xiaomi.taiyi.sdk.transfer.data.AIRequest;
import com.xiaomi.taiyi.sdk.transfer.data.AIResponse;

import org.json.JSONException;

import app.common.SdkLog;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class AIQueryClient {
    public static final AIQueryClient instance = new AIQueryClient();

    /**
     * An empty API name returns null before any provider call is made. A failed response is only
     * logged, not rejected: it is still handed to AIDetail parsing, so the result depends on how
     * parse treats the failure code.
     */
    public static final AIDetail queryDetail(Context context, AIRequest request) throws JSONException {
        String api = request.getApi();
        if (api.length() == 0) {
            SdkLog.logError("AIQuery", "getAIDetails " + api + " empty!");
            return null;
        }
        AIResponse response = queryByCall(context, request, "getAIDetail");
        if (!response.isSuccessful()) {
            SdkLog.logError("AIQuery", "getAIDetails " + api + " failed! " + response.getCode());
        }
        return AIDetail.Companion.parse(api, response);
    }

    public static AIResponse queryByCall(Context context, AIRequest request, String subMethod) {
        AIResponse response;
        if (!AIVersion.isServiceSupport(context)) {
            SdkLog.logError("AIQuery", "queryByCall service not support!");
            response = AIResponse.CREATOR.create(request);
            response.setCode(10100);
        } else {
            Pair acquired;
            try {
                // With an unstable client, the death of the provider process does not take this
                // process down; the call below throws DeadObjectException instead, and that maps
                // to 10207.
                ContentProviderClient acquire = context.getContentResolver().acquireUnstableContentProviderClient("com.xiaomi.aiservice.authority.open");
                // The pair holds (error code, client): 0 with a client on success, or 10202 when
                // the resolver returns null. Both outcomes then go through the single null check
                // below.
                acquired = new Pair<>(acquire == null ? 10202 : 0, acquire);
            } catch (RuntimeException e) {
                SdkLog.logError("AIQuery", "queryByCall " + subMethod + " RuntimeException. " + e.getMessage());
                String message = e.getMessage();
                // The match on "Permission" is case-sensitive and selects 10213; any other runtime
                // failure, including one with a null message, gets 10200.
                if (message != null && StringsKt.contains(message, "Permission", false)) {
                    acquired = new Pair<>(10213, null);
                } else {
                    acquired = new Pair<>(10200, null);
                }
            } catch (Throwable th) {
                // DeadObjectException is a checked exception, so it can only be told apart here
                if (th instanceof DeadObjectException) {
                    SdkLog.logError("AIQuery", "queryByCall " + subMethod + " DeadObjectException. " + th.getMessage());
                    acquired = new Pair<>(10201, null);
                } else {
                    SdkLog.logError("AIQuery", "queryByCall " + subMethod + " Throwable. " + th.getMessage());
                    acquired = new Pair<>(10203, null);
                }
            }
            ContentProviderClient contentProviderClient = (ContentProviderClient) acquired.getSecond();
            int errorCode = ((Number) acquired.getFirst()).intValue();
            // Only a failed acquisition leaves the client null, and then errorCode holds one of
            // the nonzero codes set above.
            if (contentProviderClient == null) {
                response = AIResponse.CREATOR.create(request);
                response.setCode(errorCode);
            } else {
                Bundle extras = new Bundle();
                extras.putString("sub_method", subMethod);
                extras.putParcelable("request", request);
                try {
                    // The authority string is also passed as the call's authority argument. The
                    // argument is empty, and the sub-method and request travel in the extras.
                    Bundle bundle = contentProviderClient.call("com.xiaomi.aiservice.authority.open", "query", "", extras);
                    if (bundle == null) {
                        response = AIResponse.CREATOR.create(request);
                        response.setCode(10205);
                    } else {
                        // The class loader must be set before the parcelable is read, or the
                        // AIResponse class from the other process may not be found while
                        // unparceling.
                        bundle.setClassLoader(AIQueryClient.class.getClassLoader());
                        // From API 33 the typed getParcelable(key, Class) overload is used,
                        // through ResponseBundles; older versions use the untyped overload.
                        if (Build.VERSION.SDK_INT >= 33) {
                            response = (AIResponse) ResponseBundles.getResponse(bundle);
                        } else {
                            response = bundle.getParcelable("response");
                        }
                        if (response == null) {
                            response = AIResponse.CREATOR.create(request);
                            response.setCode(10206);
                        }
                    }
                } catch (DeadObjectException e1) {
                    SdkLog.logError("AIQuery", "queryByCall " + subMethod + " Dead. " + e1.getMessage());
                    response = AIResponse.CREATOR.create(request);
                    response.setCode(10207);
                } catch (Throwable e1) {
                    SdkLog.logError("AIQuery", "queryByCall " + subMethod + " Error. " + e1.getMessage());
                    response = AIResponse.CREATOR.create(request);
                    response.setCode(10208);
                } finally {
                    // Runs on every path after acquisition, including the caught failures, so each
                    // call releases the client it acquired.
                    contentProviderClient.close();
                }
            }
        }
        return response;
    }
}
