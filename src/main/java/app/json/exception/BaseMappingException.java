package app.json.exception;

import B0.i_2;

import java.io.Closeable;
import java.lang.annotation.Annotation;

import e0.f_2;
import e0.h_2;
import l0.j_2;

/**
 * The constructors match the parent's: parser only, parser with location, or any Closeable source.
 */
public class BaseMappingException
extends j_2 {

    public BaseMappingException(h_2 parser, String message) {
        super(parser, message);
        // reads the shared annotation array; the value is not used
        Annotation[] annotations = i_2.a;
    }

    public BaseMappingException(h_2 parser, String message, f_2 loc) {
        super(parser, message, loc);
    }

    public BaseMappingException(Closeable closeable, String message) {
        super(closeable, message);
    }
}
