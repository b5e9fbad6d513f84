package jdk8;

import A0.i_2;
import A0.l_2;
import A0.o_2;

import com.xiaomi.common.Optional;

import l0.h_2;

/**
 * Type modifier that turns {@link Optional} types into reference types.
 */
public final class OptionalTypeModifier extends o_2 {

    @Override
    public final h_2 a(h_2 type) {
        // Types failing either check pass through unchanged.
        if (!type.d() && !type.x()) {
            Class<?> cls = type.a;
            // Only exactly Optional.class is upgraded; subclasses are returned as they are.
            if (cls == Optional.class) {
                h_2 refType = type.h(0);
                // A null from h(0) or a type that is not an l_2 is rejected.
                if (refType == null) {
                    throw new IllegalArgumentException("Missing referencedType");
                }
                if (!(type instanceof l_2)) {
                    throw new IllegalArgumentException("Cannot upgrade from an instance of " + String.valueOf(type.getClass()));
                }
                return new i_2((l_2) type, refType);
            }
        }
        return type;
    }

}
