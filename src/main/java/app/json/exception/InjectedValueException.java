/*
 * Mapping error that keeps the value involved in a final field and passes the parser up as the
 * closeable source.
 */
package app.json.exception;

import java.io.Closeable;

import com.fasterxml.jackson.core.JsonParser;

public final class InjectedValueException
extends BaseMappingException {

    public final Object value;

    public InjectedValueException(JsonParser parser, String message, Object obj) {
        super((Closeable) parser, message);
        value = obj;
    }
}
