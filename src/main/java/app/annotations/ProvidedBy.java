/*
 * Runtime-visible annotation for types and annotations that names a ProviderType class; value has
 * no default and must always be given.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.provider.ProviderType;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface ProvidedBy {
    Class<? extends ProviderType> value();
}
