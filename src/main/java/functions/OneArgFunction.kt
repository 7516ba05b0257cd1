package functions

/** Kotlin's Function1 under the name the code uses (Java implementors name it raw). */
interface OneArgFunction<P, R> : (P) -> R
