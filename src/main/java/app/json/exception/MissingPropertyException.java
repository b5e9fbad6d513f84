package app.json.exception;

import e0.h_2;

public final class MissingPropertyException
extends BaseMappingException {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Neither a location nor a known property list is recorded here.
     */
    public MissingPropertyException(h_2 parser, String message) {
        super(parser, message);
    }
}
