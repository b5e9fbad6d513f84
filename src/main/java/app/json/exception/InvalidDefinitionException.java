/*
 * Mapping error for an invalid definition, built from a parser and message only.
 */
package app.json.exception;

import com.fasterxml.jackson.core.JsonParser;

public final class InvalidDefinitionException
extends BaseMappingException {

    public InvalidDefinitionException(JsonParser parser, String message) {
        super(parser, message);
    }
}
