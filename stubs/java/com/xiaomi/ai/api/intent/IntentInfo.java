// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.IntentInfo (not served by any registry):
// one registered intent and its slots, as IntentUtils.intents() lists them.
package com.xiaomi.ai.api.intent;

import java.util.List;

public class IntentInfo {
    private String name;
    private String category;
    private String sub_category;
    private List<SlotInfo> slots_info;

    public IntentInfo setName(String name) {
        this.name = name;
        return this;
    }

    public IntentInfo setCategory(String category) {
        this.category = category;
        return this;
    }

    public IntentInfo setSubCategory(String subCategory) {
        this.sub_category = subCategory;
        return this;
    }

    public IntentInfo setSlotsInfo(List<SlotInfo> slotsInfo) {
        this.slots_info = slotsInfo;
        return this;
    }
}
