/*
 * Writes a Path as the string form of its URI, in plain form or wrapped in a polymorphic type id.
 */
package jackson.java7;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;

import java.io.IOException;
import java.nio.file.Path;

public final class PathSerializer extends StdScalarSerializer
{
    @Override
    public final void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException
    {
        // toUri yields an absolute URI, so a relative path is written resolved against the working
        // directory.
        gen.writeString(((Path) value).toUri().toString());
    }
    
    @Override
    public final void serializeWithType(Object value, JsonGenerator gen, SerializerProvider provider, TypeSerializer typeSer) throws IOException
    {
        Path path = (Path) value;
        WritableTypeId typeIdDef = typeSer.typeId(path, JsonToken.VALUE_STRING);
        // Setting forValueType to Path makes the type id come from Path rather than the concrete
        // runtime class.
        typeIdDef.forValueType = Path.class;
        // Prefix, value and suffix must run in this order, and the suffix call needs the id object
        // that writeTypePrefix returns.
        typeIdDef = typeSer.writeTypePrefix(gen, typeIdDef);
        gen.writeString(path.toUri().toString());
        typeSer.writeTypeSuffix(gen, typeIdDef);
    }
    public PathSerializer(Class<?> cls) {
        super(cls);
    }
}
