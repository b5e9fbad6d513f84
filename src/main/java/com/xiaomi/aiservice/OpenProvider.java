// Stand-in for the on-device AI service's query provider (authority
// com.xiaomi.aiservice.authority.open, in another app that no registry serves): answers which
// abilities the service offers and which of its components hosts them. It offers "ocr" only.
package com.xiaomi.aiservice;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.xiaomi.taiyi.sdk.base.data.ServiceInfo;
import com.xiaomi.taiyi.sdk.transfer.data.AIRequest;
import com.xiaomi.taiyi.sdk.transfer.data.AIResponse;

/**
 * Answers through call() only; the table methods below return nothing, so clients must use call
 * with the method "query".
 */
public final class OpenProvider extends ContentProvider {
    private static final String OCR_CONFIG = "{\"api\":\"ocr\",\"name\":\"ocr\",\"disabled\":false}";

    @Override
    public Bundle call(String authority, String method, String arg, Bundle extras) {
        // Any other method, or a call without extras, gets null rather than a response bundle.
        if (!"query".equals(method) || extras == null) {
            return null;
        }
        // The class loader must be set before the read below, so that the bundle can rebuild the
        // AIRequest class when it unparcels it.
        extras.setClassLoader(AIRequest.class.getClassLoader());
        AIRequest request = extras.getParcelable("request", AIRequest.class);
        if (request == null) {
            return null;
        }
        AIResponse response = AIResponse.create(request);
        // Only the ocr api is known; any other api still gets a response, but with code 10401 and
        // no config.
        if (!"ocr".equals(request.getApi())) {
            // 10401: no ability serves this api.
            response.setCode(10401);
        } else {
            response.getBody().putString("ai_config_json", OCR_CONFIG);
            // Only the getAIInfo sub method also names the hosting component: this package,
            // OcrAbilityService's class name, and local false. ServiceInfo.Companion.parse reads
            // these fields back.
            if ("getAIInfo".equals(extras.getString("sub_method"))) {
                new ServiceInfo("ocr", "com.xiaomi.aiservice", OcrAbilityService.class.getName(), false)
                        .fill(response.getBody());
            }
        }
        // Once past the checks above, the response goes back under the "response" key, for known
        // and unknown apis alike.
        Bundle result = new Bundle();
        result.putParcelable("response", response);
        return result;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
