package jackson.java7;

import com.fasterxml.jackson.databind.util.ClassUtil;

import java.util.logging.Logger;

import jackson.databind.PropertyName;

import jackson.databind.introspect.AnnotatedClass;
import jackson.databind.introspect.AnnotatedMember;
import jackson.databind.introspect.AnnotatedParameter;

/**
 * Optional bridge to JDK7-only types; callers reach it through the static instance, which can be
 * null.
 */
public abstract class AnnotationIntrospectorSupport
{
    /**
     * Null when the subclass could not be created, so every caller must null-check before use.
     */
    public static final AnnotationIntrospectorSupport instance;
    static {
        AnnotationIntrospectorSupport introspector;
        // Catches Throwable so missing classes or linkage errors leave the instance null instead
        // of failing class initialisation.
        try {
            introspector = ClassUtil.createInstance(Java7AnnotationIntrospector.class, false);
        } catch (Throwable t) {
            Logger.getLogger(AnnotationIntrospectorSupport.class.getName()).warning("Unable to load JDK7 types (annotations, java.nio.file.Path): no Java7 support added");
            introspector = null;
        }
        instance = introspector;
    }

    public abstract PropertyName findImplicitPropertyName(AnnotatedParameter annotatedParameter);
    /**
     * Boxed results: null means the member gives no answer, as distinct from TRUE or FALSE.
     */
    public abstract Boolean hasTransientMarker(AnnotatedMember annotatedMember);
    public abstract PathDeserializer findDeserializerFor(Class<?> type);
    public abstract PathSerializer findSerializerFor(Class<?> type);
    public abstract Boolean hasCreatorAnnotation(AnnotatedClass annotatedClass);
}
