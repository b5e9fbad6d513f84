/*
 * Base for polymorphic-type deserializers: subclasses report how and under which property the type
 * id is included, supply the id resolver and base type, and read values shaped as any, array or
 * object. A static helper returns a plain scalar directly when the expected type can hold it
 * without type information.
 */
package jsontype;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;

public abstract class TypeDeserializer {
    public TypeDeserializer() {
    }

    public abstract TypeDeserializer forProperty(BeanProperty property);

    public abstract JsonTypeInfo.As getTypeInclusion();

    public abstract String getPropertyName();

    public abstract TypeIdResolver getTypeIdResolver();

    public abstract Class<?> getBaseType();


    public abstract Object deserializeWithType(JsonParser parser, DeserializationContext context);

    public abstract Object deserializeAny(JsonParser parser, DeserializationContext context);

    public abstract Object deserializeArray(JsonParser parser, DeserializationContext context);

    public abstract Object deserializeObject(JsonParser parser, DeserializationContext context);

    // Returns the current scalar value if the expected type can hold it as is, else null.
    public static Object deserializeIfNatural(JsonParser p, JavaType staticType) throws IOException {
        Class<?> baseType = staticType.getRawClass();
        JsonToken token = p.getCurrentToken();
        if (token == null) {
            return null;
        }
        // Cases follow JsonToken's declaration order, so 7 to 11 are the string, integer,
        // floating, true and false value tokens; any other token, such as an object start or null,
        // returns null. Example: an integer token with staticType Object passes
        // isAssignableFrom(Integer) and returns the boxed int, while staticType Long fails and
        // yields null.
        switch (token.ordinal()) {
        case 7:
            if (baseType.isAssignableFrom(String.class)) {
                return p.getText();
            }
            break;
        case 8:
            if (baseType.isAssignableFrom(Integer.class)) {
                return p.getIntValue();
            }
            break;
        case 9:
            if (baseType.isAssignableFrom(Double.class)) {
                return p.getDoubleValue();
            }
            break;
        case 10:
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
        return null;
    }
}
