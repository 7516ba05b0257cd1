// Kotlin's Ref.ObjectRef under R8's short name kotlin.jvm.internal.v_2: one mutable value (a) shared with a lambda.
package kotlin.jvm.internal;

public final class v_2<T> implements java.io.Serializable {
    public T a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
