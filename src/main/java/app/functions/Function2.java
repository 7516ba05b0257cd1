package app.functions;

/** Kotlin's Function2 under the name the code uses; fixed to Object, as the suspend blocks that implement it are. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
