package Kb;

/** Kotlin's Function0 under the short name the code uses. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {}
