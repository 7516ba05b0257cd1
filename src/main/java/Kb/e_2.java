package Kb;

/** A Kotlin function-type marker under the short name the code uses (no member is called). */
public interface e_2 {}
