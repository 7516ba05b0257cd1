package lambdas;

/** Kotlin's Function0 under the name the service factories implement; fixed to Object. */
public interface Factory extends kotlin.jvm.functions.Function0<Object> {}
