// Library statics under R8's short name v4.b_2: h Open Measurement's UiModeManager (null until set), H RxJava's global error handler, w kotlinx-serialization's nullable.
package v4;

import android.app.UiModeManager;

public final class b_2 {
    private b_2() {
    }

    public static UiModeManager h;

    /** RxJava's RxJavaPlugins.onError: an error that cannot be delivered goes to the global handler. */
    public static void H(Throwable error) {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
    }

    /** kotlinx-serialization's KSerializer.nullable. */
    public static <T> kotlinx.serialization.KSerializer<T> w(kotlinx.serialization.KSerializer<T> serializer) {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer);
    }

    /** kotlin.reflect.KTypeProjection.invariant. */
    public static kotlin.reflect.KTypeProjection B(kotlin.reflect.KType type) {
        return kotlin.reflect.KTypeProjection.Companion.invariant(type);
    }
}
