/*
 * Maps values or classes to string type ids for writing, and an id back to a JavaType for reading;
 * getMechanism names the scheme.
 */
package jsontype;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;

public interface TypeIdResolver {
    String getMechanism();

    String idFromValue(Object value);

    String idFromValueAndType(Object value, Class<?> type);

    String getDescForKnownTypeIds();

    JavaType typeFromId(String id, DeserializationContext context);
}
