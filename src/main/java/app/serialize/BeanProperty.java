package app.serialize;

import com.fasterxml.jackson.databind.util.ClassUtil;
import annotation.JsonInclude;
import java.util.Collections;
import java.util.Iterator;
import databind.AnnotationIntrospector;
import databind.JavaType;
import databind.PropertyMetadata;
import databind.PropertyName;
import introspect.AnnotatedField;
import introspect.AnnotatedMember;
import introspect.AnnotatedMethod;
import introspect.AnnotatedParameter;
import introspect.BeanPropertyDefinition;
import type.TypeFactory;

/**
 * Property definition backed by a single member.
 */
public final class BeanProperty extends BeanPropertyDefinition {
    public final static int DEFAULT_FLAGS = 0;

    public final AnnotationIntrospector config;

    public final AnnotatedMember member;

    /**
     * Logical name of the property (often same as internal name, but not necessarily
     * so)
     */
    public final PropertyName name;

    /**
     * Metadata of the property; never null
     */
    public final PropertyMetadata metadata;

    /**
     * Settings for the property
     */
    public final JsonInclude.Value inclusion;

    public BeanProperty(AnnotationIntrospector config,
                           AnnotatedMember member,
                           PropertyName name,
                           PropertyMetadata metadata,
                           JsonInclude.Value inclusion) {
        this.config = config;
        this.member = member;
        this.name = name;
        // A null metadata is replaced by the optional default, so getMetadata never returns null.
        this.metadata = (metadata == null) ? PropertyMetadata.STD_OPTIONAL : metadata;
        this.inclusion = inclusion;
    }

    @Override
    public final PropertyName getFullName() {
        return name;
    }

    @Override
    public final PropertyMetadata getMetadata() {
        return metadata;
    }

    /**
     * This definition never reports itself as explicitly included or explicitly named.
     */
    @Override
    public final boolean isExplicitlyIncluded() {
        return false;
    }

    @Override
    public final boolean hasSetter() {
        return getSetter() != null;
    }

    @Override
    public final boolean isExplicitlyNamed() {
        return false;
    }

    @Override
    public final String getName() {
        return name.simpleName;
    }

    @Override
    public final JsonInclude.Value findInclusion() {
        return inclusion;
    }

    /**
     * Always returns null; no wrapper name is resolved for this property.
     */
    @Override
    public final PropertyName getWrapperName() {
        AnnotationIntrospector cfg = config;
        AnnotatedMember member = this.member;
        if ((cfg != null) && (member != null)) {
            cfg.getClass();
        }
        return null;
    }

    @Override
    public final Class<?> getRawPrimaryType() {
        // With no member, the raw type is Object and getPrimaryType returns the unknown type.
        return (member == null) ? Object.class : member.getRawType();
    }

    @Override
    public final boolean hasField() {
        return (member instanceof AnnotatedField);
    }

    /**
     * name must be non-null, since hasName and getName dereference it.
     */
    @Override
    public final boolean hasName(PropertyName n) {
        return name.equals(n);
    }

    @Override
    public final JavaType getPrimaryType() {
        return (member == null) ? TypeFactory.unknownType() : member.getType();
    }

    /**
     * Setter and getter are told apart by parameter count. A one-argument method is the setter and
     * a no-argument method is the getter, so one member is never both.
     */
    @Override
    public final AnnotatedMethod getSetter() {
        return ((member instanceof AnnotatedMethod) && (((AnnotatedMethod) member).getRawParameterTypes().length == 1)) ?
                (AnnotatedMethod) member : null;
    }

    @Override
    public final AnnotatedField getField() {
        return (member instanceof AnnotatedField) ? (AnnotatedField) member : null;
    }

    @Override
    public final AnnotatedMethod getGetter() {
        if ((member instanceof AnnotatedMethod) && (((AnnotatedMethod) member).getRawParameterTypes().length == 0)) {
            return (AnnotatedMethod) member;
        }
        return null;
    }

    @Override
    public final AnnotatedParameter getConstructorParameter() {
        return (member instanceof AnnotatedParameter) ?
                (AnnotatedParameter) member : null;
    }

    @Override
    public final boolean hasConstructorParameter() {
        return (member instanceof AnnotatedParameter);
    }

    /**
     * At most one parameter is ever returned. With no parameter member, the shared empty iterator
     * is returned through an unchecked cast.
     */
    @Override
    public final Iterator<AnnotatedParameter> getConstructorParameters() {
        AnnotatedParameter param = getConstructorParameter();
        if (param == null) {
            return ClassUtil.emptyIterator();
        }
        return Collections.singleton(param).iterator();
    }
}
