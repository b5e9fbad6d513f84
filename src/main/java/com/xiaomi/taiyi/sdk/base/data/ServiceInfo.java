// Stand-in for the AI service SDK's ServiceInfo (not served by any registry): which service
// component hosts an ability, written into and read from a response body.
package com.xiaomi.taiyi.sdk.base.data;

import com.xiaomi.taiyi.sdk.transfer.data.AIBody;
import com.xiaomi.taiyi.sdk.transfer.data.AIResponse;

/**
 * Holds four fixed values; fill writes them into a body under the service_* keys and
 * Companion.parse reads the same keys back, so the two must change together.
 */
public final class ServiceInfo {
    public static final Companion Companion = new Companion();

    private final String id;
    private final String packageName;
    private final String className;
    private final boolean local;

    public ServiceInfo(String id, String packageName, String className, boolean local) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.local = local;
    }

    public String getId() { return id; }
    public String getPackageName() { return packageName; }
    public String getClassName() { return className; }
    public boolean isLocal() { return local; }

    public void fill(AIBody body) {
        body.putString("service_id", id);
        body.putString("service_package", packageName);
        body.putString("service_class", className);
        body.putBoolean("service_local", local);
    }

    @Override
    public String toString() {
        return "ServiceInfo(" + id + ", " + packageName + "/" + className + ")";
    }

    /**
     * Static holder in the shape of a Kotlin companion; its private constructor makes the
     * Companion field the only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /** Null when the body names no service. */
        public ServiceInfo parse(AIResponse response) {
            AIBody body = response.getBody();
            String id = body.getString("service_id", "");
            // A missing or empty id means the body names no service: a body filled by OpenProvider
            // for getAIInfo parses to id "ocr", while a plain query body yields null.
            if (id == null || id.isEmpty()) {
                return null;
            }
            // The other fields fall back to empty strings and false when they are absent.
            return new ServiceInfo(id, body.getString("service_package", ""),
                    body.getString("service_class", ""), body.getBoolean("service_local", false));
        }
    }
}
