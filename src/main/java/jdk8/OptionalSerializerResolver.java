/*
 * Supplies a variant-0 ReferenceSerializer for any reference type whose raw class is Optional or a
 * subclass of it, forwarding the value type serializer and value serializer. Other reference types
 * get null, so Jackson tries other resolvers. findSerializer returns null for every non-reference
 * type.
 */
package jdk8;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.Serializers;
import com.fasterxml.jackson.databind.type.ReferenceType;
import com.xiaomi.common.Optional;

public final class OptionalSerializerResolver extends Serializers.Base {

    @Override
    public final ReferenceSerializer findReferenceSerializer(SerializationConfig prov, ReferenceType refType,
            BeanDescription description, TypeSerializer vts, JsonSerializer<Object> property)
    {
        if (Optional.class.isAssignableFrom(refType.getRawClass()))
        {
            // the result of the static-typing lookup is not used
            if (vts == null) {
                prov.isEnabled(MapperFeature.USE_STATIC_TYPING);
            }
            return new ReferenceSerializer(refType, vts, property, 0);
        }
        return null;
    }

    @Override
    public final JsonSerializer<?> findSerializer(SerializationConfig config, JavaType type, BeanDescription description) {
        // getClass throws NullPointerException when type is null, so a null type fails here
        // instead of returning null.
        type.getClass();
        return null;
    }
}
