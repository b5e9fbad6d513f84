/*
 * Signals a property ignored during binding; all behavior, including the known-property list in
 * the message, comes from PropertyBindingException.
 */
package app.json.exception;

import java.util.Collection;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;

public final class IgnoredPropertyException
extends PropertyBindingException {

    public static final int DEFAULT_INDEX = 0;

    public IgnoredPropertyException(JsonParser parser, String message,
                                    JsonLocation loc, Collection knownProperties) {
        super(parser, message, loc, knownProperties);
    }
}
