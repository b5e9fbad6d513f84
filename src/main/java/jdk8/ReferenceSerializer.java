package jdk8;

import A0.i_2;

import B0.t_2;

import com.fasterxml.jackson.databind.ser.std.ReferenceTypeSerializer;
import com.xiaomi.common.Optional;

import java.util.concurrent.atomic.AtomicReference;

import l0.c_2;
import l0.m_2;

import jsontype.f_2;

/**
 * Serializer for {@link Optional} values (variant 0) and {@link AtomicReference} values (any other variant).
 */
public final class ReferenceSerializer extends ReferenceTypeSerializer
{
    /**
     * 0 selects Optional handling; any other value selects AtomicReference, and copies store it as
     * 1.
     */
    public final int variant;

    public ReferenceSerializer(ReferenceTypeSerializer src, c_2 ai, f_2 vts, m_2 property, t_2 vts2, Object nullValue, boolean valueDropping, int n) {
        super(src, ai, vts, property, vts2, nullValue, valueDropping);
        this.variant = n;
    }

    public ReferenceSerializer(i_2 fullType, f_2 vts,
                               m_2 property, int variant) {
        super(fullType, vts, property);
        this.variant = variant;
    }

    @Override
    public final boolean f(Object ref) {
        switch (variant) {
            case 0: {
                Optional refv = (Optional) ref;
                return refv.isPresent();
            }
            default: {
                final AtomicReference<?> ref2 = (AtomicReference) ref;
                return ref2.get() != null;
            }
        }
    }
    
    @Override
    public final Object d(Object ref) {
        // Unlike e, this calls get without checking isPresent, so callers should check f first.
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
    public final Object e(Object ref) {
        switch (variant) {
            case 0: {
                final Optional refv = (Optional) ref;
                // An empty Optional yields null instead of reaching get.
                return refv.isPresent() ? refv.get() : null;
            }
            default: {
                return ((AtomicReference) ref).get();
            }
        }
    }

    @Override
    public final ReferenceTypeSerializer g(Object suppressableValue, boolean includeInViews) {
        // Copies keep variant 0, while every other variant becomes 1.
        switch (variant) {
            case 0: {
                return new ReferenceSerializer(this, b, c, d, e, suppressableValue, includeInViews, 0);
            }
            default: {
                return new ReferenceSerializer(this, b, c, d, e, suppressableValue, includeInViews, 1);
            }
        }
    }

    @Override
    public final ReferenceTypeSerializer h(c_2 ai, f_2 vts, m_2 property, t_2 vts2) {
        switch (variant) {
            case 0: {
                // Fields g and h carry over from this instance; the other parts are replaced.
                return new ReferenceSerializer(this, ai, vts, property, vts2, g, h, 0);
            }
            default: {
                return new ReferenceSerializer(this, ai, vts, property, vts2, g, h, 1);
            }
        }
    }
}
