package app.schema;

import java.lang.reflect.Type;

import json.JsonElement;
import json.SerializerProvider;

public interface SchemaProvider {
    JsonElement getSchema(SerializerProvider serializerProvider, Type type);

    /**
     * Overload with an extra optional flag; implementations must provide both forms.
     */
    JsonElement getSchema(SerializerProvider serializerProvider, Type type, boolean optional);
}
