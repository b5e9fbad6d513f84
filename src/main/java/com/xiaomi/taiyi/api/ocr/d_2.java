// Stand-in for the AI service SDK's OCR client (not served by any registry): recognizes the text
// lines of a bitmap through the on-device AI service's "ocr" ability.
package com.xiaomi.taiyi.api.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.xiaomi.taiyi.sdk.transfer.data.AIRequest;
import com.xiaomi.taiyi.sdk.transfer.data.AIResponse;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.ability.service.ServiceAbility;
import app.ai.ocr.OcrAbility;
import kotlin.Pair;

public final class d_2 extends OcrAbility {
    public d_2(Context context) {
        super(context);
    }

    /** Whether the service offers OCR on this device. */
    public boolean g() {
        return isEnabled();
    }

    /** The text lines found in bitmap, or null when the service could not be reached. */
    public List<OcrText> h(Bitmap bitmap) throws RemoteException, JSONException {
        if (!isAvailable()) {
            Pair<Integer, ServiceAbility> loaded = serviceManager.loadByRemote(createRequest());
            provider = loaded.getSecond();
            if (provider == null) {
                lastMessage = "load failed " + loaded.getFirst();
                return null;
            }
        }
        AIRequest request = createRequest();
        request.getBody().putParcelable("image", bitmap);
        preProcess(request);
        AIResponse response = provider.service.call(request);
        postProcess(request, response);
        if (!response.isSuccessful()) {
            lastMessage = "ocr failed " + response.getCode();
            return null;
        }
        OCRData data = new Gson().fromJson(response.getBody().getText("ocr_result"), OCRData.class);
        List<OcrText> lines = new ArrayList<>();
        if (data != null && data.results != null) {
            for (OCRData.OCRResult result : data.results) {
                lines.add(new OcrText(result.text, result.location != null ? result.location.box : null));
            }
        }
        return lines;
    }
}
