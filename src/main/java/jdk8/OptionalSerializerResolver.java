package jdk8;

import A0.i_2;

import com.xiaomi.common.Optional;

import l0.h_2;
import l0.m_2;
import l0.o_2;
import l0.w_2;

import y0.p_2;

public final class OptionalSerializerResolver extends p_2.a_2 {

    @Override
    public final ReferenceSerializer a(w_2 prov, i_2 refType,
                                                    v0.f_2 vts, m_2 property)
    {
        // Matches Optional and its subclasses; any other type yields null.
        if (Optional.class.isAssignableFrom(refType.a))
        {
            // the result of the static-typing lookup is not used
            if (vts == null) {
                prov.k(o_2.USE_STATIC_TYPING);
            }
            return new ReferenceSerializer(refType, vts, property, 0);
        }
        return null;
    }

    @Override
    public final void b(h_2 type) {
        // Throws NullPointerException for a null type; nothing else happens.
        type.getClass();
    }
}
