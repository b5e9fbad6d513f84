/*
 * Serializes reference wrappers for Jackson, with the variant field choosing between Optional (0)
 * and AtomicReference (any other value). Every accessor switches on the variant to test presence
 * and read the contained value. The base ReferenceTypeSerializer drives the output and calls these
 * accessors for the wrapped value. The with methods return new instances instead of changing this
 * one, and they keep variant at 0 or set it to 1.
 */
package jdk8;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.ReferenceTypeSerializer;
import com.fasterxml.jackson.databind.type.ReferenceType;
import com.fasterxml.jackson.databind.util.NameTransformer;
import com.xiaomi.common.Optional;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Serializer for {@link Optional} values (variant 0) and {@link AtomicReference} values (any other variant).
 */
public final class ReferenceSerializer extends ReferenceTypeSerializer
{
    /**
     * A value of 0 selects Optional handling, and any other value selects AtomicReference
     * handling. Copies made by the with methods carry only 0 or 1.
     */
    public final int variant;

    public ReferenceSerializer(ReferenceTypeSerializer src, BeanProperty ai, TypeSerializer vts, JsonSerializer property, NameTransformer vts2, Object nullValue, boolean valueDropping, int n) {
        super(src, ai, vts, property, vts2, nullValue, valueDropping);
        this.variant = n;
    }

    /**
     * The false argument tells the base class that static typing is off. The resolver always
     * builds instances through this constructor with variant 0.
     */
    public ReferenceSerializer(ReferenceType fullType, TypeSerializer vts,
                               JsonSerializer property, int variant) {
        super(fullType, false, vts, property);
        this.variant = variant;
    }

    @Override
    public final boolean _isValuePresent(Object ref) {
        switch (variant) {
            case 0: {
                Optional refv = (Optional) ref;
                return refv.isPresent();
            }
            default: {
                final AtomicReference<?> ref2 = (AtomicReference) ref;
                // An AtomicReference holding null counts as absent, in the same way as an empty
                // Optional.
                return ref2.get() != null;
            }
        }
    }
    
    @Override
    public final Object _getReferenced(Object ref) {
        // Unlike _getReferencedIfPresent, this calls get without checking isPresent, so callers should
        // check _isValuePresent first.
        switch (variant) {
            case 0: {
                return ((Optional) ref).get();
            }
            default: {
                return ((AtomicReference) ref).get();
            }
        }
    }

    @Override
    public final Object _getReferencedIfPresent(Object ref) {
        switch (variant) {
            case 0: {
                final Optional refv = (Optional) ref;
                // Returns null for an empty Optional instead of calling get.
                return refv.isPresent() ? refv.get() : null;
            }
            default: {
                return ((AtomicReference) ref).get();
            }
        }
    }

    @Override
    public final ReferenceTypeSerializer withContentInclusion(Object suppressableValue, boolean includeInViews) {
        switch (variant) {
            case 0: {
                return new ReferenceSerializer(this, _property, _valueTypeSerializer, _valueSerializer, _unwrapper, suppressableValue, includeInViews, 0);
            }
            default: {
                return new ReferenceSerializer(this, _property, _valueTypeSerializer, _valueSerializer, _unwrapper, suppressableValue, includeInViews, 1);
            }
        }
    }

    @Override
    public final ReferenceTypeSerializer withResolved(BeanProperty ai, TypeSerializer vts, JsonSerializer property, NameTransformer vts2) {
        switch (variant) {
            case 0: {
                // The content inclusion settings carry over from this instance; the other parts are replaced.
                return new ReferenceSerializer(this, ai, vts, property, vts2, _suppressableValue, _suppressNulls, 0);
            }
            default: {
                return new ReferenceSerializer(this, ai, vts, property, vts2, _suppressableValue, _suppressNulls, 1);
            }
        }
    }
}
