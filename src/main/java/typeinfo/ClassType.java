/*
 * Runtime type descriptor that wraps any Java class with no built-in descriptor. equals compares
 * the wrapped class with the javaClass of any RuntimeType. newArray builds a primitive array for
 * primitive classes, a UnitBox array for void, and a reflective array for every other class.
 */
package typeinfo;

import java.lang.reflect.Array;

import app.widget.util.NewsWidgetHelper;
import runtime.UnitBox;

public final class ClassType implements RuntimeType {
    public final Class<?> klass;

    public ClassType(Class<?> javaClass) {
        this.klass = javaClass;
    }

    @Override
    public final Class<?> javaClass() {
        return this.klass;
    }

    @Override
    public final boolean equals(Object other) {
        // A null klass equals only a RuntimeType whose javaClass is also null. An object that is
        // not a RuntimeType is never equal.
        return (other instanceof RuntimeType) && (this.klass == null ? ((RuntimeType) other).javaClass() == null : this.klass.equals(((RuntimeType) other).javaClass()));
    }

    @Override
    public final int hashCode() {
        return NewsWidgetHelper.normalizedHash(this.klass);
    }

    @Override
    public final Object newArray(int size) {
        Class<?> type = javaClass();
        // Primitive classes need their own branches so they get primitive arrays, and void gets
        // UnitBox. For example, int.class with size 3 gives new int[3], while String.class with
        // size 3 goes through Array.newInstance and gives a String[3].
        return byte.class.equals(type) ? new byte[size] : short.class.equals(type) ? new short[size] : char.class.equals(type) ? new char[size] : int.class.equals(type) ? new int[size] : long.class.equals(type) ? new long[size] : float.class.equals(type) ? new float[size] : double.class.equals(type) ? new double[size] : boolean.class.equals(type) ? new boolean[size] : void.class.equals(type) ? new UnitBox[size] : Array.newInstance(javaClass(), size);
    }

    @Override
    public final String toString() {
        return com.bumptech.glide.d_2.v(this.klass);
    }
}
