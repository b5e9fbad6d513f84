package jsontype;

import d0.C_2;

import e0.h_2;
import e0.k_2;

public abstract class TypeDeserializer {
    public TypeDeserializer() {
    }

    public abstract TypeDeserializer forProperty(l0.c_2 property);

    public abstract C_2.a_2 getTypeInclusion();

    public abstract String getPropertyName();

    public abstract TypeIdResolver getTypeIdResolver();

    public abstract Class<?> getBaseType();


    public abstract Object deserializeWithType(h_2 parser, l0.f_2 context);

    public abstract Object deserializeAny(h_2 parser, l0.f_2 context);

    public abstract Object deserializeArray(h_2 parser, l0.f_2 context);

    public abstract Object deserializeObject(h_2 parser, l0.f_2 context);

    // Returns the current scalar value if the expected type can hold it as is, else null.
    public static Object deserializeIfNatural(h_2 p, l0.h_2 staticType) {
        Class<?> baseType = staticType.a;
        k_2 token = p.v();
        // With no current token there is nothing to read, and null is returned.
        if (token == null) {
            return null;
        }
        // Branches match on the token's ordinal, so reordering that enum changes which branch
        // applies.
        switch (token.ordinal()) {
        case 7:
            // The expected type only needs to accept a String, so an Object base type also takes
            // it.
            if (baseType.isAssignableFrom(String.class)) {
                return p.I();
            }
            break;
        case 8:
            if (baseType.isAssignableFrom(Integer.class)) {
                return p.B();
            }
            break;
        case 9:
            if (baseType.isAssignableFrom(Double.class)) {
                return p.y();
            }
            break;
        case 10:
            // The value follows from the token kind alone. Nothing more is read from the parser.
            if (baseType.isAssignableFrom(Boolean.class)) {
                return Boolean.TRUE;
            }
            break;
        case 11:
            if (baseType.isAssignableFrom(Boolean.class)) {
                return Boolean.FALSE;
            }
            break;
        default:
            break;
        }
        // Null also covers tokens whose value the expected type cannot hold.
        return null;
    }
}
