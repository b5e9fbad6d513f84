/*
 * Plugs the Optional type into Jackson's reference-type deserialization. The base class reads the
 * contained value with the supplied value and type deserializers, and this class supplies the
 * wrapping around it. A JSON null becomes Optional.EMPTY, and a read value is wrapped with
 * ofNullable. withResolved rebuilds the deserializer once the contextual deserializers are known.
 */
package jdk8;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;
import com.fasterxml.jackson.databind.deser.std.ReferenceTypeDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.xiaomi.common.Optional;

/**
 * Deserializer for {@link Optional} values.
 */
public final class OptionalDeserializer
    extends ReferenceTypeDeserializer
{
    public OptionalDeserializer(JavaType refType, ValueInstantiator vts,
            TypeDeserializer typeDeser, JsonDeserializer<?> beanDesc) {
        super(refType, vts, typeDeser, beanDesc);
    }

    @Override
    public final Object getNullValue(DeserializationContext ctxt) {
        return Optional.EMPTY;
    }

    @Override
    public final Object updateReference(Object contents, Object value) {
        Optional ref = (Optional) contents;
        // The existing contents are ignored. The update returns a new Optional, which is empty
        // when value is null.
        return Optional.ofNullable(value);
    }

    @Override
    public final Object getReferenced(Object ref) {
        Optional refv = (Optional) ref;
        return refv.get();
    }

    @Override
    public final Object referenceValue(Object ref) {
        return Optional.ofNullable(ref);
    }

    @Override
    public final ReferenceTypeDeserializer withResolved(TypeDeserializer typeDeser, JsonDeserializer beanDesc) {
        // Keeps the full type and the value instantiator, replacing only the type deserializer and
        // the value deserializer.
        return new OptionalDeserializer(_fullType, _valueInstantiator, typeDeser, beanDesc);
    }
}
