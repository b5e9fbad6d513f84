/*
 * Base for writers of type ids: subclasses emit the prefix and suffix around a value and name the
 * inclusion style and property, and createTypeId turns these into a WritableTypeId descriptor.
 */
package jsontype;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.core.util.VersionUtil;
import com.fasterxml.jackson.databind.BeanProperty;

public abstract class TypeIdBuilder {
    public TypeIdBuilder() {

    }

    public abstract TypeIdBuilder withConfig(BeanProperty property);

    public abstract WritableTypeId writeTypePrefix(JsonGenerator generator, WritableTypeId typeId);

    public abstract WritableTypeId writeTypeSuffix(JsonGenerator generator, WritableTypeId typeId);

    public final WritableTypeId createTypeId(JsonToken t, Object value) {
        WritableTypeId typeIdDef = new WritableTypeId(value, t);
        // Ordinals follow JsonTypeInfo.As declaration order, and only the three property styles
        // take asProperty from getPropertyName. Example: ordinal 0 gives METADATA_PROPERTY with
        // that property name, while 1 gives WRAPPER_OBJECT with none. A null inclusion throws
        // NullPointerException here.
        switch (getInclusion().ordinal()) {
        case 0:
            typeIdDef.include = WritableTypeId.Inclusion.METADATA_PROPERTY;
            typeIdDef.asProperty = getPropertyName();
            break;
        case 1:
            typeIdDef.include = WritableTypeId.Inclusion.WRAPPER_OBJECT;
            break;
        case 2:
            typeIdDef.include = WritableTypeId.Inclusion.WRAPPER_ARRAY;
            break;
        case 3:
            typeIdDef.include = WritableTypeId.Inclusion.PARENT_PROPERTY;
            typeIdDef.asProperty = getPropertyName();
            break;
        case 4:
            typeIdDef.include = WritableTypeId.Inclusion.PAYLOAD_PROPERTY;
            typeIdDef.asProperty = getPropertyName();
            break;
        default:
            // Any other ordinal reaches VersionUtil.throwInternal(). typeIdDef keeps only what its
            // constructor set.
            VersionUtil.throwInternal();
        }
        return typeIdDef;
    }
    public abstract JsonTypeInfo.As getInclusion();
    public abstract String getPropertyName();
}
