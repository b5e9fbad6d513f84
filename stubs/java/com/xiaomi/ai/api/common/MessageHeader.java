// Stand-in for the speech SDK's com.xiaomi.ai.api.common.MessageHeader (not served by any
// registry): the namespace and name that every message header carries.
package com.xiaomi.ai.api.common;

public class MessageHeader<T extends MessageHeader<T>> {
    private String namespace;
    private String name;

    public MessageHeader() {
    }

    public MessageHeader(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return namespace + "." + name;
    }
}
