package Kb;

/** Kotlin's Function1 under the short name the code uses. */
public interface b_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {}
