package jdk8;

import com.fasterxml.jackson.databind.deser.std.ReferenceTypeDeserializer;
import com.xiaomi.common.Optional;

import A0.i_2;

import o0.x_2;

/**
 * Deserializer for {@link Optional} values.
 */
public final class OptionalDeserializer
    extends ReferenceTypeDeserializer
{
    public OptionalDeserializer(i_2 refType, x_2 vts,
            v0.c_2 typeDeser, l0.i_2 beanDesc) {
        super(refType, vts, typeDeser, beanDesc);
    }

    @Override
    public final Object getNullValue(l0.f_2 ctxt) {
        // A null value becomes the empty Optional, never a null reference.
        return Optional.EMPTY;
    }

    @Override
    public final Object e(Object contents, Object value) {
        // The existing Optional is ignored; the result wraps the new value, and is empty when that
        // value is null.
        Optional ref = (Optional) contents;
        return Optional.ofNullable(value);
    }

    @Override
    public final Object c(Object ref) {
        Optional refv = (Optional) ref;
        return refv.get();
    }

    @Override
    public final Object d(Object ref) {
        return Optional.ofNullable(ref);
    }

    @Override
    public final ReferenceTypeDeserializer f(v0.c_2 typeDeser, l0.i_2 beanDesc) {
        // Keeps fields a and b, replacing only the type deserializer and bean description.
        return new OptionalDeserializer(a, b, typeDeser, beanDesc);
    }
}
