package jdk8;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.core.util.VersionUtil;

/**
 * Version of the jackson-datatype-jdk8 component.
 */
public final class ModuleVersion {
    public static final Version version;

    static {
        // Splits "2.9.5" into its version parts; missing second or third parts default to 0, and a
        // missing fourth part to null.
        version = VersionUtil.parseVersion("2.9.5",
                "com.fasterxml.jackson.datatype", "jackson-datatype-jdk8");
    }
}
