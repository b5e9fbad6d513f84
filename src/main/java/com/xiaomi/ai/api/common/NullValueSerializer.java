package com.xiaomi.ai.api.common;

import com.fasterxml.jackson.databind.ser.std.S_2;

import e0.e_2;
import e0.j_2;

import h0.d_2;

import l0.y_2;

import lombok.SneakyThrows;

import jsontype.f_2;

/**
 * The value passed in is ignored: every call to either serialize method throws, reporting where in
 * the output the missing required value sits.
 */
class NullValueSerializer extends S_2<Object> {
    public NullValueSerializer() {
        super(Object.class);
    }

    /**
     * Lombok's SneakyThrows lets the exception thrown at the end escape without a throws clause
     * here or on the overrides.
     */
    @SneakyThrows
    private void throwForNull(e_2 g) {
        StringBuilder sb = new StringBuilder();
        d_2 writeCtxt = g.s();
        Object obj = writeCtxt.g;
        j_2 ctxt = writeCtxt;
        // build the path of the missing value from the innermost context outwards
        while (ctxt != null) {
            String info;
            if (ctxt.f()) {
                info = "[" + obj.getClass().getName() + "]";
            } else if (ctxt.d()) {
                // A negative index is printed as 0, so -1 appears as "/[0]".
                int idx = ctxt.b < 0 ? 0 : ctxt.b;
                info = "/[" + idx + "]";
            } else {
                info = "/" + ctxt.a();
            }
            // Segments are prepended, so the first one built ends up last; building "/b", then
            // "/[0]", then "[Cls]" gives "[Cls]/[0]/b".
            sb.insert(0, info);
            if (ctxt.b() != null) {
                obj = ctxt.b();
            }
            ctxt = ctxt.c();
        }

        Utils.dumpValue(obj, sb);
        throw new e0.d_2("Missing required value: " + sb.toString(), null, null);
    }

    @Override
    public void serialize(Object value, e_2 g, y_2 provider) {
        throwForNull(g);
    }

    @Override
    public void serializeWithType(Object value, e_2 g, y_2 provider, f_2 typeSer) {
        throwForNull(g);
    }
}
