package app.json.exception;

import java.util.Collection;

import e0.f_2;
import e0.h_2;

public final class UnrecognizedPropertyException
extends PropertyBindingException {

    public static final int DEFAULT_INDEX = 0;

    /**
     * The known property list is passed up so the message can list it.
     */
    public UnrecognizedPropertyException(h_2 parser, String message,
                                         f_2 location, Collection knownProperties) {
        super(parser, message, location, knownProperties);
    }
}
