/*
 * Rewrites Jackson's view of Optional during type construction. A plain type, neither reference
 * nor container, whose raw class is exactly Optional is upgraded to a ReferenceType. Its
 * referenced type is Optional's first type parameter, which lets reference-type serializers and
 * deserializers handle it. Every other type passes through unchanged.
 */
package jdk8;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.ReferenceType;
import com.fasterxml.jackson.databind.type.TypeBase;
import com.fasterxml.jackson.databind.type.TypeBindings;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.fasterxml.jackson.databind.type.TypeModifier;
import com.xiaomi.common.Optional;

import java.lang.reflect.Type;

/**
 * Type modifier that turns {@link Optional} types into reference types.
 */
public final class OptionalTypeModifier extends TypeModifier {

    @Override
    public final JavaType modifyType(JavaType type, Type jdkType, TypeBindings bindings, TypeFactory typeFactory) {
        // A type that was already upgraded is a reference type, so this check keeps the modifier
        // from upgrading the same type twice.
        if (!type.isReferenceType() && !type.isContainerType()) {
            Class<?> cls = type.getRawClass();
            if (cls == Optional.class) {
                // Takes the first type parameter, so Optional<String> yields String, and a raw
                // Optional yields Jackson's unknown type.
                JavaType refType = type.containedTypeOrUnknown(0);
                // A missing referenced type or a type that is not a TypeBase is rejected.
                if (refType == null) {
                    throw new IllegalArgumentException("Missing referencedType");
                }
                if (!(type instanceof TypeBase)) {
                    throw new IllegalArgumentException("Cannot upgrade from an instance of " + String.valueOf(type.getClass()));
                }
                return ReferenceType.upgradeFrom(type, refType);
            }
        }
        return type;
    }

}
