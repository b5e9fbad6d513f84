package jdk8;

import A0.i_2;

import com.xiaomi.common.Optional;

import o0.p_2;

public final class OptionalDeserializerResolver extends p_2.a_2 {

    @Override
    public final OptionalDeserializer a(i_2 refType,
                                                 v0.c_2 contentTypeDeserializer, l0.i_2 beanDesc)
    {
        // Any type failing the Optional.class check yields null; a match is built with a null
        // second argument.
        if (refType.t(Optional.class)) {
            return new OptionalDeserializer(refType, null, contentTypeDeserializer, beanDesc);
        }
        return null;
    }
}
