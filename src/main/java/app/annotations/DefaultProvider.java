/*
 * Runtime-visible annotation for types and annotations that names a SpeechEngine class; when it is
 * omitted, value is SpeechEngine itself.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.engine.SpeechEngine;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface DefaultProvider {
    Class<? extends SpeechEngine> value() default SpeechEngine.class;
}
