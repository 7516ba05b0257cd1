package Kb;

/** Kotlin's Function0 under the short name the code uses, fixed to Object as its implementors are. */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {}
