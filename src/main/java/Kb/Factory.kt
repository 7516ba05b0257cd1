/*
 * Factory names a no-argument Kotlin function that returns R.
 */
package Kb

typealias Factory<R> = kotlin.jvm.functions.Function0<R>
