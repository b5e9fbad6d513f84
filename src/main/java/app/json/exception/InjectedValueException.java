package app.json.exception;

import java.io.Closeable;

import e0.h_2;

public final class InjectedValueException
extends BaseMappingException {

    public final Object value;

    /**
     * Keeps the offending value; the parser is passed on as a Closeable.
     */
    public InjectedValueException(h_2 parser, String message, Object obj) {
        super((Closeable) parser, message);
        value = obj;
    }
}
