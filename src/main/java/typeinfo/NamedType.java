/*
 * Runtime type descriptor for a named built-in that is not a primitive, such as Object, Null or
 * Nothing. Equality is reference equality and the hash is the identity hash taken at construction,
 * so two descriptors with the same name and class stay distinct. newArray returns an Object array
 * for every kind.
 */
package typeinfo;

import bootstrap.Bootstrap;

public final class NamedType implements RuntimeType {
    public final int kind;
    public final transient int hash;
    public final String name;
    public final Class<?> javaClass;

    public NamedType(String name, int kind, Class javaClass) {
        this.kind = kind;
        this.name = name;
        Bootstrap bootstrap = Bootstrap.INSTANCE;
        this.javaClass = javaClass;
        // Caching the identity hash keeps hashCode consistent with the reference equality in
        // equals.
        this.hash = System.identityHashCode(this);
    }

    @Override
    public final Class<?> javaClass() {
        return this.javaClass;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final Object newArray(int size) {
        switch (this.kind) {
            case 0:
                return new Object[size];
            case 1:
                return new Object[size];
            case 2:
                return new Object[size];
            case 3:
                return new Object[size];
            default:
                return new Object[size];
        }
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
