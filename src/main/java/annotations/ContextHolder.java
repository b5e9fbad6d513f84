package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a class that is built from a Context and keeps only what it read from it.
 */
@Target(ElementType.TYPE)
public @interface ContextHolder {
}
