package functions

/** Kotlin's Function2 under the name the code uses (Java implementors name it raw). */
interface TwoArgFunction<P1, P2, R> : (P1, P2) -> R
