/*
 * Base type for a message made of a typed header and a payload. The name accessors delegate to the
 * header, so the header must be set before they are used. JSON output of the whole message goes
 * through APIUtils.toJsonString.
 */
package com.xiaomi.ai.api.common;

import com.fasterxml.jackson.core.JsonProcessingException;

public abstract class Message<H extends MessageHeader<?>, P> {
    private H header;
    private P payload;

    public Message() {
    }

    public Message(H header, P payload) {
        this.header = header;
        this.payload = payload;
    }

    /**
     * Throws a NullPointerException if the header is still null, as happens after the no-argument
     * constructor; the same holds for getName and getNamespace.
     */
    public String getFullName() {
        return getHeader().getFullName();
    }

    public H getHeader() {
        return header;
    }

    public String getName() {
        return getHeader().getName();
    }

    public String getNamespace() {
        return getHeader().getNamespace();
    }

    public P getPayload() {
        return payload;
    }

    public void setHeader(H header) {
        this.header = header;
    }

    public void setPayload(P payload) {
        this.payload = payload;
    }

    /**
     * Any serialization exception propagates to the caller here, unlike toString.
     */
    public String toJsonString() {
        return APIUtils.toJsonString(this);
    }

    @Override
    public String toString() {
        try {
            // lets the checked exception thrown undeclared by toJsonString be caught
            if (false) {
                throw (JsonProcessingException) null;
            }
            return APIUtils.toJsonString(this);
        } catch (JsonProcessingException e) {
            // Returns the exception's message as the text, so toString never fails because of JSON
            // problems.
            return e.getMessage();
        }
    }
}
