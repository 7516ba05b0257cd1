package Kb;

/** Kotlin's Function1 under the short name the code uses, fixed to Object as its implementors are. */
public interface b_2 extends kotlin.jvm.functions.Function1<Object, Object> {}
