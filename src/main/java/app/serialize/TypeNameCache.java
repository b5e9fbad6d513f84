package app.serialize;

import com.fasterxml.jackson.databind.type.ClassKey;
import java.io.Serializable;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.BasicBeanDescription;
import com.fasterxml.jackson.databind.util.LRUMap;

/**
 * Caches the root names resolved for classes.
 */
public final class TypeNameCache
        implements Serializable {
    /**
     * Lookup table used to avoid more expensive resolution; stores the name
     * given via annotation, or else the simple class name.
     */
    public transient LRUMap<ClassKey, PropertyName> rootNameCache;

    /**
     * Returns the cached name if there is one. Otherwise it resolves the name from class
     * annotations and stores it. The cache field is transient, so it must be set again after Java
     * deserialization before this is called.
     */
    public final PropertyName findRootName(Class<?> rawType,
                                     MapperConfig config) {
        ClassKey key = new ClassKey(rawType);
        LRUMap<ClassKey, PropertyName> cache = rootNameCache;
        PropertyName name = cache.get(key);
        if (name != null) {
            return name;
        }
        BasicBeanDescription beanDesc = (BasicBeanDescription) config.introspectClassAnnotations(rawType);
        name = config.getAnnotationIntrospector().findRootName(beanDesc.getClassInfo());
        // An empty annotated name counts as absent, so for a.b.Foo the root name is Foo.
        if (name == null || name.getSimpleName().length() <= 0) {
            name = PropertyName.construct(rawType.getSimpleName());
        }
        cache.put(key, name);
        return name;
    }
}
