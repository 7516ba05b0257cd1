/*
 * Runtime type descriptor for a Java primitive or for Unit. The kind number picks both the
 * primitive class that javaClass returns and the array type that newArray builds. Equality and the
 * hash both come from object identity, so only the same instance is equal. Two PrimitiveTypes with
 * the same name and kind are still different.
 */
package typeinfo;

import runtime.UnitBox;

public final class PrimitiveType implements RuntimeType {
    public final int kind;
    public final transient int hash;
    public final String name;

    public PrimitiveType(String name, int kind) {
        this.kind = kind;
        this.name = name;
        this.hash = System.identityHashCode(this);
    }

    @Override
    public final Class<?> javaClass() {
        // Kind 8, which BuiltinTypes uses for Int, falls to the default here. So does any other
        // number not listed, which also yields the int class.
        switch (this.kind) {
            case 0:
                return Long.TYPE;
            case 1:
                return Float.TYPE;
            case 2:
                return Double.TYPE;
            case 3:
                return Boolean.TYPE;
            case 4:
                return Void.TYPE;
            case 5:
                return Byte.TYPE;
            case 6:
                return Short.TYPE;
            case 7:
                return Character.TYPE;
            default:
                return Integer.TYPE;
        }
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
        // Uses the same kind numbers as javaClass. Unit, kind 4, gets a UnitBox array because Java
        // has no void array. For example, kind 2 with size 5 gives new double[5], and kind 8 gives
        // new int[5].
        switch (this.kind) {
            case 0:
                return new long[size];
            case 1:
                return new float[size];
            case 2:
                return new double[size];
            case 3:
                return new boolean[size];
            case 4:
                return new UnitBox[size];
            case 5:
                return new byte[size];
            case 6:
                return new short[size];
            case 7:
                return new char[size];
            default:
                return new int[size];
        }
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
