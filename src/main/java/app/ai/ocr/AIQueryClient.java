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
     * Returns null right away only for an empty api. A failed call is still handed to parse().
     */
    public static final AIDetail queryDetail(Context context, AIRequest request) throws JSONException {
        String api = request.getApi();
        if (api.length() == 0) {
            SdkLog.logError("AIQuery", "getAIDetails " + api + " empty!");
            return null;
        }
        AIResponse queryByCall = queryByCall(context, request, "getAIDetail");
        if (!queryByCall.isSuccessful()) {
            SdkLog.logError("AIQuery", "getAIDetails " + api + " failed! " + queryByCall.getCode());
        }
        return AIDetail.Companion.parse(api, queryByCall);
    }

    /**
     * Never returns null. Every failure becomes a response created from request carrying an error
     * code. 10100: service unsupported. 10202: no client. 10213 or 10200: RuntimeException, split
     * on whether its message contains "Permission". 10201: dead binder while acquiring. 10203:
     * other errors while acquiring. 10205: null bundle. 10206: no parcel. 10207: dead during the
     * call. 10208: other call errors.
     */
    public static AIResponse queryByCall(Context context, AIRequest request, String str) {
        AIResponse create;
        if (!AIVersion.isServiceSupport(context)) {
            SdkLog.logError("AIQuery", "queryByCall service not support!");
            create = AIResponse.CREATOR.create(request);
            create.setCode(10100);
        } else {
            Pair acquired;
            try {
                // An unstable client keeps the caller's process alive if the provider process
                // dies.
                ContentProviderClient acquire = context.getContentResolver().acquireUnstableContentProviderClient("com.xiaomi.aiservice.authority.open");
                acquired = new Pair<>(acquire == null ? 10202 : 0, acquire);
            } catch (RuntimeException e3) {
                SdkLog.logError("AIQuery", "queryByCall " + str + " RuntimeException. " + e3.getMessage());
                String message = e3.getMessage();
                // Depends on the exception message text containing "Permission".
                if (message != null && StringsKt.contains(message, "Permission", false)) {
                    acquired = new Pair<>(10213, null);
                } else {
                    acquired = new Pair<>(10200, null);
                }
            } catch (Throwable th) {
                // DeadObjectException is a checked exception, so it can only be told apart here
                if (th instanceof DeadObjectException) {
                    SdkLog.logError("AIQuery", "queryByCall " + str + " DeadObjectException. " + th.getMessage());
                    acquired = new Pair<>(10201, null);
                } else {
                    SdkLog.logError("AIQuery", "queryByCall " + str + " Throwable. " + th.getMessage());
                    acquired = new Pair<>(10203, null);
                }
            }
            ContentProviderClient contentProviderClient = (ContentProviderClient) acquired.getSecond();
            int intValue = ((Number) acquired.getFirst()).intValue();
            if (contentProviderClient == null) {
                create = AIResponse.CREATOR.create(request);
                create.setCode(intValue);
            } else {
                Bundle bundle2 = new Bundle();
                bundle2.putString("sub_method", str);
                bundle2.putParcelable("request", request);
                try {
                    Bundle bundle = contentProviderClient.call("com.xiaomi.aiservice.authority.open", "query", "", bundle2);
                    if (bundle == null) {
                        create = AIResponse.CREATOR.create(request);
                        create.setCode(10205);
                    } else {
                        // Without the app class loader the Bundle cannot unmarshal the AIResponse
                        // parcelable.
                        bundle.setClassLoader(AIQueryClient.class.getClassLoader());
                        if (Build.VERSION.SDK_INT >= 33) {
                            create = (AIResponse) ResponseBundles.getResponse(bundle);
                        } else {
                            create = (AIResponse) bundle.getParcelable("response");
                        }
                        if (create == null) {
                            create = AIResponse.CREATOR.create(request);
                            create.setCode(10206);
                        }
                    }
                } catch (DeadObjectException e1) {
                    SdkLog.logError("AIQuery", "queryByCall " + str + " Dead. " + e1.getMessage());
                    create = AIResponse.CREATOR.create(request);
                    create.setCode(10207);
                } catch (Throwable e1) {
                    SdkLog.logError("AIQuery", "queryByCall " + str + " Error. " + e1.getMessage());
                    create = AIResponse.CREATOR.create(request);
                    create.setCode(10208);
                } finally {
                    // Runs on every path after acquiring, including a failed call.
                    contentProviderClient.close();
                }
            }
        }
        return create;
    }
}
