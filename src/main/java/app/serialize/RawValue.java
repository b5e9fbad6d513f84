/*
 * Wraps a string and writes it into Jackson output verbatim, without quoting or escaping.
 * serialize picks the richest writing path the held value supports, and serializeWithType falls
 * back to serialize. equals and hashCode depend only on the held value, so two wrappers holding
 * equal strings are equal.
 */
package app.serialize;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.JsonSerializable;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.util.ClassUtil;
import java.io.IOException;
import ui.font.IxsaLixCheckProvider;

/**
 * Holds pre-encoded content that is written out as is, without quoting or escaping.
 */
public final class RawValue implements JsonSerializable {
    public String value;

    @Override
    public final void serialize(JsonGenerator generator, SerializerProvider provider) throws IOException {
        if (((Object) value) instanceof JsonSerializable) {
            ((JsonSerializable) (Object) value).serialize(generator, provider);
        } else {
            if (((Object) value) instanceof SerializableString) {
                generator.writeRawValue((SerializableString) (Object) value);
            } else {
                // String.valueOf turns a null value into the text "null", so a wrapper with no
                // value writes a raw null token.
                generator.writeRawValue(String.valueOf(value));
            }
        }
    }

    @Override
    public final void serializeWithType(JsonGenerator generator, SerializerProvider provider,
                        TypeSerializer builder) throws IOException {
        if (((Object) value) instanceof JsonSerializable) {
            ((JsonSerializable) (Object) value).serializeWithType(generator, provider, builder);
        } else {
            // Raw content carries no type id, so the typed path falls back to the plain
            // one.
            serialize(generator, provider);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RawValue))
            return false;
        RawValue other = (RawValue) o;
        // The reference check covers the case where both values are null. After it, a null value
        // equals nothing else.
        if (value == other.value)
            return true;
        return (value != null) && value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        // A null value hashes to 0, which is consistent with equals treating two null values as
        // equal.
        return (value == null) ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        // Builds a label from ClassUtil's name for the held value's class, not from the value's
        // content.
        return IxsaLixCheckProvider.concatThree(
                "[RawValue of type ",
                ClassUtil.classNameOf(value),
                "]");
    }
}
