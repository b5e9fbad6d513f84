package jsontype;

import java.io.Serializable;

public final class NamedType implements Serializable {
    /**
     * Actual subtype
     */
    public final Class<?> _class;
    /**
     * Name identifier to use, if any: null if none.
     */
    public final String name;
    public final int hash;
    public NamedType(Class<?> c, String name) {
        _class = c;
        // c must not be null. The hash comes only from the class name, which matches equals.
        hash = c.getName().hashCode();
        // An empty name is stored as null, so hasName treats both alike.
        this.name = (name == null || name.length() == 0) ? null : name;
    }

    // Not meant to be used: always fails.
    public NamedType() {
        throw null;
    }

    public boolean hasName() {
        return name != null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        // An exact class check, so subclasses never compare equal.
        if (o.getClass() != NamedType.class) {
            return false;
        }
        NamedType other = (NamedType) o;
        if (other._class != _class) return false;
        // Equality depends on the type alone, the name is not compared.
        return true;
    }

    @Override
    public int hashCode() {
        return hash;
    }


    @Override
    public String toString() {
        return new StringBuilder()
        .append("[NamedType, class ")
        .append(_class.getName())
        .append(", name: ")
        .append(name == null ? "null" : new StringBuilder().append("'").append(name).append("'").toString())
        .append("]")
        .toString();
    }
}
