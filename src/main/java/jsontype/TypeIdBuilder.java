package jsontype;

import d0.C_2;

import e0.e_2;
import e0.k_2;

import j0.b_2;

import k0.m_2;

public abstract class TypeIdBuilder {
    public TypeIdBuilder() {

    }

    public abstract TypeIdBuilder withConfig(l0.c_2 property);

    public abstract b_2 writeTypePrefix(e_2 generator, b_2 typeId);

    public abstract b_2 writeTypeSuffix(e_2 generator, b_2 typeId);

    /**
     * The inclusion ordinal picks where the id is written. Only the three property styles also
     * record the property name.
     */
    public final b_2 createTypeId(k_2 t, Object value) {
        b_2 typeIdDef = new b_2(t, value);
        // Depends on the enum's declaration order. Reordering it remaps every branch.
        switch (getInclusion().ordinal()) {
        case 0:
            typeIdDef.e = b_2.a_2.METADATA_PROPERTY;
            typeIdDef.d = getPropertyName();
            break;
        case 1:
            typeIdDef.e = b_2.a_2.WRAPPER_OBJECT;
            break;
        case 2:
            typeIdDef.e = b_2.a_2.WRAPPER_ARRAY;
            break;
        case 3:
            typeIdDef.e = b_2.a_2.PARENT_PROPERTY;
            typeIdDef.d = getPropertyName();
            break;
        case 4:
            typeIdDef.e = b_2.a_2.PAYLOAD_PROPERTY;
            typeIdDef.d = getPropertyName();
            break;
        default:
            // Any other ordinal reaches m_2.b(). typeIdDef keeps only what its constructor set.
            m_2.b();
        }
        return typeIdDef;
    }
    public abstract C_2.a_2 getInclusion();
    public abstract String getPropertyName();
}
