/*
 * Mapping error for a missing property, raised with the parser and a message; it adds no state of
 * its own.
 */
package app.json.exception;

import com.fasterxml.jackson.core.JsonParser;

public final class MissingPropertyException
extends BaseMappingException {

    public static final int DEFAULT_INDEX = 0;

    public MissingPropertyException(JsonParser parser, String message) {
        super(parser, message);
    }
}
