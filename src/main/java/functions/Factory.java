package functions;

/** Kotlin's Function0 under the name the code uses; fixed to Object, as the lazy look-ups that implement it are. */
public interface Factory extends kotlin.jvm.functions.Function0<Object> {}
