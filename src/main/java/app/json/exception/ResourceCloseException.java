/*
 * Mapping error built from a closeable source and a message; it extends Jackson's
 * JsonMappingException directly rather than this package's base class.
 */
package app.json.exception;

import java.io.Closeable;

import com.fasterxml.jackson.databind.JsonMappingException;

public final class ResourceCloseException
extends JsonMappingException {

    public ResourceCloseException(Closeable closeable, String message) {
        super(closeable, message);
    }
}
