/*
 * Gives Jackson an OptionalDeserializer only when a reference type's raw class is exactly
 * Optional, passing the content type and value deserializers through with no value instantiator.
 * For any other type it returns null, so Jackson keeps looking in other resolvers.
 */
package jdk8;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.Deserializers;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.type.ReferenceType;
import com.xiaomi.common.Optional;

public final class OptionalDeserializerResolver extends Deserializers.Base {

    @Override
    public final OptionalDeserializer findReferenceDeserializer(ReferenceType refType,
            DeserializationConfig config, BeanDescription description,
            TypeDeserializer contentTypeDeserializer, JsonDeserializer<?> beanDesc)
    {
        if (refType.hasRawClass(Optional.class)) {
            return new OptionalDeserializer(refType, null, contentTypeDeserializer, beanDesc);
        }
        return null;
    }
}
