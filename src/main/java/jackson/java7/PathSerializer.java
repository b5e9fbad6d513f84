package jackson.java7;

import com.fasterxml.jackson.databind.ser.std.Q_2;

import jackson.core.JsonGenerator;
import jackson.core.JsonToken;

import java.nio.file.Path;

import jackson.databind.SerializerProvider;

import jsontype.TypeIdBuilder;
import jsontype.id.WritableTypeId;

/**
 * Writes a Path as its URI text, which the deserializer reads back through its URI branch.
 */
public final class PathSerializer extends Q_2
{
    @Override
    public final void serialize(Object value, JsonGenerator gen, SerializerProvider provider)
    {
        gen.writeString(((Path) value).toUri().toString());
    }
    
    @Override
    public final void serializeWithType(Object value, JsonGenerator gen, SerializerProvider provider, TypeIdBuilder typeSer)
    {
        Path path = (Path) value;
        WritableTypeId typeIdDef = typeSer.createTypeId(JsonToken.VALUE_STRING, path);
        // Records Path rather than the runtime implementation class as the value type.
        typeIdDef.valueType = Path.class;
        // The prefix and suffix must bracket exactly one string value.
        typeIdDef = typeSer.writeTypePrefix(gen, typeIdDef);
        gen.writeString(path.toUri().toString());
        typeSer.writeTypeSuffix(gen, typeIdDef);
    }
    public PathSerializer(Class<?> cls) {
        super(cls);
    }
}
