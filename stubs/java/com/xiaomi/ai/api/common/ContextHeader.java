// Stand-in for the speech SDK's context header (not served by any registry): a context carries
// only its namespace and name.
package com.xiaomi.ai.api.common;

public class ContextHeader extends MessageHeader<ContextHeader> {
    public ContextHeader() {
    }

    public ContextHeader(String namespace, String name) {
        super(namespace, name);
    }
}
