/*
 * Reads the "response" entry with the typed getParcelable overload, which exists only from API 33;
 * AIQueryClient calls this only on those versions.
 */
package app.ai.ocr;

import android.os.Bundle;

import com.xiaomi.taiyi.sdk.transfer.data.AIResponse;

public final class ResponseBundles {
    public static Object getResponse(Bundle bundle) {
        AIResponse aIResponse = (AIResponse) bundle.getParcelable("response", AIResponse.class);
        return aIResponse;
    }
}
