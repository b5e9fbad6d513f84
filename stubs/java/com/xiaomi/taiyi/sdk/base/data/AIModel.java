// Stand-in for the AI service SDK's AIModel (not served by any registry): an entry of an ability
// config's list, read from JSON.
package com.xiaomi.taiyi.sdk.base.data;

public final class AIModel {
    private String name = "";
    private long version;

    public String getName() { return name; }
    public long getVersion() { return version; }
}
