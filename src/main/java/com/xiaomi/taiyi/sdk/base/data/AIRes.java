/*
 * Identifies a resource by id and version. Equality also requires the same runtime class, so a
 * subclass instance never equals a base instance with matching fields.
 */
package com.xiaomi.taiyi.sdk.base.data;

import java.util.Objects;

public class AIRes {
    private String id = "";
    private long version;

    @Override
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof AIRes)) {
            AIRes res = (AIRes) obj;
            return Objects.equals(this.id, res.id) && this.version == res.version && obj.getClass().equals(getClass());
        }
        return false;
    }

    public final String getId() {
        return this.id;
    }

    public final long getVersion() {
        return this.version;
    }

    @Override
    public int hashCode() {
        // For example, id "a" (hash 97) and version 2 give 2 * 31 + 97 = 159.
        int idHash = this.id.hashCode();
        return Long.hashCode(this.version) * 31 + idHash;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setVersion(long version) {
        this.version = version;
    }
}
