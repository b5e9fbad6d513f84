package app.serialize;

import type.ClassKey;
import java.io.Serializable;
import databind.PropertyName;
import cfg.MapperConfig;
import introspect.BasicBeanDescription;

/**
 * Caches the root names resolved for classes.
 */
public final class TypeNameCache
        implements Serializable {
    /**
     * Lookup table used to avoid more expensive resolution; stores the name
     * given via annotation, or else the simple class name.
     */
    public transient LookupCache<ClassKey, PropertyName> rootNameCache;

    /**
     * Returns the cached name if there is one. Otherwise it resolves the name from class
     * annotations and stores it. The cache field is transient, so it must be set again after Java
     * deserialization before this is called.
     */
    public final PropertyName findRootName(Class<?> rawType,
                                     MapperConfig config) {
        ClassKey key = new ClassKey(rawType);
        LookupCache<ClassKey, PropertyName> cache = rootNameCache;
        PropertyName name = cache.map.get(key);
        if (name != null) {
            return name;
        }
        BasicBeanDescription beanDesc = config.introspectClassAnnotations(rawType);
        name = config.getAnnotationIntrospector().findRootName(beanDesc.classInfo);
        // An empty annotated name counts as absent, so for a.b.Foo the root name is Foo.
        if (name == null || name.simpleName.length() <= 0) {
            name = PropertyName.construct(rawType.getSimpleName());
        }
        cache.put(key, name);
        return name;
    }
}
