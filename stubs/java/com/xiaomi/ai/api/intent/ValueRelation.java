// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.ValueRelation (not served by any
// registry): how a slot's values combine, written to and read from JSON by its symbol
// (IntentUtils.relationApply joins expressions with it, "!" prefixes a negation).
package com.xiaomi.ai.api.intent;

public enum ValueRelation {
    or("|"),
    and("&"),
    not("!");

    private final String name;

    ValueRelation(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Null for a symbol that is none of these. */
    public static ValueRelation find(String name) {
        for (ValueRelation relation : values()) {
            if (relation.name.equals(name)) {
                return relation;
            }
        }
        return null;
    }
}
