package Kb;

/** Kotlin's Function2 under the short name the code uses, fixed to Object as its implementors are. */
public interface c_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
