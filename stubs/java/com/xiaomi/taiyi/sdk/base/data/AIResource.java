// Stand-in for the AI service SDK's AIResource (not served by any registry): a downloadable
// resource of an ability, read from JSON.
package com.xiaomi.taiyi.sdk.base.data;

import com.xiaomi.taiyi.sdk.base.utils.JsonUtil;

public final class AIResource {
    public static final Companion Companion = new Companion();

    private String id = "";
    private transient String jsonSource = "";

    public String getId() { return id; }
    public String getJsonSource() { return jsonSource; }

    public static final class Companion {
        private Companion() {
        }

        public AIResource fromJson(String json) {
            AIResource resource = (AIResource) JsonUtil.fromJson(json, AIResource.class);
            if (resource != null) {
                resource.jsonSource = json;
            }
            return resource;
        }
    }
}
