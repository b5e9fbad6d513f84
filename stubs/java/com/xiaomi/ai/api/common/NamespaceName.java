// Stand-in for the speech SDK's com.xiaomi.ai.api.common.NamespaceName (not served by any registry):
// names the namespace and name under which a payload class travels in a message header.
package com.xiaomi.ai.api.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NamespaceName {
    String namespace();

    String name();
}
