package jsontype;

import d0.C_2;

import java.util.ArrayList;

import l0.e_2;
import l0.h_2;
import l0.w_2;

import w0.m_2;
import w0.o_2;
import w0.r_2;

/**
 * The self-bounded T ties each implementation to its own builder type.
 */
public interface TypeResolverBuilder<T extends TypeResolverBuilder<T>> {
    Class<?> getDefaultImpl();

    /**
     * The subtypes list is raw, so its elements are not type-checked here.
     */
    o_2 buildTypeDeserializer(e_2 config, h_2 baseType, ArrayList subtypes);

    r_2 buildTypeSerializer(w_2 config, h_2 baseType, ArrayList subtypes);

    m_2 configure(C_2.b_2 idType, TypeIdResolver idResolver);

    m_2 buildTypeIdResolver(Class type);
}
