// Stand-in for the on-device AI service's ability host (action com.xiaomi.aiservice.AI_CORE, in
// another app that no registry serves): loads the "ocr" ability for clients and runs their
// requests. Recognising text is the service's engine, so this one reports the lines it is handed,
// each boxed in its band of the image.
package com.xiaomi.aiservice;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.google.gson.Gson;
import com.xiaomi.taiyi.api.ocr.OCRData;
import com.xiaomi.taiyi.sdk.transfer.core.IAIAbility;
import com.xiaomi.taiyi.sdk.transfer.core.IAIManager;
import com.xiaomi.taiyi.sdk.transfer.core.IAIMemory;
import com.xiaomi.taiyi.sdk.transfer.data.AIRequest;
import com.xiaomi.taiyi.sdk.transfer.data.AIResponse;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class OcrAbilityService extends Service {
    /** The text lines, top to bottom, that the ability reports for an image. */
    public static volatile String[] lines = new String[0];

    private final Set<String> sessions = ConcurrentHashMap.newKeySet();

    private final IAIAbility.Stub ability = new IAIAbility.Stub() {
        @Override
        public String name() {
            return "ocr";
        }

        @Override
        public String api() {
            return "ocr";
        }

        @Override
        public long version() {
            return 1;
        }

        @Override
        public boolean isAlive() {
            return true;
        }

        @Override
        public boolean isInternal() {
            return false;
        }

        @Override
        public boolean hasSession() {
            return !sessions.isEmpty();
        }

        /** The service keeps no shared memory of its own. */
        @Override
        public IAIMemory getMemory(String clientId) {
            return null;
        }

        @Override
        public AIResponse call(AIRequest request) {
            AIResponse response = AIResponse.create(request);
            Bitmap image = request.getBody().getParcelable("image", Bitmap.class, null);
            if (image == null) {
                // 10402: the request carries no image.
                response.setCode(10402);
                return response;
            }
            sessions.add(request.getHeaders().getClientId());
            String[] current = lines;
            float band = (float) image.getHeight() / Math.max(1, current.length);
            OCRData data = new OCRData();
            data.results = new OCRData.OCRResult[current.length];
            for (int i = 0; i < current.length; i++) {
                OCRData.OCRResult result = new OCRData.OCRResult();
                result.text = current[i];
                result.location = new OCRData.Location();
                result.location.box = new float[]{0, i * band, image.getWidth(), (i + 1) * band};
                data.results[i] = result;
            }
            response.getBody().putText("ocr_result", new Gson().toJson(data));
            return response;
        }

        @Override
        public int unbind(String clientId, AIRequest request) {
            sessions.remove(clientId);
            return 0;
        }
    };

    private final IAIManager.Stub manager = new IAIManager.Stub() {
        @Override
        public AIResponse loadSync(AIRequest request) {
            AIResponse response = AIResponse.create(request);
            if ("ocr".equals(request.getApi())) {
                response.setAbility(ability);
            } else {
                response.setCode(10401);
            }
            return response;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return manager;
    }
}
