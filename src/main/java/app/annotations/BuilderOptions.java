/*
 * Runtime-visible annotation, usable on types and on other annotations, that names a builder's
 * build method and setter prefix; Values copies both strings into plain final fields.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface BuilderOptions {
    final class Values {
        public final String buildMethodName;
        public final String withPrefix;
        public Values(BuilderOptions config) {
            String buildMethodName = config.buildMethodName();
            String withPrefix = config.withPrefix();
            this.buildMethodName = buildMethodName;
            this.withPrefix = withPrefix;
        }
    }
    String buildMethodName() default "build";
    String withPrefix() default "with";
}
