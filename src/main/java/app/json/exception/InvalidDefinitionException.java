package app.json.exception;

import e0.h_2;

public final class InvalidDefinitionException
extends BaseMappingException {

    /**
     * Only a parser and message are kept; no location is recorded.
     */
    public InvalidDefinitionException(h_2 parser, String message) {
        super(parser, message);
    }
}
