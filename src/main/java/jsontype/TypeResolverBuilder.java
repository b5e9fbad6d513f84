/*
 * Builder that yields the type serializer and deserializer for a base type and its subtypes,
 * configured with an id kind and a resolver.
 */
package jsontype;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.jsontype.impl.StdTypeResolverBuilder;
import com.fasterxml.jackson.databind.jsontype.impl.TypeDeserializerBase;
import com.fasterxml.jackson.databind.jsontype.impl.TypeSerializerBase;

import java.util.ArrayList;

/**
 * T is the implementing builder itself, yet configure and buildTypeIdResolver return
 * StdTypeResolverBuilder rather than T, and subtypes arrive as a raw ArrayList.
 */
public interface TypeResolverBuilder<T extends TypeResolverBuilder<T>> {
    Class<?> getDefaultImpl();

    TypeDeserializerBase buildTypeDeserializer(DeserializationConfig config, JavaType baseType, ArrayList subtypes);

    TypeSerializerBase buildTypeSerializer(SerializationConfig config, JavaType baseType, ArrayList subtypes);

    StdTypeResolverBuilder configure(JsonTypeInfo.Id idType, TypeIdResolver idResolver);

    StdTypeResolverBuilder buildTypeIdResolver(Class type);
}
