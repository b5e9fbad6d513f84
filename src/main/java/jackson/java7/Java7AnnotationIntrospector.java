/*
 * Answers Jackson introspection questions from the java.beans annotations @ConstructorProperties
 * and @Transient, and supplies the Path serializer and deserializer. Each method returns null when
 * the relevant annotation or type is absent, leaving the decision to other introspectors.
 */
package jackson.java7;

import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.AnnotatedClass;
import com.fasterxml.jackson.databind.introspect.AnnotatedConstructor;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;

import java.beans.ConstructorProperties;
import java.beans.Transient;
import java.nio.file.Path;

public class Java7AnnotationIntrospector extends AnnotationIntrospectorSupport
{
    @Override
    public final PropertyName findImplicitPropertyName(AnnotatedParameter param) {
        AnnotatedMember m = param.getOwner();
        // A parameter without an owning member, or whose owner lacks the annotation, gets no
        // implicit name.
        if (m != null) {
            ConstructorProperties ann = m.getAnnotation(ConstructorProperties.class);
            if (ann != null) {
                String[] names = ann.value();
                int ix = param.getIndex();
                if (ix < names.length) {
                    return PropertyName.construct(names[ix]);
                }
            }
        }
        return null;
    }

    @Override
    public final Boolean hasTransientMarker(AnnotatedMember annotated) {
        Transient t = annotated.getAnnotation(Transient.class);
        if (t != null) {
            // An explicit @Transient(false) yields FALSE; only a missing annotation yields null.
            return t.value();
        }
        return null;
    }

    @Override
    public final PathDeserializer findDeserializerFor(Class<?> type) {
        // Exact match only: a concrete Path implementation class gets no deserializer here, unlike
        // findSerializerFor below.
        if (type == Path.class) {
            return new PathDeserializer(Path.class);
        }
        return null;
    }

    @Override
    public final PathSerializer findSerializerFor(Class<?> type) {
        // isAssignableFrom accepts Path and every implementation of it, so runtime types such as a
        // platform Path class share one serializer.
        if (Path.class.isAssignableFrom(type)) {
            return new PathSerializer(Path.class);
        }
        return null;
    }

    @Override
    public final Boolean hasCreatorAnnotation(AnnotatedClass ac) {
        // Returns TRUE as soon as any constructor carries @ConstructorProperties. Otherwise it
        // returns null, never FALSE.
        for (AnnotatedConstructor ctor : ac.getConstructors()) {
            ConstructorProperties conProps = ctor.getAnnotation(ConstructorProperties.class);
            if (conProps != null) {
                return Boolean.TRUE;
            }
        }
        return null;
    }
}
