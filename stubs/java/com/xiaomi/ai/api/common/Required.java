// Stand-in for the speech SDK's com.xiaomi.ai.api.common.Required (not served by any registry): marks
// the API model's required fields and accessors; a null required field fails serialisation
// (NullValueSerializer, installed by APIUtils).
package com.xiaomi.ai.api.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface Required {
}
