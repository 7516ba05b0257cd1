package app.functions;

/** Kotlin's Function1 under the name the code uses; fixed to Object, as the lambdas that implement it are. */
/** Kotlin's Function1 under the name the code uses; fixed to Object, as the handlers that implement it are. */
/** Kotlin's Function1 under the name the code uses; fixed to Object, as the handlers that implement it are. */
/** Kotlin's Function1 under the name the code uses; fixed to Object, as the lambdas that implement it are. */
/** Kotlin's Function1 under the name the code uses; fixed to Object, as the handlers that implement it are. */
/** Kotlin's Function1 under the name the code uses; fixed to Object, as the lambdas that implement it are. */
/** Kotlin's Function1 under the name the code uses; fixed to Object, as the lambdas that implement it are. */
/** Kotlin's Function1 under the name the code uses; fixed to Object, as the handlers that implement it are. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {}
