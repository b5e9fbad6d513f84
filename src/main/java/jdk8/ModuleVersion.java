package jdk8;

import e0.p_2;

import k0.m_2;

/**
 * Version of the jackson-datatype-jdk8 component.
 */
public final class ModuleVersion {
    public static final p_2 version;

    static {
        // splits "2.9.5" into its version parts
        String[] parts = m_2.a.split("2.9.5");
        // Missing second or third parts default to 0, and a missing fourth part to null.
        version = new p_2(m_2.a(parts[0]),
                parts.length > 1 ? m_2.a(parts[1]) : 0,
                parts.length > 2 ? m_2.a(parts[2]) : 0,
                parts.length > 3 ? parts[3] : null,
                "com.fasterxml.jackson.datatype", "jackson-datatype-jdk8");
    }
}
