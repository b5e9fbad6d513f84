/*
 * Common base for this package's mapping exceptions. It adds nothing to Jackson's
 * JsonMappingException beyond exposing three constructors: parser only, parser with location, or a
 * closeable source.
 */
package app.json.exception;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.Closeable;

public class BaseMappingException
extends JsonMappingException {

    public BaseMappingException(JsonParser parser, String message) {
        super(parser, message);
    }

    public BaseMappingException(JsonParser parser, String message, JsonLocation loc) {
        super(parser, message, loc);
    }

    public BaseMappingException(Closeable closeable, String message) {
        super(closeable, message);
    }
}
