/*
 * Signals an unrecognized property, passing parser, message, location and the target's known
 * properties up so the inherited suffix can list the names it accepts.
 */
package app.json.exception;

import java.util.Collection;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;

public final class UnrecognizedPropertyException
extends PropertyBindingException {

    public static final int DEFAULT_INDEX = 0;

    public UnrecognizedPropertyException(JsonParser parser, String message,
                                         JsonLocation location, Collection knownProperties) {
        super(parser, message, location, knownProperties);
    }
}
