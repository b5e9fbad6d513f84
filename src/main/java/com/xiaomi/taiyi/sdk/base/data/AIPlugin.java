/*
 * Adds an entry string to AIRes's id and version; AIConfig.isAtom checks its id.
 */
package com.xiaomi.taiyi.sdk.base.data;

public final class AIPlugin extends AIRes {
    private String entry = "";

    public final String getEntry() {
        return this.entry;
    }

    public final void setEntry(String entry) {
        this.entry = entry;
    }
}
