package app.json.exception;

import java.util.Collection;

import e0.f_2;
import e0.h_2;

/**
 * Message building is shared with the unrecognized case; only the type differs.
 */
public final class IgnoredPropertyException
extends PropertyBindingException {

    public static final int DEFAULT_INDEX = 0;

    public IgnoredPropertyException(h_2 parser, String message,
                                    f_2 loc, Collection knownProperties) {
        super(parser, message, loc, knownProperties);
    }
}
