package jsontype;

import l0.f_2;
import l0.h_2;

/**
 * Converts between values or classes and string type ids, and back to types.
 */
public interface TypeIdResolver {
    String getMechanism();

    String idFromValue(Object value);

    String idFromValueAndType(Object value, Class<?> type);

    String getDescForKnownTypeIds();

    h_2 typeFromId(String id, f_2 context);
}
