/*
 * Builds a Jackson JsonNode schema for a Java type, with an overload that takes an optional flag.
 */
package app.schema;

import java.lang.reflect.Type;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.SerializerProvider;

public interface SchemaProvider {
    JsonNode getSchema(SerializerProvider serializerProvider, Type type);

    JsonNode getSchema(SerializerProvider serializerProvider, Type type, boolean optional);
}
