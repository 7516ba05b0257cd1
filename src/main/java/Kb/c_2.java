package Kb;

/** Kotlin's Function2 under the short name the code uses. */
public interface c_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {}
