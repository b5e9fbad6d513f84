package app.json.exception;

import java.io.Closeable;

import l0.j_2;

public final class ResourceCloseException
extends j_2 {

    /**
     * Accepts any Closeable as the source, not only a parser.
     */
    public ResourceCloseException(Closeable closeable, String message) {
        super(closeable, message);
    }
}
